/*
 * Hosts the settings panel of the widget detail screen. It inflates a fixed set of editor
 * sub-views, shows and binds only those that match the attached edit provider's config list, and
 * forwards each user edit to that provider. Construction posts the inflation and listener wiring,
 * and attachProvider posts hideAllViews, which needs the inflated views. Two maps keyed by widget
 * code collect statistics titles: currentConfigs holds what the widget offers and savedConfigs
 * holds what the user changed, and submitConfigs reports both before asking the provider to
 * submit. The change flag is reset on each attach, set by edits and read through isChanged.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetTheme
import com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner.AirConditionerEditView
import com.dalritro.pipi.wallpaper.widget_new.utils.SpecialEffects
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import org.greenrobot.eventbus.EventBus
import unnamed.BaseEditProvider
import unnamed.EffectEvent
import unnamed.EventTracker2
import unnamed.QuickAppUpdater
import unnamed.StringDecoder
import unnamed.asStringList
import unnamed.singletonList

/**
 * 统一桌面小组件ConfigLayout
 */
class WidgetDetailConfigLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), QuickAppUpdater {

    /**
     * Set by attachProvider. Every listener and binding reaches it through safe calls, so with no
     * provider each edit is dropped and widget codes fall back to an empty key, which all such
     * entries then share.
     */
    var baseAppWidgetEditProvider: BaseEditProvider? = null
    /**
     * Dirty flag: hideAllViews clears it, saveConfigTitle sets it on each recorded edit, isChanged
     * reads it and setChange can overwrite it.
     */
    private var change: Boolean = false
    /**
     * Per widget code, the statistics titles of every config the widget exposes. hideAllViews
     * fills it and submitConfigs joins it into the report.
     */
    private val currentConfigs = mutableMapOf<String, HashSet<String>>()
    /**
     * Filled only by saveConfigTitle, so it lists just the configs the user actually touched.
     */
    private val savedConfigs = mutableMapOf<String, HashSet<String>>() // widgetCode to a set of widget names/titles

    /**
     * Inflation is posted rather than done inline, so the child views exist only after this
     * runnable runs. Any findViewById use must come after it.
     */
    init {
        post {
            inflateLayout()
            bindListeners()
        }
    }

    /**
     * Records one user edit: it marks the layout changed and adds a statistics title to
     * savedConfigs under the current widget code. A non-empty extra takes priority over the class
     * lookup, so a custom text edit titled "Greeting" stores "Greeting" instead of the mapped
     * description. The set is a HashSet, so choosing a background colour three times still stores
     * one entry.
     */
    private fun saveConfigTitle(
        configClass: Class<out EditConfig>,
        extra: String = ""
    ) {
        // Set even when no title is found, so any edit counts as a change for isChanged.
        change = true
        val widgetCode = baseAppWidgetEditProvider?.record?.itemCode ?: ""
        // Reuses the stored set for this code so titles build up across edits. A new set is
        // created only on the first edit.
        val titles = savedConfigs[widgetCode] ?: hashSetOf()
        if (extra.isNotEmpty()) {
            titles.add(extra)
        } else {
            // A class missing from descMapping adds nothing, but the set is still written back
            // below.
            val title = EditConfig.descMapping[configClass]
            if (title != null)
                titles.add(title)
        }
        // Written back so that a set created above for a new code is kept in the map.
        savedConfigs[widgetCode] = titles
    }

