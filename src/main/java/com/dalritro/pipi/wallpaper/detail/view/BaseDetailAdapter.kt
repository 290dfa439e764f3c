package com.dalritro.pipi.wallpaper.detail.view

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ShareManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.decorate.DecorateDetailActivity
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import org.json.JSONObject
import unnamed.AdController
import unnamed.AdListener3
import unnamed.ApiCallbacks
import unnamed.ApiRequestSender
import unnamed.DownloadCallback
import unnamed.ImageLoader3

/**
 * 壁纸详情页各种样式的公共部分：一页一张壁纸，处理设置、下载、收藏、点赞、分享、装饰和充电动画
 *
 * @param wallpaperType 0 动态壁纸，1 静态壁纸
 * @param from 来源页面
 */
abstract class BaseDetailAdapter(
    activity: AppCompatActivity,
    @JvmField var wallpaperType: Int,
    @JvmField var from: String?,
    layoutResId: Int
) : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(layoutResId) {

    @JvmField
    val activity: AppCompatActivity = activity

    @get:JvmName("adapterModeValue")
    var adapterMode = AdapterMode.COMMON
        /**
         * The mode changes only through setAdapterModeAlt, which also rebinds every page.
         */
        private set
    private var lastClickTime = 0L
    private var currentBean: WallPaperBean? = null

    /** 正在下载设置的条目，用于收起它的进度 */
    private var downloadingHolder: BaseViewHolder? = null

    fun getActivity(): AppCompatActivity = activity

    /** 来源页面（埋点用），子类按不同的名字读它 */
    val fromPage: String? get() = from
    val pageSource: String? get() = from
    val fromPageInfo: String? get() = from

    fun getHostActivity(): Activity = activity

    fun getLoadContext(): Context = activity

    fun requireContext(): Context = activity

    // ==================== 列表 ====================

    fun getItems(): MutableList<WallPaperBean> = data

    fun setItems(list: List<WallPaperBean>) {
        // The list is copied, so later changes to the caller's list don't alter the adapter data.
        setNewData(ArrayList(list))
    }

    fun getAdapterMode(): AdapterMode = adapterMode

    open fun setAdapterModeAlt(mode: AdapterMode) {
        adapterMode = mode
        notifyDataSetChanged()
    }

    fun setLastClickTime(time: Long) {
        lastClickTime = time
    }

    fun getLastClickTime(): Long = lastClickTime

    fun setCurrentBean(bean: WallPaperBean) {
        currentBean = bean
    }

    fun getCurrentBean(): WallPaperBean? = currentBean

    // 绑定：子类改写其中一个环节，基类把调用依次传下去

    override fun convert(holder: BaseViewHolder, item: WallPaperBean) = bindViewHolder(holder, item)

    open fun bindViewHolder(holder: BaseViewHolder, item: WallPaperBean) = bindHolderData(holder, item)

    open fun bindHolderData(holder: BaseViewHolder, bean: WallPaperBean) = onBindItem(holder, bean)

    open fun onBindItem(holder: BaseViewHolder, item: WallPaperBean) = convertItem(holder, item)

    open fun convertItem(holder: BaseViewHolder, bean: WallPaperBean) = bindWallpaperItem(holder, bean)

    /**
     * This is the empty end of the chain: a subclass that overrides none of the links leaves the
     * page unbound.
     */
    open fun bindWallpaperItem(holder: BaseViewHolder, bean: WallPaperBean) {}

    // 刷新某一页

    open fun refreshItem(index: Int) = refreshItemAt(index)

    open fun refreshItemAt(index: Int) = rebindItem(index)

    open fun rebindItem(position: Int) = bindPosition(position)

    open fun bindPosition(position: Int) = onPositionChanged(position)

    open fun onPositionChanged(position: Int) {
        // Positions outside 0 until itemCount are ignored, so a stale index after the data shrinks
        // does nothing.
        if (position in 0 until itemCount) notifyItemChanged(position)
    }

    // 释放

    open fun onDestroy() = onRelease()

    open fun onRelease() = release()

    open fun release() {
        // Once the holder is dropped, hideDownloadProgressBridge no longer finds a page to hide
        // the progress on.
        downloadingHolder = null
    }

    // ==================== 设置壁纸 ====================

    private fun isUnlocked(bean: WallPaperBean): Boolean = AppManager.isVip() || bean.vipFeatures == 0

    fun isAdShow(bean: WallPaperBean): Boolean = !isUnlocked(bean)

    private fun eventHelperOf(bean: WallPaperBean, actionType: Int): EventHelper = EventHelper().apply {
        this.bean = bean
        this.actionType = actionType
        fromPage = from
    }

    /** 点设置：免费或会员直接设置，付费壁纸先看激励广告 */
    fun bridgeShowAdWithFlag(holder: BaseViewHolder, bean: WallPaperBean) {
        // isImage is true only for static wallpapers (wallpaperType 1).
        bindSetWallpaperAction(holder, bean, wallpaperType == 1)
    }

    fun bridgeShowAd(holder: BaseViewHolder, bean: WallPaperBean) = bridgeShowAdWithFlag(holder, bean)

    open fun bindSetWallpaperAction(holder: BaseViewHolder, item: WallPaperBean, isImage: Boolean) {
        if (isUnlocked(item)) {
            handleSetNoReward(holder, item)
        } else {
            bridgeShowRewardAd(holder, item)
        }
    }

    /** 激励广告看完后设置 */
    fun bridgeShowRewardAd(holder: BaseViewHolder, bean: WallPaperBean) {
        AdController.Builder("detail_set_reward", "detail set reward", AdType.MOTIVATIONAL)
            .withListener(BaseDetailAdapter3AdListener(this, holder, bean))
            .build()
            .load(activity)
    }

    /**
     * The rewarded and free paths share one download-and-set step.
     */
    fun showRewardSetPopup(holder: BaseViewHolder, bean: WallPaperBean) = executeDownload(holder, bean)

    fun handleSetNoReward(holder: BaseViewHolder, bean: WallPaperBean) = executeDownload(holder, bean)

    /** 下载后按 wallpaperType 设为壁纸 */
    private fun executeDownload(holder: BaseViewHolder, bean: WallPaperBean) {
        // Only one page is tracked at a time. It is stored before the download starts so
        // hideDownloadProgressBridge can later hide the overlay on this page. Starting another
        // download replaces it.
        downloadingHolder = holder
        holder.itemView.findViewById<View>(R.id.rlProgress)?.visibility = View.VISIBLE
        DownloadHelper.download(activity, bean, object : DownloadCallback<WallPaperBean> {
            override fun onSuccess(result: WallPaperBean) {
                BaseDetailAdapterExecuteDownloadOnComplete(this@BaseDetailAdapter, result).invoke()
            }

            override fun onError() {
                BaseDetailAdapterExecuteDownloadOnError(this@BaseDetailAdapter).invoke()
            }
        })
    }

    fun hideDownloadProgressBridge() {
        // This does nothing when no page is tracked. Clearing the page afterwards makes a second
        // call a no-op.
        downloadingHolder?.itemView?.findViewById<View>(R.id.rlProgress)?.visibility = View.GONE
        downloadingHolder = null
    }

    // ==================== 下载到相册 ====================

    fun bindDownloadAction(holder: BaseViewHolder, bean: WallPaperBean) {
        if (isUnlocked(bean)) {
            handleDownloadWithReward(holder, bean)
        } else {
            AdController.Builder("detail_download_reward", "detail download reward", AdType.MOTIVATIONAL)
                .withListener(BaseDetailAdapter6AdListener(this, holder, bean))
                .build()
                .load(activity)
        }
    }

    /** 下载原图并存入相册 */
    fun handleDownloadWithReward(holder: BaseViewHolder, bean: WallPaperBean) {
        DownloadHelper.download(activity, bean, object : DownloadCallback<WallPaperBean> {
            override fun onSuccess(result: WallPaperBean) {
                val path = WallPaperModuleHelper.getLocalWallpaperPath(activity, result)
                val saved = try {
                    // A wallpaper without a videoUrl is treated as an image and goes through
                    // insertImage. The rest are copied into a new video entry.
                    if (result.videoUrl.isNullOrEmpty()) {
                        MediaStore.Images.Media.insertImage(activity.contentResolver, path, File(path).name, null) != null
                    } else {
                        val values = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, File(path).name)
                            // The MIME type comes from the file extension, falling back to
                            // video/mp4 when the extension is unknown.
                            put(MediaStore.MediaColumns.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(path).extension) ?: "video/mp4")
                        }
                        val uri = activity.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                        // The save counts only if the entry was created and its stream opened. use
                        // closes both streams even when the copy throws.
                        uri != null && activity.contentResolver.openOutputStream(uri)?.use { out -> File(path).inputStream().use { it.copyTo(out) } } != null
                    }
                } catch (e: Exception) {
                    // Any failure while saving ends in the failure toast rather than a crash.
                    false
                }
                ToastUtils.showShort(if (saved) "Saved to the gallery" else "Could not save to the gallery")
            }

            override fun onError() {
                ToastUtils.showShort("Download failed")
            }
        })
    }

    // ==================== 收藏、点赞、分享、装饰、充电 ====================

    private fun report(bean: WallPaperBean, actionType: Int) {
        val params = JSONObject()
        params.put("wallpaperId", bean.id)
        params.put("actionType", actionType)
        // This is fire and forget: both results are ignored, so the local toggle made before the
        // call stays even if the server rejects it.
        ApiRequestSender().sendRequest(params, "wallpaper/action", object : ApiCallbacks.JsonResponseListener {
            override fun onSuccess(response: JSONObject?) {}

            override fun onFailure(response: JSONObject?) {}
        })
    }

    private fun refreshBean(bean: WallPaperBean) {
        // indexOf depends on WallPaperBean equality. A bean not in the list is still updated, but
        // no page is redrawn.
        val index = data.indexOf(bean)
        if (index >= 0) refreshItem(index)
    }

    /** 收藏或取消收藏 */
    fun bindCollectAction(bean: WallPaperBean) {
        // The state is toggled first and the count change is taken from the new state. Example:
        // collectNum 5, not collected, becomes collected with 6 and action 1; toggling back gives
        // 5 and action 2.
        bean.collectStatus = !bean.collectStatus
        // The count never goes below 0, so un-collecting at 0 keeps 0.
        bean.collectNum = maxOf(0, bean.collectNum + if (bean.collectStatus) 1 else -1)
        report(bean, if (bean.collectStatus) 1 else 2)
        refreshBean(bean)
    }

    /** 点赞或取消点赞 */
    fun bindLikeAction(bean: WallPaperBean) {
        // Action codes are 3 for like and 4 for unlike. The count is held at 0 or more, as with
        // collecting.
        bean.likeStatus = !bean.likeStatus
        bean.likeNum = maxOf(0, bean.likeNum + if (bean.likeStatus) 1 else -1)
        report(bean, if (bean.likeStatus) 3 else 4)
        refreshBean(bean)
    }

    fun bindLikeActionAlt(bean: WallPaperBean) = bindLikeAction(bean)

    /** 带条目的这一形式是各详情页充电动画按钮的动作 */
    fun bindLikeAction(holder: BaseViewHolder, bean: WallPaperBean) = bindChargeAction(holder, bean)

    fun bindShareAction(bean: WallPaperBean) {
        // shareWebPage is given only the activity, so the bean is used just for the action 5
        // report.
        ShareManager.shareWebPage(activity)
        report(bean, 5)
    }

    fun bindShareAction(holder: BaseViewHolder, bean: WallPaperBean) = bindShareAction(bean)

    /** 把壁纸用作微信、QQ 的装饰背景 */
    fun bindDecorateAction(bean: WallPaperBean) {
        DecorateDetailActivity.launcher.launch(activity, bean)
    }

    fun bindDecorateAction(holder: BaseViewHolder, bean: WallPaperBean) = bindDecorateAction(bean)

    fun applySkin(holder: BaseViewHolder, bean: WallPaperBean) = bindDecorateAction(bean)

    /** 设为充电动画，需要悬浮窗权限 */
    fun bindChargeAction(holder: BaseViewHolder, bean: WallPaperBean) {
        // With the overlay permission already granted, the animation is set at once. Otherwise the
        // permission callback is given the bean.
        if (PermissionUtils.isGrantedDrawOverlays()) {
            bridgeChargeSet(bean)
        } else {
            PermissionUtils.requestDrawOverlays(BaseDetailAdapter4PermissionCallback(this, bean))
        }
    }

    fun bridgeChargeSet(bean: WallPaperBean) {
        DownloadHelper.download(activity, bean, object : DownloadCallback<WallPaperBean> {
            override fun onSuccess(result: WallPaperBean) {
                // This runs only after a successful download, so the charging animation always
                // gets a downloaded wallpaper.
                ChargeManager.saveWallPaper(result)
                ChargeManager.setVideoEnabled(true)
                WallPaperModuleHelper.showSetSuccess(activity, SetSuccessScene.DYNAMIC_WALLPAPER, result)
            }

            override fun onError() {
                ToastUtils.showShort("Download failed")
            }
        })
    }

    // ==================== 视图 ====================

    fun loadImage(context: Context, view: ImageView, url: String?) {
        ImageLoader3.with(context).load(url ?: "").into(view)
    }

    /** 先显示缩略图，再换成原图 */
    fun loadFirstBigImage(view: ImageView, bean: WallPaperBean) {
        val local = File(WallPaperModuleHelper.getLocalWallpaperPath(activity, bean))
        // A downloaded local file is preferred over the network image wallpaperImg.
        val source = if (local.exists()) local.absolutePath else bean.wallpaperImg
        ImageLoader3.with(activity).load(source).into(view)
    }

    fun setCollectIcon(view: ImageView, collected: Boolean) {
        // The collected state is shown through isSelected, so the icon drawable needs a selected
        // state.
        view.isSelected = collected
    }

    fun updateCollectIcon(view: ImageView, collected: Boolean) = setCollectIcon(view, collected)

    fun ImageView.setCollectStatus(collected: Boolean) = setCollectIcon(this, collected)

    fun setLikeIcon(view: ImageView, liked: Boolean) {
        view.isSelected = liked
    }

    fun setLikeCount(view: TextView, count: Int) = setCountTextAlt(view, count)

    fun setCountTextAlt(view: TextView, count: Int) {
        view.setCountTextAlt(count)
    }

    /** 数量过万时显示为“x.xw” */
    @JvmName("setCountTextOn")
    fun TextView.setCountTextAlt(count: Int) {
        // Example: 12345 shows 1.2w and 9999 shows 9999. String.format uses the default locale, so
        // the decimal separator can differ.
        text = if (count >= 10000) String.format("%.1fw", count / 10000f) else count.toString()
    }

    /** 标签以逗号分隔 */
    fun showTagList(view: RecyclerView, tags: String?) {
        // Tags are split on both ASCII and full-width commas, trimmed, and blanks dropped. Null or
        // blank tags hide the list.
        val list = tags?.split(",", "，")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
        view.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        // The layout manager and TagAdapter are created once and reused when the same RecyclerView
        // is bound again.
        if (view.layoutManager == null) {
            view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        }
        val tagAdapter = view.adapter as? TagAdapter ?: TagAdapter().also { view.adapter = it }
        tagAdapter.setNewData(ArrayList(list))
    }
}
