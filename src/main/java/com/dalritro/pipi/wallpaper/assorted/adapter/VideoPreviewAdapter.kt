/*
 * Shows assorted wallpaper previews in a list where one shared, muted, looping player plays the
 * current item's video. convert loads each item's still image and starts playback when row 0 is
 * bound. playAt moves the player's output to the texture view of the row at a position and swaps
 * in that item's video. The player listener rescales the current row's surface when the video size
 * becomes known, using the currentPosition that playAt records. release frees the player.
 */
package com.dalritro.pipi.wallpaper.assorted.adapter

import android.app.Activity
import android.view.TextureView
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.Player
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.assorted.bean.AssortedWallpaperBean
import unnamed.AppPreferences
import unnamed.ImageLoader3
import unnamed.LoadMoreAdapter
import com.google.android.exoplayer2.MediaItem
import unnamed.VideoPlayer
import com.google.android.exoplayer2.video.VideoSize

class VideoPreviewAdapter(val activity: Activity) :
    BaseQuickAdapter<AssortedWallpaperBean, BaseViewHolder>(R.layout.item_assorted_wallpaper_video), LoadMoreAdapter {

    /**
     * This is the layout position of the row the player is drawing into. The size listener reads
     * it to find which surface to scale.
     */
    private var currentPosition = 0
    /**
     * The player is created on first use and shared by all rows. REPEAT_MODE_ONE loops the single
     * item, and volume 0 mutes it.
     */
    private val exoPlayer: VideoPlayer by lazy {
        VideoPlayer.ExoPlayerBuilder(context)
            .build()
            .apply {
                repeatMode = Player.REPEAT_MODE_ONE
                playWhenReady = true
                volume = 0F
                addListener(object : Player.Listener {
                    // Scales the surface of the playing item to the new video size
                    override fun onVideoSizeChanged(videoSize: VideoSize) {
                        super.onVideoSizeChanged(videoSize)
                        val holder = recyclerView?.findViewHolderForLayoutPosition(this@VideoPreviewAdapter.currentPosition)
                        if (holder != null) {
                            // The surface's measured height and width serve as container bounds
                            // and are passed with the video's pixel size to the scaling call.
                            val containerHeight =
                                holder.itemView.findViewById<TextureView>(R.id.surfaceView).measuredHeight.toFloat()
                            val containerWidth =
                                holder.itemView.findViewById<TextureView>(R.id.surfaceView).measuredWidth.toFloat()
                            AppPreferences.applyVideoScale(
                                holder.itemView.findViewById(R.id.surfaceView),
                                containerWidth,
                                containerHeight,
                                videoSize.width,
                                videoSize.height
                            )
                        }

                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        // Playback is started again each time buffering reaches READY, in addition
                        // to playWhenReady.
                        if (playbackState == Player.STATE_READY) {
                            exoPlayer?.play()
                        }
                    }
                })
            }
    }

    fun playAt(position: Int, holder: BaseViewHolder? = null) {
        // Without a holder, the row is looked up in the attached RecyclerView. If that row is not
        // laid out, nothing happens and currentPosition stays unchanged.
        val realHolder = holder ?: recyclerView?.findViewHolderForLayoutPosition(position)

        realHolder?.let {
            currentPosition = position
            val defaultVideoUrl = data[position].videoUrl
            val mediaItem = com.google.android.exoplayer2.MediaItem.Builder()
                .setUri(defaultVideoUrl)
                .setTag(position.toString())
                .build()
            // Setting a new texture view takes the player off the previous row's surface, so only
            // one row shows video at a time.
            exoPlayer.setVideoTextureView(it.itemView.findViewById(R.id.surfaceView))
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.prepare()
            exoPlayer.play()
        }
    }

    override fun convert(holder: BaseViewHolder, assortedWallpaperBean: AssortedWallpaperBean) {
        ImageLoader3.with(context)
            .load(assortedWallpaperBean.imgUrl)
            .into(holder.itemView.findViewById<ImageView>(R.id.surfaceImageView))
        // Only row 0 autoplays on bind. Its holder is passed directly because the RecyclerView may
        // not have laid the row out yet.
        if (holder.layoutPosition == 0) {
            playAt(0, holder)
        }
    }

    fun release() {
        exoPlayer?.release()
    }
}
