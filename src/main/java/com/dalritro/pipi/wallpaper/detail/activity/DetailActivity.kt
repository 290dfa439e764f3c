package com.dalritro.pipi.wallpaper.detail.activity

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.detail.view.DetailView

/**
 * 壁纸详情页：上下翻看 DetailPresenter 带入的壁纸列表，界面和操作都在 DetailView 中
 */
class DetailActivity : BaseActivity() {

    /**
     * The view is created with the activity but attached only after a pending presenter has been
     * taken.
     */
    private val detailView = DetailView()
    private var presenter: DetailPresenter? = null

    /** 打开详情页的入口类型 */
    var extraIds: ArrayList<Int>? = null

    override fun createContentView(): View {
        val root = FrameLayout(this)
        val list = RecyclerView(this)
        list.id = R.id.detailRecyclerView
        root.addView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // No gravity is set, so the close button sits at the top-left. It is drawn above the list
        // because later children stack on top.
        root.addView(ImageView(this).apply { id = R.id.ivClose }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // This uses FrameLayout's default params, MATCH_PARENT both ways, so it covers the whole
        // page above the list and the close button.
        root.addView(FrameLayout(this).apply { id = R.id.flCloseSetCallDialogAd })
        return root
    }

    override fun initAfterCreate() {
        liveCount++
        extraIds = arrayListOf(intent.getIntExtra(EXTRA_FROM_TYPE, 0))
        // The presenter comes from memory, not from the Intent. A create with nothing pending
        // finishes at once.
        val current = DetailPresenter.takePending()
        if (current == null) {
            finish()
            return
        }
        presenter = current
        detailView.setPresenter(current)
        detailView.attach(this)
    }

    fun getPageTag(): PageTag = intent.getSerializableExtra(EXTRA_PAGE_TAG) as? PageTag ?: PageTag.UNKNOWN

    override fun onStart() {
        super.onStart()
        // These guards leave detailView untouched when initAfterCreate finished without attaching
        // it.
        if (presenter != null) detailView.onStart()
    }

    override fun onResume() {
        super.onResume()
        if (presenter != null) detailView.onResume()
    }

    override fun onStop() {
        super.onStop()
        if (presenter != null) detailView.onStop()
    }

    override fun onDestroy() {
        if (presenter != null) {
            liveCount--
            detailView.onDestroy()
        }
        super.onDestroy()
    }

    companion object {
        const val EXTRA_PAGE_TAG = "pageTag"
        const val EXTRA_FROM_TYPE = "fromType"
        const val EXTRA_LIST_MODE = "listMode"

        /** 打开着的详情页数量 */
        private var liveCount = 0

        /** 有详情页打开时，弹框的显示和关闭要通知详情页暂停、恢复播放 */
        @JvmStatic
        fun shouldPostEvent(): Boolean = liveCount > 0
    }
}
