/*
 * Draws a home-screen quick-start grid widget in two layers: a bitmap made from an inflated View
 * holding a RecyclerView of app icons, and a RemoteViews layout on top whose cells carry the
 * launch intents. loadContent stores the context and re-reads QuickStartGridConfig from the widget
 * record. It then picks the bitmap layout by item code, tints the background, fills the
 * RecyclerView and calls updateWidget. updateWidget picks a RemoteViews layout by item code and
 * column count, draws the View into a bitmap, adds the click intents and pushes the result through
 * AppWidgetManager. The context field is lateinit, so updateWidget and the helpers need
 * loadContent to have set it first.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.adapter.QuickStartGridListAdapter
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartApp4DbBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartGridConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppWidgetOptions
import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetAdapter
import unnamed.DeviceStatusEvent
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.WidgetHelper

class QuickStartGridAdapter(widgetId: Int, widgetData: ItemRecord) : BaseWidgetAdapter(widgetId, widgetData) {
    var config: QuickStartGridConfig?
    private lateinit var context: Context

    private val panelConfig: XPanelConfig = XPanelConfig.fromItemCode(widgetData.itemCode)

    /**
     * Stays null until loadContent inflates the bitmap layer; while it is null, updateWidget
     * returns without touching the widget.
     */
    private var widgetView: View? = null

    /**
     * Cell ids in the RemoteViews layer, in order: the app at index i in the config's appList gets
     * its click intent on tvIndexIds[i], so list position decides which cell launches which app.
     * There are 25 ids.
     */
    private val tvIndexIds: List<Int> = listOf(
        R.id.tvIndex1,
        R.id.tvIndex2,
        R.id.tvIndex3,
        R.id.tvIndex4,
        R.id.tvIndex5,
        R.id.tvIndex6,
        R.id.tvIndex7,
        R.id.tvIndex8,
        R.id.tvIndex9,
        R.id.tvIndex10,
        R.id.tvIndex11,
        R.id.tvIndex12,
        R.id.tvIndex13,
        R.id.tvIndex14,
        R.id.tvIndex15,
        R.id.tvIndex16,
        R.id.tvIndex17,
        R.id.tvIndex18,
        R.id.tvIndex19,
        R.id.tvIndex20,
        R.id.tvIndex21,
        R.id.tvIndex22,
        R.id.tvIndex23,
        R.id.tvIndex24,
        R.id.tvIndex25,
    )


    /**
     * Config is parsed here at construction and again on every loadContent, so changes saved to
     * the widget record show up on the next load.
     */
    init {
        config = widgetData.parseConfig(QuickStartGridConfig::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: DeviceStatusEvent) {

    }

    override fun loadContent(
        context: Context,
        appWidgetManager: AppWidgetManager,
        options: AppWidgetOptions,
        widgetInfo: ItemRecord
    ) {
        this.context = context
        config = getWidgetInfo().parseConfig(QuickStartGridConfig::class.java)
        // The bitmap layer follows the same item codes as the RemoteViews layout in buildRemoteViews.
        widgetView = when (widgetInfo.itemCode) {
            WidgetType.Quick_Start_Grid_44.code -> {
                View.inflate(context, R.layout.view_widget_quick_start_grid_44_layer1, null)
            }

            WidgetType.Quick_Start_Grid_42.code -> {
                View.inflate(context, R.layout.view_widget_quick_start_grid_42_layer1, null)
            }

            else -> {
                View.inflate(context, R.layout.view_widget_quick_start_grid_22_layer1, null)
            }
        }



        // The background is tinted only when the config holds a colour. The trailing lambda, which
        // the helper may call, paints the view white instead.
        val backgroundColor = config?.backgroundColor
        if (backgroundColor != null) {
            val imgBgView: ImageView = widgetView!!.findViewById<ImageView>(com.seltarel.hhxq.R.id.imgBg)
            BackgroundColorHelper.loadBackgroundColor(
                context,
                imgBgView,
                backgroundColor
            ) {
                imgBgView.setBackgroundColor(Color.WHITE)
            }
        }
        // The RecyclerView has to be filled before updateWidget, because updateWidget draws
        // widgetView into the bitmap at that moment and later list changes would not appear.
        setupRecyclerView()
        updateWidget()
    }

    private fun updateWidget() {
        val v = widgetView ?: return
        val remoteViews = buildRemoteViews()

        // size holds the width at index 0 and the height at index 1, and the view is measured and
        // drawn at that size so the bitmap matches the widget.
        val size = WidgetHelper.getWidgetSizeFor(context, getWidgetInfo())
        val bmp = WidgetHelper.measureAndDrawView(v, size[0], size[1])
        remoteViews.setImageViewBitmap(com.seltarel.hhxq.R.id.bg, bmp)

        bindAppClickIntents(remoteViews, config?.appList)

        // The root view opens the detail intent. The cell intents bound above are set on the
        // separate tvIndex views.
        val detailIntent = createDetailIntent(
            context, getWidgetId()
        )
        remoteViews.setOnClickPendingIntent(com.seltarel.hhxq.R.id.rootView, detailIntent)
        AppWidgetManager.getInstance(context).updateAppWidget(getWidgetId(), remoteViews)
    }

    /** 快捷启动：格子点击跳转对应应用 */
    private fun bindAppClickIntents(
        remoteViews: RemoteViews,
        list: List<QuickStartApp4DbBean>?
    ) {
        // A null list binds no cell intents. An app whose launch intent comes back null is
        // skipped, and its cell keeps no click action.
        list ?: return
        for (i in list.indices) {
            val app = list[i]
            val pkg = app.appPackName
            val intent = WidgetHelper.createShortcutLaunchIntent(pkg) ?: continue
            // Every cell uses the widget id as its request code. FLAG_IMMUTABLE keeps the intent
            // fixed for the launcher, and FLAG_UPDATE_CURRENT refreshes the extras of a matching
            // existing PendingIntent.
            val pi = PendingIntent.getActivity(
                context, getWidgetId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            remoteViews.setOnClickPendingIntent(tvIndexIds[i], pi)
        }
    }

    /**
     * The item code picks the layout family and iconColumnNum.curNum picks the column variant. For
     * example, a 42 widget with curNum 4 gets the column4 layout. A null config or an unlisted
     * count falls to the else branch, so curNum 3 on a 22 widget gets column3, while curNum 7 gets
     * column4.
     */
    private fun buildRemoteViews(): RemoteViews {
        return when (getWidgetInfo().itemCode) {
            WidgetType.Quick_Start_Grid_44.code -> {
                when (config?.iconColumnNum?.curNum) {
                    5 -> {
                        createRemoteViews(context, R.layout.view_widget_quick_start_grid_44_layer2_column5)
                    }

                    else -> {
                        createRemoteViews(context, R.layout.view_widget_quick_start_grid_44_layer2_column5)
                    }
                }
            }

            WidgetType.Quick_Start_Grid_42.code -> {
                when (config?.iconColumnNum?.curNum) {
                    4 -> {
                        createRemoteViews(
                            context,
                            R.layout.view_widget_quick_start_grid_42_layer2_column4
                        )
                    }

                    5 -> {
                        createRemoteViews(context, R.layout.view_widget_quick_start_grid_42_layer2_column5)
                    }

                    6 -> {
                        createRemoteViews(context, R.layout.view_widget_quick_start_grid_42_layer2_column6)
                    }

                    else -> {
                        createRemoteViews(context, R.layout.view_widget_quick_start_grid_42_layer2_column6)
                    }
                }
            }

            else -> {
                when (config?.iconColumnNum?.curNum) {
                    2 -> {
                        createRemoteViews(context, R.layout.view_widget_quick_start_grid_22_layer2_column2)
                    }

                    3 -> {
                        createRemoteViews(context, R.layout.view_widget_quick_start_grid_22_layer2_column3)
                    }

                    4 -> {
                        createRemoteViews(context, R.layout.view_widget_quick_start_grid_22_layer2_column4)
                    }

                    else -> {
                        createRemoteViews(context, R.layout.view_widget_quick_start_grid_22_layer2_column4)
                    }
                }
            }
        }
    }


    private fun setupRecyclerView() {
        // With no config the RecyclerView stays empty, but updateWidget still draws and pushes the
        // bitmap.
        if (config == null) return
        val appList = mutableListOf<QuickStartAppBean>()
        // Database beans are converted to display beans in the same order, which keeps icon
        // positions aligned with the tvIndex click cells.
        for (item in config!!.appList) {
            appList.add(item.toBean())
        }
        // If the inflated layout has no rcvList, the grid is left unfilled.
        val rcvList = widgetView?.findViewById<RecyclerView>(com.seltarel.hhxq.R.id.rcvList) ?: return
        Tag.printLog(StringDecoder.decode("yoyk0ZGI0Y6a0bya1KWY1L6c1quz2Ki80oqf0Zqv1YqiyJ6M34CVDhERFw==") + config)
        val column = config!!.iconColumnNum.curNum
        val corner = config!!.iconCorner.corner
        // The column count becomes the span count, so curNum 4 lays out four icons per row and
        // wraps the rest onto further rows.
        val layoutManager = GridLayoutManager(context, column)
        rcvList.layoutManager = layoutManager
        val adapter = QuickStartGridListAdapter(context, getWidgetInfo())
        rcvList.adapter = adapter
        // widgetSize and cornerRadius are set before setList, so the list is bound with the final
        // column count and corner values.
        adapter.widgetSize = column
        adapter.cornerRadius = corner
        adapter.setList(appList)
    }

}
