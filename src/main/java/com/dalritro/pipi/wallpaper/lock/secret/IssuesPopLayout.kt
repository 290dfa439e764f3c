/*
 * Shows a closable list of six fixed IssuesEnum choices and reports which one the user picks.
 * Setup runs in a block posted after construction: it inflates the list layout into this view,
 * binds a vertical RecyclerView to the inner adapter, wires item and close clicks to the optional
 * listener, and loads the entries. Views are looked up through a per-instance map that
 * findViewCached fills on first successful lookup.
 */
package com.dalritro.pipi.wallpaper.lock.secret

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

/**
 * 自定义问题选择弹窗布局
 * 显示可选择的问题列表
 */
class IssuesPopLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private var listener: IssuesListener? = null
    private var adapter: IssuesSelectAdapter = IssuesSelectAdapter()

    init {
        // Setup is posted, so the child views do not exist until the queued block runs, and
        // findViewCached returns null before then.
        post {
            initRecyclerView()
            setupListeners()
            loadIssues()
        }
    }

    private fun initRecyclerView() {
        // Passing this as the root attaches the inflated children to this layout, which lets the
        // lookups below find popRecyclerView and close.
        LayoutInflater.from(context).inflate(R.layout.layout_text_lock_secret_protection_issues_pop_list, this)
        
        (findViewCached(R.id.popRecyclerView) as RecyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        (findViewCached(R.id.popRecyclerView) as RecyclerView).adapter = adapter
    }

    private fun setupListeners() {
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            val item = quickAdapter.data[position] as IssuesEnum
            // Clicks made before setListener is called are dropped.
            listener?.onIssueSelected(item)
        }

        (findViewCached(R.id.close) as ImageView).setOnClickListener {
            listener?.onClose()
        }
    }

    private fun loadIssues() {
        val issues = mutableListOf(
            IssuesEnum.issues_1,
            IssuesEnum.issues_2,
            IssuesEnum.issues_3,
            IssuesEnum.issues_4,
            IssuesEnum.issues_5,
            IssuesEnum.issues_6
        )
        // setList replaces any existing data, and rows appear in the declared order.
        adapter.setList(issues)
    }

    /**
     * 设置监听器
     */
    fun setListener(listener: IssuesListener) {
        this.listener = listener
    }

    /**
     * 问题选择监听器
     */
    interface IssuesListener {
        fun onIssueSelected(issue: IssuesEnum)
        fun onClose()
    }

    /**
     * 问题选择适配器
     */
    inner class IssuesSelectAdapter : BaseQuickAdapter<IssuesEnum, BaseViewHolder>(
        R.layout.item_text_lock_secret_protection_issues_pop_list
    ) {
        override fun convert(holder: BaseViewHolder, item: IssuesEnum) {
            // Each row shows only the enum's key.
            holder.itemView.findViewById<TextView>(R.id.textDetail).text = item.key
        }
    }
    
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    
    fun clearCache() {
        viewCache.clear()
    }
    
    fun findViewCached(id: Int): View? {
        return viewCache.getOrPut(id) {
            // The early return leaves findViewCached without storing anything, so a missing id is
            // looked up again on the next call instead of being cached as absent.
            findViewById<View>(id) ?: return null
        }
    }



}
