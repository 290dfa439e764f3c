/*
 * Drives a five-column pet picker grid inside the given view. It creates the adapter, attaches it
 * to the recycler, and wires up item taps and the see-more button. The selection is kept in two
 * places: currentIndex here and the adapter's highlighted position. Each method that changes one
 * of them also sets the other. The listener receives the chosen index, plus true for a user tap or
 * false when selectPetByWidgetCode picks it.
 */
package com.dalritro.pipi.wallpaper.desktop.pet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalritro.pipi.wallpaper.R

class IslandMainPet(val activity: Activity, val petView: View) {

    private val adapter: IslandMainPetAdapter
    var currentIndex = 0
    /**
     * This is a no-op until setListener is called, so any selection made earlier notifies nobody.
     */
    private var listener: (Int , Boolean) -> Unit = { _, _ -> }

    init {
        this.adapter = IslandMainPetAdapter()
        setupRecycler()
        bindListeners()
    }

    private fun IslandMainPet.onPetItemClick(bs: BaseQuickAdapter<*, *>, iv: View, i: Int) {
        if(adapter.data[i] != null) {
            currentIndex = i
            adapter.setSelectedPosition(i)
            listener.invoke(i, true)
        }
    }

    // 展开：隐藏遮罩和"查看更多"，宽度铺满、高度自适应
    private fun IslandMainPet.onSeeMoreClick(iv: View) {
        petView.findViewById<ImageView>(R.id.masks).visibility = View.GONE
        petView.findViewById<FrameLayout>(R.id.seeMore).visibility = View.GONE
        val layoutParams = petView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        petView.layoutParams = layoutParams
    }

    private fun IslandMainPet.bindListeners() {
        adapter.setOnItemClickListener { bs: BaseQuickAdapter<*, *>, iv: View, i: Int ->
            onPetItemClick(bs,iv,i)
        }
        petView.findViewById<FrameLayout>(R.id.seeMore).setOnClickListener { onSeeMoreClick(it) }
    }

    private fun IslandMainPet.setupRecycler() {
        petView.findViewById<RecyclerView>(R.id.islandMainPetRecycler).layoutManager = GridLayoutManager(petView.context, 5)
        petView.findViewById<RecyclerView>(R.id.islandMainPetRecycler).adapter = adapter
    }

    fun reset() {
        currentIndex = 0
        adapter.setList(mutableListOf())
        adapter.setSelectedPosition(0)
    }

    fun getCurrentPet(): IslandPetBean? {
        // After reset the list is empty while currentIndex is 0, so this check returns null
        // instead of throwing.
        if (currentIndex >= adapter.data.size) return null
        return adapter.data[currentIndex]
    }

    /**
     * 设置数据并按 widgetCode 选中，找不到时选中第一项
     */
    fun selectPetByWidgetCode(data: ArrayList<IslandPetBean>, widgetCode: String) {
        // A widget code that matches nothing leaves idx at -1, which then becomes 0. For example,
        // with codes [a, b], code b gives 1 and code c gives 0.
        var idx = -1
        for (i in data.indices) {
            val petCode = data[i].pet.widgetCode
            if (petCode == widgetCode) {
                idx = i
                break
            }
        }
        if (idx < 0) {
            idx = 0
        }
        adapter.setList(data)
        currentIndex = idx
        adapter.setSelectedPosition(idx)
        // This fires even for an empty list, passing 0 even though getCurrentPet then returns
        // null.
        listener.invoke(idx, false)
    }

    fun getAdapter(): IslandMainPetAdapter {
        return adapter
    }

    fun setListener(listener: (Int , Boolean) -> Unit) {
        this.listener = listener
    }
}
