/*
 * A full-size frame that subclasses fill by overriding inflateContent, which runs during
 * construction. Weather is opt-in: a caller invokes loadWeather, and a successful result arrives
 * in the onWeatherLoaded hook.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import unnamed.WidgetDetailHelper

abstract class SuperWidgetDetailView@JvmOverloads constructor(
    ctx: Context, attr: AttributeSet? = null, defStyleAttr: Int = -1
) : FrameLayout(ctx, attr, defStyleAttr) {

    /**
     * Declared above init, so it is already set when inflateContent runs from the constructor.
     */
    val helper : WidgetDetailHelper = WidgetDetailHelper()

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // This runs before subclass properties are initialized, so inflateContent overrides should
        // rely only on locals.
        initView()
    }

    private fun initView() {
        inflateContent()
    }

    abstract fun inflateContent()

    fun addLayoutView(res : Int) {
        // Inflating with this as parent but without attaching gives FrameLayout layout params;
        // addView then appends the view above any earlier children.
        addView(LayoutInflater.from(context).inflate(res, this, false))
    }

    /**
     * Default value passed to queryWeather; subclasses may override it.
     */
    open fun getRefreshInterval(): Int = 4

    fun loadWeather(locationData: LocationBean) {
        val v = this
        // Failed results are ignored; only a successful fetch reaches onWeatherLoaded
        WeatherFetcher(context).queryWeather(locationData, getRefreshInterval()) { result ->
            result.getOrNull()?.let { v.onWeatherLoaded(it) }
        }
    }

    /**
     * Empty by default; subclasses override it to rebind with weather.
     */
    open fun onWeatherLoaded(weather : WeatherFetcher.LocationWeather) {

    }
}
