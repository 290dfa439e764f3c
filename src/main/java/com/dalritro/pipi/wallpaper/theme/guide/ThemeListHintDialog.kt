/*
 * Shows a full-screen hint for a single ThemeBean and reports how the user leaves it. onCreate
 * first binds the theme's cover, author, title, usage text and VIP badge, then wires the clicks,
 * and finally records in UserSession that the theme list guide was shown. Tapping the theme opens
 * ThemeDetailAct for that theme's id, while tapping the outer layout only dismisses. onDismiss
 * reports a close event before the base handling runs.
 */
package com.dalritro.pipi.wallpaper.theme.guide

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.ThemeDetailAct
import de.hdodenhof.circleimageview.CircleImageView
import unnamed.EventTracker2
import unnamed.ImageLoader3
import unnamed.StringDecoder
import unnamed.UserSession

class ThemeListHintDialog(var mContext: Context, val item: ThemeBean) :
    BaseFullScreenPopupView(mContext) {


    override fun onCreate() {
        super.onCreate()
        bindData()
        initViews()
        UserSession.instance.markThemeListGuideShown()
    }

    override fun onDismiss() {
        trackEvent(StringDecoder.decode("yI2g0p6I"), StringDecoder.decode("yLSG3qaZ"))
        super.onDismiss()
    }

    private fun bindData() {
        ImageLoader3.with(context)
            .load(item.coverImg)
            .into(findViewById<ImageView>(R.id.imgCover))

        // The avatar is loaded only when both author and headUrl are non-null. Otherwise no load
        // starts and the view keeps what the layout gives it.
        item.author?.headUrl?.let {
            ImageLoader3.with(context)
                .load(it)
                .placeholder(
                    R.drawable.place_holder_c12
                ).into(findViewById<CircleImageView>(R.id.imgAuthor))
        }

        // Null fields fall back to empty text, so no null reaches a TextView.
        findViewById<TextView>(R.id.tvName).text = item.themeTitle ?: ""
        findViewById<TextView>(R.id.tvAuthor).text = item.author?.name ?: ""
        findViewById<TextView>(R.id.tvUseInfo).text = item.usedCountStr ?: ""
        // The badge shows only when vipFeatures is exactly 1. A value of 0, 2 or anything else
        // hides it with GONE, so it takes no layout space.
        if (item.vipFeatures == 1) {
            findViewById<ImageView>(
                R.id.vipLogo
            ).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(
                R.id.vipLogo
            ).visibility = View.GONE
        }

    }



    private fun initViews() {
        trackEvent("", StringDecoder.decode("y6qo0rS9"))

        findViewById<ConstraintLayout>(
            R.id.dialogLayout
        ).setOnClickListener {
            dismiss()
        }
        findViewById<ConstraintLayout>(
            R.id.themeContainer
        ).setOnClickListener {
            trackEvent(StringDecoder.decode("yI2g0p6I"), StringDecoder.decode("yrOM0raP"))

            mContext.startActivity(
                Intent(mContext, ThemeDetailAct::class.java)
                    .apply {
                        // The id is sent in string form under the key that ThemeDetailAct
                        // supplies, so an id of 42 arrives as "42".
                        putExtra(ThemeDetailAct.getIdExtraKey(), item.id.toString())
                    }
            )
            dismiss()
        }

    }

    private fun trackEvent(zc: String, zt: String) {
        EventTracker2.instance.report(StringDecoder.decode("WVlQWlQ="), EventTracker2.instance.createEvent(
            zz = StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"), view = StringDecoder.decode("yYmO3pOsGdmekdeutNyWhNGxlNS4ksiNoNKeiA=="), content = zc, cid = zt
        ))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_theme_list_hint_guide
    }


}
