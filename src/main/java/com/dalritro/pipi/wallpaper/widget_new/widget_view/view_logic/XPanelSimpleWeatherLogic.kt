/*
 * Fills a simple weather widget's views from a fetched LocationWeather and restyles them.
 * updateWeather picks a layout by itemRecord.itemCode. The _22 code shows only current conditions.
 * The _42 code shows the current apparent temperature and comfort icon, plus four daily forecasts
 * through bindDailyWeather. collectTextViews caches the layout's TextViews, and updateTextColor
 * later recolors that cache, so collection must run on the current view first. Background alpha
 * and color act only on the ivBg image view.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.WeatherQueryDailyWeather
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import unnamed.BackgroundColorHelper
import unnamed.IconResolver
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.TextColorApplier
import unnamed.ViewAlphaHelper
import unnamed.WidgetHelper
import java.util.Calendar

class XPanelSimpleWeatherLogic {

    /**
     * Only collectTextViews fills this list. Until it runs, the list is empty and updateTextColor
     * changes nothing.
     */
    private val textViews = mutableListOf<TextView>()

    /**
     * 收集所有文本视图
     */
    fun collectTextViews(view: View) {
        // Clearing first drops views from a previously collected layout, so repeated calls don't
        // pile up duplicates or stale references.
        textViews.clear()
        val tempList = mutableListOf<TextView>()
        WidgetHelper.collectTextViews(view, tempList)
        textViews.addAll(tempList)
    }

    /**
     * 更新文字颜色
     */
    fun updateTextColor(bean: ColorBean, itemRecord: ItemRecord) {
        for (textView in textViews) {
            // Each cached view gets bean's color. If TextColorApplier invokes the fallback lambda,
            // that view is painted white.
            TextColorApplier.applyTextColor(
                textView = textView,
                colorBean = bean,
                fallback = { textView.setTextColor(Color.WHITE) }
            )
        }
    }

    /**
     * 按组件类型更新天气信息
     */
    fun updateWeather(view: View, itemRecord: ItemRecord, locationWeather: WeatherFetcher.LocationWeather?) {
        // A missing result leaves every view showing whatever it showed before.
        if (locationWeather == null) {
            return
        }

        // Codes other than the two handled ones fall through without changing anything.
        when (itemRecord.itemCode) {
            WidgetType.XPanel_Simple_Weather_22.code -> {
                val tvLocation = view.findViewById<TextView>(R.id.tvLocation)
                val ivTemperature = view.findViewById<ImageView>(R.id.ivTemperature)
                // tvTemperature, and on the 4x2 layout also the first two tvTemperature views,
                // come from com.seltarel.hhxq.R, not the app R; both layouts must define these ids
                // under that package.
                val tvTemperature = view.findViewById<TextView>(com.seltarel.hhxq.R.id.tvTemperature)
                val tvMaxMinTemperature = view.findViewById<TextView>(R.id.tvMaxMinTemperature)
                val tvApparentTemperature = view.findViewById<TextView>(R.id.tvApparentTemperature)
                val tvApparent = view.findViewById<TextView>(R.id.tvApparent)

                val poiLocation = locationWeather.location
                val weatherQueryDto = locationWeather.weatherQuery

                // When city and district are equal, the city is shown; otherwise the district name
                // is shown.
                tvLocation.text = if (poiLocation.city == poiLocation.district) {
                    poiLocation.city
                } else {
                    poiLocation.district
                }
                // When current weather is null, empty strings are passed to IconResolver for both
                // the icon and the description.
                val skycon = weatherQueryDto.curWeather?.skycon ?: ""
                val skyconDes = weatherQueryDto.curWeather?.skyconDes ?: ""

                ivTemperature.setImageResource(IconResolver.getLargeIcon(skycon))
                tvTemperature.text = IconResolver.getSkyconDescription(skycon, skyconDes)

                // Missing values default to 0. For example, min 18 and max 26 render "18/26°", and
                // absent data renders "0/0°".
                val minTemperature = weatherQueryDto.curWeather?.temperatureMin ?: 0
                val maxTemperature = weatherQueryDto.curWeather?.temperatureMax ?: 0
                tvMaxMinTemperature.text = "$minTemperature/$maxTemperature°"
                tvApparentTemperature.text = "${weatherQueryDto.curWeather?.apparentTemperature ?: 0}°"
                tvApparent.text = weatherQueryDto.curWeather?.comfortDes ?: ""
            }
            WidgetType.XPanel_Simple_Weather_42.code -> {
                val tvLocation = view.findViewById<TextView>(R.id.tvLocation)
                val tvApparentTemperature = view.findViewById<TextView>(R.id.tvApparentTemperature)
                val ivApparent = view.findViewById<ImageView>(R.id.ivApparent)

                val poiLocation = locationWeather.location
                val weatherQueryDto = locationWeather.weatherQuery

                tvLocation.text = if (poiLocation.city == poiLocation.district) {
                    poiLocation.city
                } else {
                    poiLocation.district
                }
                tvApparentTemperature.text = "${weatherQueryDto.curWeather?.apparentTemperature ?: 0}°"

                // A null comfort level falls back to a fixed decoded key before the small icon is
                // looked up.
                val comfortLevel = weatherQueryDto.curWeather?.comfortLevel ?: StringDecoder.decode("GB8F")
                ivApparent.setImageResource(IconResolver.getSmallIcon(comfortLevel))

                val dayList = weatherQueryDto.dailyWeather ?: emptyList()

                // With fewer than four days, no forecast slot is bound. The location, apparent
                // temperature and comfort icon set above stay updated.
                if (dayList.size < 4) return

                // Slots one to four map to dayList indices 0 to 3. The index both selects the
                // entry and decides whether tvDay gets a weekday name.
                bindDailyWeather(dayList, view.findViewById(R.id.ivTemperature), view.findViewById(com.seltarel.hhxq.R.id.tvTemperature), view.findViewById(R.id.tvMaxMinTemperature), view.findViewById(R.id.tvDay), 0)
                bindDailyWeather(dayList, view.findViewById(R.id.ivTemperature2), view.findViewById(com.seltarel.hhxq.R.id.tvTemperature2), view.findViewById(R.id.tvMaxMinTemperature2), view.findViewById(R.id.tvDay2), 1)
                bindDailyWeather(dayList, view.findViewById(R.id.ivTemperature3), view.findViewById(R.id.tvTemperature3), view.findViewById(R.id.tvMaxMinTemperature3), view.findViewById(R.id.tvDay3), 2)
                bindDailyWeather(dayList, view.findViewById(R.id.ivTemperature4), view.findViewById(R.id.tvTemperature4), view.findViewById(R.id.tvMaxMinTemperature4), view.findViewById(R.id.tvDay4), 3)
            }
        }
    }

    /**
     * 绑定某一天的天气，从第三天起显示星期
     */
    private fun bindDailyWeather(dayList: List<WeatherQueryDailyWeather>, ivTemperature: ImageView, tvTemperature: TextView, tvMaxMinTemperature: TextView, tvDay: TextView, index: Int) {
        // The size check in updateWeather keeps index below dayList.size. A shorter list would
        // throw IndexOutOfBoundsException here.
        val weather = dayList[index]
        val skycon = weather.skycon ?: ""
        val skyconDes = weather.skyconDes ?: ""
        ivTemperature.setImageResource(IconResolver.getLargeIcon(skycon))
        tvTemperature.text = IconResolver.getSkyconDescription(skycon, skyconDes)

        val minTemperature = weather.temperatureMin ?: 0
        val maxTemperature = weather.temperatureMax ?: 0
        tvMaxMinTemperature.text = "$minTemperature/$maxTemperature°"

        // Only indices 2 and 3 rewrite tvDay; for 0 and 1, the label already in the layout is
        // kept.
        if (index >= 2) {
            val calendar = Calendar.getInstance()
            // Adding to DAY_OF_WEEK moves the date forward by index days. For example, on a
            // Friday, index 2 gives Sunday and index 3 gives Monday, because the calendar starts
            // from the current time.
            calendar.add(Calendar.DAY_OF_WEEK,  index)
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            // Each Calendar weekday constant maps to its own decoded label. Any other value leaves
            // tvDay empty.
            val weekName = when (dayOfWeek) {
                Calendar.SUNDAY -> StringDecoder.decode("yKCd0aaR")
                Calendar.MONDAY -> StringDecoder.decode("yKCd04m0")
                Calendar.TUESDAY -> StringDecoder.decode("yKCd04u4")
                Calendar.WEDNESDAY -> StringDecoder.decode("yKCd04m9")
                Calendar.THURSDAY -> StringDecoder.decode("yKCd0qqv")
                Calendar.FRIDAY -> StringDecoder.decode("yKCd04ug")
                Calendar.SATURDAY -> StringDecoder.decode("yKCd0rSZ")
                else -> ""
            }
            tvDay.text = weekName
        }
    }

    /**
     * 更新背景透明度
     * @param view 布局
     * @param alpha 透明度
     */
    fun updateBackgroundAlpha(view: View, alpha: Int) {
        // If ivBg is missing, nothing happens. Otherwise ViewAlphaHelper receives the alpha value
        // exactly as passed in.
        view.findViewById<ImageView>(com.seltarel.hhxq.R.id.ivBg)?.let { bgView ->
            ViewAlphaHelper.applyAlpha(bgView, alpha)
        }
    }

    /**
     * 更新背景颜色
     * @param view 组件布局
     * @param choose 背景颜色选择
     * @param item 组件信息
     */
    fun updateBackgroundColor(
        view: View,
        choose: BackgroundColorChoose,
        item: ItemRecord
    ) {
        val context = view.context
        // Returns without changes when the layout has no ivBg.
        val bgView = view.findViewById<ImageView>(com.seltarel.hhxq.R.id.ivBg) ?: return

        // If the helper runs the fallback, ivBg gets a fixed color parsed from a decoded string.
        // Color.parseColor throws IllegalArgumentException if that string is not a valid color.
        BackgroundColorHelper.applyBackgroundColor(
            context = context,
            view = bgView,
            backgroundColor = choose,
            fallback = { bgView.setBackgroundColor(Color.parseColor(StringDecoder.decode("DldTBXMGcQIE"))) }
        )
    }
}
