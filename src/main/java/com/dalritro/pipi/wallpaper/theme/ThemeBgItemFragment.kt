package com.dalritro.pipi.wallpaper.theme

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import unnamed.Callback2
import unnamed.ImageLoader3

/**
 * 主题背景选择的一页：position 0 为静态壁纸，1 为动态壁纸；点中的背景交给回调
 */
class ThemeBgItemFragment : BaseFragment() {

    private var position = 0
    private var themeBean: ThemeBean? = null
    private var callback: Callback2<ThemeWallpaperBean>? = null
    private var selected: ThemeWallpaperBean? = null
    private val items = ArrayList<ThemeWallpaperBean>()
    private val adapter = BgAdapter()

    /**
     * The setters must run before initViews, which reads position and themeBean once.
     */
    fun setPosition(position: Int) {
        this.position = position
    }

    fun setThemeBean(themeBean: ThemeBean?) {
        this.themeBean = themeBean
    }

    fun setCallback(callback: Callback2<ThemeWallpaperBean>) {
        this.callback = callback
    }

    override fun getLayoutId(): Int = R.layout.fragment_theme_set_widget_item

    override fun initViews() {
        super.initViews()
        items.clear()
        // Page 0 keeps wallpapers with wpType 0; every other position keeps the rest.
        themeBean?.wps?.filter { (it.wpType == 0) == (position == 0) }?.let { items.addAll(it) }
        requireView().findViewById<RecyclerView>(R.id.rcvList).run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@ThemeBgItemFragment.adapter
        }
    }

    /** 另一页选了背景后刷新选中状态 */
    fun refresh() {
        adapter.notifyDataSetChanged()
    }

    private inner class BgAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            // 160dp converted to pixels; for example 480 at density 3.
            val height = (160 * parent.resources.displayMetrics.density).toInt()
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
            val bean = items[index]
            val image = holder.itemView as ImageView
            ImageLoader3.with(image.context).load(bean.coverUrl ?: bean.wpUrl).into(image)
            // With nothing selected all covers are opaque; after a pick the others dim to 0.6.
            image.alpha = if (selected == null || selected == bean) 1f else 0.6f
            image.setOnClickListener {
                selected = bean
                // Rebinds the whole page to update the dimming, then passes the pick to the
                // callback.
                notifyDataSetChanged()
                callback?.call(bean)
            }
        }
    }
}
