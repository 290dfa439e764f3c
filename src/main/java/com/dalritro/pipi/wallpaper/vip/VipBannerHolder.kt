/*
 * Looks up the name text view and the photo image view once per item view, so the banner adapter
 * can bind them without repeated searches.
 */
package com.dalritro.pipi.wallpaper.vip

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltarel.hhxq.R

class VipBannerHolder(var rootView: View) : RecyclerView.ViewHolder(rootView) {
    var authorName: TextView = rootView.findViewById(R.id.tvAuthorName)
    var authorPhoto: ImageView = rootView.findViewById(R.id.imgAuthorPhoto)
}
