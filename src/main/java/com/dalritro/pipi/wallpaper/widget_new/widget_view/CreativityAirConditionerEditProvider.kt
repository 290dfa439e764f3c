/*
 * Drives the edit screen for the creativity air-conditioner widget, which behaves in two ways by
 * item code: the 42 code shows an AirConditionerView and keeps an effect flag, while other codes
 * show a layout holding an AirConditionerControlView with tappable buttons. A lazily parsed config
 * holds background color and alpha. The setters write to that config and then push the change to
 * rootView, and getConfigJson serializes it. widgetState is held only by this provider, and each
 * button handler replaces it with the value AirConditionerWidgetManager returns. bindControls
 * reads rootView, so it relies on rootView already holding the layout chosen by getLayoutId.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerWidgetState
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner.AirConditionerControlView
import com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner.AirConditionerView
import com.dalritro.pipi.wallpaper.widget_new.utils.AirConditionerWidgetManager
import unnamed.BaseEditProvider
import unnamed.EventTracker2
import unnamed.ItemRecord
import unnamed.StringDecoder

class CreativityAirConditionerEditProvider(
    item: ItemRecord
) : BaseEditProvider(item) {
    /**
     * Picks the config type by item code: the 42 code parses AirConditionerConfig and any other
     * code parses CreativityConfig. When parsing yields null, a default for that code is created
     * instead. Since one value comes from either branch, config is used directly only for members
     * both types share, such as alpha and backgroundColor.
     */
    private val configLazy = lazy {
        (if (item.itemCode == WidgetType.Creativity_AirConditioner_42.code) {
            item.parseConfig(AirConditionerConfig::class.java)
                ?: AirConditionerConfig.create(item.itemCode)
        } else {
            item.parseConfig(CreativityConfig::class.java)
                ?: CreativityConfig.create(item.itemCode)
        })
    }
    /**
     * Parsing runs on first access, so a provider that never reads config never parses the item.
     */
    private val config by configLazy
    /**
     * Starts from a default state in each new provider; nothing here loads it from the item or
     * writes it into getConfigJson, so tapped changes last only as long as this object.
     */
    private var widgetState = AirConditionerWidgetState()

    override fun getConfigJson(): String {
        return GsonUtils.toJson(config)
    }

    override fun setAlpha6(alpha: Int) {
        super.setAlpha6(alpha)
        config.alpha = alpha
        // A 42-code item whose root is not an AirConditionerView falls to the else branch, so
        // controlView must exist in rootView, because the lookup result is used without a null
        // check.
        if (item.itemCode == WidgetType.Creativity_AirConditioner_42.code && rootView is AirConditionerView) {
            (rootView as AirConditionerView).setBackgroundAlpha(alpha)
        } else {
            rootView.findViewById<AirConditionerControlView>(R.id.controlView).setAlpha(alpha)
        }
    }

    override fun setEffect2(boolean: Boolean) {
        super.setEffect2(boolean)
        if (item.itemCode == WidgetType.Creativity_AirConditioner_42.code) {
            // The local copy lets the is check smart cast, which Kotlin does not allow on a
            // delegated property.
            val config = config
            if (config is AirConditionerConfig) {
                config.effect = boolean
            }
        }
    }

    override fun getEditConfigs(): List<EditConfig> {
        // The 42 code hides the control toggle and shows the saved effect flag, while other codes
        // enable control with effect fixed at false.
        return if (item.itemCode == WidgetType.Creativity_AirConditioner_42.code) {
            listOf(
                EditConfig.AirConditioner(
                    control = false,
                    effect = (config as? AirConditionerConfig)?.effect ?: false
                ),
                EditConfig.BackgroundColor(config.backgroundColor),
                EditConfig.Alpha(config.alpha)
            )
        } else {
            listOf(
                EditConfig.AirConditioner(
                    control = true,
                    effect = false
                ),
                EditConfig.BackgroundColor(config.backgroundColor),
                EditConfig.Alpha(config.alpha)
            )
        }
    }

    override fun bindControls(context: Context) {
        // Only the 42 code with an AirConditionerView root and the 22 code get bound; for any
        // other code this method does nothing.
        if (item.itemCode == WidgetType.Creativity_AirConditioner_42.code && rootView is AirConditionerView) {
            val view = rootView as AirConditionerView
            view.updateState(widgetState)
            view.updateBackground(config.backgroundColor)
            view.setBackgroundAlpha(config.alpha)
            view.clearCache()
        } else if (item.itemCode == WidgetType.Creativity_AirConditioner_22.code) {
            val view = rootView.findViewById<AirConditionerControlView>(R.id.controlView)
            view.updateState(widgetState)

            view.setBackgroundColor(config.backgroundColor)
            view.setAlpha(config.alpha)

            // This lookup uses the R class from com.seltarel.hhxq, not the app's R, as does ivMode
            // below.
            val root = rootView.findViewById<FrameLayout>(com.seltarel.hhxq.R.id.rootView)
            // Each handler asks the manager for the next state from widgetState, redraws the view
            // and then stores the result, so repeated taps build on each other. The power toggle
            // is used without a null check, while the others return early on null and leave the
            // state unchanged. A missing image view skips its handler through the safe call.
            root.findViewById<ImageView>(R.id.ivState)?.setOnClickListener {
                val state = AirConditionerWidgetManager.instance.togglePowerState(widgetState)
                view.updateState(state)
                widgetState = state
            }
            root.findViewById<ImageView>(com.seltarel.hhxq.R.id.ivMode)?.setOnClickListener {
                val state = AirConditionerWidgetManager.instance.toggleModeState(widgetState) ?: return@setOnClickListener
                view.updateState(state)
                widgetState = state
            }
            root.findViewById<ImageView>(R.id.ivAdd)?.setOnClickListener {
                val state = AirConditionerWidgetManager.instance.raiseTemperatureState(widgetState) ?: return@setOnClickListener
                view.updateState(state)
                widgetState = state
            }
            root.findViewById<ImageView>(R.id.ivReduce)?.setOnClickListener {
                val state = AirConditionerWidgetManager.instance.lowerTemperature(widgetState) ?: return@setOnClickListener
                view.updateState(state)
                widgetState = state
            }
            root.findViewById<ImageView>(R.id.ivSpeed)?.setOnClickListener {
                val state = AirConditionerWidgetManager.instance.nextWindSpeed(widgetState) ?: return@setOnClickListener
                view.updateState(state)
                widgetState = state
            }
            root.findViewById<ImageView>(R.id.ivSweep)?.setOnClickListener {
                val state = AirConditionerWidgetManager.instance.toggleWindDirectionState(widgetState) ?: return@setOnClickListener
                view.updateState(state)
                widgetState = state
            }
        }
    }

    override fun getLayoutId(itemCode: String): Int {
        return when(itemCode) {
            // Only the 42 code gets the full preview; the 22 code and any other code get the
            // control layout, which is where bindControls and the setters look up controlView.
            WidgetType.Creativity_AirConditioner_42.code -> R.layout.view_widget_creativity_air_conditioner_preview
            else -> R.layout.view_widget_creativity_air_conditioner_control_preview
        }
    }

    override fun reportEdit() {
        super.reportEdit()
        if (item.itemCode != WidgetType.Creativity_AirConditioner_42.code) return
        // Reporting happens only for the 42 code with an AirConditionerConfig, and the status
        // argument is chosen by the effect flag. Both pending-state fields fall back to empty
        // strings when WidgetDetailAct has no pending state, or when its weak activity reference
        // has been cleared.
        val config = config as? AirConditionerConfig ?: return
        EventTracker2.track(
            StringDecoder.decode("XkRFUkNrQ1hVUFRZQg=="),
            EventTracker2.buildEvent(
                entry = StringDecoder.decode("xYew0IuT04q104qb"),
                clickUnit = StringDecoder.decode("yoqx04qC3ZCE3qyP"),
                operateDetail = StringDecoder.decode("ypiP34G30I6s0py1172n1L6r"),
                status = StringDecoder.decode(if (config.effect) "yI210qGb" else "yLSG3qaZ"),
                unlockWay = WidgetDetailAct.Companion.pendingState?.unlockWay ?: "",
                managerWidgetId = item.itemCode,
                sceneWidgetId = WidgetDetailAct.Companion.pendingState?.weakActRef?.get()?.resolveWidgetCode() ?: ""
            )
        )
    }

    override fun setBackgroundColor6(choose: BackgroundColorChoose) {
        super.setBackgroundColor6(choose)
        // The config is written before the view update, so getConfigJson already holds the new
        // choice even if the controlView lookup below throws.
        config.backgroundColor = choose
        if (item.itemCode == WidgetType.Creativity_AirConditioner_42.code && rootView is AirConditionerView) {
            (rootView as AirConditionerView).updateBackground(choose)
        } else {
            rootView.findViewById<AirConditionerControlView>(R.id.controlView)
                .setBackgroundColor(choose)
        }
    }
}
