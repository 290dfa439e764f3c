package unnamed

import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean

/**
 * Loads a super widget's catalogue entry for its detail page: asks the widget service (through
 * WidgetPresenter) and reports the entry whose code matches, or a failure.
 */
class SuperWidgetPresenter {
    /**
     * Until attach is called, results are dropped.
     */
    private var listener: DetailListener? = null

    fun attach(listener: DetailListener): SuperWidgetPresenter {
        this.listener = listener
        return this
    }

    /**
     * Each call makes its own WidgetPresenter. No matching code, an empty list or a refresh all
     * report -1 to the listener.
     */
    fun loadWidget(widgetCode: String) {
        val presenter = WidgetPresenter()
        presenter.widgetListener = object : WidgetListener {
            override fun onWidgetsLoaded(widgets: List<WidgetInfoBean>) {
                val bean = widgets.firstOrNull { it.widgetCode == widgetCode }
                if (bean != null) listener?.onWidgetInfoLoaded(bean) else listener?.onLoadFailed(-1)
            }

            override fun refresh() {
                listener?.onLoadFailed(-1)
            }
        }
        presenter.queryWidgetDetail(widgetCode)
    }
}
