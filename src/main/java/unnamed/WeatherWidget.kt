package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import com.seltarel.hhxq.R
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherQueryManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WeatherWidget(widgetId: Int, widgetData: ItemRecord) : BaseWidgetAdapter(widgetId, widgetData) {

    private val weatherViewLogic = MoonNightBinder()
    private var context: Context? = null

    private val weatherListener = object : WeatherQueryManager.WeatherCallback {
        override fun onWeatherResult(widgetId: Int, weatherInfo: WeatherFetcher.LocationWeather) {
            if (this@WeatherWidget.widgetId != widgetId) return
            updateWeatherWidget()
        }
    }

    override fun loadContent(context: Context, appWidgetManager: AppWidgetManager, option: AppWidgetOptions, data: ItemRecord) {
        this.context = context
        updateWeatherWidget()
        WeatherQueryManager.getInstance().queryWeather(widgetId, null, 4, weatherListener)
    }

    private fun updateWeatherWidget() {
        val context = this.context ?: return
        val layoutId = R.layout.view_super_widget_simple_moonnight_46_1
        val viewRoot = LayoutInflater.from(context).inflate(layoutId, null)

        // 1. 绑定控件缓存
        weatherViewLogic.bindView(viewRoot)

        // 2. 刷新当前缓存数据到视图
        val weather = WeatherQueryManager.getInstance().getCachedWeather(widgetId)
        if (weather != null) {
            weatherViewLogic.updateWeather(viewRoot, weather)
        }

        // 3. 构建 RemoteViews 并设置点击事件
        val remoteViews = createRemoteViews(context, R.layout.layout_super_widget_simple_moonnight_46_1)

        // 生成背景图
        val bitmap = WidgetHelper.captureRoundedView(viewRoot, widgetInfo)
        remoteViews.setImageViewBitmap(R.id.ivBg, bitmap)

        WidgetHelper.setPendingActivityClick(remoteViews, context, R.id.ivTel, widgetId, WidgetHelper.createSettingsIntent())
        WidgetHelper.setPendingActivityClick(remoteViews, context, R.id.ivSms, widgetId, WidgetHelper.getHomeAppIntent())
        WidgetHelper.setPendingActivityClick(remoteViews, context, R.id.ivWechat, widgetId, WidgetHelper.createComponentIntent())
        WidgetHelper.setPendingActivityClick(remoteViews, context, R.id.ivAlipay, widgetId, WidgetHelper.createViewDocumentsIntent())
        WidgetHelper.setPendingActivityClick(remoteViews, context, R.id.ivWangyiyun, widgetId, WidgetHelper.createShortcutLaunchIntent(AppEnum.WANG_YI_YUN_YIN_YUE.appPackage))
        WidgetHelper.setPendingActivityClick(remoteViews, context, R.id.ivKuaishou, widgetId, WidgetHelper.createShortcutLaunchIntent(AppEnum.KUAI_SHOU.appPackage))
        WidgetHelper.setPendingActivityClick(remoteViews, context, R.id.ivDouyin, widgetId, WidgetHelper.createShortcutLaunchIntent(AppEnum.DOU_YIN.appPackage))

        // 整个小部件的点击，请求码加 1000 以区别于各图标
        WidgetHelper.setPendingActivityClick(remoteViews, context, R.id.rootView, widgetId + 1000, WidgetHelper.createWidgetPickerIntent())

        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, remoteViews)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(ps: DeviceStatusEvent) {
        if (ps.tags.containsAll(listOf(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")))) {
            updateWeatherWidget()
        }
    }
}
