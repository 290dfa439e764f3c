package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.CalendarRegularAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.ClockKulomiAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.ClockSimpleAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.ClockVitalityAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.CreativityFanAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.CreativityFerrisWheelAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.CreativityFlyingSpacemanAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.CreativityRecordAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.DesktopAudioAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.DialViewAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.PictureShakeAvatarAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.QuickStartBarAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.QuickStartGridAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.WoodenFishAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.XPanelAstronautAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.XPanelSmartAdapter
import org.greenrobot.eventbus.EventBus

/**
 * Widget适配器基类
 * 为不同类型的Widget提供统一的管理接口
 */
abstract class BaseWidgetAdapter(
  @get:JvmName("widgetIdValue") val widgetId: Int,
  @get:JvmName("widgetInfoValue") @set:JvmName("widgetInfoSet") var widgetInfo: ItemRecord,
  val enableEventBus: Boolean = true
) {

  fun getWidgetId(): Int = widgetId

  fun getWidgetInfo(): ItemRecord = widgetInfo
  
  /**
   * 加载小部件内容
   */
  abstract fun loadContent(context: Context, awm: AppWidgetManager, options: WidgetOptions, widgetInfo: ItemRecord)
  
  /**
   * 处理广播事件
   */
  open fun handleIntent(context: Context, intent: Intent) {}
  
  /**
   * 将广播事件交给子类处理
   */
  fun receiveIntent(context: Context, intent: Intent) {
    handleIntent(context, intent)
  }
  
  /**
   * Widget附加时的初始化
   */
  fun onAttach() {
    if (enableEventBus) {
      EventBus.getDefault().register(this)
    }
    onAttached()
  }
  
  /**
   * 附加完成后的回调，子类按需重写
   */
  open fun onAttached() {}
  
  /**
   * Widget分离时的清理
   */
  fun onDetach() {
    if (enableEventBus && EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }
    onDetached()
  }
  
  /**
   * 分离完成后的回调，子类按需重写
   */
  open fun onDetached() {}
  
  /**
   * 处理Widget更新
   */
  fun bindWidget(context: Context, awm: AppWidgetManager, options: WidgetOptions, widgetInfo: ItemRecord) {
    this.widgetInfo = widgetInfo
    loadContent(context, awm, options, widgetInfo)
  }
  
  /**
   * 创建PendingIntent用于点击事件
   */
  fun createDetailIntent(context: Context, appWidgetId: Int): PendingIntent {
    val intent = WidgetDetailAct.Companion.buildIntent(context, appWidgetId, widgetInfo)
    return PendingIntent.getActivity(
      context,
      appWidgetId + 1000,
      intent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
  }
  
  /**
   * 更新小部件显示
   */
  fun updateWidget(context: Context, views: RemoteViews) {
    AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views)
  }
  
  /**
   * 创建RemoteViews
   */
  fun createRemoteViews(context: Context, layoutId: Int): RemoteViews {
    return android.widget.RemoteViews(context.packageName, layoutId)
  }
  
  /**
   * Widget适配器工厂
   * 根据不同的itemCode创建相应的适配器
   */
  object AdapterFactory {
    fun createAdapter(
      context: Context,
      options: WidgetOptions,
      widgetInfo: ItemRecord
    ): BaseWidgetAdapter {
      return when (widgetInfo.itemCode) {
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("") -> ClockAdapter(options.widgetId, widgetInfo)
        
        // X面板系列
        WidgetType.XPanel_Astronaut_22.code,
        WidgetType.XPanel_Astronaut_42.code,
        WidgetType.XPanel_Astronaut_44.code -> XPanelAstronautAdapter(options.widgetId, widgetInfo)
        
        WidgetType.XPanel_Cool_22.code,
        WidgetType.XPanel_Cool_42.code,
        WidgetType.XPanel_Cool_44.code -> XPanelCoolAdapter(options.widgetId, widgetInfo)
        
        in listOf(
          WidgetType.XPanel_Pill.code,
          WidgetType.XPanel_Panda.code,
          WidgetType.XPanel_Strange_Face.code,
          WidgetType.XPanel_Expression_12.code,
          WidgetType.XPanel_Expression_21.code,
          WidgetType.XPanel_Mlik_TEA_BEAR_22.code
        ) -> XPanelAdapter(options.widgetId, widgetInfo)
        
        WidgetType.XPanel_Dial_Macaron.code,
        WidgetType.XPanel_Dial_Taikongren.code,
        WidgetType.Clock_Dial_Simple.code,
        WidgetType.XPanel_Dial_Vintage.code,
        WidgetType.XPanel_Dial_Broken_Screen.code -> DialViewAdapter(options.widgetId, widgetInfo)
        
        in listOf(
          WidgetType.XPanel_Smart_42.code
        ) -> XPanelSmartAdapter(options.widgetId, widgetInfo)
        
        WidgetType.XPanel_Dinosaur_22.code,
        WidgetType.XPanel_Dinosaur_42.code,
        WidgetType.XPanel_Dinosaur_44.code -> DinosaurWidgetProvider(options.widgetId, widgetInfo)
        
        WidgetType.XPanel_Fat_Shark_22.code,
        WidgetType.XPanel_Fat_Shark_42.code,
        WidgetType.XPanel_Fat_Shark_44.code -> XPanelFatSharkAdapter(options.widgetId, widgetInfo)
        
        WidgetType.XPanel_Apple_Color_42.code,
        WidgetType.XPanel_Dial_AppleWatch.code -> XPanelAppleWidget(options.widgetId, widgetInfo)
        
        // 简单天气系列
        in listOf(
          WidgetType.XPanel_Simple_Weather_22.code,
          WidgetType.XPanel_Simple_Weather_42.code
        ) -> SimpleWeatherWidget(options.widgetId, widgetInfo)
        
        // 日历系列
        in listOf(
          WidgetType.Calender_Student_22.code,
          WidgetType.Calender_Student_42.code
        ) -> CalendarStudentWidget(options.widgetId, widgetInfo)
        
        in listOf(
          WidgetType.Calendar_Worker_22.code,
          WidgetType.Calendar_Worker_42.code
        ) -> CalendarWorkerWidget(options.widgetId, widgetInfo)
        
        in listOf(
          WidgetType.Calendar_Regular_1.code,
          WidgetType.Calendar_Regular_2.code
        ) -> CalendarRegularAdapter(options.widgetId, widgetInfo)
        
        // 时钟系列
        in listOf(
          WidgetType.Clock_Kulomi_22.code,
          WidgetType.Clock_Kulomi_42.code
        ) -> ClockKulomiAdapter(options.widgetId, widgetInfo)
        
        in listOf(
          WidgetType.Clock_Simple_22.code,
          WidgetType.Clock_Simple_42.code,
          WidgetType.Clock_Simple_44.code
        ) -> ClockSimpleAdapter(options.widgetId, widgetInfo)
        
        in listOf(
          WidgetType.Clock_Vitality_22.code,
          WidgetType.Clock_Vitality_42.code
        ) -> ClockVitalityAdapter(options.widgetId, widgetInfo)
        
        // 快捷方式系列
        WidgetType.Quick_Start_Alipay_42.code,
        WidgetType.Quick_Start_WeChat_42.code,
        WidgetType.Quick_Start_Alipay_44.code,
        WidgetType.Quick_Start_WeChat_44.code,
        WidgetType.Quick_Start_WeChat_22.code,
        WidgetType.Quick_Start_Alipay_22.code -> QuickStartAlipayOrWeChatWidget(options.widgetId, widgetInfo)
        
        WidgetType.Quick_Start_Bar_12.code,
        WidgetType.Quick_Start_Bar_21.code,
        WidgetType.Quick_Start_Bar_22.code,
        WidgetType.Quick_Start_Bar_42.code,
        WidgetType.Quick_Start_Bar_44.code -> QuickStartBarAdapter(options.widgetId, widgetInfo)
        
        WidgetType.Quick_Start_Grid_22.code,
        WidgetType.Quick_Start_Grid_42.code,
        WidgetType.Quick_Start_Grid_44.code -> QuickStartGridAdapter(options.widgetId, widgetInfo)
        
        // 创意工具系列
        in listOf(
          WidgetType.Creativity_Fan1_22.code,
          WidgetType.Creativity_Fan2_22.code,
          WidgetType.Creativity_Fan3_22.code
        ) -> CreativityFanAdapter(options.widgetId, widgetInfo)
        
        WidgetType.Creativity_Record1_22.code -> CreativityRecordAdapter(options.widgetId, widgetInfo)
        
        in listOf(
          WidgetType.Creativity_WoodenFish_22.code,
          WidgetType.Creativity_WoodenFish_42.code,
          WidgetType.Creativity_WoodenFish2_22.code,
          WidgetType.Creativity_WoodenFish2_42.code
        ) -> WoodenFishAdapter(options.widgetId, widgetInfo)
        
        in listOf(
          WidgetType.Creativity_Spell_Rich_22.code,
          WidgetType.Creativity_Spell_Taohua_22.code,
          WidgetType.Creativity_Spell_Pingan_22.code,
          WidgetType.Creativity_Spell_Haoyun_22.code,
          WidgetType.Creativity_Spell_Haoyun2_22.code,
          WidgetType.Picture_Christmas_Cake_22.code,
          WidgetType.Picture_Christmas_Atmosphere_22.code,
          WidgetType.Picture_Christmas_Tree_22.code
        ) -> SpellIconAdapter(options.widgetId, widgetInfo)
        
        in listOf(
          WidgetType.Creativity_DesktopAudio_22.code,
          WidgetType.Creativity_DesktopAudio_42.code
        ) -> DesktopAudioAdapter(options.widgetId, widgetInfo)
        
        WidgetType.Creativity_FlyingSpaceman_22.code -> CreativityFlyingSpacemanAdapter(options.widgetId, widgetInfo)
        WidgetType.Creativity_FerrisWheel_22.code -> CreativityFerrisWheelAdapter(options.widgetId, widgetInfo)
        
        WidgetType.Creativity_AirConditioner_22.code -> AirConditionerWidget(options.widgetId, widgetInfo)
        WidgetType.Creativity_AirConditioner_42.code -> AirConditionerWidget42(options.widgetId, widgetInfo)
        
        // 图片系列
        in listOf(
          WidgetType.Picture_Carousel_Normal_22.code,
          WidgetType.Picture_Carousel_Normal_42.code,
          WidgetType.Picture_Carousel_Normal_44.code,
          WidgetType.Picture_Loving_Couple_22.code,
          WidgetType.Picture_Loving_Couple_44.code,
          WidgetType.Picture_Polaroid_44.code,
          WidgetType.Picture_Film_44.code,
          WidgetType.Picture_Simple_Tv_44.code,
          WidgetType.Picture_MidAutumn_Day_44.code,
          WidgetType.Picture_National_Day_44.code,
          WidgetType.Picture_Christmas_Cartoon_Old_Man_22.code,
          WidgetType.Picture_Christmas_Cartoon_Old_Man_44.code,
          WidgetType.Picture_Christmas_Tassel_22.code,
          WidgetType.Picture_Christmas_Tassel_44.code,
          WidgetType.Picture_Christmas_Cute_22.code,
          WidgetType.Picture_Christmas_Cute_44.code,
          WidgetType.Picture_Christmas_Boy_22.code,
          WidgetType.Picture_Christmas_Boy_44.code,
          WidgetType.Picture_Christmas_Photos_Frame_22.code,
          WidgetType.Picture_Christmas_Photos_Frame_44.code
        ) -> RemoteImageAdapter(options.widgetId, widgetInfo)
        
        WidgetType.Picture_Wall_Simple_42.code -> PictureWallSimpleWidget42(options.widgetId, widgetInfo)
        WidgetType.Picture_Shake_Avatar_22.code -> PictureShakeAvatarAdapter(options.widgetId, widgetInfo)
        WidgetType.Picture_Vertail_Album_44.code -> VertailAlbumWidget(options.widgetId, widgetInfo)
        WidgetType.Picture_Scroll_42.code -> PictureScrollWidget(options.widgetId, widgetInfo)
        
        // 纪念日系列
        in listOf(
          WidgetType.Memorial_Love_22.code,
          WidgetType.Memorial_Love_42.code,
          WidgetType.Memorial_Cute_Rabbit_22.code,
          WidgetType.Memorial_Cute_Rabbit_42.code,
          WidgetType.Memorial_Birthday_42.code
        ) -> MemorialAdapter(options.widgetId, widgetInfo)
        
        // 超大组件系列
        WidgetType.Super_Robot_46.code -> RobotWidgetProvider(options.widgetId, widgetInfo)
        WidgetType.Super_Weiniwu_46.code -> ScratchProgressWidget(options.widgetId, widgetInfo)
        WidgetType.Super_Colorful_46.code -> ColorfulWidgetProvider(options.widgetId, widgetInfo)
        WidgetType.Super_Mianchaodahai_46.code -> CountdownWidget(options.widgetId, widgetInfo)
        WidgetType.Super_Cartoonbear_46.code -> CartoonBearWidgetProvider(options.widgetId, widgetInfo)
        WidgetType.Super_Yangyangyang_46.code -> YangWidgetProvider(options.widgetId, widgetInfo)
        WidgetType.Super_Caihui_46.code -> ColorBallWidgetProvider(options.widgetId, widgetInfo)
        WidgetType.Super_Taikongren_46.code -> SpaceFlyerWidgetProvider(options.widgetId, widgetInfo)
        WidgetType.Super_iOS_46.code -> IosColorfulWidget(options.widgetId, widgetInfo)
        WidgetType.Super_QuasiObject_46.code -> QuasiObjectWidget(options.widgetId, widgetInfo)
        WidgetType.Super_Kulomi_46.code -> KulomiWidget(options.widgetId, widgetInfo)
        WidgetType.Super_ComicStyle_46.code -> ComicStyleWidget(options.widgetId, widgetInfo)
        WidgetType.Super_Marquee_46.code -> MarqueeWidget(options.widgetId, widgetInfo)
        WidgetType.Super_iOS_QuasiObject_46.code -> IosStyleWidget(options.widgetId, widgetInfo)
        WidgetType.Super_Smart_Purple_46.code -> SmartPurpleWeatherWidget(options.widgetId, widgetInfo)
        WidgetType.Super_Gossip_46.code -> GossipWidget(options.widgetId, widgetInfo)
        WidgetType.Super_Simple_MoonNight_46.code -> WeatherWidget(options.widgetId, widgetInfo)
        
        // 其余类型使用默认适配器
        else -> FallbackWidgetAdapter(options.widgetId, widgetInfo)
      }
    }
  }
}
