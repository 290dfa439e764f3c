package unnamed

import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

/** The page that shows the widget list the presenter loads. */
interface WidgetView {
    /** A page of widgets arrived (an empty list when there are no more). */
    fun onDataLoaded(list: ArrayList<WidgetBean>)

    /** The loading state changed. */
    fun onStateChanged(newState: Int)
}
