package com.dalritro.pipi.wallpaper.recommend.popular

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.ImageLoader3
import unnamed.StringDecoder
import unnamed.VideoPlayer
import com.google.android.exoplayer2.MediaItem

class PopularRecommendAdapter : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_popular_recommend) {

    private val logTag = StringDecoder.decode("")

    private var player: VideoPlayer? = null

    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        holder.itemView.findViewById<TextView>(R.id.setUpSum).text = "${item.likeNumStr}" + StringDecoder.decode("")

        ImageLoader3.with(context).load(item.wallpaperImg).into(holder.itemView.findViewById<ImageView>(R.id.popularRecommendImage))

        //视频界面
        initVideoPlayer(holder, item)
        Tag.logInfo(StringDecoder.decode("") + holder.getItemId())
    }

    private fun initVideoPlayer(holder: BaseViewHolder, item: WallPaperBean) {
        player = VideoPlayer.ExoPlayerBuilder(context).build()
        player?.apply {
            repeatMode = Player.REPEAT_MODE_ONE
            addListener(object : Player.Listener {
                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    super.onMediaItemTransition(mediaItem, reason)
                    Tag.logInfo(
                        StringDecoder.decode("")
                    )
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    Tag.logInfo(
                        StringDecoder.decode("") + error.errorCodeName
                    )
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    when (playbackState) {
                        Player.STATE_IDLE -> {
                            Tag.logInfo(
                                StringDecoder.decode("")
                            )
                        }
                        Player.STATE_BUFFERING -> {
                            Tag.logInfo(
                                StringDecoder.decode("")
                            )
                        }
                        Player.STATE_READY -> {
                            Tag.logInfo(
                                StringDecoder.decode("")
                            )
                            val playerView: StyledPlayerView =
                                holder.itemView.findViewById(R.id.popularRecommendSurfaceView)
                            playerView.useController = false
                            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                            playerView.visibility = View.VISIBLE
                            playerView.player = player

                            player?.play()
                            holder.itemView.findViewById<ImageView>(R.id.popularRecommendImage).visibility =
                                View.GONE
                        }
                        Player.STATE_ENDED -> {
                            Tag.logInfo(
                                StringDecoder.decode("")
                            )
                        }
                    }
                }
            })
            val videoUrl = item.videoUrl!!
            Tag.logInfo(
                StringDecoder.decode("") + videoUrl
            )
            val mediaItem: MediaItem = MediaItem.fromUri(item.videoUrl!!)
            player?.setMediaItem(mediaItem)
            player?.setVideoMode(2)
            val isSetTipEnabled = WallPaperModuleHelper.isSetTipEnabled()
            Log.d(
                logTag, StringDecoder.decode("") + isSetTipEnabled
            )
            if (isSetTipEnabled) {
                player?.volume = 0f
            } else {
                // 恢复音量
                player?.volume = 1f;
            }
            player?.prepare()
        }
    }

    fun releasePlayer() {
        player?.pause()
        player?.release()
        player = null
    }
}
