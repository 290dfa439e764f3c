/*
 * Shows a bottom popup for one theme that offers to apply it as wallpaper, icons or widget, and
 * reports the choice through the callback. Each button press logs a tracking event tagged with the
 * theme id before acting. The wallpaper button only passes 100 to the callback. The icon and
 * widget buttons open a second dialog that shares the same theme. Views are looked up through a
 * per-dialog cache that is filled after creation and emptied on destroy.
 */
package com.dalritro.pipi.wallpaper.theme

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import unnamed.Callback2
import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.Executable
import unnamed.StringDecoder

class ThemeSetDialog(
    var mContext: AppCompatActivity,
    var themeBean: ThemeBean,
    var customCallBack: Callback2<Int>
) : BaseBottomPopupView(mContext), Executable {


    override fun initData() {
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_theme_set
    }

    override fun initViews() {
    }



    override fun loadData() {
    }

    override fun bindListeners() {
        (findViewById19(R.id.close) as ImageView?)?.setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WVlQWlQ="), EventTracker2.buildParams(
                StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"), StringDecoder.decode("xZ+L0Iya0ImK3pO11ImO1p6j"),
                StringDecoder.decode("yLSG3qaZ"), StringDecoder.decode("yrOM0raP"),
                create_style_id = themeBean.id.toString(),
                )
            )
            // Dismissing here also triggers onDismiss, so the callback still receives 0.
            dismiss()
        }

        (findViewById19(R.id.tvSetWallpaper) as TextView?)?.setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WVlQWlQ="), EventTracker2.buildParams(
                StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"), StringDecoder.decode("xZ+L0Iya0ImK3pO11ImO1p6j"),
                StringDecoder.decode("xZ+L0Iya0ZKw0IuV"), StringDecoder.decode("yrOM0raP"),
                create_style_id = themeBean.id.toString(),
                )
            )
            // The popup stays open after 100 is sent, so a later dismissal delivers 0 to the same
            // callback as well.
            customCallBack.call(100)
        }
        (findViewById19(R.id.tvSetIcon) as TextView?)?.setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WVlQWlQ="), EventTracker2.buildParams(
                StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"), StringDecoder.decode("xZ+L0Iya0ImK3pO11ImO1p6j"),
                StringDecoder.decode("xZ+L0Iya0aqP0ZGq"), StringDecoder.decode("yrOM0raP"),
                create_style_id = themeBean.id.toString(),
                )
            )
            DialogFactory.DialogBuilder(mContext).isDestroyOnDismiss(true)
                .asCustom(ThemeSetIconAndWidgetDialog(mContext, themeBean))
                .show()
        }
        (findViewById19(R.id.tvSetWidget) as TextView?)?.setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WVlQWlQ="), EventTracker2.buildParams(
                StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"), StringDecoder.decode("xZ+L0Iya0ImK3pO11ImO1p6j"),
                StringDecoder.decode("xZ+L0Iya0YG+0Iqp1Y6B"), StringDecoder.decode("yrOM0raP"),
                create_style_id = themeBean.id.toString(),
                )
            )
            // The extra argument 1 is the only difference from the icon button, so the second
            // dialog's mode comes from this value.
            DialogFactory.DialogBuilder(mContext).isDestroyOnDismiss(true)
                .asCustom(ThemeSetIconAndWidgetDialog(mContext, themeBean, 1))
                .show()
        }

        // Checked once when listeners are bound, so the widget button and the view with id tv31
        // stay hidden for this dialog's lifetime even if the status changes later.
        if (AppManager.isNaturalStatusOn()) {
            (findViewById19(R.id.tvSetWidget) as TextView?)?.visibility = View.GONE
            (findViewById19(R.id.tv31) as TextView?)?.visibility = View.GONE
        }
    }

    /**
     * Only true changes anything; false leaves the button as it is. setOnClickListener in
     * bindListeners makes the view clickable again, so this only holds when called after onCreate.
     */
    fun setWallpaperApplied(applied: Boolean) {
        if (applied) {
            (findViewById19(R.id.tvSetWallpaper) as TextView?)?.let { tv ->
                tv.isClickable = false
                tv.text = StringDecoder.decode("yIaH35+K04yf")
                tv.setBackgroundResource(R.drawable.bg_f4f5f6_c35)
                tv.setTextColor(Color.parseColor(StringDecoder.decode("DnB0dgZ1Ag==")))
            }
        }
    }

    /**
     * Views are bound before listeners are attached; loadData runs last, once listeners exist.
     */
    override fun onCreate() {
        super.onCreate()
        initViews()
        initData()
        bindListeners()
        loadData()
    }

    override fun onShow() {
        super.onShow()
        EventTracker2.track(
            StringDecoder.decode("WVlQWlQ="), EventTracker2.buildParams(
            StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"), StringDecoder.decode("xZ+L0Iya0ImK3pO11ImO1p6j"),
            modular_name = StringDecoder.decode("y6qo0rS9"),
            create_style_id = themeBean.id.toString(),
            )
        )
    }

    override fun onDestroy() {
        viewCache.clear()
    }
    /**
     * Keyed by view id and holding only views that were found; it is created with the dialog, so
     * lookups in onCreate can use it.
     */
    private val viewCache = mutableMapOf<Int, View>()

    // Looks up a view by id once and caches it; a missing view is not cached
    override fun findViewById19(layoutId: Int): View? {
        return viewCache.getOrPut(layoutId) {
            findViewById(layoutId) ?: return null
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs on every dismissal, whatever closed the popup.
        customCallBack.call(0)
    }

    override fun execute() {
        super<Executable>.execute()
    }
}
