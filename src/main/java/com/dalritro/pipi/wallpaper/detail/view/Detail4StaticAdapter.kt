/*
 * Binds one static-wallpaper detail page per item. convert fills the content, wires the click
 * handlers and starts the integral entrance animation, then stores the holder and bean in the
 * controller's holderMap, keyed by layout position. refreshItem later reads that map to rebind
 * only the base info, without reloading the image. Whether the float panel is shown is kept in
 * itemView's tag (true shown, false hidden), and onRootClick reads it to toggle the panel. Every
 * action is handed to a BaseDetailAdapter method.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.author.AuthorUserInfoActivity
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import de.hdodenhof.circleimageview.CircleImageView
import unnamed.BitmapTarget
import unnamed.BoundItem
import unnamed.DialogHelper
import unnamed.ImageLoader3
import unnamed.StringDecoder
import unnamed.Transition
import unnamed.WallPaperVideoController

/**
 * 详情页 -> 静态壁纸. type = 1
 */
class Detail4StaticAdapter(
    activity: AppCompatActivity,
    from: String?,
    videoController : WallPaperVideoController
) : BaseDetailAdapter(
    activity,
    1,
    from,
    R.layout.layout_wallpaper_detail_4_static
) {

    /**
     * holderMap is shared state: convert writes to it and refreshItem reads from it. Rebinding a
     * position overwrites that position's earlier entry.
     */
    var dataSource = videoController

    override fun convert(holder: BaseViewHolder, bean: WallPaperBean) {
        // 填充视图数据
        bindContent(holder, bean)
        bindClickListeners(holder,bean)
        //填充积分
        bindIntegralEntrance(holder)

        // 记录当前位置绑定的 holder 与数据，供刷新时使用
        dataSource.holderMap[holder.layoutPosition] = BoundItem(holder ,bean)
    }

    /**
     * Rebinds avatar, collect state, author text, tags and description for position i. It does not
     * touch the detail image or the float panel.
     */
    override fun refreshItem(i: Int) {

        // If position i was never bound, get returns null and the !! throws. The empty catch
        // swallows that, so the refresh does nothing.
        try {
            val data = dataSource.holderMap.get(i)
            bindBaseInfo(
                holder = data?.holder!!,
                bean = data?.bean!!
            )

        } catch (e: Exception) {
        }
    }

    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        // Captures the outer adapter so each lambda can pass it explicitly to the private handlers
        // below.
        val adapter = this@Detail4StaticAdapter
        holder.getView<CircleImageView>(R.id.imgAuthor).setOnClickListener {
            onAuthorClick(bean,adapter,it)

        }
        // 下方功能区点击事件
        holder.getView<BoomTextView>(R.id.tvSetWallpaper).setOnClickListener {
            onSetWallpaperClick(adapter,holder,bean,it)
        }
        holder.getView<ImageView>(R.id.ivDownload).setOnClickListener {
            onDownloadClick(holder,adapter,bean,it)
        }
        holder.getView<ImageView>(R.id.ivShare).setOnClickListener {
            onShareClick(adapter,holder,bean,it)
        }
        // A tap anywhere on the root toggles the float panel instead of starting an action.
        holder.getView<FrameLayout>(R.id.flRoot).setOnClickListener {
            onRootClick(holder,adapter,bean,it)
        }
        holder.getView<ImageView>(R.id.ivCollect).setOnClickListener {
            onCollectClick(holder,adapter,bean,it)
        }
    }

    private fun bindContent(holder: BaseViewHolder, bean: WallPaperBean) {
        // 设置浮层
        showFloatPanel(holder, bean)

        // 设置基础信息
        bindBaseInfo(holder, bean)

        // Zoom resize and a hidden controller are set on the player surface on every bind.
        holder.getView<StyledPlayerView>(R.id.surfaceView)
            .resizeMode = RESIZE_MODE_ZOOM
        holder.getView<StyledPlayerView>(R.id.surfaceView)
            .useController = false
        val ivDetail = holder.getView<ImageView>(R.id.ivDetail)
        ivDetail.visibility = View.VISIBLE
        // The bean is stored as a tag under the ivDetail id. The async callback then checks that
        // the view still belongs to this bean.
        ivDetail.setTag(R.id.ivDetail, bean)
        // 加载首帧
        ImageLoader3.with(context)
            .asBitmap()
            .load(bean.wallpaperImg)
            .into(object : BitmapTarget<Bitmap>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // This is an identity check. Say the holder is bound to bean A, then recycled
                    // to bean B before A's bitmap arrives. The tag is now B, so A's bitmap is
                    // dropped and its big image is never requested.
                    if (holder.getView<ImageView>(R.id.ivDetail).getTag(R.id.ivDetail) !== bean) return
                    holder.getView<ImageView>(R.id.ivDetail).setImageBitmap(bitmap)
                    // 加载首帧后再加载真实的
                    loadFirstBigImage(holder.getView<ImageView>(R.id.ivDetail), bean)
                }

                // This is a no-op, so nothing is cleared from ivDetail here.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })


    }

    private fun bindBaseInfo(holder: BaseViewHolder, bean: WallPaperBean) {
        // Hides the progress overlay on every bind and every refresh.
        holder.getView<RelativeLayout>(R.id.rlProgress).visibility = View.GONE

        // 头像
        loadImage(context, holder.getView(R.id.imgAuthor), bean.author?.headUrl)

        // 收藏按钮状态
        setCollectIcon(holder.getView(R.id.ivCollect), bean.collectStatus)
        setCountTextAlt(holder.getView(R.id.tvCollect), bean.collectNum)
        // The author text is a decoded prefix followed by designer. If designer is null, string
        // concatenation appends the text "null".
        holder.getView<TextView>(R.id.tv_author).setText(StringDecoder.decode("bQ==") + bean.designer)

        // 显示标签列表
        val rcvTag = holder.getView<RecyclerView>(R.id.rcvDetailTag)
        showTagList(rcvTag, bean.tags)
        // 显示描述
        holder.getView<TextView>(R.id.tvDesc).text = bean.wallpaperName

    }

    /**
     * 底部积分滑动
     */
    private fun bindIntegralEntrance( holder: BaseViewHolder){
        // Runs on every convert, so the animation restarts each time an item is bound.
        DialogHelper.playEntranceAnimation(holder.getView(R.id.moveIntegralEntrance))
    }


    private fun showFloatPanel(holder: BaseViewHolder, bean: WallPaperBean) {
        // Sets the tag to true to mark the panel as shown; onRootClick uses this to decide the
        // next toggle.
        holder.itemView.setTag(true)
        holder.getView<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
        bindVipTag(holder, bean)
    }

    private fun bindVipTag(holder: BaseViewHolder, bean: WallPaperBean) {
        // Only a vipFeatures value of exactly 1 shows the tag. Any other value hides it, which
        // matters because recycled holders may still show it from a previous bean.
        if (bean.vipFeatures == 1) {
            holder.itemView.findViewById<TextView>(R.id.tvVipTag4Wallpaper).visibility = View.VISIBLE
            // 计算文本
            if (AppManager.isIaaMode()) {
                PayManager.getVipProduct()?.let {
                    val showAmount = it.showAmount
                    holder.itemView.findViewById<TextView>(R.id.tvVipTag4Wallpaper).setText(StringDecoder.decode("wo6Q") + showAmount)
                }
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvVipTag4Wallpaper).visibility = View.GONE
        }
    }

    private fun onSetWallpaperClick(
        adapter: Detail4StaticAdapter,
        holder: BaseViewHolder,
        bean: WallPaperBean,
        it: View?,
    ) {
        // Clicks on the same view within 1000 ms are ignored. The !! assumes the listener always
        // receives a non-null view.
        if (!DebouncingUtils.isValid(it!!, 1000)) return
        adapter.bridgeShowAdWithFlag(holder,bean)
    }

    private fun onRootClick(
        holder: BaseViewHolder,
        adapter: Detail4StaticAdapter,
        bean: WallPaperBean,
        it: View?,
    ) {
        // Only a tag equal to true counts as shown. A false or null tag leads to showing the
        // panel.
        if (holder.itemView.getTag() == true) {
            adapter.hideFloatPanel(holder,bean)
        } else {
            adapter.showFloatPanel(holder, bean)
        }
    }

    private fun onCollectClick(
        holder: BaseViewHolder,
        adapter: Detail4StaticAdapter,
        bean: WallPaperBean,
        it: View?,
    ) {
        // Debounces on the ivCollect view looked up from the holder rather than on the clicked
        // argument.
        if (!DebouncingUtils.isValid(holder.getView<ImageView>(R.id.ivCollect), 1000)) return
        adapter.bindCollectAction(bean)
    }

    private fun onAuthorClick(bean: WallPaperBean, adapter: Detail4StaticAdapter, it: View?) {
        // When the bean has no author, the tap does nothing.
        bean.author?.let { author -> AuthorUserInfoActivity.start(adapter.getActivity(), author) }
    }

    private fun hideFloatPanel(holder: BaseViewHolder,bean: WallPaperBean) {
        holder.getView<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
        // Resets the tag to false so the next root tap shows the panel again.
        holder.itemView.setTag(false)
    }

    private fun onDownloadClick(
        holder: BaseViewHolder,
        adapter: Detail4StaticAdapter,
        bean: WallPaperBean,
        it: View?,
    ) {
        // Repeat taps within 1000 ms are ignored.
        if (!DebouncingUtils.isValid(holder.getView<ImageView>(R.id.ivDownload), 1000)) return
        adapter.bindDownloadAction(holder,bean)
    }

    private fun onShareClick(
        adapter: Detail4StaticAdapter,
        holder: BaseViewHolder,
        bean: WallPaperBean,
        it: View?,
    ) {
        // Not debounced, unlike the other actions.
        adapter.bindShareAction(holder,bean)
    }
}