    /**
     * Despite its name, this is the full binding pass. Every editor is first set to GONE, then
     * each EditConfig in the provider's list reveals and binds its matching view, so only the
     * widget's own options show. It also gathers the titles for currentConfigs. Children are found
     * by id with non-null types, so this must run after inflateLayout, which attachProvider
     * arranges by posting it.
     */
    private fun hideAllViews() {
        // Each binding pass starts with no pending change.
        change = false
        findViewById<BackgroundAlphaView>(R.id.backgroundAlphaView).visibility = GONE
        findViewById<BackgroundColorView>(R.id.backgroundColorView).visibility = GONE
        findViewById<TextColorView>(R.id.textColorView).visibility = GONE
        findViewById<StudentGenderView>(R.id.studentGenderView).visibility = GONE
        findViewById<ClockTimeFormatView>(R.id.timeFormatView).visibility = GONE
        findViewById<PhotoSelectView>(R.id.photoSelectView).visibility = GONE
        findViewById<IconColumnView>(R.id.iconColumView).visibility = GONE
        findViewById<IconColumnView>(R.id.iconColumView).visibility = GONE
        findViewById<IconCornerView>(R.id.iconCornerView).visibility = GONE
        findViewById<CurAppView>(R.id.curAppView).visibility = GONE
        findViewById<MultiPhotoSelectView>(R.id.multiPhotoSelectView).visibility = GONE
        findViewById<PicturePollingIntervalView>(R.id.picturePollingIntervalView).visibility = GONE
        findViewById<PictureBorderSelectView>(R.id.pictureBorderSelectView).visibility = GONE
        findViewById<CustomTextInputView>(R.id.customTextInputView).visibility = GONE
        findViewById<SpecialEffectsSelectView>(R.id.specialEffectsSelectView).visibility = GONE
        findViewById<WoodenFishSoundListView>(R.id.woodenFishSoundList).visibility = GONE
        findViewById<WoodenFishTappingView>(R.id.woodenFishTappingView).visibility = GONE
        findViewById<MemorialDaySettingView>(R.id.memorialDaySettingView).visibility = GONE
        findViewById<DesktopAudioSettingView>(R.id.desktopAudioSettingView).visibility = GONE
        findViewById<CustomAvatarView>(R.id.customAvatarView).visibility = GONE
        findViewById<AirConditionerEditView>(R.id.airConditionerView).visibility = GONE
        findViewById<CustomAreaView>(R.id.customAreaView).visibility = GONE
        // With no provider the list is empty, so every editor stays hidden and no titles are
        // added.
        val configs = baseAppWidgetEditProvider?.editConfigs ?: listOf()
        val widgetCode = baseAppWidgetEditProvider?.record?.itemCode ?: ""
        // Merges into any titles already stored for this code, so a second pass for the same
        // widget adds to the set rather than replacing it.
        val titles = currentConfigs[widgetCode] ?: hashSetOf()
        // A config type with no branch in the when keeps its view hidden but still goes through
        // the title step below.
        configs.forEach { config ->
            when (config) {
                is EditConfig.BackgroundColor -> {
                    findViewById<BackgroundColorView>(R.id.backgroundColorView).apply {
                        visibility = VISIBLE
                        applyBackgroundColor(config)
                        // The background preview uses the provider's aspectRatio, while the photo
                        // editor below uses photoAspectRatio.
                        updateAspectRatio(baseAppWidgetEditProvider?.aspectRatio)
                    }
                }

                is EditConfig.TextColor -> {
                    findViewById<TextColorView>(R.id.textColorView).apply {
                        visibility = VISIBLE
                        selectColor(config)
                    }
                }

                is EditConfig.Alpha -> {
                    findViewById<BackgroundAlphaView>(R.id.backgroundAlphaView).apply {
                        visibility = VISIBLE
                        applyAlpha(config)
                    }
                }

                is EditConfig.StudentGender -> {
                    findViewById<StudentGenderView>(R.id.studentGenderView).apply {
                        visibility = VISIBLE
                        selectGender(config)
                    }
                }

                is EditConfig.TimeFormat -> {
                    findViewById<ClockTimeFormatView>(R.id.timeFormatView).apply {
                        visibility = VISIBLE
                        applyTimeFormat(config)
                    }
                }

                is EditConfig.PhotoSelect -> {
                    findViewById<PhotoSelectView>(R.id.photoSelectView).apply {
                        visibility = VISIBLE
                        // onQuickAppUpdated later refreshes this ratio again while the view is
                        // visible.
                        updateAspectRatio(baseAppWidgetEditProvider?.photoAspectRatio)
                    }
                }

                is EditConfig.IconColumnNum -> {
                    findViewById<IconColumnView>(R.id.iconColumView).apply {
                        visibility = VISIBLE
                        bindIconColumnNum(config.iconColumnNumBean)
                    }
                }

                is EditConfig.IconCorner -> {
                    findViewById<IconCornerView>(R.id.iconCornerView).apply {
                        visibility = VISIBLE
                        bindIconCorner(config)
                    }
                }

                is EditConfig.AppSelect -> {
                    findViewById<CurAppView>(R.id.curAppView).apply {
                        visibility = VISIBLE
                        // With no quickBean the view is shown, but neither the app nor the local
                        // app list is bound.
                        config.quickBean?.let { app ->
                            setQuickApp(app)
                            setLocalAppList(baseAppWidgetEditProvider?.localAppList)
                        }
                    }
                }

                is EditConfig.MultiPhotoSelect -> {
                    findViewById<MultiPhotoSelectView>(R.id.multiPhotoSelectView).apply {
                        visibility = VISIBLE
                        setPhotoSelect(config)
                        // A null list from the provider becomes an empty list.
                        setAspectRatios(baseAppWidgetEditProvider?.aspectRatios ?: listOf())
                    }
                }

                is EditConfig.PicturePollingInterval -> {
                    findViewById<PicturePollingIntervalView>(R.id.picturePollingIntervalView).apply {
                        visibility = VISIBLE
                        setInterval(config)
                    }
                }

                is EditConfig.PictureBorder -> {
                    findViewById<PictureBorderSelectView>(R.id.pictureBorderSelectView).apply {
                        visibility = VISIBLE
                        setBorder(config)
                    }
                }

                is EditConfig.CustomText -> {
                    findViewById<CustomTextInputView>(R.id.customTextInputView).apply {
                        visibility = VISIBLE
                        setCustomText(config)
                    }
                }

                is EditConfig.SpecialEffects -> {
                    findViewById<SpecialEffectsSelectView>(R.id.specialEffectsSelectView).apply {
                        visibility = VISIBLE
                        selectEffect(config)
                    }
                }

                is EditConfig.WoodenFishSound -> {
                    findViewById<WoodenFishSoundListView>(R.id.woodenFishSoundList).apply {
                        visibility = VISIBLE
                        setSelectedSound(config)
                    }
                }

                is EditConfig.WoodenFishTappingMethod -> {
                    findViewById<WoodenFishTappingView>(R.id.woodenFishTappingView).apply {
                        visibility = VISIBLE
                        setTappingMethod(config)
                    }
                }

                is EditConfig.MemorialDaySetting -> {
                    findViewById<MemorialDaySettingView>(R.id.memorialDaySettingView).apply {
                        visibility = VISIBLE
                        bindSetting(config)
                    }
                }

                is EditConfig.DesktopAudioSetting -> {
                    findViewById<DesktopAudioSettingView>(R.id.desktopAudioSettingView).apply {
                        visibility = VISIBLE
                        bindSetting(config)
                    }
                }

                is EditConfig.CustomAvatar -> {
                    findViewById<CustomAvatarView>(R.id.customAvatarView).apply {
                        visibility = VISIBLE
                        bind(config, baseAppWidgetEditProvider?.avatars ?: arrayListOf())
                        // When the provider has no aspectRatios, a list built from Size(4, 3) is
                        // used. Only the first entry sizes the avatar, and an empty provider list
                        // leaves the size as it was.
                        val list = baseAppWidgetEditProvider?.aspectRatios ?: singletonList(
                            Size(4, 3)
                        )
                        if (list.isNotEmpty()) {
                            setAvatarSize(list[0])
                        }
                    }
                }

                is EditConfig.AirConditioner -> {
                    findViewById<AirConditionerEditView>(R.id.airConditionerView).apply {
                        visibility = VISIBLE
                        setAirConditioner(config)
                    }
                }

                is EditConfig.CustomAreaWeather -> {
                    findViewById<CustomAreaView>(R.id.customAreaView).apply {
                        visibility = VISIBLE
                        setCustomAreaWeather(config)
                    }
                }
            }

            // 添加统计
            if (config is EditConfig.CustomText) {
                // Custom text is recorded by its own title rather than a class description,
                // matching the extra path of saveConfigTitle.
                titles.add(config.title)
            } else if (config is EditConfig.DesktopAudioSetting) {
                // Audio settings add a fixed group of four titles instead of a mapped description.
                titles.addAll(
                    asStringList(
                        StringDecoder.decode("xK6G3pOl"),
                        StringDecoder.decode("yJWB0rK7"),
                        StringDecoder.decode("yoqx04qC0qe20ZCl"),
                        StringDecoder.decode("y4e90bCb0r+Z3rGs1LOy1JqN")
                    )
                )
            } else {
                // Any other config adds its descMapping entry if one exists.
                EditConfig.descMapping[config::class.java]?.let {
                    titles.add(it)
                }
            }
        }
        // Written back so that a set created above for a new code is kept.
        currentConfigs[widgetCode] = titles
    }

