package unnamed

import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetTheme

/**
 * Widget 数据源接口，定义 Widget 的核心数据获取方法。
 */
interface WidgetDataSource {
    /** Widget 数据记录 */
    var widgetData: ItemRecord

    /** Widget 配置列表 */
    val widgetConfigs: ArrayList<WidgetConfig>

    /** 设置 Widget 背景图片路径 */
    fun setBackgroundPath(path: String)

    /** 设置 Widget 透明度 */
    fun setAlpha(alpha: Float)

    /** 设置 Widget 副标题 */
    fun setSubtitle(subtitle: String)

    /** 设置 Widget 主题 */
    fun setTheme(theme: WidgetTheme)

    /** 返回默认的 Widget 数据 */
    fun defaultData(): ItemRecord
}
