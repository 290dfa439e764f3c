/*
 * Lists a theme's widgets in a vertical RecyclerView and shows an underlined guide link that opens
 * a course dialog. The adapter is built lazily from themeBean on its first use in initViews, so
 * themeBean must be set before the view is created. The widget list then goes to the adapter
 * through setData.
 */
package com.dalritro.pipi.wallpaper.theme

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.widget.WidgetListAdapter

import unnamed.CourseDialogLauncher
import unnamed.StringDecoder

class ThemeSetWidgetItemFragment : BaseFragment() {

    var themeBean:ThemeBean? = null

    override fun getLayoutId(): Int = R.layout.fragment_theme_set_widget_item

    /**
     * The lazy block reads themeBean only once, so assigning a new themeBean afterwards does not
     * change the adapter's theme.
     */
    val adapter: WidgetListAdapter by lazy {
        WidgetListAdapter(
            theme = themeBean
        )
    }

    override fun onLazyInit() {
        super.onLazyInit()

    }

    override fun initViews() {
        super.initViews()
        requireView().findViewById<RecyclerView>(R.id.rcvList).run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The qualified this is needed because inside run, a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@ThemeSetWidgetItemFragment.adapter
        }

        themeBean?.let {
            // When widgets is null, setData is never called and the list keeps whatever content
            // the adapter starts with.
            it.widgets?.let {
                adapter.setData(it)
            }
        }

        // create() applies the built underlined text to tvGuide.
        SpanUtils.with(requireView().findViewById<TextView>(R.id.tvGuide))
            .append(StringDecoder.decode("yKqL0ZGz0q2b0p+k2Zay1LyE15C72LCT2ouu"))
            .setUnderline()
            .create()
    }


    override fun initListeners() {
        super.initListeners()

        requireView().findViewById<TextView>(R.id.tvGuide).setOnClickListener {
            CourseDialogLauncher.showAssorted(requireContext())
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
