/*
 * Binds OpenVipBannerItemBean entries into the banner: onCreateHolder inflates each item view, and
 * onBindView fills in the name and loads the head image into that view.
 */
package com.dalritro.pipi.wallpaper.vip

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.youth.banner.adapter.BannerAdapter
import com.dalritro.pipi.wallpaper.R

import java.util.ArrayList

import unnamed.ImageLoader3

class VipBannerAdapter(var context: Context, var data: ArrayList<OpenVipBannerItemBean>?) : BannerAdapter<OpenVipBannerItemBean, VipBannerHolder>(data) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): VipBannerHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_open_vip_banner, parent, false)
        return VipBannerHolder(view)
    }

    /**
     * Holder and bean are both nullable, so the safe calls skip each step when either is missing;
     * a null bean leaves the name text null.
     */
    override fun onBindView(holder: VipBannerHolder?, data: OpenVipBannerItemBean?, position: Int, size: Int) {
        holder?.authorName?.text = data?.userName
        holder?.authorPhoto?.let {
            ImageLoader3.with(context)
                .load(data?.userHeadUrl)
                .placeholder(R.mipmap.icon)
                .into(it)
        }
    }

    fun addData(temp: java.util.ArrayList<OpenVipBannerItemBean>) {
        // Appends to the list passed to the constructor; does nothing if that list is null, and
        // triggers no refresh itself.
        data?.addAll(temp)
    }
}
