package unnamed

import android.content.Context
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetProviderScene
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.IconColumnNumBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetDetailConfigLayout
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * The live preview of one saved widget and its editing: inflates the widget's layout for its type code,
 * shows the saved configuration, takes the edit page's changes and writes the configuration back.
 *
 * The widget kinds name their hooks differently; each hook passes on to its other names, so a kind
 * overrides whichever name it uses (for example [updateBackgroundColor] → [applyBackgroundColor] →
 * [setBackgroundColor] → [onBackgroundColorChanged] → [onBackgroundColorChosen] → [setBackgroundColor6]).
 */
abstract class BaseEditProvider(@get:JvmName("itemRecordValue") val itemRecord: ItemRecord) {

    protected var context: Context? = null
    private var container: ViewGroup? = null
    private var root: View? = null
    private var layout: WidgetDetailConfigLayout? = null

    /** Where the provider shows: the widget's detail (edit) page once an edit page is attached. */
    var scene: WidgetProviderScene? = null

    // ---- the record ----

    val record: ItemRecord
        /**
         * Each property getter carries a JvmName because getRecord() and the functions like it
         * would otherwise share its JVM signature.
         */
        @JvmName("recordValue") get() = itemRecord

    val widgetData: ItemRecord
        @JvmName("widgetDataValue") get() = itemRecord

    val item: ItemRecord
        @JvmName("itemValue") get() = itemRecord

    fun getItemRecord(): ItemRecord = itemRecord

    fun getRecord(): ItemRecord = itemRecord

    fun record(): ItemRecord = itemRecord

    // ---- the preview view ----

    /** The widget's preview view, made from its layout on first use. */
    val rootView: View
        /**
         * Falls through to createRootView, which throws until a context is attached.
         */
        @JvmName("rootViewValue") get() = root ?: createRootView()

    val contentView: View
        @JvmName("contentViewValue") get() = rootView

    val widgetView: View
        @JvmName("widgetViewValue") get() = rootView

    fun getRootView(): View = rootView

    fun getContentView(): View = rootView

    fun getPreviewView(): View = rootView

    fun previewView(): View = rootView

    fun createView(): View = rootView

    /** Inflates the layout of the widget's type code into the container it is attached to. */
    fun createRootView(): View {
        // The view is made only once; later calls return it even after attach gives a new
        // container.
        root?.let { return it }
        val ctx = context ?: throw IllegalStateException("attach the provider to a container first")
        // Inflated without attaching so it keeps the container's layout params; initialize adds
        // it.
        val view = LayoutInflater.from(ctx).inflate(getLayoutRes(itemRecord.itemCode), container, false)
        root = view
        return view
    }

    // ---- life cycle ----

    fun attach(context: Context, container: ViewGroup?) {
        this.context = context
        this.container = container
    }

    fun attachToContainer(context: Context, container: ViewGroup?) = attach(context, container)

    /** Makes the preview, puts it into the container and shows the saved configuration. */
    open fun initialize(context: Context) {
        // A context already given by attach wins over this one for inflating.
        if (this.context == null) this.context = context
        val view = createRootView()
        // A view still in an earlier parent must leave it, or addView throws. The container's old
        // contents are cleared too. With no container, the view is made but shown nowhere.
        container?.let { parent ->
            (view.parent as? ViewGroup)?.removeView(view)
            parent.removeAllViews()
            parent.addView(view)
        }
        // Hooks run in this order, so each later hook sees what loadConfig read. Calling
        // initialize again reruns all of them.
        loadConfig(context)
        render(context)
        setupViews(context)
        setupWidget(context)
        onInit(context)
        bindView(context)
        bindContent(context)
        bindEditor(context)
        bindControls(context)
        attachToView(context)
        initBars(context)
        refresh(context)
        playEntryAnimation()
    }

    fun prepare(context: Context) = initialize(context)

    /** Whether this provider shows widgets of [code]. */
    fun matchesCode(code: String): Boolean = isSupportedType(code)

    /** The edit page this provider takes its changes from. */
    fun attachLayout(layout: WidgetDetailConfigLayout) {
        this.layout = layout
        // Attaching an edit page is what sets the scene to the detail page.
        scene = WidgetProviderScene.WIDGET_DETAIL
    }

    /** Writes the edited configuration into the record and reports the edit. */
    fun submit() {
        // The config is written before onSave and the report, so both see the edited JSON.
        itemRecord.config = getConfigJson()
        onSave()
        reportWidgetEvent()
    }

    // ---- what the edit page shows ----

    val editConfigs: List<EditConfig>
        @JvmName("editConfigsValue") get() = getEditConfigs()

    val aspectRatios: List<Size>
        @JvmName("aspectRatiosValue") get() = getPreviewSizes()

