package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.RemoteViews
import com.seltarel.hhxq.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetTransitAct
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerWidgetState
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner.AirConditionerControlView
import com.dalritro.pipi.wallpaper.widget_new.db.AppWidgetDatabase
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget22Provider
import com.dalritro.pipi.wallpaper.widget_new.utils.AirConditionerWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.utils.SpecialEffects
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AirConditionerWidget(widgetId: Int, record: ItemRecord) : BaseWidgetAdapter(widgetId, record) {
    private var appContext: Context? = null

    /**
     * 播放特效
     */
    private fun playEffect(context: Context) {
        val instance = AirConditionerWidgetManager.instance
        val state = instance.loadState()
        if (!state.state) {
            return
        }
        val settings = AppWidgetDatabase.instance.settingsDao.getByCode(WidgetType.Creativity_AirConditioner_42.code)
        val enableEffect = settings.firstOrNull { config ->
            val data = config.parseConfig(AirConditionerConfig::class.java)
            data != null && data.effect
        } != null
        if (!enableEffect) {
            return
        }
        val effect = if (state.mode == 1) SpecialEffects.Cold else SpecialEffects.Hot
        DesktopAudioManager.showEffectWithPermission(context, effect.effectName)
    }

    private fun bindClickIntent(views: RemoteViews, viewId: Int, action: String) {
        val context = this.appContext
        val intent = Intent(this.appContext, AppWidget22Provider::class.java)
        intent.putExtra(StringDecoder.decode(""), this.widgetId)
        intent.putExtra(EXTRA_ACTION, action)
        intent.setAction(ACTION_UPDATE)
        views.setOnClickPendingIntent(viewId, PendingIntent.getBroadcast(context, viewId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
    }

    private fun renderWidget(state: AirConditionerWidgetState) {
        val context = appContext ?: return
        val viewInflater = LayoutInflater.from(context)

        val displayView = viewInflater.inflate(R.layout.view_widget_creativity_air_conditioner_control_preview, null)
        val settings = widgetInfo.parseConfig(CreativityConfig::class.java)
            ?: CreativityConfig.create(widgetInfo.itemCode)

        val airConditionerControlView = displayView.findViewById<AirConditionerControlView>(R.id.controlView)
        airConditionerControlView.setState(state)
        airConditionerControlView.setBgColor(settings.backgroundColor)
        airConditionerControlView.setBgAlpha(settings.alpha)
        val views = createRemoteViews(context, R.layout.view_widget_creativity_air_conditioner_control_input)
        views.setImageViewBitmap(R.id.bg, WidgetHelper.createScaledRoundedBitmap(displayView, widgetInfo))

        bindClickIntent(views, R.id.ivState, ACTION_POWER)
        bindClickIntent(views, R.id.ivMode, ACTION_MODE)
        bindClickIntent(views, R.id.ivAdd, ACTION_ADD)
        bindClickIntent(views, R.id.ivReduce, ACTION_REDUCE)
        bindClickIntent(views, R.id.ivSpeed, ACTION_SPEED)
        bindClickIntent(views, R.id.ivSweep, ACTION_SWEEP)

        views.setOnClickPendingIntent(
            R.id.rootView, PendingIntent.getActivity(
                context, widgetId + 1000,
                WidgetTransitAct.createIntent(context, widgetId, widgetInfo), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(widgetId, views)
    }

    /**
     * 设置数据
     */
    override fun loadContent(context: Context, appWidgetManager: AppWidgetManager, newOptions: AppWidgetOptions, itemRecord: ItemRecord) {
        appContext = context
        val state = AirConditionerWidgetManager.instance.loadState()
        renderWidget(state)
    }

    override fun handleIntent(context: Context, intent: Intent) {
        super.handleIntent(context, intent)
        if (intent.getIntExtra(StringDecoder.decode(""), -1) != widgetId) {
            return
        }
        val action = intent.action
        if (action == ACTION_UPDATE) {
            val widgetAction = intent.getStringExtra(EXTRA_ACTION) ?: return
            when (widgetAction) {
                ACTION_POWER -> {
                    val instance = AirConditionerWidgetManager.instance
                    instance.togglePower()
                    playEffect(context)
                }
                ACTION_SPEED -> {
                    val instance = AirConditionerWidgetManager.instance
                    instance.changeWindSpeed()
                }
                ACTION_SWEEP -> {
                    val instance = AirConditionerWidgetManager.instance
                    instance.changeWindDirection()
                }
                ACTION_MODE -> {
                    val instance = AirConditionerWidgetManager.instance
                    instance.changeMode()
                }
                ACTION_ADD -> {
                    val instance = AirConditionerWidgetManager.instance
                    instance.increaseTemperature()
                }
                ACTION_REDUCE -> {
                    val instance = AirConditionerWidgetManager.instance
                    instance.decreaseTemperature()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAirConditionerWidgetStateChange(state: AirConditionerWidgetState) {
        renderWidget(state)
    }

    companion object {
        @JvmField
        val ACTION_UPDATE: String = StringDecoder.decode("")
        @JvmField
        val EXTRA_ACTION: String = StringDecoder.decode("")
        @JvmField
        val ACTION_POWER: String = StringDecoder.decode("")
        @JvmField
        val ACTION_MODE: String = StringDecoder.decode("")
        @JvmField
        val ACTION_SPEED: String = StringDecoder.decode("")
        @JvmField
        val ACTION_ADD: String = StringDecoder.decode("")
        @JvmField
        val ACTION_REDUCE: String = StringDecoder.decode("")
        @JvmField
        val ACTION_SWEEP: String = StringDecoder.decode("")
    }
}
