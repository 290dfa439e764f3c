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

class SmartPurpleWeatherWidget(
    widgetId: Int,
    itemRecord: ItemRecord
) : BaseWidgetAdapter(widgetId,itemRecord) {
    private val weatherViewLogic = SmartPurpleBinder()
    private var context: Context? = null

    // 天气回调
    private val weatherCallback = object : WeatherQueryManager.WeatherCallback {
        override fun onWeatherResult(requestId: Int, weatherData: WeatherFetcher.LocationWeather) {
            // 检查 Widget ID 是否匹配
            if (getWidgetId() != requestId) return
            //更新小组件
            updateWeatherWidget()
        }
    }

    private fun updateWeatherWidget(){
        val mContext = context?: return
        val inflater = LayoutInflater.from(mContext)
        // 加载布局模板
        val weatherView = inflater.inflate(R.layout.view_super_widget_smart_purple_46_1, null)
        // 重置视图
        weatherViewLogic.resetViews(weatherView)
        // 获取天气
        WeatherQueryManager.getInstance().getWeather(getWidgetId())?.let {
            weatherViewLogic.bindWeather(weatherView, it)
        }
        val rv = createRemoteViews(mContext,R.layout.layout_super_widget_smart_purple_46_1)
        // 截取小组件的View
        rv.setImageViewBitmap(
            R.id.ivBg,
            WidgetHelper.captureRoundedView(
                view = weatherView,
                widgetItemInfo = widgetInfo,
            )
        )
        //跳转打开其他应用
        WidgetHelper.setPendingActivityClick(
            rv,
            context = mContext,
            view = R.id.ivTaobao,
            appWidgetId = getWidgetId(),
            intent = WidgetHelper.createShortcutLaunchIntent(AppEnum.TAO_BAO.appPackage)
        )
        WidgetHelper.setPendingActivityClick(
            rv,
            context = mContext,
            view = R.id.ivWangyiyun,
            appWidgetId = getWidgetId(),
            intent = WidgetHelper.createShortcutLaunchIntent(AppEnum.WANG_YI_YUN_YIN_YUE.appPackage)
        )
        WidgetHelper.setPendingActivityClick(
            rv,
            context = mContext,
            view = R.id.ivTel,
            appWidgetId = getWidgetId(),
            intent = WidgetHelper.createSettingsIntent()
        )

        WidgetHelper.setPendingActivityClick(
            rv,
            context = mContext,
            view = R.id.ivWeibo,
            appWidgetId = getWidgetId(),
            intent = WidgetHelper.createShortcutLaunchIntent(AppEnum.WEI_BO.appPackage)
        )
        WidgetHelper.setPendingActivityClick(
            rv,
            context = mContext,
            view = R.id.ivXiaohongshu,
            appWidgetId = getWidgetId(),
            intent = WidgetHelper.createShortcutLaunchIntent(AppEnum.XIAO_HONG_SHU.appPackage)
        )
        WidgetHelper.setPendingActivityClick(
            rv,
            context = mContext,
            view = R.id.ivSms,
            appWidgetId = getWidgetId(),
            intent = WidgetHelper.getHomeAppIntent()
        )
        WidgetHelper.setPendingActivityClick(
            rv,
            context = mContext,
            view = R.id.ivWechat,
            appWidgetId = getWidgetId(),
            intent = WidgetHelper.createComponentIntent()
        )
        WidgetHelper.setPendingActivityClick(
            rv,
            context = mContext,
            view = R.id.ivAlipay,
            appWidgetId = getWidgetId(),
            intent = WidgetHelper.createViewDocumentsIntent()
        )
        WidgetHelper.setPendingActivityClick(
            rv,
            context = mContext,
            view = R.id.ivAlbum,
            appWidgetId = getWidgetId(),
            intent = WidgetHelper.createMediaStoreIntent()
        )
        WidgetHelper.setPendingActivityClick(
            rv,
            context = mContext,
            view = R.id.ivDouyin,
            appWidgetId = getWidgetId(),
            intent = WidgetHelper.createShortcutLaunchIntent(AppEnum.DOU_YIN.appPackage)
        )

        WidgetHelper.setPendingActivityClick(
            rv,
            context = mContext,
            view = R.id.rootView,
            appWidgetId = getWidgetId() + 1000,
            intent = WidgetHelper.createWidgetPickerIntent()
        )
        AppWidgetManager.getInstance(mContext).updateAppWidget(getWidgetId(), rv)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(ps: DeviceStatusEvent) {
        // 检查是否包含全部指定的状态
        if (ps.getInstalledPackages().containsAll(listOf(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
            ))) {
            updateWeatherWidget()
        }
    }

    override fun loadContent(
        context: Context,
        appWidgetManager: AppWidgetManager,
        newOptions: AppWidgetOptions,
        gr: ItemRecord
    ) {
        this.context = context
        //更新视图
        updateWeatherWidget()
        //查询天气
        WeatherQueryManager.getInstance().queryWeather(
            getWidgetId(),
            null,
            3,
            weatherCallback
        )
    }
}
