package com.dalritro.pipi.wallpaper.landing.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList

/**
 * 落地壁纸预览：上下翻看列表，停在哪一项就由 LandingPreviewAdapter 加载并预览它
 */
class LandingPreviewActivity : BaseActivity() {

    private val adapter = LandingPreviewAdapter()
    private var list: RecyclerView? = null

    override fun createContentView(): View {
        val view = RecyclerView(this)
        list = view
        return view
    }

    override fun initAfterCreate() {
        val data = intent.getSerializableExtra(EXTRA_LIST) as? LandingBeanList
        val recycler = list ?: return
        // A missing extra or an empty list closes the page. With an empty list, coerceIn below
        // would get the empty range 0..-1 and throw.
        if (data == null || data.listData.isEmpty()) {
            finish()
            return
        }
        adapter.setActivityFor(this)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recycler.layoutManager = layoutManager
        recycler.adapter = adapter
        // Each fling settles on one whole item, so the first completely visible item is the one on
        // screen.
        PagerSnapHelper().attachToRecyclerView(recycler)
        adapter.setNewData(data.listData)
        // Clamps a stale position. For example, position 7 with 5 items starts at 4.
        val start = data.position.coerceIn(0, data.listData.size - 1)
        recycler.scrollToPosition(start)
        // Posted so the selection runs after the scroll has been laid out.
        recycler.post { adapter.selectPosition(start) }
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Selecting only when scrolling stops avoids loading every item swiped past.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION) adapter.selectPosition(position)
            }
        })
    }

    companion object {
        private const val EXTRA_LIST = "landingList"
        const val EXTRA_PAGE_TAG = "pageTag"

        /** 打开预览时所在的分类 */
        @JvmStatic
        var pendingList: CategoryBean? = null

        @JvmStatic
        fun start(context: Context, list: LandingBeanList, pageTag: PageTag = PageTag.UNKNOWN) {
            val intent = Intent(context, LandingPreviewActivity::class.java)
            intent.putExtra(EXTRA_LIST, list)
            intent.putExtra(EXTRA_PAGE_TAG, pageTag)
            // A non-activity context needs NEW_TASK to start an activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun openPreview(activity: Activity, list: LandingBeanList, category: CategoryBean?) {
            pendingList = category
            start(activity, list)
        }
    }
}
