package unnamed

import android.view.View
import com.seltarel.hhxq.R

/** iOS 超级组件（见 [SnapshotSuperWidget]） */
class IosColorfulWidget(widgetId: Int, widgetInfo: ItemRecord) : SnapshotSuperWidget(
    widgetId, widgetInfo, R.layout.view_super_widget_ios_46_1, R.layout.layout_super_widget_ios_46_1
) {
    /**
     * Each widget instance makes its own binder, so widgets never share one.
     */
    private val binder = IosWidgetBinder()

    /**
     * All filling of the view is left to the binder.
     */
    override fun bindView(view: View) {
        binder.updateView(view)
    }
}
