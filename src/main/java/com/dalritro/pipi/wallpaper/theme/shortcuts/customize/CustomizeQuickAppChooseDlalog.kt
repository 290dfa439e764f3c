/*
 * Shows a bottom popup that lists installed apps grouped by the uppercase pinyin initial of their
 * labels, with a search box and a fast index bar. onCreate starts a background thread that builds
 * and sorts the beans, then hands them to allApps on the UI thread and into the adapter. Typing in
 * the search box swaps the adapter between allApps and filteredApps, and the index bar scrolls to
 * the first row in whichever list the adapter holds. Tapping an app not yet in beenSelectedApp
 * dismisses the popup and reports the app, together with layoutPosition, to the listener.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.github.stuxuhai.jpinyin.PinyinFormat
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.view.FastIndexView
import unnamed.EventTracker2
import unnamed.PinyinUtils
import unnamed.StringDecoder
import java.util.Collections
import java.util.regex.Pattern

/**
 * layoutPosition is never read here, only passed back through onAppChosen, and beenSelectedApp
 * holds package names that are shown as already taken.
 */
class CustomizeQuickAppChooseDlalog(
    val activity: Activity,
    val layoutPosition: Int,
    val beenSelectedApp: ArrayList<String>,
    val listener: AppSelectListener
) : BaseBottomPopupView(activity) {

    /**
     * Its data is either allApps or filteredApps, set through setNewData.
     */
    private val adapter = CustomizeQuickAppChooseAdapter()

    /**
     * Refilled in place on each non-empty query.
     */
    private val filteredApps = ArrayList<CustomizeQuickBean>()
    /**
     * Empty until the loading thread posts its results, and filterApps does nothing while it stays
     * empty.
     */
    private val allApps = ArrayList<CustomizeQuickBean>()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_customize_quick_choose_app
    }

    override fun onCreate() {
        super.onCreate()
        EventTracker2.track(StringDecoder.decode("WVlQWlQ="),EventTracker2.buildEvent(StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),StringDecoder.decode("xbaf0p+u0Ii40qqT15Ww2LS917qe1Jel0qOZ"),component4 = StringDecoder.decode("y6qo0rS9"))
        )
        startLoading()
        setupListeners()
        setupRecyclerView()
    }

    private fun startLoading() {
        Thread {
            // Built in a local list and handed to the field on the UI thread.
            val allApps = ArrayList<CustomizeQuickBean>()
            val targetList = ShortcutsManager.getInstalledApps(activity)
            for (i in targetList.indices) {
                val bean = CustomizeQuickBean()
                bean.appIcon = targetList[i].icon
                bean.appName = targetList[i].label
                bean.appPackName = targetList[i].packageName
                bean.themeAppName = targetList[i].label
                // Marks apps whose package name was passed in; tapping them later only shows a
                // toast.
                if (beenSelectedApp.contains(targetList[i].packageName)){
                    bean.beenSelected = true
                }
                // Only the first character of the label is converted to toneless pinyin, and the
                // first letter of that result, uppercased, becomes the group key.
                val pinyin = targetList[i].label.substring(0, 1)
                val pingYinNo = PinyinUtils.toPinyin(pinyin, "", PinyinFormat.WITHOUT_TONE)
                val targetPingYin = pingYinNo.substring(0, 1).toUpperCase()
                // When the letter matches the pattern, every such app gets the same fixed key
                // instead of its own letter.
                if (matchesPattern(targetPingYin)) {
                    bean.pingYin = StringDecoder.decode("Dg==")
                } else {
                    bean.pingYin = targetPingYin
                }
                allApps.add(bean)
            }
            // Collections.sort is stable, so apps with the same key keep the order
            // getInstalledApps returned.
            Collections.sort(allApps, PinyinComparator())
            // mark the first entry of every index group
            if (allApps.size >= 2) {
                // Each pass compares item i with item i+1 and flags i+1 when the key changes. For
                // keys A, A, B: i=0 flags index 0 and sees no change; i=1 sees A then B and flags
                // index 2.
                for (i in 0 until allApps.size - 1) {
                    val current = i + 1
                    if (i == 0)
                        allApps[i].firstPingYin = true
                    if (allApps[i].pingYin != allApps[current].pingYin) {
                        allApps[current].firstPingYin = true
                    }
                }
            } else if (allApps.size == 1) {
                allApps[0].firstPingYin = true
            }
            // The list is built off the UI thread, and both the field and the adapter are touched
            // only inside this runnable.
            activity.runOnUiThread {
                this@CustomizeQuickAppChooseDlalog.allApps.addAll(allApps)
                refreshAdapter()
            }
        }.start()
    }


    private fun refreshAdapter() {
        adapter.setNewData(allApps)
        adapter.notifyDataSetChanged()
    }


    /**
     * The pattern is decoded and compiled again on every call, which means once per installed app
     * during loading.
     */
    private fun matchesPattern(s: String): Boolean {
        val sc = Pattern.compile(StringDecoder.decode("dgEYDmwe"))
        return sc.matcher(s).matches()
    }


    private fun setupListeners() {
        findViewById<ImageView>(R.id.chooseAppClose).setOnClickListener { view ->
            EventTracker2.track(StringDecoder.decode("WVlQWlQ="),EventTracker2.buildEvent(StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),StringDecoder.decode("xbaf0p+u0Ii40qqT15Ww2LS917qe1Jel0qOZ"),component8 = StringDecoder.decode("yLSG3qaZ"),component4 = StringDecoder.decode("yrOM0raP"))
            )
            dismiss()
        }
        // A tap here only records an event; the search itself runs from the text watcher below.
        findViewById<EditText>(R.id.chooseAppEditText).setOnClickListener {
            EventTracker2.track(StringDecoder.decode("WVlQWlQ="),EventTracker2.buildEvent(StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),StringDecoder.decode("xbaf0p+u0Ii40qqT15Ww2LS917qe1Jel0qOZ"),component8 = StringDecoder.decode("y6Gp0IWW"),component4 = StringDecoder.decode("yrOM0raP"))
            )
        }
        findViewById<EditText>(R.id.chooseAppEditText).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Filtering runs on every text change, so each keystroke rebuilds the visible list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterApps()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        adapter.setOnItemClickListener { adapter, view, position ->
            val itemBean = adapter.data[position] as CustomizeQuickBean
            // Already-chosen apps leave the popup open and only show a toast.
            if (itemBean.beenSelected){
                ToastUtils.showShort(StringDecoder.decode("xZ6Q0oug06WZ0oaf1o642Zaf14aM1KeRGd+eg92xuNG6hNSwgdSat9SLo9a5mQ=="))
            }else {
                EventTracker2.track(StringDecoder.decode("WVlQWlQ="),EventTracker2.buildEvent(StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),StringDecoder.decode("xbaf0p+u0Ii40qqT15Ww2LS917qe1Jel0qOZ"),component8 = StringDecoder.decode("xLG80bqd0Yul0KWF"),component4 = StringDecoder.decode("yrOM0raP"), value = itemBean.appName.toString()))
                // The popup is dismissed before the listener is called, so the callback runs after
                // the dialog is closed.
                dismiss()
                listener.onAppChosen(layoutPosition, itemBean)
            }
        }
        findViewById<FastIndexView>(R.id.chooseAppFastIndexView).setListener { s -> scrollToLetter(s) }
    }


    /**
     * The search walks the adapter's current data, so while a query is active only the filtered
     * rows are searched. It scrolls to the first row whose key equals the tapped letter, and does
     * nothing if there is none.
     */
    private fun scrollToLetter(state: String) {
        val data = adapter.data
        for (i in data.indices) {
            val item = data[i] as CustomizeQuickBean
            if (item.pingYin.equals(state)) {
                val smoothScroller: RecyclerView.SmoothScroller =
                    object : LinearSmoothScroller(context) {
                        // SNAP_TO_START places the target row at the top of the list instead of
                        // just bringing it into view.
                        override fun getVerticalSnapPreference(): Int {
                            return SNAP_TO_START
                        }
                    }
                smoothScroller.targetPosition = i
                findViewById<RecyclerView>(R.id.chooseAppRecyclerView)
                    .layoutManager!!.startSmoothScroll(smoothScroller)
                break
            }
        }
    }


    private fun filterApps() {
        activity.runOnUiThread {
            val etSearchContent = findViewById<EditText>(R.id.chooseAppEditText)
            val editText = etSearchContent.text
            // If the loading thread has not delivered yet, the adapter is left as it is.
            if (allApps.size <= 0) {
                return@runOnUiThread
            }
            // An empty query restores the full sorted list.
            if (TextUtils.isEmpty(editText)) {
                postRefreshAdapter()
            } else {
                filteredApps.clear()
                for (model in allApps) {
                    val name = model.appName!!
                    // The match is a case-sensitive substring test on the app name. A bean with a
                    // null appName would throw here.
                    if (name.contains(editText)) {
                        filteredApps.add(model)
                    }
                }
                // One of two events is sent, depending on whether the query found any app, and
                // both carry the query text.
                if (filteredApps.size>0){
                    EventTracker2.track(StringDecoder.decode("WVlQWlQ="),EventTracker2.buildEvent(StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),StringDecoder.decode("xbaf0p+u0Ii40qqT15Ww2LS917qe1Jel0qOZ"),component8 = StringDecoder.decode("y6Gp0IWW0q240Iq+16ur"),component4 = StringDecoder.decode("xbaf0ruc3JaX0r68"),value = editText.toString())
                    )
                }else{
                    EventTracker2.track(StringDecoder.decode("WVlQWlQ="),EventTracker2.buildEvent(StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),StringDecoder.decode("xbaf0p+u0Ii40qqT15Ww2LS917qe1Jel0qOZ"),component8 = StringDecoder.decode("y6Gp0IWW0qaR0Iq+16ur"),component4 = StringDecoder.decode("xbaf0ruc3JaX0r68"),value = editText.toString())
                    )
                }
                // filteredApps keeps the sorted order of allApps, so the index bar still finds
                // each group's first row.
                adapter.setNewData(filteredApps)
                adapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Posts the refresh to the UI thread, and filterApps calls it from inside its own
     * runOnUiThread block.
     */
    private fun postRefreshAdapter() {
        activity.runOnUiThread { refreshAdapter() }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.chooseAppRecyclerView).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.chooseAppRecyclerView).adapter = adapter
    }

    /**
     * Receives the chosen bean along with the layoutPosition given to the constructor.
     */
    interface AppSelectListener {
        fun onAppChosen(layoutPosition: Int, bean: CustomizeQuickBean)
    }

    /**
     * Orders beans only by their key string, using String.compareTo on it.
     */
    private class PinyinComparator : Comparator<CustomizeQuickBean> {
        override fun compare(o1: CustomizeQuickBean, o2: CustomizeQuickBean): Int {
            return o1.pingYin.toString().compareTo(o2.pingYin.toString())
        }
    }


}
