/*
 * Supplies the rows of a collection app widget: the host calls onCreate once, then getCount and
 * getViewAt per row, and onDestroy at the end. onCreate fills a list with the labels "0!" through
 * "9!". getViewAt turns the label at a position into a row with a fill-in intent holding that
 * position, so a click tells the widget's pending-intent template which row was tapped.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.seltarel.hhxq.R

class WidgetItemFactory(private val context: Context, intent: Intent) : RemoteViewsService.RemoteViewsFactory {
    private val mItems: MutableList<WidgetItem> = ArrayList<WidgetItem>()

    /**
     * Taken from the launching intent, or AppWidgetManager.INVALID_APPWIDGET_ID when the extra is
     * absent.
     */
    private val extraIndex: Int =
        intent.getIntExtra(StringDecoder.decode("TEFFYFhQU1RFflU="), AppWidgetManager.INVALID_APPWIDGET_ID)


    override fun onCreate() {
        for (i in 0..<ITEM_COUNT) {
            mItems.add(WidgetItem("$i!"))
        }
        try {
            // Delays creation three seconds; if interrupted, the trace is printed and creation
            // continues.
            Thread.sleep(3000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    override fun onDataSetChanged() {
    }

    override fun onDestroy() {
        mItems.clear()
    }

    /**
     * Reports ITEM_COUNT rather than mItems.size, so the two must agree or getViewAt would index
     * past the list.
     */
    override fun getCount(): Int {
        return ITEM_COUNT
    }

    override fun getViewAt(position: Int): RemoteViews {
        //获取Item对应的布局
        val views = RemoteViews(
            context.packageName,
            R.layout.test_widget_item
        )
        views.setTextViewText(R.id.widget_item, mItems.get(position).label)


        //Item点击跳转数据
        val bundle = Bundle()
        bundle.putInt(
            StringDecoder.decode("Tl5YGVRMVVxBW1QDUFtTQ1tdVR9ERUxSXkBYUFNURRl0dWVndm59YHR8"),
            position
        )
        val fillInIntent = Intent()
        fillInIntent.putExtras(bundle)
        views.setOnClickFillInIntent(R.id.widget_item, fillInIntent)
        return views
    }

    /**
     * Returning null lets the host show its default loading view.
     */
    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // 如果Item的id相同并且被缓存了，是否返回缓存的布局
    override fun hasStableIds(): Boolean {
        return true
    }

    companion object {
        private const val ITEM_COUNT = 10
    }
}