    /**
     * Wires each editor's callback to the matching provider update, followed by saveConfigTitle,
     * so provider state and the savedConfigs statistics move together. Some callbacks differ:
     * photo clicks, audio updates and location changes without a weather refresh are not recorded,
     * and the polling interval only records. This runs once from the init post after inflation and
     * needs no provider yet, because each callback reads the field only when the event fires.
     */
    private fun bindListeners() {
        findViewById<ThemeStyleView>(R.id.themeStyleView).setListeners(object :
            ThemeStyleView.ThemeSelectListener {
            override fun onThemeSelected(theme: WidgetTheme) {
            }
        })
        findViewById<BackgroundColorView>(R.id.backgroundColorView).setListeners(object :
            BackgroundColorView.OnChooseListener {
            override fun invoke(choose: BackgroundColorChoose) {
                baseAppWidgetEditProvider?.updateBackgroundColor(choose)
                saveConfigTitle(EditConfig.BackgroundColor::class.java)
            }
        })
        findViewById<BackgroundAlphaView>(R.id.backgroundAlphaView).setListeners(object :
            BackgroundAlphaView.AlphaListener {
            override fun onAlphaChanged(alpha: Int) {
                baseAppWidgetEditProvider?.updateAlpha(alpha)
                saveConfigTitle(EditConfig.Alpha::class.java)
            }
        })
        findViewById<TextColorView>(R.id.textColorView).setListeners(object :
            TextColorView.ColorSelectListener {
            override fun onColorSelected(bean: ColorBean) {
                baseAppWidgetEditProvider?.updateTextColor(bean)
                saveConfigTitle(EditConfig.TextColor::class.java)
            }
        })
        findViewById<StudentGenderView>(R.id.studentGenderView).listener = object :
            StudentGenderView.OnGenderChangedListener {
            override fun onGenderChanged(gender: Int) {
                baseAppWidgetEditProvider?.updateGender(gender)
                saveConfigTitle(EditConfig.StudentGender::class.java)
            }
        }

        findViewById<ClockTimeFormatView>(R.id.timeFormatView).setListener(object :
            ClockTimeFormatView.TimeFormatListener {
            override fun onHourFormatChanged(is24: Boolean) {
                change = true
                baseAppWidgetEditProvider?.updateTimeFormat(is24)
                saveConfigTitle(EditConfig.TimeFormat::class.java)
            }
        })
        findViewById<PhotoSelectView>(R.id.photoSelectView).setListener(object :
            PhotoSelectView.OnPhotoSelectedListener {
            override fun onPhotoSelected(path: String) {
                baseAppWidgetEditProvider?.updatePhoto(path)
                saveConfigTitle(EditConfig.PhotoSelect::class.java)
            }
        })
        findViewById<IconColumnView>(R.id.iconColumView).setListener(object :
            IconColumnView.NumChangeListener {
            override fun onNumChanged(bean: IconColumnNumBean) {
                baseAppWidgetEditProvider?.updateIconColumnNum(bean)
                saveConfigTitle(EditConfig.IconColumnNum::class.java)
            }
        })
        findViewById<IconCornerView>(R.id.iconCornerView).setListener(object :
            IconCornerView.CornerChangeListener {
            override fun onCornerChanged(corner: EditConfig.IconCorner) {
                baseAppWidgetEditProvider?.updateIconCorner(corner)
                saveConfigTitle(EditConfig.IconCorner::class.java)
            }
        })
        // This view and several below are looked up as nullable with safe calls, so a missing view
        // skips its listener instead of throwing.
        findViewById<CurAppView?>(R.id.curAppView)?.setListener(object :
            CurAppView.AppSelectListener {
            override fun onAppSelected(bean: QuickStartAppBean) {
                baseAppWidgetEditProvider?.updateQuickApp(bean)
                saveConfigTitle(EditConfig.AppSelect::class.java)
            }
        })
        findViewById<MultiPhotoSelectView?>(R.id.multiPhotoSelectView)?.setSelectedListener(object :
            MultiPhotoSelectView.OnPhotoSelectedListener {
            // Deleting a photo is recorded as a multi-photo edit.
            override fun onPhotoDeleted(index: Int) {
                baseAppWidgetEditProvider?.removePhoto(index)
                saveConfigTitle(EditConfig.MultiPhotoSelect::class.java)
            }

            // Clicks are only handed to the provider. They do not mark a change or add a title.
            override fun onPhotoClicked(config: Int, index: Int) {
                baseAppWidgetEditProvider?.handlePhotoClick(config, index)
            }
        })
        findViewById<PicturePollingIntervalView>(R.id.picturePollingIntervalView)?.setListener(object :
            PicturePollingIntervalView.OnIntervalChangedListener {
            // Only records the edit. No provider update happens here.
            override fun onIntervalChanged() {
                saveConfigTitle(EditConfig.PicturePollingInterval::class.java)
            }
        })
        findViewById<PictureBorderSelectView?>(R.id.pictureBorderSelectView)?.setListener(object :
            PictureBorderSelectView.OnBorderChangedListener {
            override fun onBorderChanged() {
                // Reports a tracking event before confirming the border. The widget code comes
                // from the pending activity's weak reference and is empty once that activity is
                // gone.
                EventTracker2.reportEvent(
                    StringDecoder.decode("XkRFUkNrQ1hVUFRZQg=="),
                    EventTracker2.newEvent(
                        StringDecoder.decode("xYew0IuT04q104qb"),
                        StringDecoder.decode("yoqx04qC3ZCE3qyP"),
                        StringDecoder.decode("xY+M0ZCy"),
                        StringDecoder.decode("yrOM0raP"),
                        widgetCode = WidgetDetailAct.pendingState?.weakActRef?.get()
                            ?.getWidgetCodeOf() ?: "",
                        configName = WidgetDetailAct.pendingState?.currentWidgetCode ?: ""
                    )
                )
                baseAppWidgetEditProvider?.confirmBorder()
                saveConfigTitle(EditConfig.PictureBorder::class.java)
            }
        })
        findViewById<CustomTextInputView>(R.id.customTextInputView)?.setListener(object :
            CustomTextInputView.OnCustomTextListener {
            override fun onCustomTextChanged(text: EditConfig.CustomText) {
                baseAppWidgetEditProvider?.updateCustomText()
                // Passes the text's title as the extra, so savedConfigs holds that title rather
                // than the CustomText description.
                saveConfigTitle(text::class.java, text.title)
            }
        })
        findViewById<SpecialEffectsSelectView?>(R.id.specialEffectsSelectView)?.setListener(object :
            SpecialEffectsSelectView.OnEffectSelectedListener {
            override fun onEffectSelected() {
                baseAppWidgetEditProvider?.updateSpecialEffect()
                saveConfigTitle(EditConfig.SpecialEffects::class.java)
            }
        })
        findViewById<WoodenFishSoundListView?>(R.id.woodenFishSoundList)?.setListener(object :
            WoodenFishSoundListView.SoundSelectionListener {
            override fun onSoundSelected(sound: String) {
                baseAppWidgetEditProvider?.updateSound(sound)
                saveConfigTitle(EditConfig.WoodenFishSound::class.java)
            }
        })
        findViewById<WoodenFishTappingView?>(R.id.woodenFishTappingView)?.setListener(object :
            WoodenFishTappingView.TappingMethodListener {
            override fun onTappingMethodChanged(isAuto: Boolean) {
                baseAppWidgetEditProvider?.updateTappingMethod(isAuto)
                saveConfigTitle(EditConfig.WoodenFishTappingMethod::class.java)
            }
        })
        findViewById<MemorialDaySettingView?>(R.id.memorialDaySettingView)?.setListener(object :
            MemorialDaySettingView.OnSettingChangedListener {
            override fun onSettingChanged() {
                baseAppWidgetEditProvider?.updateMemorialDay()
                saveConfigTitle(EditConfig.MemorialDaySetting::class.java)
            }
        })
        findViewById<DesktopAudioSettingView?>(R.id.desktopAudioSettingView)?.setUpdateListener(object :
            DesktopAudioSettingView.UpdateListener {
            // Audio updates reach the provider without being recorded. Recording happens only in
            // onMessage, using the key the view supplies.
            override fun onUpdate() {
                baseAppWidgetEditProvider?.updateAudio()
            }

            override fun onMessage(key: String) {
                // The key is stored as the title, so the audio titles that appear in savedConfigs
                // depend on the messages the view sends.
                saveConfigTitle(EditConfig.DesktopAudioSetting::class.java, key)
            }
        })
        findViewById<CustomAvatarView>(R.id.customAvatarView)?.setListener(object :
            CustomAvatarView.OnAvatarSelectedListener {
            override fun onAvatarSelected(avatar: EditConfig.CustomAvatar) {
                baseAppWidgetEditProvider?.updateAvatar()
                saveConfigTitle(EditConfig.CustomAvatar::class.java)
            }
        })
        findViewById<AirConditionerEditView>(R.id.airConditionerView)?.setListener(object :
            AirConditionerEditView.AirConditionerListener {
            override fun onAirConditionerChanged(isHot: Boolean) {
                baseAppWidgetEditProvider?.updateAirConditioner(isHot)
                saveConfigTitle(EditConfig.AirConditioner::class.java)
            }

            // Tracks the click, then opens the detail screen for Creativity_AirConditioner_42,
            // passing along the current item code.
            override fun onFirstWidgetClick() {
                EventTracker2.reportEvent(
                    StringDecoder.decode("XkRFUkNrQ1hVUFRZQg=="),
                    EventTracker2.newEvent(
                        StringDecoder.decode("xYew0IuT04q104qb"),
                        StringDecoder.decode("yoqx04qC3ZCE3qyP"),
                        StringDecoder.decode("y4aO0ruU0pC93qyP1pyN2YS31oqz1ZaH"),
                        StringDecoder.decode("yrOM0raP"),
                        widgetCode = WidgetDetailAct.pendingState?.weakActRef?.get()
                            ?.getWidgetCodeOf() ?: "",
                        configName = WidgetDetailAct.pendingState?.currentWidgetCode ?: ""
                    )
                )
                WidgetDetailAct.startWithCodes(
                    context,
                    WidgetType.Creativity_AirConditioner_42.code,
                    baseAppWidgetEditProvider?.record?.itemCode ?: ""
                )
            }

            // Works like the first click but opens the _22 type, and the tracked event also
            // carries the pending unlock way.
            override fun onSecondWidgetClick() {
                EventTracker2.reportEvent(
                    StringDecoder.decode("XkRFUkNrQ1hVUFRZQg=="),
                    EventTracker2.newEvent(
                        StringDecoder.decode("xYew0IuT04q104qb"),
                        StringDecoder.decode("yoqx04qC3ZCE3qyP"),
                        StringDecoder.decode("y4aO0ruU0pC93qyP2LSS17qT1Kif1pa10YyH"),
                        StringDecoder.decode("yrOM0raP"),
                        unlockWay = WidgetDetailAct.pendingState?.unlockWay ?: "",
                        widgetCode = WidgetDetailAct.pendingState?.weakActRef?.get()
                            ?.getWidgetCodeOf() ?: "",
                        configName = WidgetDetailAct.pendingState?.currentWidgetCode ?: ""
                    )
                )
                WidgetDetailAct.startWithCodes(
                    context,
                    WidgetType.Creativity_AirConditioner_22.code,
                    baseAppWidgetEditProvider?.record?.itemCode ?: ""
                )
            }

            override fun onColdEffectClick() {
                // Broadcasts the cold effect's name on the default EventBus for its subscribers to
                // handle. Nothing is recorded here.
                EventBus.getDefault().post(EffectEvent(SpecialEffects.Cold.effectName))
            }
        })
        findViewById<CustomAreaView>(R.id.customAreaView).setListener(object :
            CustomAreaView.CustomAreaListener {
            // The provider always receives the new location. Only a change that needs a weather
            // refresh is recorded and marks the layout changed.
            override fun onLocationChanged(bean: LocationBean, needToRefreshWeather: Boolean) {
                baseAppWidgetEditProvider?.updateLocation(bean)
                if (needToRefreshWeather) {
                    saveConfigTitle(EditConfig.CustomAreaWeather::class.java)
                }
            }
        })
    }

