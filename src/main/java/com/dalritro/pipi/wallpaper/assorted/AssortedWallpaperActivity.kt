/*
 * Shows a horizontally paged list of three fixed wallpaper previews, each with an image URL, a
 * video URL, a wallpaper type and an ad tag, above a row of index markers that tracks the page on
 * screen. A caller goes through start, which stores the chosen wallpaper in companion state; the
 * activity's fields read that state when the instance is built and hand it to
 * AssortedWallpaperManage. When scrolling settles, the fully visible page drives the setup label,
 * the index selection, video playback and an analytics event, while the setup, tutorial and close
 * buttons report an event before acting. Theme playback is paused once the list loads and resumed
 * when a ResumeThemeEvent arrives over EventBus.
 */
package com.dalritro.pipi.wallpaper.assorted

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.assorted.adapter.IndexAdapter
import com.dalritro.pipi.wallpaper.assorted.adapter.VideoPreviewAdapter
import com.dalritro.pipi.wallpaper.assorted.bean.AssortedWallpaperBean
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.WallpaperEnumType
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.ad.bean.InnerAdConfigBean
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager

import unnamed.StringDecoder
import unnamed.ExecBean
import unnamed.CourseDialogLauncher
import unnamed.EventTracker2
import unnamed.ResumeThemeEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AssortedWallpaperActivity : BaseActivity() {


    /**
     * Holds the state and entry points that are used before any instance of the activity exists.
     */
    companion object ErrorListener {

        /** 是综合引导 */
        fun isAssortedExec(execBean: ExecBean?): Boolean {
            val config: InnerAdConfigBean? = AdManager.getAdConfig()
            // With no ad config the id falls back to 0, so only an execId of "0" matches; with an
            // id of 12, only the execId "12" matches, and a null execBean gives a null execId,
            // which returns false.
            val assortedVideoId = config?.assortedVideoId ?: 0

            // Logs the incoming execId with a fixed prefix before the comparison.
            Tag.logMessage(StringDecoder.decode("yJ6M0Z6g0Yyi0rigWFEaHBkZHA8=") + execBean?.execId)

            if (execBean?.execId == assortedVideoId.toString())
                return true

            return false
        }

        /**
         * The wallpaperManage field initializer reads this during construction, so start must set
         * it before the activity is created; in this code only start writes it.
         */
        private var currentWallpaper: WallPaperBean? = null

        fun start(context: Context, wallPaperBean: ExecBean?) {
            // The safe cast gives null for a null argument or any ExecBean that is not a
            // WallPaperBean, and the null check on the next line then returns without starting
            // the activity.
            currentWallpaper = wallPaperBean as? WallPaperBean
            currentWallpaper ?: return
            val starter = Intent(context, AssortedWallpaperActivity::class.java)
            context.startActivity(starter)
        }

    }

    /**
     * Both adapters get the same list in loadWallpapers, so a page position is also the position
     * of its index marker.
     */
    private val indexAdapter = IndexAdapter()
    private val videoPreviewAdapter = VideoPreviewAdapter(this)
    /**
     * This is evaluated once when the instance is built, so it captures whatever start last
     * stored; a later start call leaves this instance's manager unchanged.
     */
    private val wallpaperManage = AssortedWallpaperManage(this, currentWallpaper)


    override fun getLayoutId(): Int = R.layout.activity_assorted_wallpaper

    // Nothing in the base page calls loadWallpapers: the page fills its list here
    override fun loadData() = loadWallpapers()

    /**
     * Registering here is what lets onMessageEvent receive events; onDestroy undoes both
     * registrations.
     */
    override fun initServices() {
        ShortcutsManager.registerReceiver(this)
        EventBus.getDefault().register(this)
    }

    override fun initRecyclerViews() {
        //  适配viewPage2的布局
        val pageSnapHelper = PagerSnapHelper()
        // The snap helper makes each swipe settle on a single page, so one item is normally
        // completely visible once scrolling stops.
        pageSnapHelper.attachToRecyclerView(findViewById(R.id.videoRecyclerView))
        findViewById<RecyclerView>(R.id.videoRecyclerView).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.videoRecyclerView).adapter = videoPreviewAdapter
        // Keeps up to three off-screen page views, the same count as the pages loadWallpapers
        // builds.
        findViewById<RecyclerView>(R.id.videoRecyclerView).setItemViewCacheSize(3)

        findViewById<RecyclerView>(R.id.rcvIndex).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rcvIndex).adapter = indexAdapter
    }

    override fun setupListeners() {

        findViewById<ImageView>(R.id.close).setOnClickListener {
            onCloseClick(this, it)
        }

        findViewById<ImageView>(R.id.tutorial).setOnClickListener {
            onTutorialClick(this, it)
        }


        findViewById<TextView>(R.id.setup).setOnClickListener {
            onSetupClick(this, it)
        }


        findViewById<RecyclerView>(R.id.videoRecyclerView).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Acting only when scrolling stops means a fling across several pages updates the
                // UI once, for the page it lands on.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    val layoutManager = findViewById<RecyclerView>(R.id.videoRecyclerView).layoutManager
                    val findFirstCompletelyVisibleItemPosition =
                        (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    // -1 means no page is completely visible, and the listener then changes
                    // nothing.
                    if (findFirstCompletelyVisibleItemPosition == -1) return
                    // The label, the report, the index marker and playback all use the same
                    // position; for example, landing on position 1 picks the ChargeWallpaper bean,
                    // marks the second index item and plays its video.
                    wallpaperManage.updateLabelOnUi(
                        findViewById(R.id.setup),
                        findViewById(R.id.swipeRightGroup),
                        videoPreviewAdapter.data[findFirstCompletelyVisibleItemPosition] as AssortedWallpaperBean
                    )
                    reportTypeEvent(videoPreviewAdapter.data[findFirstCompletelyVisibleItemPosition] as AssortedWallpaperBean)
                    indexAdapter.setSelectedPosition(findFirstCompletelyVisibleItemPosition)
                    // Redraws all markers so they reflect the new selected position.
                    indexAdapter.notifyDataSetChanged()
                    videoPreviewAdapter.playAt(findFirstCompletelyVisibleItemPosition)
                }

            }
        })
    }

    override fun loadWallpapers() {

        //处理数据生成

        val dataList = mutableListOf<AssortedWallpaperBean>()

        // The add order below fixes the positions: theme at 0, charge at 1 and decorate at 2, each
        // pairing an image with a video and its own ad tag.
        val wallpaperBean = AssortedWallpaperBean()
        //壁纸
        wallpaperBean.imgUrl =
            StringDecoder.decode("RUVBR0IOGx5YWV9CR1RDVBlDUF1bQUxBUEUfW0dCHFRfAEJdVl9TXFBYGVBBWExCX1dHH1JYXAJCQVZFXVceV15dSEIaRVIZQUFdWFBJHAQBBg0NAQkGBh4EDA4cBQYfQVlW")
        //视频
        wallpaperBean.videoUrl =
            StringDecoder.decode("RUVBR0IOGx5YWV9CR1RDVBlDUF1bQUxBUEUfW0dCHFRfAEJdVl9TXFBYGVBBWExCX1dHH1JYXAJCQVZFXVceV15dSEIaRVIZQUFdWFBJHAQBBg0NAQkGBh4EDA4cAhpcQQM=")
        wallpaperBean.wallpaperType = WallpaperEnumType.ThemeWallpaper
        wallpaperBean.ad = AdTag.AD_44021


        val wallpaperBean1 = AssortedWallpaperBean()
        //壁纸
        wallpaperBean1.imgUrl =
            StringDecoder.decode("RUVBR0IOGx5YWV9CR1RDVBlDUF1bQUxBUEUfW0dCHFRfAEJdVl9TXFBYGVBBWExCX1dHH1JYXAJCQVZFXVceV15dSEIaRVIZQUFdWFBJHAQBBg0NAQkGBh4EDA4cDBpBX1A=")
        //视频
        wallpaperBean1.videoUrl =
            StringDecoder.decode("RUVBR0IOGx5YWV9CR1RDVBlDUF1bQUxBUEUfW0dCHFRfAEJdVl9TXFBYGVBBWExCX1dHH1JYXAJCQVZFXVceV15dSEIaRVIZQUFdWFBJHAQBBg0NAQkGBh4EDA4cBhpcQQM=")
        wallpaperBean1.wallpaperType = WallpaperEnumType.ChargeWallpaper
        wallpaperBean1.ad = AdTag.AD_44022


        val wallpaperBean2 = AssortedWallpaperBean()
        //壁纸
        wallpaperBean2.imgUrl =
            StringDecoder.decode("RUVBR0IOGx5YWV9CR1RDVBlDUF1bQUxBUEUfW0dCHFRfAEJdVl9TXFBYGVBBWExCX1dHH1JYXAJCQVZFXVceV15dSEIaRVIZQUFdWFBJHAQBBg0NAQkGBh4EDA4cBQQfQVlW")
        //视频
        wallpaperBean2.videoUrl =
            StringDecoder.decode("RUVBR0IOGx5YWV9CR1RDVBlDUF1bQUxBUEUfW0dCHFRfAEJdVl9TXFBYGVBBWExCX1dHH1JYXAJCQVZFXVceV15dSEIaRVIZQUFdWFBJHAQBBg0NAQkGBh4EDA4cABpcQQM=")
        wallpaperBean2.wallpaperType = WallpaperEnumType.DecorateWallpaper
        wallpaperBean2.ad = AdTag.AD_44023


        dataList.add(wallpaperBean)
        dataList.add(wallpaperBean1)
        dataList.add(wallpaperBean2)

        videoPreviewAdapter.setData(dataList)

        indexAdapter.setData(dataList)

        // No scroll event fires for the first page, so its label and report are set here directly
        // from the bean at position 0.
        wallpaperManage.updateLabelOnUi(
            findViewById(R.id.setup),
            findViewById(R.id.swipeRightGroup),
            wallpaperBean
        )

        // This pause is paired with resumeTheme in onMessageEvent.
        wallpaperManage.pauseTheme()

        //上报数据
        reportTypeEvent(wallpaperBean)
    }


    override fun onDestroy() {
        super.onDestroy()
        videoPreviewAdapter?.release()
        // Unregistering matches the registration in initServices; without it EventBus would keep a
        // reference to the destroyed activity.
        EventBus.getDefault().unregister(this)
        ShortcutsManager.unregisterReceiver(this)
    }

    /**
     * The MAIN thread mode delivers the event on the UI thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResumeThemeEvent) {
        wallpaperManage.resumeTheme()
    }

    //上报数据
    private fun reportEvent(action: String) {
        // Button reports pass the clicked action as the third argument, whereas reportTypeEvent
        // passes null there and adds a fifth argument for the wallpaper type.
        val eventBean = EventTracker2.buildEvent(
            StringDecoder.decode("y7+d37yk3bS80pS62ZuJ1omaAB8H"),
            StringDecoder.decode("y7+d37yk3bS80pS62ZuJ1oma2JCC2LCT"),
            action,
            StringDecoder.decode("yrOM0raP")
        )
        EventTracker2.track(StringDecoder.decode("XlBYUm5HUUU="), eventBean)
    }
    fun reportTypeEvent( wallpaperBean:AssortedWallpaperBean ) {
        // DecorateWallpaper and any other type share the action in the else branch.
        val action = when (wallpaperBean.wallpaperType) {
            WallpaperEnumType.ChargeWallpaper -> StringDecoder.decode("yKG50pSj0bS00KWY1L+f1qCP")
            WallpaperEnumType.ThemeWallpaper -> StringDecoder.decode("yKG50pSj0ImK3pO1")
            else -> StringDecoder.decode("yKG50pSj06uf37OJ")
        }
        val eventBean = EventTracker2.buildEvent(
            StringDecoder.decode("y7+d37yk3bS80pS62ZuJ1omaAB8H"),
            StringDecoder.decode("y7+d37yk3bS80pS62ZuJ1oma2JCC2LCT"),
            null,
            StringDecoder.decode("y6qo0rS9"),
            action
        )
        EventTracker2.track(StringDecoder.decode("XlBYUm5HUUU="), eventBean)
    }

    private fun onTutorialClick(activity: AssortedWallpaperActivity, view: android.view.View) {
        // Reports the click, then shows the tutorial dialog for this page.
        reportEvent(StringDecoder.decode("y6S90a+o3J+D35aO"))
        CourseDialogLauncher.showAssorted(this)
    }

    private fun onSetupClick(activity: AssortedWallpaperActivity, view: android.view.View) {
        // The bean comes from the setup view's tag, not from the scroll position; with no tag, the
        // click does nothing, not even a report.
        val bean = findViewById<TextView>(R.id.setup)?.tag as AssortedWallpaperBean?
        bean ?: return

        // The button's current text is sent as the action, so the report follows whatever label is
        // shown at the time.
        reportEvent(findViewById<TextView>(R.id.setup).text.toString())
        wallpaperManage.startUse(bean)
    }

    private fun onCloseClick(activity: AssortedWallpaperActivity, view: android.view.View) {
        // The close event is reported before finish ends the page.
        reportEvent(StringDecoder.decode("yLSG3qaZ"))
        finish()
    }


}
