package unnamed

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/*
 * The super widgets' binders: each fills the time, date and (where the style has them) lunar date
 * and weather into the views of its layout, found by id anywhere under the given root. The detail
 * previews and the home-screen widgets use the same binder, so both show the same content.
 */

/** Sets the text of the TextView with this id under [root], if the layout has one. */
private fun setText(root: View, id: Int, text: CharSequence) {
    // A missing id is skipped, so one binder serves layouts that lack some fields.
    root.findViewById<TextView>(id)?.text = text
}

/** Fills the clock fields: time, date, week day. */
private fun bindClock(root: View, now: Date = Date()) {
    // This is a 24-hour clock, e.g. 09:05 or 21:30.
    setText(root, R.id.tvTime, SimpleDateFormat("HH:mm", Locale.CHINA).format(now))
    setText(root, R.id.tvDate, SimpleDateFormat("MM/dd", Locale.CHINA).format(now))
    // Layouts use either week id, so both get the same text.
    val week = TimeUtils.getChineseWeek(now)
    setText(root, R.id.tvWeek, week)
    setText(root, R.id.tvWeekDay, week)
    // The day of month is unpadded, e.g. "5", while tvDate shows "01/05".
    setText(root, R.id.tvDay, Calendar.getInstance().apply { time = now }.get(Calendar.DAY_OF_MONTH).toString())
}

/** Fills the lunar date of today. */
private fun bindLunar(root: View) {
    val c = Calendar.getInstance()
    // Calendar months start at 0, so +1 passes 1 to 12.
    val lunar = LunarCalendar.getLunarCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))
    // lunar[1] goes to getChineseMonth and lunar[2] to getDayName.
    setText(root, R.id.tvLunar, LunarCalendar.getChineseMonth(lunar[1]) + LunarCalendar.getDayName(lunar[2]))
}

/** Fills the weather fields from a fetched result. */
private fun bindWeatherFields(root: View, weather: WeatherFetcher.LocationWeather) {
    val location = weather.location
    // When district and city are equal the city is shown; otherwise the district is shown.
    setText(root, R.id.tvLocation, if (location.city == location.district) location.city else location.district)
    val cur = weather.weatherQuery.curWeather
    // tvTemperature comes from com.seltarel.hhxq.R and the other ids from the wallpaper module's
    // R. With no current weather this shows 0°.
    setText(root, com.seltarel.hhxq.R.id.tvTemperature, "${cur?.temperature ?: 0}°")
    // Shown as min/max, e.g. "18/26°". Missing values show as 0.
    setText(root, R.id.tvMaxMinTemperature, "${cur?.temperatureMin ?: 0}/${cur?.temperatureMax ?: 0}°")
    setText(root, R.id.tvApparent, cur?.comfortDes ?: "")
}

/** 简约月夜超级组件 */
class MoonNightBinder {
    /**
     * The one-argument bind draws clock and lunar date. The overload with weather fills only the
     * weather fields.
     */
    fun bind(view: View) = bindView(view)

    fun bind(view: View, weather: WeatherFetcher.LocationWeather) = updateWeather(view, weather)

    fun bindView(view: View) {
        bindClock(view)
        bindLunar(view)
    }

    fun updateWeather(view: View, weather: WeatherFetcher.LocationWeather) {
        bindWeatherFields(view, weather)
    }
}

/** 智能紫超级组件 */
class SmartPurpleBinder {
    /**
     * The one-argument bind fills only the clock. The weather overload fills only the weather
     * fields.
     */
    fun bind(view: View) = resetViews(view)

    fun bind(view: View, weather: WeatherFetcher.LocationWeather) = bindWeather(view, weather)

    fun resetViews(view: View) {
        bindClock(view)
    }

    fun bindWeather(view: View, weather: WeatherFetcher.LocationWeather) {
        bindWeatherFields(view, weather)
    }
}

/** iOS 拟物超级组件：日历与时间 */
class CalendarStepBinder {
    fun updateView(view: View) {
        bindClock(view)
        bindLunar(view)
    }
}

/** iOS 超级组件 */
class IosWidgetBinder {
    fun updateView(view: View) {
        bindClock(view)
    }
}

/** 跑马灯超级组件 */
class MarqueeBinder {
    fun bind(view: View) {
        bindClock(view)
    }
}

/** 拟物超级组件 */
class QuasiObjectBinder {
    fun bind(view: View) {
        bindClock(view)
        bindLunar(view)
    }
}
