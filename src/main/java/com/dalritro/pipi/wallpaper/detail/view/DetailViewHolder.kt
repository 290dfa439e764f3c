/*
 * Looks up a detail page's child views once, at construction, so binding code can reach them
 * without repeated lookups. It also holds per-page playback state: a ready flag that starts true
 * and a MediaPlayer that stays null until assigned.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.seltarel.hhxq.R

class DetailViewHolder(view : View) : BaseViewHolder(view) {
    /**
     * The layout must contain every id below, since each property is non-null and a missing view
     * fails construction.
     */
    val playerView: StyledPlayerView = view.findViewById(R.id.surfaceView)
    val setWallpaperView: View = view.findViewById(R.id.tvSetWallpaper)
    val downloadView: View = view.findViewById(R.id.ivDownload)
    val likeView: View = view.findViewById(R.id.ivLike)
    val collectView: View = view.findViewById(R.id.ivCollect)
    val likeCountView: TextView = view.findViewById(R.id.tv_like_count)
    val collectTextView: TextView = view.findViewById(R.id.tvCollect)
    val authorView: TextView = view.findViewById(R.id.tv_author)
    val descView: TextView = view.findViewById(R.id.tvDesc)
    val detailImageView: ImageView = view.findViewById(R.id.ivDetail)

    var ready = true

    var mediaPlayer : MediaPlayer? = null
}
