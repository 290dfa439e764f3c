package com.dalritro.pipi.wallpaper.widget

import android.content.Intent

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_widget.*

import unnamed.StringDecoder
import unnamed.EventTracker2

/**
 * Desc : 小组建页面
 */
class WidgetFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_widget
    }

    override fun initListeners() {
        super.initListeners()
        ll1.setOnClickListener {
            openWidgetDetail(1)
        }

        ll2.setOnClickListener {
            openWidgetDetail(2)
        }

        ll3.setOnClickListener {
            openWidgetDetail(3)
        }

        ll4.setOnClickListener {
            openWidgetDetail(4)
        }

        ll5.setOnClickListener {
            openWidgetDetail(5)
        }

        ll6.setOnClickListener {
            openWidgetDetail(6)
        }

        ll7.setOnClickListener {
            openWidgetDetail(7)
        }

        ll8.setOnClickListener {
            openWidgetDetail(8)
        }

        ll9.setOnClickListener {
            openWidgetDetail(9)
        }

        llCourse.setOnClickListener {
            startActivity(Intent(this@WidgetFragment.requireContext(), WidgetCourseAct::class.java))
        }
    }

    private fun openWidgetDetail(style: Int) {
        val intent = Intent(requireContext(), WidgetDetailActivity::class.java)
        intent.putExtra(WidgetDetailActivity.EXTRA_WIDGET_STYLE, style)
        val title = when (style) {
            1, 2 -> StringDecoder.decode("")
            3, 4 -> StringDecoder.decode("")
            5 -> StringDecoder.decode("")
            6 -> StringDecoder.decode("")
            7 -> StringDecoder.decode("")
            8 -> StringDecoder.decode("")
            9 -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
        intent.putExtra(WidgetDetailActivity.EXTRA_WIDGET_TITLE, title)
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                title
            )
        )
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
