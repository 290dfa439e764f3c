package unnamed

import android.view.View
import com.seltarel.hhxq.R

/** 拟物超级组件（见 [SnapshotSuperWidget]） */
class QuasiObjectWidget(widgetId: Int, widgetInfo: ItemRecord) : SnapshotSuperWidget(
    widgetId, widgetInfo, R.layout.view_super_widget_quaiobject_46_1, R.layout.layout_super_widget_quaiobject_46_1
) {
    private val binder = QuasiObjectBinder()

    /**
     * Binding is handed to the binder, which is made once per widget instance.
     */
    override fun bindView(view: View) {
        binder.bind(view)
    }
}
