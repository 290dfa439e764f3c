package com.dalritro.pipi.wallpaper.video_community

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.play_list.BasePlayListAdapter
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper

import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.PlayItem
import unnamed.StringDecoder

class VideoCommunityDetailListAdapter(var mContext: Context) :
    BasePlayListAdapter<VideoCommunityBean>(R.layout.item_video_community_detail_list) {

    var currentBean: VideoCommunityBean? = null

    fun onPageSelected() {
        val firstVisiblePosition = getFirstVisiblePosition()
        if (playItems.containsKey(firstVisiblePosition - 1)) {
            playItems[firstVisiblePosition - 1]?.holder?.itemView?.findViewById<ImageView>(
                R.id.imgCover
            )?.visibility = View.VISIBLE
        }
        if (playItems.containsKey(firstVisiblePosition + 1)) {
            playItems[firstVisiblePosition + 1]?.holder?.itemView?.findViewById<ImageView>(
                R.id.imgCover
            )?.visibility = View.VISIBLE
        }
        val bean = getCurrentItem()
        if (bean != null) {
            EventTracker.onEvent(
                StringDecoder.decode(""),
                EventTracker.buildEventParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    status = StringDecoder.decode(""),
                    videoId = bean.videoId ?: "",
                    sourceTypes = joinSourceTypes(bean),
                    configIds = joinConfigIds(bean)
                )
            )
        }
    }

    fun onPlayStarted() {
        val firstVisiblePosition = getFirstVisiblePosition()
        if (playItems.containsKey(firstVisiblePosition)) {
            val item = playItems[firstVisiblePosition]
            if (item != null) {
                item.holder.itemView.findViewById<ImageView>(
                    R.id.imgCover
                )?.visibility = View.GONE
                val bean = getCurrentItem()
                if (bean != null) {
                    val startTime = System.currentTimeMillis()
                    bean.startTime = startTime
                    currentBean = bean

                    val logTag = StringDecoder.decode("") + bean.videoId +
                            StringDecoder.decode("") +
                            TimeUtils.millis2String(startTime)

                    Tag.infoTag(logTag)
                }
            }
        }
    }

    fun getFirstVisiblePosition(): Int {
        return if (recyclerView.layoutManager is LinearLayoutManager) {
            (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        } else {
            0
        }
    }

    fun getCurrentItem(): VideoCommunityBean? {
        val firstVisiblePosition = getFirstVisiblePosition()
        if (firstVisiblePosition < 0 || firstVisiblePosition >= data.size) {
            return null
        }
        return data[firstVisiblePosition]
    }


    /**
     * 来源类型对应的标签图标，无匹配时返回 -1
     */
    fun getSourceTagIcon(sourceType: String): Int {
        return when (sourceType) {
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_dynamic
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_static
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_3d
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_magic
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_grivaty
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_pet
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_tra
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_theme
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_widget
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_charge
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_decorate
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_text_lock
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_mul
            else -> -1
        }
    }

    /**
     * 来源类型对应的名称，无匹配时返回空串
     */
    fun getSourceTagName(
        sourceType: String
    ): String {
        return when (sourceType) {
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            else -> ""
        }
    }

    override fun convert(holder: BaseViewHolder, bean: VideoCommunityBean) {
        super.convert(holder, bean)
        bindDetails(holder, bean)
        bindPlayer(holder, bean)
        bindClickListeners(holder, bean)
    }

    fun bindDetails(holder: BaseViewHolder, bean: VideoCommunityBean) {
    }

    /**
     * 播放器相关数据绑定
     */
    fun bindPlayer(holder: BaseViewHolder, bean: VideoCommunityBean) {
        holder.itemView.findViewById<ImageView>(R.id.imgCover)
            .setImageResource(R.color.color_888888)
        ImageLoader.with(mContext)
            .load(bean.thumbUrl)
            .into(holder.itemView.findViewById<ImageView>(R.id.imgCover))
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView)
            .setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).useController = false
        bindStyles(holder, bean)
    }

    /**
     * 点击事件绑定
     */
    fun bindClickListeners(holder: BaseViewHolder, bean: VideoCommunityBean) {
        holder.itemView.findViewById<View>(R.id.vCover).setOnClickListener {
            val bean = getCurrentItem()
            if (bean != null) {
                EventTracker.onEvent(
                    StringDecoder.decode(""),
                    EventTracker.buildEventParams(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        bean.videoId ?: "",
                        sourceTypes = joinSourceTypes(bean),
                        configIds = joinConfigIds(bean)
                    )
                )
            }
            if (exoPlayer.isPlaying) {
                pause2()
            } else {
                play2()
            }
        }
        holder.itemView.findViewById<View>(R.id.includeStyle1).setOnClickListener {
            playItem(bean, 0)
        }
        holder.itemView.findViewById<View>(R.id.includeStyle2).findViewById<ConstraintLayout>(R.id.clStyle21)
            .setOnClickListener {
                playItem(bean, 0)
            }
        holder.itemView.findViewById<View>(R.id.includeStyle2).findViewById<ConstraintLayout>(R.id.clStyle22)
            .setOnClickListener {
                playItem(bean, 1)
            }
        holder.itemView.findViewById<View>(R.id.includeStyle3).findViewById<ConstraintLayout>(R.id.clStyle31)
            .setOnClickListener {
                playItem(bean, 0)
            }
        holder.itemView.findViewById<View>(R.id.includeStyle3).findViewById<ConstraintLayout>(R.id.clStyle32)
            .setOnClickListener {
                playItem(bean, 1)
            }
        holder.itemView.findViewById<View>(R.id.includeStyle3).findViewById<ConstraintLayout>(R.id.clStyle33)
            .setOnClickListener {
                playItem(bean, 2)
            }
    }

    private fun playItem(bean: VideoCommunityBean, index: Int) {
        //跳转文字对应资源位置
        val config = bean.sourceVideoConfigList
        if (config == null) {
            return
        }
        if (index < config.size) {
            val item = config[index]

            EventTracker.onEvent(
                StringDecoder.decode(""),
                EventTracker.buildEventParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    bean.videoId ?: "",
                    getSourceTagName(item.sourceType),
                    sourceId = item.id
                )
            )
            VideoCommunityPresenter.jumpDetail(
                context,
                item
            )
        }
    }

    /**
     * 按来源配置数量显示对应样式
     */
    private fun bindStyles(holder: BaseViewHolder, bean: VideoCommunityBean) {
        holder.itemView.findViewById<View>(R.id.includeStyle1).visibility = View.GONE
        holder.itemView.findViewById<View>(R.id.includeStyle2).visibility = View.GONE
        holder.itemView.findViewById<View>(R.id.includeStyle3).visibility = View.GONE
        val config = bean.sourceVideoConfigList
        if (config == null || config.size == 0) {
            return
        }
        when (config.size) {
            1 -> {
                holder.itemView.findViewById<View>(R.id.includeStyle1).visibility = View.VISIBLE
                val first = config[0]
                ImageLoader.with(context)
                    .load(first.thumbUrl)
                    .into(holder.itemView.findViewById<ImageView>(R.id.imgCoverStyle11))
                holder.itemView.findViewById<TextView>(R.id.tvTitle).text = first.title
                holder.itemView.findViewById<TextView>(R.id.tvSetNum).text =
                    first.setNumStr ?: ""
                val iconRes = getSourceTagIcon(first.sourceType)
                if (iconRes != -1) {
                    holder.itemView.findViewById<TextView>(R.id.tv11).setBackgroundResource(iconRes)
                }
            }
            2 -> {
                holder.itemView.findViewById<View>(R.id.includeStyle2).visibility = View.VISIBLE
                val first = config[0]
                ImageLoader.with(context)
                    .load(first.thumbUrl)
                    .into(holder.itemView.findViewById<ImageView>(R.id.imgCoverStyle21))
                holder.itemView.findViewById<TextView>(R.id.tvTitleStyle21).text = first.title
                holder.itemView.findViewById<TextView>(R.id.tvSetNumStyle21).text =
                    first.setNumStr ?: ""
                val iconRes = getSourceTagIcon(first.sourceType)
                if (iconRes != -1) {
                    holder.itemView.findViewById<TextView>(R.id.tv21).setBackgroundResource(iconRes)
                }


                val second = config[1]
                ImageLoader.with(context)
                    .load(second.thumbUrl)
                    .into(holder.itemView.findViewById<ImageView>(R.id.imgCoverStyle22))
                holder.itemView.findViewById<TextView>(R.id.tvTitleStyle22).text = second.title
                holder.itemView.findViewById<TextView>(R.id.tvSetNumStyle22).text =
                    second.setNumStr ?: ""
                val iconRes2 = getSourceTagIcon(second.sourceType)
                if (iconRes2 != -1) {
                    holder.itemView.findViewById<TextView>(R.id.tv22).setBackgroundResource(iconRes2)
                }
            }
            else -> {
                holder.itemView.findViewById<View>(R.id.includeStyle3).visibility = View.VISIBLE
                val first = config[0]
                ImageLoader.with(context)
                    .load(first.thumbUrl)
                    .into(holder.itemView.findViewById<ImageView>(R.id.imgCoverStyle31))
                holder.itemView.findViewById<TextView>(R.id.tvSetNumStyle31).text =
                    first.setNumStr ?: ""
                val iconRes = getSourceTagIcon(first.sourceType)
                if (iconRes != -1) {
                    holder.itemView.findViewById<TextView>(R.id.tv31).setBackgroundResource(iconRes)
                }


                val second = config[1]
                ImageLoader.with(context)
                    .load(second.thumbUrl)
                    .into(holder.itemView.findViewById<ImageView>(R.id.imgCoverStyle32))
                holder.itemView.findViewById<TextView>(R.id.tvSetNumStyle32).text =
                    second.setNumStr ?: ""
                val iconRes2 = getSourceTagIcon(second.sourceType)
                if (iconRes2 != -1) {
                    holder.itemView.findViewById<TextView>(R.id.tv32).setBackgroundResource(iconRes2)
                }

                val three = config[2]
                ImageLoader.with(context)
                    .load(three.thumbUrl)
                    .into(holder.itemView.findViewById<ImageView>(R.id.imgCoverStyle33))
                holder.itemView.findViewById<TextView>(R.id.tvSetNumStyle33).text =
                    three.setNumStr ?: ""
                val iconRes3 = getSourceTagIcon(three.sourceType)
                if (iconRes3 != -1) {
                    holder.itemView.findViewById<TextView>(R.id.tv33).setBackgroundResource(iconRes3)
                }
            }
        }
    }


    override fun createPlayItem(
        holder: BaseViewHolder,
        bean: VideoCommunityBean
    ): PlayItem {
        // 视频播放缓存地址
        val videoCacheFolderPath: String =
            WallPaperModuleHelper.getVideoCachePath(mContext, bean)
        return PlayItem(holder, bean.videoUrl ?: "", videoCacheFolderPath)
    }

    /**
     * 拼接来源配置id
     */
    fun joinConfigIds(bean: VideoCommunityBean): String {
        val sb = StringBuilder()
        val config = bean.sourceVideoConfigList
        if (config == null) {
            return sb.toString()
        }
        for (i in 0 until config.size) {
            if (i == config.size - 1) {
                sb.append(config[i].configId)
            } else {
                sb.append(config[i].configId + StringDecoder.decode(""))
            }
        }
        return sb.toString()
    }

    /**
     * 拼接来源类型名称
     */
    fun joinSourceTypes(bean: VideoCommunityBean): String {
        val sb = StringBuilder()
        val config = bean.sourceVideoConfigList
        if (config == null) {
            return sb.toString()
        }
        for (i in 0 until config.size) {
            if (i == config.size - 1) {
                sb.append(getSourceTagName(config[i].sourceType))
            } else {
                sb.append(getSourceTagName(config[i].sourceType) + StringDecoder.decode(""))
            }
        }
        return sb.toString()
    }

}
