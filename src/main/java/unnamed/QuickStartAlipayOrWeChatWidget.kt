/*
 * Renders a quick-start home-screen widget. loadContent builds an ordinary view through viewLogic
 * and styles it from the item's stored config or its type default. It then captures that view as a
 * rounded bitmap and places it in a RemoteViews layout chosen by item code, with click targets
 * that differ per code, and pushes the result through AppWidgetManager. One target broadcasts
 * ACTION_BUTTON_CLICK to AppWidget22Provider, and handleIntent answers that action by calling
 * WidgetHelper.launchMiniProgram.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import com.seltarel.hhxq.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget22Provider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.QuickStartAlipayOrWeChatViewLogic

class QuickStartAlipayOrWeChatWidget(
    widgetId: Int,
    widgetInfo: ItemRecord
) : BaseWidgetAdapter(widgetId, widgetInfo, false) {

    companion object {
        /**
         * The broadcast Intent built in loadContent and the check in handleIntent both use this
         * value, so the two must stay equal for the tap to be recognised.
         */
        @JvmField
        val ACTION_BUTTON_CLICK = StringDecoder.decode("Tl5YGUFEGkZQW11dUEVSQxpVUkVeXkMfQlJSXFVFH1VEXh9WWFVRGlJdXlJG")
    }

    /**
     * One instance per adapter, reused on every loadContent call.
     */
    private val viewLogic = QuickStartAlipayOrWeChatViewLogic()

    override fun loadContent(context: Context, manager: AppWidgetManager, options: AppWidgetOptions, item: ItemRecord) {
        val view = viewLogic.createView(context, item)

        // When parseConfig yields null, the default for this item code is used, so the styling
        // calls below always get values.
        val config = item.parseConfig(QuickStartCustomConfig::class.java) ?: QuickStartCustomConfig.defaultFor(item.itemCode)

        viewLogic.bindViews(context, view, widgetInfo)
        viewLogic.updateTextColor(view, config.textColor)
        // The third argument always comes from the type default, whatever config was stored.
        viewLogic.updateBackground(view, config.backgroundColor, QuickStartCustomConfig.defaultFor(item.itemCode).backgroundColor)
        viewLogic.updateBackgroundResource(view, config.alpha)

        // The two 42 codes share one layout and the two 44 codes share another. Every other code,
        // including unknown ones, gets the 22 layout.
        val views2 = createRemoteViews(context,  when (item.itemCode) {
            WidgetType.Quick_Start_Alipay_42.code, WidgetType.Quick_Start_WeChat_42.code -> {
                R.layout.layout_widget_quick_start_alipay_or_wechat_42
            }
            WidgetType.Quick_Start_Alipay_44.code, WidgetType.Quick_Start_WeChat_44.code -> {
                R.layout.layout_widget_quick_start_alipay_or_wechat_44
            }
            else -> R.layout.layout_widget_quick_start_alipay_or_wechat_22
        })
        // The 42 codes wire four targets, each 44 code three, and each 22 code only ivBg. A code
        // matched by no branch gets no inner targets here.
        when (item.itemCode) {
            WidgetType.Quick_Start_Alipay_42.code, WidgetType.Quick_Start_WeChat_42.code -> {
                // Every PendingIntent uses widgetId as its request code. FLAG_UPDATE_CURRENT makes
                // a later call with an equal intent replace the earlier extras, and a mutability
                // flag is required when targeting Android 12 or later.
                views2.setOnClickPendingIntent(R.id.click1, PendingIntent.getActivity(context, widgetId, WidgetHelper.createHomeLauncherIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                views2.setOnClickPendingIntent(R.id.click2, PendingIntent.getActivity(context, widgetId, WidgetHelper.createViewUriIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                views2.setOnClickPendingIntent(R.id.click3, PendingIntent.getActivity(context, widgetId, WidgetHelper.createLauncherIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                views2.setOnClickPendingIntent(R.id.click4, PendingIntent.getActivity(context, widgetId, WidgetHelper.createDefaultBrowserIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            }
            // This 44 code drops the home-launcher target and moves the remaining three intents up
            // to click1 through click3.
            WidgetType.Quick_Start_Alipay_44.code -> {
                views2.setOnClickPendingIntent(R.id.click1, PendingIntent.getActivity(context, widgetId, WidgetHelper.createViewUriIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                views2.setOnClickPendingIntent(R.id.click2, PendingIntent.getActivity(context, widgetId, WidgetHelper.createLauncherIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                views2.setOnClickPendingIntent(R.id.click3, PendingIntent.getActivity(context, widgetId, WidgetHelper.createDefaultBrowserIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            }
            WidgetType.Quick_Start_WeChat_44.code -> {
                views2.setOnClickPendingIntent(R.id.click1, PendingIntent.getActivity(context, widgetId, WidgetHelper.createHomeLauncherIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                // Here click2 is a broadcast, not an activity: it carries widgetId as an extra and
                // ACTION_BUTTON_CLICK as its action, which handleIntent matches.
                val buttonIntent = Intent(context, AppWidget22Provider::class.java)
                buttonIntent.putExtra(StringDecoder.decode("TEFFYFhQU1RFflU="), widgetId)
                buttonIntent.action = ACTION_BUTTON_CLICK
                views2.setOnClickPendingIntent(R.id.click2, PendingIntent.getBroadcast(context, widgetId, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                views2.setOnClickPendingIntent(R.id.click3, PendingIntent.getActivity(context, widgetId, WidgetHelper.createLauncherIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            }
            // The 22 codes have a single target, the background image.
            WidgetType.Quick_Start_WeChat_22.code -> {
                views2.setOnClickPendingIntent(R.id.ivBg, PendingIntent.getActivity(context, widgetId, WidgetHelper.createHomeLauncherIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            }
            WidgetType.Quick_Start_Alipay_22.code -> {
                views2.setOnClickPendingIntent(R.id.ivBg, PendingIntent.getActivity(context, widgetId, WidgetHelper.createViewUriIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            }
        }

        // The first two entries of size are passed to the capture below as its dimensions.
        val size = WidgetHelper.getWidgetSizeFor(context, item)
        // The styled view never reaches RemoteViews itself, only this bitmap snapshot of it, so
        // all styling must be done before this capture.
        views2.setImageViewBitmap(R.id.ivBg,  WidgetHelper.captureRoundedBitmap(view, size[0], size[1]))
        // rootView gets createDetailIntent's result for every item code, including codes with no
        // inner targets.
        views2.setOnClickPendingIntent(R.id.rootView, createDetailIntent(context, widgetId))
        // Nothing changes on the home screen until this call pushes the assembled views for
        // widgetId.
        manager.updateAppWidget(widgetId, views2)
    }

    override fun handleIntent(context: Context, intent: Intent) {
        // The base handling runs for every intent, and the extra launch call is added only for
        // ACTION_BUTTON_CLICK.
        super.handleIntent(context, intent)
        if (intent.action == ACTION_BUTTON_CLICK) {
            WidgetHelper.launchMiniProgram()
        }
    }

}
