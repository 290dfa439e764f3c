/*
 * Shows the smart-purple widget preview. Two layouts are stacked and bound once without weather.
 * Each successful loadWeather result comes back through onWeatherLoaded, which binds this view
 * again with the weather.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import unnamed.SmartPurpleBinder

class SmartPurpleDetailView @JvmOverloads constructor(
    ctx: Context, attr: AttributeSet? = null, defStyleAttr: Int = -1
) : SuperWidgetDetailView(ctx, attr, defStyleAttr) {
    override fun inflateContent() {
        addLayoutView(R.layout.view_super_widget_smart_purple_46_1)
        addLayoutView(R.layout.layout_super_widget_smart_purple_46_1)
        // This first binding gets no weather, because none has been fetched during construction.
        SmartPurpleBinder().bind(this)
    }

    override fun onWeatherLoaded(weather: WeatherFetcher.LocationWeather) {
        super.onWeatherLoaded(weather)
        // A new binder is created for each call, so nothing carries over from the binding made in
        // inflateContent.
        SmartPurpleBinder().bind(this, weather)
    }
}