    /**
     * Null when a kind returns no preview sizes; the default list holds one 1×1 size.
     */
    val aspectRatio: Size?
        @JvmName("aspectRatioValue") get() = aspectRatios.firstOrNull()

    val photoAspectRatio: Size?
        @JvmName("photoAspectRatioValue") get() = aspectRatio

    val avatars: ArrayList<CustomAvatarBean>
        @JvmName("avatarsValue") get() = getAvatarList()

    val localAppList: ArrayList<QuickStartAppBean>
        @JvmName("localAppListValue") get() = getAppBeans()

    // ---- what the edit page changes ----

    open fun updateBackgroundColor(backgroundColor: BackgroundColorChoose) = applyBackgroundColor(backgroundColor)
    /**
     * A kind that overrides one name in a chain never reaches the names after it. Overriding the
     * last name catches every entry point before it.
     */
    open fun applyBackgroundColor(backgroundColor: BackgroundColorChoose) = setBackgroundColor(backgroundColor)
    open fun setBackgroundColor(backgroundColor: BackgroundColorChoose) = onBackgroundColorChanged(backgroundColor)
    open fun onBackgroundColorChanged(backgroundColor: BackgroundColorChoose) = onBackgroundColorChosen(backgroundColor)
    open fun onBackgroundColorChosen(backgroundColor: BackgroundColorChoose) = setBackgroundColor6(backgroundColor)
    open fun setBackgroundColor6(backgroundColor: BackgroundColorChoose) {}

    open fun updateAlpha(alpha: Int) = applyAlpha(alpha)
    open fun applyAlpha(alpha: Int) = setAlpha(alpha)
    open fun setAlpha(alpha: Int) = onAlphaChanged(alpha)
    open fun onAlphaChanged(alpha: Int) = setAlpha6(alpha)
    open fun setAlpha6(alpha: Int) {}

    open fun updateTextColor(textColor: ColorBean) = applyTextColor(textColor)
    open fun applyTextColor(textColor: ColorBean) = setTextColor(textColor)
    open fun setTextColor(textColor: ColorBean) = onTextColorChanged(textColor)
    open fun onTextColorChanged(textColor: ColorBean) {}

    fun updateGender(gender: Int) = setGender(gender)
    open fun setGender(gender: Int) {}

    fun updateTimeFormat(is24HourFormat: Boolean) = setTimeFormat(is24HourFormat)
    open fun setTimeFormat(is24HourFormat: Boolean) {}

    fun updatePhoto(path: String) = onPhotoChanged(path)
    open fun onPhotoChanged(path: String) = setSelectedFileUrl(path)
    open fun setSelectedFileUrl(url: String) {}

    open fun updatePhoto(index: Int) = bindPhoto(index)
    open fun bindPhoto(index: Int) = setPhotoPreview(index)
    open fun setPhotoPreview(index: Int) {}

    /**
     * Removal reaches the same hooks as updatePhoto(index).
     */
    fun removePhoto(index: Int) = updatePhoto(index)

    fun handlePhotoClick(config: Int, index: Int) = showPhoto(config, index)
    open fun showPhoto(groupIndex: Int, photoIndex: Int) = loadPhoto(groupIndex, photoIndex)
    open fun loadPhoto(groupIndex: Int, photoIndex: Int) {}

    fun updateIconColumnNum(bean: IconColumnNumBean) = onIconColumnNumChanged(bean)
    open fun onIconColumnNumChanged(bean: IconColumnNumBean) {}

    fun updateIconCorner(corner: EditConfig.IconCorner) = onIconCornerChanged(corner)
    open fun onIconCornerChanged(corner: EditConfig.IconCorner) {}

    fun updateQuickApp(bean: QuickStartAppBean) = updateAppItem(bean)
    open fun updateAppItem(bean: QuickStartAppBean) = applyAppBean(bean)
    open fun applyAppBean(bean: QuickStartAppBean) {}

    fun confirmBorder() = updateBorder()
    open fun updateBorder() = updateBorderView()
    open fun updateBorderView() = refreshBorder()
    open fun refreshBorder() {}

    fun updateCustomText() = updateTitle()
    open fun updateTitle() = applyText()
    open fun applyText() = refreshText()
    /**
     * Text edits and updateSpecialEffect both end in refreshDisplay.
     */
    open fun refreshText() = refreshDisplay()

    fun updateSpecialEffect() = refreshDisplay()
    open fun refreshDisplay() {}

    fun updateSound(sound: String) = setClickText(sound)
    open fun setClickText(text: String) {}

    fun updateTappingMethod(isAuto: Boolean) = applyAutoClick(isAuto)
    open fun applyAutoClick(isAuto: Boolean) {}

    fun updateMemorialDay() = refreshPreview()
    open fun refreshPreview() {}

    fun updateAudio() = refreshDesktopAudio()
    open fun refreshDesktopAudio() {}