    private fun inflateLayout() {
        // Inflates into this layout itself, so the editor ids are found by findViewById on this
        // view.
        LayoutInflater.from(context).inflate(R.layout.layout_widget_detail_config, this)
    }

    /**
     * Lets callers overwrite the dirty flag directly. The next hideAllViews pass resets it to
     * false.
     */
    fun setChange(change: Boolean) {
        this.change = change
    }

    /**
     * 快捷启动应用更新
     */
    override fun onQuickAppUpdated(bean: QuickStartAppBean) {
        // Only views made visible by hideAllViews are refreshed. Hidden editors ignore the update.
        if (findViewById<CurAppView>(R.id.curAppView).visibility == VISIBLE) {
            findViewById<CurAppView>(R.id.curAppView).setQuickApp(bean)
        }
        if (findViewById<PhotoSelectView>(R.id.photoSelectView).visibility == VISIBLE) {
            // Re-reads photoAspectRatio from the provider rather than from the bean.
            findViewById<PhotoSelectView>(R.id.photoSelectView).updateAspectRatio(
                baseAppWidgetEditProvider?.photoAspectRatio
            )
        }
    }

    /**
     * Links the provider and the layout in both directions before binding. The binding pass is
     * posted so it runs after the inflation already queued by init, because View.post runs queued
     * actions in order.
     */
    fun attachProvider(editProvider: BaseEditProvider) {
        baseAppWidgetEditProvider = editProvider
        editProvider.attachLayout(this)
        post {
            hideAllViews()
        }
    }

