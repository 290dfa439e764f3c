/*
 * Renders a home-screen widget by inflating a fixed layout, letting CalendarStepBinder fill it,
 * capturing the view as a bitmap and sending that bitmap in RemoteViews together with click
 * targets. loadContent stores the context and draws once. After that, device-status events
 * delivered on the main thread redraw the widget using the stored context. Until loadContent has
 * run, the context is null, so every redraw request is ignored.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import com.seltarel.hhxq.R
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IosStyleWidget(widgetId: Int, item: ItemRecord) : BaseWidgetAdapter(widgetId, item) {
    /**
     * Stays null until loadContent sets it. It is kept so that event-driven redraws have a context
     * to work with.
     */
    private var context: Context? = null
    private val previewRenderer = CalendarStepBinder()

    private fun updateWidgetViews() {
        // Returns without drawing if loadContent has not run yet, so status events that arrive
        // early are dropped.
        val context = context ?: return
        // 第一步：通过布局生成布局View
        val fixedView =
            LayoutInflater.from(context).inflate(R.layout.view_super_widget_ios_quaiobject_46_1, null)
        //步骤、时间布局，更新上层UI
        previewRenderer.updateView(fixedView)
        // 第二步：对布局View使用canvas绘制
        // 第三步：把绘制好的Bitmap设置给RemoteViews
        val packageNameRv = createRemoteViews(context, R.layout.layout_super_widget_ios_quaiobject_46_1)
        // fixedView reaches the widget only as this bitmap in ivBg, so changes made to it later
        // show up only after another updateWidgetViews.
        packageNameRv.setImageViewBitmap(R.id.ivBg, WidgetViewUtils.captureViewBitmap(fixedView, getWidgetInfo()))

        // 配置点击
        WidgetViewUtils.setPendingActivityClick(
            packageNameRv, context, R.id.ivAlbum, widgetId, WidgetViewUtils.createMediaStoreIntent()
        )
        // Each icon gets its own target intent, but all of these calls pass the same widgetId.
        WidgetViewUtils.setPendingActivityClick(
            packageNameRv, context, R.id.ivCamera, widgetId, WidgetViewUtils.createDefaultAppIntent()
        )
        WidgetViewUtils.setPendingActivityClick(
            packageNameRv, context, R.id.ivSetting, widgetId, WidgetViewUtils.createDefaultShortcutIntent()
        )
        WidgetViewUtils.setPendingActivityClick(
            packageNameRv, context, R.id.ivWechat, widgetId, WidgetViewUtils.createComponentIntent()
        )
        WidgetViewUtils.setPendingActivityClick(
            packageNameRv, context, R.id.ivTel, widgetId, WidgetViewUtils.createSettingsIntent()
        )
        WidgetViewUtils.setPendingActivityClick(
            packageNameRv, context, R.id.ivDouyin, widgetId,
            WidgetViewUtils.createShortcutLaunchIntent(AppEnum.DOU_YIN.appPackage)
        )

        // 直接在根目录打开组件窗口
        WidgetViewUtils.setPendingActivityClick(
            packageNameRv, context, R.id.rootView, widgetId + 1000, WidgetViewUtils.createWidgetPickerIntent()
        )

        // 第四步：更新显示
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, packageNameRv)
    }

    /**
     * ThreadMode.MAIN runs the redraw on the main thread, where the layout inflation in
     * updateWidgetViews happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(ps: DeviceStatusEvent) {
        val statuses = ps.statuses
        // The redraw runs once per matching entry, so a list that holds both compared values
        // triggers two redraws.
        for (status in statuses) {
            if (status == B64.decode("aXBhcm53fHB/cHQ=")
                || status == B64.decode("fmVwZ253fHB/cHQ=")
            ) {
                updateWidgetViews()
            }
        }
    }

    override fun loadContent(
        context: Context, appWidgetManager: AppWidgetManager, newOptions: AppWidgetOptions, item: ItemRecord
    ) {
        // Must be set before updateWidgetViews is called, because that method returns early while
        // context is null.
        this.context = context
        // 渲染规则：
        // 第一步：通过布局生成布局View
        // 第二步：对布局View使用canvas绘制
        // 第三步：把绘制好的Bitmap设置给RemoteViews
        // 第四步：由系统更替显示上一步的结果图
        updateWidgetViews()
    }

}
