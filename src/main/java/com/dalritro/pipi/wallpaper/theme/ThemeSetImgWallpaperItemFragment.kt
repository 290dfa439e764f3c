/*
 * Shows a preview of a theme's first wallpaper with a set-wallpaper button, and reacts to
 * theme-change events from EventBus. onLazyInit registers for events and takes the first entry of
 * themeBean.wps as wallpaperBean. initViews loads that bean's wpUrl into imgPre with GlideLoader,
 * so themeBean or wallpaperBean must be assigned before the fragment initialises. A tap on
 * tvSetWallpaper reports an analytics event. onMessageEvent shows a toast and moves the activity's
 * pager, until onDestroy unregisters the fragment.
 */
package com.dalritro.pipi.wallpaper.theme

import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.EventTracker2
import unnamed.GlideLoader
import unnamed.StringDecoder
import unnamed.ThemeChangeEvent

class ThemeSetImgWallpaperItemFragment : BaseFragment() {

    /**
     * Source of the preview; onLazyInit replaces it with the first element of themeBean.wps when
     * that list is non-empty.
     */
    var wallpaperBean: ThemeWallpaperBean? = null

    var themeBean:ThemeBean? = null

    var selectedName: String? = ""

    override fun getLayoutId(): Int = R.layout.fragment_theme_set_img_wallpaper_item


    override fun onLazyInit() {
        super.onLazyInit()
        // Paired with the unregister in onDestroy, so events arrive for as long as the fragment
        // exists, not just while its view does.
        EventBus.getDefault().register(this)

        themeBean?.let {
            val wps = it.wps
            // A null or empty list keeps the current wallpaperBean; for a list of three beans,
            // index 0 is chosen.
            if (wps != null && wps.size>0)
                wallpaperBean = wps[0]
        }
    }

    override fun initViews() {
        super.initViews()

        // Nothing is loaded while wallpaperBean is null, so imgPre keeps its layout content.
        wallpaperBean?.wpUrl?.let {
            GlideLoader.with(requireContext())
                .load(it)
                .into(requireView().findViewById<ImageView>(R.id.imgPre))
        }
    }


    override fun initListeners() {
        super.initListeners()

        requireView().findViewById<TextView>(R.id.tvSetWallpaper).setOnClickListener {
            // 上报事件
            EventTracker2.reportEvent(
                StringDecoder.decode("WVlQWlQ="),
                EventTracker2.netParam(
                    StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),
                    StringDecoder.decode("yJ+835Kx0ImK3pO11K6J15Sz"),
                    StringDecoder.decode("xZ+L0Iya0ZKw0IuV"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            themeBean?.let {
                wallpaperBean?.let {  }
            }
        }

    }





    override fun onDestroyView() {
        super.onDestroyView()

    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * MAIN thread mode lets the handler touch the toast and the pager directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ThemeChangeEvent) {
        ToastUtils.showShort(StringDecoder.decode("xZ+L0Iya0rmh0ruy"))
        try {
            activity?.let {
                // The pager is looked up in the host activity; when it is absent, the safe call
                // skips the move, and otherwise it scrolls smoothly to page 1.
                it.findViewById<ViewPager2>(R.id.vpThemeSet)?.setCurrentItem(1, true)
            }
        }catch (e:Exception){}
    }
}
