package unnamed

import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetListDto

/*
 * The views that the widget presenter reports to. The presenter calls one name of each report; a
 * view may take it under another name, which the first passes on to.
 */

/** The widget list page. */
interface WidgetListener {
    /**
     * Every member has an empty default, so a page overrides only the reports it needs.
     */
    fun onEvent(type: Int) {}
    fun onWidgetFetched(gr: ItemRecord?, type: Int) {}
    fun onWidgetsLoaded(widgets: List<WidgetInfoBean>) {}
    fun refresh() {}
    fun onWidgetReady(gr: ItemRecord?) {}
    fun error(code: Int) {}
}

/** The page of the user's saved widgets. */
interface ListListener {
    /**
     * The default hands the call to setWidgets. A view that overrides onListLoaded instead must
     * call setWidgets itself if it wants both.
     */
    fun onListLoaded(list: ArrayList<ItemRecord>) = setWidgets(list)
    fun setWidgets(list: ArrayList<ItemRecord>) {}
    fun loadWidgets() {}
}

/** A super widget's detail page. */
interface DetailListener {
    /** The ad before adding is over (shown, closed or no fill): the widget may be added. */
    fun onEvent(type: Int) = onWidgetAddSuccess(type)
    /** The widget's stored record: the page saves and places it. */
    fun onDetailLoaded(gr: ItemRecord) = onWidgetSaved(gr)
    fun onWidgetInfoLoaded(bean: WidgetInfoBean) {}
    fun onLoadFailed(error: Int) {}
    /**
     * Receives onDetailLoaded through its default, unless the view overrides that method.
     */
    fun onWidgetSaved(it: WidgetData) {}
    fun onWidgetAddSuccess(widgetId: Int) {}
}

/** The desktop pet page. */
interface PetListener {
    fun onEvent(type: Int) {}
    fun refresh() {}
    fun onPetsLoaded(petList: ArrayList<IslandPetBean>) {}
    fun onPetError(code: Int) {}
}

/** The AirPods widget page. */
interface AirpodsListener {
    /** The ad before saving is over: the page asks for what the pop-up needs, then saves. */
    fun onEvent(type: Int) = showPermissionDialog(type)
    /**
     * Same pattern: the presenter's report goes to onWidgetsLoaded unless onAirpodsLoaded is
     * overridden.
     */
    fun onAirpodsLoaded(data: ArrayList<AirpodsWidgetBean>) = onWidgetsLoaded(data)
    fun onWidgetsLoaded(data: ArrayList<AirpodsWidgetBean>) {}
    fun onLoadError(code: Int) {}
    fun showPermissionDialog(pagePosition: Int) {}
}

/** The widget category page. */
interface DtoListener {
    /**
     * Same pattern: onDtoLoaded goes to onWidgetListLoaded unless it is overridden.
     */
    fun onDtoLoaded(dto: WidgetListDto) = onWidgetListLoaded(dto)
    fun onWidgetListLoaded(widgetListDto: WidgetListDto) {}
    fun onError(code: Int) {}
    fun onAction(action: Int) {}
}
