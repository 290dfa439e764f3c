package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleSectorProgressBar
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import unnamed.BackgroundColorHelper
import unnamed.IconResolver
import unnamed.ItemRecord
import unnamed.LunarCalendar
import unnamed.StepCounter
import unnamed.StringDecoder
import unnamed.TextColorApplier
import unnamed.ViewAlphaHelper
import unnamed.WidgetHelper
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

/**
 * 时钟自定义小部件更新器
 * 负责处理时钟自定义组件的UI更新逻辑
 */
class DialViewLogic {
    /**
     * 赋值表盘视图
     * @param view 组件视图
     * @param context 上下文
     * @param appWidgetPo 要显示的项目
     */
    fun updateDial(view: View, context: Context, appWidgetPo: ItemRecord) {
        when (appWidgetPo.itemCode) {
            // 简约小部件
            WidgetType.Clock_Dial_Simple.code -> {
                val tvWeekDay = view.findViewById<TextView>(R.id.tvWeekDay) // 显示星期
                val tvDay = view.findViewById<TextView>(R.id.tvDay) // 显示天

                val calendar = Calendar.getInstance()
                val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                val weekDay = when (dayOfWeek) {
                    Calendar.MONDAY -> StringDecoder.decode("")
                    Calendar.TUESDAY -> StringDecoder.decode("")
                    Calendar.WEDNESDAY -> StringDecoder.decode("")
                    Calendar.THURSDAY -> StringDecoder.decode("")
                    Calendar.FRIDAY -> StringDecoder.decode("")
                    Calendar.SATURDAY -> StringDecoder.decode("")
                    Calendar.SUNDAY -> StringDecoder.decode("")
                    else -> ""
                }
                tvWeekDay.text = weekDay
                val day = calendar.get(Calendar.DATE)
                tvDay.text = day.toString()
            }
            // 复古小部件
            WidgetType.XPanel_Dial_Vintage.code -> {
                val tvLunar = view.findViewById<TextView>(R.id.tvLunar) // 显示农历
                val tvBattery = view.findViewById<TextView>(com.seltarel.hhxq.R.id.tvBattery)
                val tvStorage = view.findViewById<TextView>(R.id.tvStorage)
                val tvStep = view.findViewById<TextView>(R.id.tvStep)
                val deviceStatus = NewAppWidgetManager.getDeviceStatus()
                tvBattery.text = "${deviceStatus.usedRowCountValue}%"
                tvStorage.text = "${deviceStatus.internalStorageValue.percentValue}%"
                // 获取农历
                val calendar = Calendar.getInstance()
                calendar.timeZone = TimeZone.getTimeZone(StringDecoder.decode("")) // 设置时区
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH) + 1 // 注意要+1
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val lunar = LunarCalendar.getLunarCalendar(year, month, day)
                tvLunar.text = StringDecoder.decode("") + LunarCalendar.getChineseMonth(lunar[2])
                // 获取步数
                tvStep.text = StepCounter.getCurrentStepCount().toString()
            }
            // 碎屏小部件
            WidgetType.XPanel_Dial_Broken_Screen.code -> {
                val tvBattery = view.findViewById<TextView>(com.seltarel.hhxq.R.id.tvBattery)
                val tvStorage = view.findViewById<TextView>(R.id.tvStorage)
                val tvStep = view.findViewById<TextView>(R.id.tvStep)
                val tvBrightness = view.findViewById<TextView>(R.id.tvBrightness)
                val pbMemory = view.findViewById<CircularProgressBar>(R.id.pbMemory)
                val tvMemory = view.findViewById<TextView>(R.id.tvMemory)
                val deviceStatus = NewAppWidgetManager.getDeviceStatus()
                tvBattery.text = (deviceStatus.usedRowCountValue.toString() + "%")
                tvStorage.text = (deviceStatus.internalStorageValue.percentValue.toString() + "%")
                tvStep.text = StepCounter.getCurrentStepCount().toString()
                tvBrightness.text = "${deviceStatus.reservedStorageValue}%"
                val memory = deviceStatus.usedStorageValue
                pbMemory.progress = memory.progressValue
                tvMemory.text = "${memory.percentValue}%"
            }
            // 默认小部件
            else -> {
                // 扇形进度条
                val pbBattery = view.findViewById<SimpleSectorProgressBar>(com.seltarel.hhxq.R.id.pbBattery)
                val tvBattery = view.findViewById<TextView>(com.seltarel.hhxq.R.id.tvBattery)
                val pbStorage = view.findViewById<SimpleSectorProgressBar>(R.id.pbStorage)
                val tvStorage = view.findViewById<TextView>(R.id.tvStorage)
                val deviceStatus = NewAppWidgetManager.getDeviceStatus()
                pbBattery.progress = deviceStatus.usedRowCountValue.toFloat()
                SpanUtils.with(tvBattery)
                    .append(deviceStatus.usedRowCountValue.toString())
                    .setFontSize(10, true)
                    .append(StringDecoder.decode(""))
                    .setFontSize(8, true)
                    .create()
                val storage = deviceStatus.internalStorageValue.progressValue.toFloat()
                pbStorage.progress = storage
                SpanUtils.with(tvStorage)
                    .append(storage.toInt().toString())
                    .setFontSize(10, true)
                    .append(StringDecoder.decode(""))
                    .setFontSize(8, true)
                    .create()
            }
        }
    }

    /**
     * 更新背景颜色
     * @param view 组件视图
     * @param context 上下文
     * @param appWidgetPo 要显示的项目
     * @param clockCustomConfig 时钟自定义配置
     */
    fun updateBackground(
        view: View,
        context: Context,
        appWidgetPo: ItemRecord,
        clockCustomConfig: ClockCustomConfig
    ) {
        when (appWidgetPo.itemCode) {
            WidgetType.Clock_Dial_Simple.code,
            WidgetType.XPanel_Dial_Vintage.code,
            WidgetType.XPanel_Dial_Broken_Screen.code -> {
                val ivBg = view.findViewById<ImageView>(com.seltarel.hhxq.R.id.ivBg)
                BackgroundColorHelper.updateBackground(context, ivBg, clockCustomConfig.backgroundColor) {
                    if (appWidgetPo.itemCode == WidgetType.Clock_Dial_Simple.code) {
                        ivBg.setImageResource(R.mipmap.img_widget_dial_simple_22_1)
                    } else {
                        ivBg.setImageResource(R.color.transparent)
                    }
                }
            }
        }
    }

    /**
     * 更新温度
     * @param view 组件视图
     * @param context 上下文
     * @param appWidgetPo 要显示的项目
     * @param clockCustomConfig 时钟自定义配置
     * @param locationWeather 天气数据
     */
    fun updateTemperature(
        view: View,
        context: Context,
        appWidgetPo: ItemRecord,
        clockCustomConfig: ClockCustomConfig,
        locationWeather: WeatherFetcher.LocationWeather?
    ) {
        when (appWidgetPo.itemCode) {
            WidgetType.XPanel_Dial_Broken_Screen.code,
            WidgetType.XPanel_Dial_Vintage.code -> {
                val tvTemperature = view.findViewById<TextView>(com.seltarel.hhxq.R.id.tvTemperature) // 显示温度
                tvTemperature.text = if (locationWeather == null) StringDecoder.decode("")
                else "${locationWeather.component2().curWeather?.temperature ?: 0}°"
                val ivTemperature = view.findViewById<ImageView>(R.id.ivTemperature) // 天气图标
                val dto = locationWeather?.component2()
                val weatherCode = dto?.curWeather?.skycon ?: ""
                ivTemperature.setImageResource(IconResolver.getLargeIcon(weatherCode))
            }
        }
    }

    /**
     * 更新透明度
     * @param view 组件视图
     * @param context 上下文
     * @param appWidgetPo 要显示的项目
     * @param clockCustomConfig 时钟自定义配置
     */
    fun updateAlpha(
        view: View,
        context: Context,
        appWidgetPo: ItemRecord,
        clockCustomConfig: ClockCustomConfig
    ) {
        // 根据透明度设置背景透明度
        when (appWidgetPo.itemCode) {
            WidgetType.Clock_Dial_Simple.code,
            WidgetType.XPanel_Dial_Vintage.code,
            WidgetType.XPanel_Dial_Broken_Screen.code -> {
                val iv = view.findViewById<ImageView>(com.seltarel.hhxq.R.id.ivBg)
                ViewAlphaHelper.updateAlpha(iv, clockCustomConfig.alpha)
            }
        }
    }

    /**
     * 更新文字颜色
     * @param view 组件视图
     * @param context 上下文
     * @param appWidgetPo 要显示的项目
     * @param clockCustomConfig 时钟自定义配置
     */
    fun updateTextColor(
        view: View,
        context: Context,
        appWidgetPo: ItemRecord,
        clockCustomConfig: ClockCustomConfig
    ) {
        // 收集表盘内的文字控件
        val textViews = ArrayList<TextView>()
        when (appWidgetPo.itemCode) {
            WidgetType.Clock_Dial_Simple.code -> {
                WidgetHelper.collectTextViews(view, textViews)
            }
        }

        when (appWidgetPo.itemCode) {
            WidgetType.Clock_Dial_Simple.code -> {
                textViews.forEach { textView ->
                    TextColorApplier.updateTextColor(textView, clockCustomConfig.textColor) {
                        when (textView.id) {
                            R.id.tv12, com.seltarel.hhxq.R.id.tv3, R.id.tv6, R.id.tv9 -> {
                                // 表盘数字颜色
                                textView.setTextColor(Color.parseColor(StringDecoder.decode("")))
                            }

                            R.id.tvDay, R.id.tvWeekDay -> {
                                textView.setTextColor(Color.parseColor(StringDecoder.decode("")))
                            }
                        }
                    }
                }
            }
        }
    }
}
