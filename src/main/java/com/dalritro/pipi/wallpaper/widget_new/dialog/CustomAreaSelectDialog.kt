package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationSelectBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.CustomEditText
import kotlinx.android.synthetic.main.dialog_widget_area_select.view.*
import unnamed.EventTracker2
import unnamed.StringDecoder

@SuppressLint("ViewConstructor")
class CustomAreaSelectDialog(context: Context, callback: OnLocationSelectedListener) :
    BaseBottomPopupView(context) {

    private val callback = callback
    private val hotAdapter = HotAreaAdapter()
    private val searchAdapter = SearchAreaAdapter()
    private val allAreas = mutableListOf<LocationSelectBean>()
    private var selectedLocation: LocationBean? = null

    @SuppressLint("ClickableViewAccessibility")
    @Override
    override fun initListeners() {
        super.initListeners()

        rvHot.layoutManager = GridLayoutManager(context, 3)
        rvHot.adapter = hotAdapter

        rvSearch.layoutManager = LinearLayoutManager(context)
        rvSearch.adapter = searchAdapter

        tvCancel.setOnClickListener {
            dismiss()
        }

        etSearch.setOnTextChangeListener(object : CustomEditText.OnTextChangeListener {
            @Override
            override fun onTextChange(text: String) {
                filterAreas(text)
            }
        })

        etSearch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                reportAreaEvent(StringDecoder.decode(""))
            }
            false
        }

        hotAdapter.setOnItemClickListener { _, _, position ->
            val item = hotAdapter.data[position]
            applySelection(item, 2)
            dismiss()
            reportAreaEvent(StringDecoder.decode(""), districtCn = item.districtCn)
        }

        searchAdapter.setOnItemClickListener { _, _, position ->
            val item = searchAdapter.data[position]
            applySelection(item, 3)
            dismiss()
        }

        loadHotAreas()
        loadAllAreas()
        setSearchVisible(false)
    }

    @Override
    override fun onShow() {
        super.onShow()
        reportAreaEvent(StringDecoder.decode(""), opModule = StringDecoder.decode(""))
    }

    @Override
    override fun onDismiss() {
        super.onDismiss()
        filterAreas("")
        etSearch.setText("")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_widget_area_select
    }

    fun setSelectedLocation(location: LocationBean) {
        selectedLocation = location
        if (isShow) {
            setSearchVisible(false)
        }
    }

    private fun setSearchVisible(isSearch: Boolean) {
        if (isSearch) {
            gpHot.visibility = View.GONE
            gpSearch.visibility = View.VISIBLE
        } else {
            gpHot.visibility = View.VISIBLE
            gpSearch.visibility = View.GONE

            cl1.visibility =
                if (selectedLocation == null) View.GONE else View.VISIBLE
            selectedLocation?.let {
                tvCurrent.text = StringDecoder.decode("") + it.cityAndDistrict()
            }
        }
    }

    // selectPosition tells where the area was picked: 2 = hot list, 3 = search results
    private fun applySelection(item: LocationSelectBean, selectPosition: Int) {
        val location = item.toLocationBean(selectPosition)
        callback.onLocationSelected(location)
    }

    private fun filterAreas(query: String) {
        if (query.isEmpty()) {
            setSearchVisible(false)
            searchAdapter.setList(mutableListOf())
            return
        } else {
            setSearchVisible(true)
        }

        val filtered = allAreas.filter {
            it.searchCn.contains(query)
        }.toMutableList()
        searchAdapter.setList(filtered)
    }

    private fun loadAllAreas() {
        val allAreasData: List<LocationSelectBean> =
            GsonUtils.fromJson(
                ResourceUtils.readAssets2String(StringDecoder.decode("")),
                object : TypeToken<List<LocationSelectBean>>() {}.type
            )

        allAreas.clear()
        allAreas.addAll(allAreasData)
    }

    private fun loadHotAreas() {
        val hotAreaData = GsonUtils.fromJson<List<LocationSelectBean>>(
            ResourceUtils.readAssets2String(StringDecoder.decode("")),
            object : TypeToken<List<LocationSelectBean>>() {}.type
        )
        hotAdapter.setList(hotAreaData.toMutableList())
    }

    private fun reportAreaEvent(
        opName: String,
        opModule: String = StringDecoder.decode(""),
        districtCn: String = "",
    ) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.createEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                opName,
                opModule,
                districtCn,
                WidgetDetailAct.pendingState?.unlockWay ?: "",
                pageCode = WidgetDetailAct.pendingState?.weakActRef?.get()?.pageCode() ?: "",
                widgetCode = WidgetDetailAct.pendingState?.currentWidgetCode ?: "",
            )
        )
    }

    interface OnLocationSelectedListener {
        fun onLocationSelected(location: LocationBean)
    }

    class HotAreaAdapter :
        BaseQuickAdapter<LocationSelectBean, BaseViewHolder>(R.layout.item_widget_area_select_hot) {

        @Override
        override fun convert(helper: BaseViewHolder, item: LocationSelectBean) {
            val layout = helper.itemView
            if (layout !is TextView) return

            layout.text = item.districtCn
        }
    }

    class SearchAreaAdapter :
        BaseQuickAdapter<LocationSelectBean, BaseViewHolder>(R.layout.item_widget_area_select_search) {

        @Override
        override fun convert(helper: BaseViewHolder, item: LocationSelectBean) {
            val layout = helper.itemView
            if (layout !is TextView) return

            layout.text = item.searchCn
        }
    }
}
