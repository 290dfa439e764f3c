/*
 * Drives the header of a theme detail screen: a horizontally paging carousel of preview images
 * with a row of indicator dots, plus a preview area that shows either a looping, muted ExoPlayer
 * video on a TextureView or a static image. loadData hands the same carousel list to both
 * adapters, so there is one dot per page, and the scroll listener moves the highlighted dot to
 * whichever page has snapped into place. showWallpaper switches between the video and image views,
 * and the player's video-size callback re-fits the texture so the video fills the area without
 * distortion. The owner ends playback by calling releasePlayer.
 */
package com.dalritro.pipi.wallpaper.theme.v

import android.graphics.Matrix
import android.net.Uri
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.Player
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.theme.PreImgBean
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.ThemeWallpaperBean
import unnamed.BaseThemeView
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.ExoPlayer
import unnamed.ImageLoader3
import unnamed.LoadMoreAdapter
import com.google.android.exoplayer2.MediaItem

class ThemeDetailHeaderView(
    var activity: AppCompatActivity,
    var rootView: View,
    var themeBean: ThemeBean
) : BaseThemeView() {

    /**
     * Built on first access, which happens in initViews via setVideoTextureView. REPEAT_MODE_ONE
     * loops the single preview clip, and volume 0 keeps it silent.
     */
    private val exoPlayer by lazy {
        ExoPlayer.Builder(activity).build().apply {
            setRepeatMode(Player.REPEAT_MODE_ONE)
            setPlayWhenReady(true)
            setVolume(0f)
        }
    }

    private val adapter by lazy {
        Adapter()
    }
    private val indexAdapter by lazy {
        IndexAdapter()
    }

    init {
        // Hands off to the base class's execute(); the overridden setup hooks below are presumably
        // invoked from there.
        execute()
    }

    override fun onDetach() {

    }


    override fun setupListeners() {
        rootView.findViewById<RecyclerView>(R.id.rcvThemeDetailHeaderImgList)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only reacts once scrolling stops, when PagerSnapHelper has settled on one
                    // page. findFirstCompletelyVisibleItemPosition returns -1 if no item is fully
                    // visible, and then no dot matches and none is highlighted.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager: RecyclerView.LayoutManager? = rootView.findViewById<RecyclerView>(R.id.rcvThemeDetailHeaderImgList).layoutManager
                        val lm = layoutManager as LinearLayoutManager
                        val visibleItemPos = lm.findFirstCompletelyVisibleItemPosition()

                        // 刷新指示点
                        indexAdapter.apply {
                            selectedPosition = visibleItemPos
                            // Rebinds every dot, so the old highlight is cleared and the new one
                            // drawn.
                            notifyDataSetChanged()
                        }
                    }
                }
            })

        exoPlayer.addListener(object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                super.onVideoSizeChanged(videoSize)
                val textureView = rootView.findViewById<TextureView>(R.id.playerView)
                textureView?.let {
                    // Uses the TextureView's measured size. The view must already be laid out for
                    // the fit to be correct.
                    fitTextureToView(
                        textureView = it,
                        viewWidth = it.measuredWidth.toFloat(),
                        viewHeight = it.measuredHeight.toFloat(),
                        videoWidth = videoSize.width.toFloat(),
                        videoHeight = videoSize.height.toFloat()
                    )
                }
            }
        })
    }

    override fun loadData() {
        // If carousels is null, both lists keep their previous contents.
        themeBean.carousels?.let {
            // 加载轮播图
            adapter.setList(it)
            // 指示点
            indexAdapter.setList(it)
        }
    }

    // 展示主题
    fun showWallpaper(bean: ThemeWallpaperBean) {
        // wpType 0 means video. Any other value is treated as a static image.
        if (bean.wpType == 0) {
            // 视频
            rootView.findViewById<TextureView>(R.id.playerView).visibility = View.VISIBLE
            rootView.findViewById<ImageView>(R.id.imgStatic).visibility = View.GONE
            val mediaItem = MediaItem.fromUri(bean.wpUrl)
            // Replaces any previously set clip. prepare then play starts the new one; the
            // play-when-ready flag set at build time would also start it.
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.prepare()
            exoPlayer.play()
        } else {
            // 静态壁纸
            exoPlayer.pause()
            rootView.findViewById<TextureView>(R.id.playerView).visibility = View.GONE
            rootView.findViewById<ImageView>(R.id.imgStatic).visibility = View.VISIBLE
            val wUrl = bean.wpUrl
            // Custom wallpapers are loaded as a parsed Uri, and others as a plain URL string.
            if (bean.isCustom) {
                // 是用户自选的壁纸
                ImageLoader3.with(activity)
                    .load(Uri.parse(wUrl))
                    .into(rootView.findViewById<ImageView>(R.id.imgStatic))
            } else {
                ImageLoader3.with(activity)
                    .load(wUrl)
                    .into(rootView.findViewById<ImageView>(R.id.imgStatic))
            }
        }
    }

    override fun initViews() {
        // 主题预览
        exoPlayer.setVideoTextureView(rootView.findViewById<TextureView>(R.id.playerView))
        PagerSnapHelper().attachToRecyclerView(rootView.findViewById<RecyclerView>(R.id.rcvThemeDetailHeaderImgList))
        rootView.findViewById<RecyclerView>(R.id.rcvThemeDetailHeaderImgList).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = this@ThemeDetailHeaderView.adapter
            // Asks the load-more module to start loading once the list is within 3 items of its
            // end.
            this@ThemeDetailHeaderView.adapter.loadMoreModule.setPreLoadNumber(3)
        }

        // 指示点
        rootView.findViewById<RecyclerView>(R.id.rcvIndex).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = indexAdapter
        }
    }

    // 销毁
    fun releasePlayer(){
        // If the player was never touched, this first builds it through the lazy delegate and then
        // releases it.
        exoPlayer.release()
    }

    /**
     * @param viewWidth  预览区(父容器)宽度
     * @param viewHeight 预览区(父容器)高度
     * @param videoWidth 视频分辨率宽度
     * @param videoHeight 视频分辨率高度
     * 避免视频拉伸的问题
     */
    private fun fitTextureToView(
        textureView: TextureView,
        viewWidth: Float,
        viewHeight: Float,
        videoWidth: Float,
        videoHeight: Float
    ) {
        try {
            val matrix = Matrix()
            val sx = viewWidth / videoWidth
            val sy = viewHeight / videoHeight
            // The TextureView stretches video to its bounds by default. This first scale undoes
            // that stretch, so the preScale below sets the real size of the content. With the
            // texture scaled by s on both axes, the content is videoWidth*s wide and videoHeight*s
            // high. Example: view 1080x1920 and video 1920x1080 give sx=0.5625 and sy≈1.778.
            // Because sx<sy, the height fills, the content is about 3413 wide, and the translate
            // shifts it by about -1167 so it is centred with the sides cropped.
            matrix.postScale(videoWidth / viewWidth, videoHeight / viewHeight)
            if (sx < sy) {
                //视频比预览区更宽，按高度铺满
                matrix.preScale(sy, sy)
                //居中显示
                matrix.postTranslate((viewWidth - videoWidth * sy) / 2, 0F)
            } else {
                //视频比预览区更高，按宽度铺满
                matrix.preScale(sx, sx)
                //居中显示
                matrix.postTranslate(0F, (viewHeight - videoHeight * sx) / 2)
            }
            textureView.setTransform(matrix)
            textureView.postInvalidate()
        } catch (e: Exception) {
        }
    }

    inner class Adapter : BaseQuickAdapter<PreImgBean, BaseViewHolder>(
        R.layout.item_theme_detail_pre_header_list
    ), LoadMoreAdapter {
        override fun convert(helper: BaseViewHolder, item: PreImgBean) {
            ImageLoader3.with(context)
                .load(item.url)
                .into(helper.itemView.findViewById<ImageView>(R.id.imgPreView))
        }
    }

    /**
     * One dot per carousel page. selectedPosition starts at 0, so the first dot is lit until the
     * first scroll settles.
     */
    inner class IndexAdapter : BaseQuickAdapter<PreImgBean, BaseViewHolder>(
        R.layout.item_theme_detail_header_index
    ) {
        var selectedPosition: Int = 0
        override fun convert(helper: BaseViewHolder, item: PreImgBean) {
            helper.layoutPosition.let {
                // The dot at the adapter position matching selectedPosition gets the opaque
                // circle, and all others get the translucent one.
                if (selectedPosition == it) {
                    helper.itemView.findViewById<ImageView>(R.id.imgIndex).setImageResource(R.drawable.bg_ffffff_circle)
                } else {
                    helper.itemView.findViewById<ImageView>(R.id.imgIndex).setImageResource(R.drawable.bg_80ffffff_circle)
                }
            }

        }
    }
}
