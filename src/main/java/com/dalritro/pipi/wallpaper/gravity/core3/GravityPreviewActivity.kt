package com.dalritro.pipi.wallpaper.gravity.core3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.home.adapter.GravityWallpaperListAdapter

/**
 * 重力壁纸预览：左右翻看列表中的重力壁纸，从点中的那一张开始
 */
class GravityPreviewActivity : BaseActivity() {

    private var list: RecyclerView? = null

    override fun createContentView(): View {
        val view = RecyclerView(this)
        list = view
        return view
    }

    override fun initAfterCreate() {
        val data = intent.getSerializableExtra(EXTRA_LIST) as? GravityBeanList
        val recycler = list ?: return
        // This check must come first, because with an empty list coerceIn(0, -1) would throw.
        if (data == null || data.listData.isEmpty()) {
            finish()
            return
        }
        val adapter = GravityWallpaperListAdapter()
        recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler.adapter = adapter
        // PagerSnapHelper makes each swipe settle on a single wallpaper.
        PagerSnapHelper().attachToRecyclerView(recycler)
        adapter.setNewData(data.listData)
        // Out-of-range positions are clamped: position 7 in a 5-item list opens item 4, and -1
        // opens item 0.
        recycler.scrollToPosition(data.position.coerceIn(0, data.listData.size - 1))
    }

    companion object {
        private const val EXTRA_LIST = "gravityList"
        const val EXTRA_PAGE_TAG = "pageTag"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, list: GravityBeanList, pageTag: PageTag = PageTag.UNKNOWN) {
            val intent = Intent(context, GravityPreviewActivity::class.java)
            // The whole list travels in the Intent as a Serializable extra.
            intent.putExtra(EXTRA_LIST, list)
            intent.putExtra(EXTRA_PAGE_TAG, pageTag)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