    fun updateAvatar() = updateAvatarView()
    open fun updateAvatarView() = applyAvatar()
    open fun applyAvatar() = refreshWatchAvatar()
    open fun refreshWatchAvatar() {}

    fun updateAirConditioner(isHot: Boolean) = setEffect2(isHot)
    open fun setEffect2(isHot: Boolean) {}

    fun updateLocation(bean: LocationBean) = applyConfig()
    open fun applyConfig() {}

    open fun applyWeather(data: WeatherFetcher.LocationWeather?) = onWeatherUpdated(data)
    open fun onWeatherUpdated(data: WeatherFetcher.LocationWeather?) {}

    open fun setListener(listener: EditListener) = bindEditListener(listener)
    open fun bindEditListener(listener: EditListener) {}

    open fun setAppSelectCallback(cb: AppSelectCallback) {}

    // ---- what each kind tells ----

    open fun isSupportedType(type: String): Boolean = isCodeSupported(type)
    open fun isCodeSupported(code: String): Boolean = isSupported(code)
    open fun isSupported(code: String): Boolean = isSupportedStyle(code)
    /**
     * By default a provider supports only its own record's code.
     */
    open fun isSupportedStyle(code: String): Boolean = code == itemRecord.itemCode

    open fun getLayoutRes(type: String): Int = getLayoutId(type)
    open fun getLayoutId(type: String): Int = layoutId(type)
    open fun layoutId(type: String): Int = getLayoutResId(type)
    open fun getLayoutResId(type: String): Int = getPreviewLayoutRes(type)
    open fun getPreviewLayoutRes(type: String): Int = getPreviewLayout(type)
    /**
     * Every kind must override one name in this chain, or createRootView throws.
     */
    open fun getPreviewLayout(type: String): Int =
        throw IllegalStateException("no layout for widget type $type")

    open fun getEditConfigs(): List<EditConfig> = buildEditConfigs()
    open fun buildEditConfigs(): List<EditConfig> = editConfigs()
    open fun editConfigs(): List<EditConfig> = emptyList()

    open fun getPreviewSizes(): List<Size> = previewSizes()
    open fun previewSizes(): List<Size> = listOf(getPreviewSize())
    open fun getPreviewSize(): Size = Size(1, 1)

    open fun getAvatarList(): ArrayList<CustomAvatarBean> = buildAvatarList()
    open fun buildAvatarList(): ArrayList<CustomAvatarBean> = createAvatarList()
    open fun createAvatarList(): ArrayList<CustomAvatarBean> = ArrayList()

    open fun getAppBeans(): ArrayList<QuickStartAppBean> = loadPresetApps()
    open fun loadPresetApps(): ArrayList<QuickStartAppBean> = ArrayList()

    /** The configuration to save, as JSON; the record's own until a kind says otherwise. */
    open fun getConfigJson(): String = toJson()
    open fun toJson(): String = toJsonString()
    open fun toJsonString(): String = serialize()
    open fun serialize(): String = serializeConfig()
    open fun serializeConfig(): String = toConfigJson()
    open fun toConfigJson(): String = getJsonConfig()
    /**
     * Without an override, submit writes back the config the record already had.
     */
    open fun getJsonConfig(): String = itemRecord.config

    open fun getDescription(): String = itemRecord.name
    open fun getWidgetKey(): String = itemRecord.itemCode
    open fun getDailyNum2(): Int = getDailyNum3()
    /**
     * Kinds that keep no daily count report 0.
     */
    open fun getDailyNum3(): Int = 0

    // ---- hooks of the life cycle ----

    open fun loadConfig(context: Context) {}
    open fun render(context: Context) {}
    open fun setupViews(context: Context) {}
    open fun setupWidget(context: Context) {}
    open fun onInit(context: Context) {}
    open fun bindView(context: Context) {}
    open fun bindContent(context: Context) {}
    open fun bindEditor(context: Context) {}
    open fun bindControls(context: Context) {}
    open fun attachToView(context: Context) {}
    open fun initBars(context: Context) {}
    /**
     * The refresh chain runs last in initialize, after every bind hook.
     */
    open fun refresh(context: Context) = refreshAll(context)
    open fun refreshAll(context: Context) = refreshViews(context)
    open fun refreshViews(context: Context) {}

    open fun playEntryAnimation() = playLayoutAnimation()
    open fun playLayoutAnimation() = startLayoutAnimation()
    open fun startLayoutAnimation() = scheduleLayoutAnimations()
    open fun scheduleLayoutAnimations() {}

    open fun onSave() {}
    open fun reportWidgetEvent() = reportEvent()
    open fun reportEvent() = reportEdit()
    open fun reportEdit() = reportWeatherEvent()
    open fun reportWeatherEvent() = sendCycleEvent()
    open fun sendCycleEvent() {}
}