    fun isChanged(): Boolean = change

    /**
     * Builds a report from the two title sets for the current widget code, then tells the provider
     * to submit. The report is sent only when both sets are non-empty. For example, a widget
     * offering alpha and text colour where the user changed nothing gives an empty saved string,
     * so no event is sent, but submit still runs.
     */
    fun submitConfigs() {
        val widgetCode = baseAppWidgetEditProvider?.record?.itemCode ?: ""
        // These locals shadow the fields of the same name and hold the joined strings.
        val currentConfigs =
            currentConfigs[widgetCode]?.joinToString(StringDecoder.decode("wo25")) ?: ""
        val savedConfigs = savedConfigs[widgetCode]?.joinToString(StringDecoder.decode("wo25")) ?: ""
        if (currentConfigs.isNotEmpty() && savedConfigs.isNotEmpty()) {
            EventTracker2.reportEvent(
                StringDecoder.decode("XkRFUkNrQ1hVUFRZQg=="),
                EventTracker2.newEvent(
                    StringDecoder.decode("xYew0IuT04q104qb"),
                    StringDecoder.decode("yoqx04qC3ZCE3qyP"),
                    StringDecoder.decode("yo2j34+l0b2L"),
                    currentConfigs,
                    savedConfigs,
                    widgetCode = WidgetDetailAct.pendingState?.weakActRef?.get()
                        ?.getWidgetCodeOf() ?: "",
                    configName = WidgetDetailAct.pendingState?.currentWidgetCode ?: ""
                )
            )
        }
        // Submit runs whether or not the report was sent, and even when no edit was made.
        baseAppWidgetEditProvider?.submit()
    }
}
