/*
 * Shows a bottom popup asking for a VIP upgrade for a theme, filling the author's photo and name
 * from themeBean. The close icon only dismisses it. The grant button opens the VIP page through
 * PageNavigator with a new EventHelper, then dismisses.
 */
package com.dalritro.pipi.wallpaper.theme

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper

import de.hdodenhof.circleimageview.CircleImageView

import unnamed.ImageLoader3
import unnamed.PageNavigator

class OpenVip4ThemeDialog(
    var mContext: Context,
    var themeBean: ThemeBean
) : BaseBottomPopupView(mContext) {

    /**
     * This layout must contain imgClose and tvGrantVip, which onCreate uses without null checks.
     */
    override fun getImplLayoutId() = R.layout.dialog_open_vip_for_theme

    override fun onCreate() {
        super.onCreate()
        // A null author, head url or name leaves the layout's default content in place.
        themeBean.author?.let { author ->
            author.headUrl?.let {
                ImageLoader3.with(mContext).load(it).into(findViewById<CircleImageView>(R.id.imgAuthorPhoto))
            }
            author.name?.let {
                findViewById<TextView>(R.id.tvAuthorName).text = it
            }
        }
         findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }
         findViewById<TextView>(R.id.tvGrantVip).setOnClickListener {
             PageNavigator.跳VIP付费引导页(mContext, EventHelper())
            dismiss()
        }
    }
}
