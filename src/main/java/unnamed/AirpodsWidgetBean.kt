package unnamed

import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsStyleEnum

/** An AirPods widget that the server offers, with the local style that draws it. */
data class AirpodsWidgetBean(val widgetInfo: WidgetInfoBean, val style: AirpodsStyleEnum)
