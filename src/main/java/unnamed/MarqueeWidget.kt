package unnamed

import android.view.View
import com.seltarel.hhxq.R

/** 跑马灯超级组件（见 [SnapshotSuperWidget]） */
class MarqueeWidget(widgetId: Int, widgetInfo: ItemRecord) : SnapshotSuperWidget(
    widgetId, widgetInfo, R.layout.view_super_widget_marquee_46_1, R.layout.layout_super_widget_marquee_46_1
) {
    /**
     * One binder per widget, reused for every bind.
     */
    private val binder = MarqueeBinder()

    override fun bindView(view: View) {
        binder.bind(view)
    }
}
