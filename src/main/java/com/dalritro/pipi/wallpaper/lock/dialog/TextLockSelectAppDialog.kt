/*
 * Lets the user pick installed apps from a four-column grid and hands the ticked ones to listener
 * on confirm. onCreate sets up the grid, the load-more settings and the click handlers, then shows
 * a progress overlay while the app list is read off the main thread. Apps already stored in
 * TextLockManager arrive pre-ticked. Tapping a cell flips its select flag and redraws only that
 * cell. Close dismisses without calling listener.
 */
package com.dalritro.pipi.wallpaper.lock.dialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.expand.executeCached
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import unnamed.AdRequest
import unnamed.LoadMoreAdapter
import unnamed.StringDecoder

class TextLockSelectAppDialog(var mContext: Context,val pageTag: PageTag,val listener: (ArrayList<AppInfoBean>) ->Unit) : BaseBottomPopupView(mContext) {
    /**
     * The grid gets its adapter before loading starts, so the list that arrives later lands in an
     * adapter that is already attached.
     */
    override fun onCreate() {
        initRecyclerView()
        setupAdapter()
        bindClickListeners()
        loadAppList()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_text_lock_select_app

    // Caches looked-up child views by id
    private val viewCache = mutableMapOf<Int, View>()
    override fun getViewById(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    /**
     * Drops the cached view references when the popup is destroyed.
     */
    override fun onDestroy() = viewCache.clear()

    private val adapter = SelectAppAdapter()

    private val noLoadMoreHint: String
        get() = StringDecoder.decode("ABHTv6DQj53Xr57LrbzSi6HTi47Qq6kRGA==")

    private fun initRecyclerView() {
        (getViewById(R.id.appListRecyclerView) as RecyclerView).apply {
            layoutManager = GridLayoutManager(mContext.applicationContext, 4)
            adapter = this@TextLockSelectAppDialog.adapter
        }
    }

    private fun setupAdapter() {
        // The load-more view is built from the decoded hint text, and the preload threshold is 20
        // items.
        adapter.loadMoreModule.apply {
            loadMoreView = AdRequest(mContext.applicationContext, noLoadMoreHint)
            preLoadNumber = 20
        }
    }

    private fun bindClickListeners() {
        (getViewById(R.id.close) as ImageView).setOnClickListener(::onCloseClick)
        (getViewById(R.id.confirm) as TextView).setOnClickListener(::onConfirmClick)
        adapter.setOnItemClickListener(::onItemClick)
    }

    private fun onCloseClick(v: View) = dismiss()

    private fun onConfirmClick(v: View) {
        // Copies the ticked items into a new ArrayList, so listener gets an empty list when
        // nothing is ticked; it runs before dismiss.
        listener.invoke(ArrayList(adapter.data.filter { it.select }.toMutableList()))
        dismiss()
    }

    private fun loadAppList() {
        (getViewById(R.id.clProgress) as ConstraintLayout).visibility = View.VISIBLE
        loadAppData { apps ->
            (getViewById(R.id.clProgress) as ConstraintLayout).visibility = View.GONE
            adapter.setList(apps)
        }
    }

    // Reads the installed apps in the background, marks the already chosen ones and hands them over on the main thread
    fun loadAppData(result: (List<AppInfoBean>) -> Unit) {
        executeCached {
            val data = ShortcutsManager.getInstalledApps(mContext.applicationContext)
            markSelectedApps(data)
            // The result callback changes views, so it is posted to the main thread instead of
            // running on the worker.
            postToMain { result.invoke(data) }
        }
    }

    private fun markSelectedApps(list: List<AppInfoBean>) {
        val selectedPackage = mutableListOf<String>()
        // With LOCK_SETTING_PARAMETER the stored set is the locked package names. Otherwise it is
        // the package names from getAppInfoList, and a null list adds nothing.
        if (PageTag.LOCK_SETTING_PARAMETER == pageTag){
            TextLockManager.getLockedPackages().forEach { selectedPackage.add(it) }
        }else{
            TextLockManager.getAppInfoList()?.forEach { selectedPackage.add(it.packageName) }
        }

        // With nothing stored, every item keeps the select flag it came with.
        if(selectedPackage.size <= 0)return

        // Flags are only ever set to true here. Each item does a list contains check, so the cost
        // grows with both list sizes; for example, 100 apps against 5 stored names means up to 500
        // comparisons.
        list.forEach {
            if(selectedPackage.contains(it.packageName)){
                it.select = true
            }
        }
    }



    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the dialog's own typed adapter, not from the parameter, so the item is an
        // AppInfoBean without a cast.
        val item = this.adapter.data[position]
        item.select = !item.select
        this@TextLockSelectAppDialog.adapter.notifyItemChanged(position)
    }





    /**
     * The checkbox only mirrors item.select, so flipping the flag and calling notifyItemChanged is
     * what redraws it.
     */
    inner class SelectAppAdapter : BaseQuickAdapter<AppInfoBean, BaseViewHolder>(R.layout.dialog_text_lock_select_app_item),
        LoadMoreAdapter {
        override fun convert(holder: BaseViewHolder, item: AppInfoBean) {
            holder.itemView.findViewById<ImageView>(R.id.appIconImage).setImageDrawable(item.icon)
            holder.itemView.findViewById<TextView>(R.id.appName).text = item.label
            holder.itemView.findViewById<CheckBox>(R.id.selectedCheckBox).isChecked = item.select
        }
    }
}
