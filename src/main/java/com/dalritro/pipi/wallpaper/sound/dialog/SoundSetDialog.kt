package com.dalritro.pipi.wallpaper.sound.dialog

import android.app.Activity
import android.media.MediaPlayer
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.charge_theme.dialog_set.ChargeThemeSetDialog
import com.dalritro.pipi.wallpaper.charge_theme.dialog_set.SetType
import com.dalritro.pipi.wallpaper.databinding.DialogSoundSetBinding
import com.dalritro.pipi.wallpaper.databinding.LayoutItemSoundSetTypeBinding
import com.dalritro.pipi.wallpaper.sound.SoundSetGuideActivity
import com.dalritro.pipi.wallpaper.sound.SoundSettingHelper
import com.dalritro.pipi.wallpaper.sound.enums.SoundType
import com.dalritro.pipi.wallpaper.sound.list.SoundBean
import com.dalritro.pipi.wallpaper.vip.dialog.NewOpenVipDialog
import unnamed.AdController
import unnamed.AdListener3
import unnamed.DensityUtils
import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.SoundCallback
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.VipCallback

class SoundSetDialog(
    private val activity: FragmentActivity,
    private val soundBean: SoundBean
) : BaseBottomPopupView(activity) {

    private lateinit var binding: DialogSoundSetBinding
    private var mediaPlayer: MediaPlayer? = null
    private var isPlaying = false
    private var isPrepared = false
    private var adUnlocked = false

    private val types = soundBean.types.mapNotNull { SoundType.parse(it) }

    private val selectedTypes = mutableSetOf<SoundType>()

    init {
        if (types.isNotEmpty()) {
            selectedTypes.add(types.first())
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_sound_set

    override fun onCreate() {
        super.onCreate()
        reportEvent("", StringDecoder.decode(""))
        binding = DialogSoundSetBinding.bind(findViewById(R.id.csl_sound_set_root))

        soundBean.thumbUrl
        ImageLoader.load(
            binding.ivThumb,
            soundBean.thumbUrl.trim(),
            DensityUtils.dpToPx(10, activity)
        )
        binding.btnSet.setOnClickListener { onClickSet() }
        binding.tvName.text = soundBean.name
        binding.tvDes.text = soundBean.des
        initTypeList()
        onSelectionChanged()

        binding.btnPlay.setOnClickListener { togglePlay() }
    }

    override fun onDismiss() {
        super.onDismiss()
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initTypeList() {
        binding.recyclerView.linear().divider {
            setDivider(DensityUtils.dpToPx(8, activity))
            orientation = DividerOrientation.VERTICAL
        }.setup {
            addType<SoundType>(R.layout.layout_item_sound_set_type)
            // 点击勾选
            onClick(R.id.ll_type) {
                val type = getModel<SoundType>()
                if (selectedTypes.contains(type)) {
                    if (selectedTypes.size > 1) {
                        selectedTypes.remove(type)
                    } else {
                        ToastHelper.showToast(StringDecoder.decode(""))
                    }
                } else {
                    selectedTypes.add(type)
                }
                notifyItemChanged(adapterPosition)
                onSelectionChanged()
            }
            onBind {
                val type = getModel<SoundType>()
                val binding = LayoutItemSoundSetTypeBinding.bind(itemView)
                binding.tvTypeName.text = type.typeName
                binding.ivSample.setImageResource(getIconResId(type))
                binding.llType.isSelected = selectedTypes.contains(type)
            }
        }.models = types
    }

    private fun onSelectionChanged() {

    }

    private fun onClickSet() {
        val tags = selectedTypes.joinToString(StringDecoder.decode("")) { it.typeName }
        reportEvent(StringDecoder.decode(""), StringDecoder.decode(""), eventTag = tags)
        if (AppManager.shouldShowAgreement() || adUnlocked) {
            applySoundToTypes()
        } else {
            trackEvent("", StringDecoder.decode(""))
            ChargeThemeSetDialog.show(
                activity = activity,
                isSoundSetting = true,
                callback = { type ->
                    when (type) {
                        SetType.cancel -> {
                            trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                        }

                        SetType.watchAd -> {
                            trackEvent(
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                            showMotivationalAd(activity)
                        }

                        SetType.vipUnlock -> {
                            trackEvent(
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                            showVipUnlockDialog(activity, EventHelper(), function = {
                                when (it) {
                                    1, 3 -> {
                                        applySoundToTypes()
                                    }

                                    else -> {}
                                }
                            })
                        }

                        else -> {}
                    }
                }
            )
        }
    }

    /* ---------------- 广告逻辑 ---------------- */

    /** 激励广告流程 */
    private fun showMotivationalAd(activity: Activity) {
        AppManager.showProgressDialog(StringDecoder.decode(""), 1)
        AdController.Builder(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            AdType.MOTIVATIONAL
        ).withBypassChecks()
            .withListener(object : AdListener3() {
                override fun onAdRewarded(controller: AdController) {
                    adUnlocked = true
                    EventTracker2.track(
                        StringDecoder.decode(""),
                        EventTracker2.buildEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            soundBean.name
                        )
                    )
                    applySoundToTypes()
                }

                override fun onAdClosed(controller: AdController) {
                    AppManager.hideProgressDialog()
                }

                override fun onAdFailed(controller: AdController) {
                    AppManager.hideProgressDialog()
                    ToastUtils.showShort(StringDecoder.decode(""))

                }

                override fun onAdShown(controller: AdController) {
                    EventTracker2.track(
                        StringDecoder.decode(""),
                        EventTracker2.buildEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            "",
                            StringDecoder.decode(""),
                            soundBean.name
                        )
                    )
                }


            })
            .build()
            .load(activity)
    }

    /** 开通 VIP 解锁流程 */
    private fun showVipUnlockDialog(
        activity: Activity,
        eventHelper: EventHelper,
        function: (state: Int) -> Unit
    ) {
        DialogFactory
            .DialogBuilder(activity)
            .setCancelable(false)
            .setDialog(NewOpenVipDialog.Builder(activity).apply {
                setEventHelper(eventHelper)
                setVipCallback(object : VipCallback {
                    override fun onSuccess() {
                        function(1)
                    }

                    override fun onCancel() {
                        function(3)
                    }

                    override fun onDismiss() {
                        function(4)
                    }

                    override fun onFailed() {
                        function(2)
                    }
                })
            }.build())
            .show()
    }

    private fun applySoundToTypes() {
        if (selectedTypes.isEmpty()) {
            ToastHelper.showToast(StringDecoder.decode(""))
            return
        }

        val total = selectedTypes.size
        var successCount = 0
        var failCount = 0
        val failTypes = mutableListOf<String>()

        selectedTypes.forEach { type ->
            SoundSettingHelper.setSoundByType(
                binding.root.context,
                type,
                soundBean.resourceUrl,
                soundBean.name,
                object : SoundCallback {
                    override fun onResult(success: Boolean, message: String) {
                        if (success) successCount++
                        else {
                            failCount++
                            failTypes.add(type.typeName)
                        }

                        // 当全部结果返回后，统一展示
                        if (successCount + failCount == total) {
                            showApplyResult(successCount, failCount, failTypes)
                        }
                    }
                }
            )
        }
    }

    private fun showApplyResult(success: Int, fail: Int, failTypes: List<String>) {
        if (fail == 0) {
            // 全部成功
            trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            if (success > 1) {
                ToastHelper.showToast(
                    StringDecoder.decode("") + success +
                        StringDecoder.decode("")
                )
            } else {
                ToastHelper.showToast(StringDecoder.decode(""))
            }
        } else if (success == 0) {
            // 全部失败
            ToastHelper.showToast(StringDecoder.decode(""))
        } else {
            // 部分成功
            trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            ToastHelper.showToast(
                StringDecoder.decode("") + success +
                    StringDecoder.decode("") + fail +
                    StringDecoder.decode("")
            )
        }
        if(!SoundSetGuideActivity.isSoundSetupComplete(context)){
            SoundSetGuideActivity.launchGuide(context)
        }
    }

    /* ---------------- 试听 ---------------- */

    private fun togglePlay() {
        if (isPlaying) pausePlayback() else playPreview()
    }

    private fun playPreview() {
        reportEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer().apply {
                setDataSource(soundBean.resourceUrl)
                setOnPreparedListener {
                    this@SoundSetDialog.isPrepared = true
                    start()
                    this@SoundSetDialog.isPlaying = true
                    updatePlayButton()
                }
                setOnCompletionListener {
                    this@SoundSetDialog.isPlaying = false
                    updatePlayButton()
                    mediaPlayer?.seekTo(0)
                    mediaPlayer?.pause()
                }
                setOnErrorListener { _, _, _ ->
                    releasePlayer()
                    updatePlayButton()
                    true
                }
                prepareAsync()
            }
        } else if (isPrepared) {
            mediaPlayer?.start()
            isPlaying = true
            updatePlayButton()
        }
    }

    private fun pausePlayback() {
        reportEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        }
        isPlaying = false
        updatePlayButton()
    }

    private fun releasePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
        isPlaying = false
        isPrepared = false
    }

    private fun updatePlayButton() {
        binding.btnPlay.isSelected = isPlaying
    }

    /* ---------------- 工具 ---------------- */
    companion object Launcher {
        /**
         * 弹出底部弹窗
         */
        fun show(activity: FragmentActivity, bean: SoundBean) {
            DialogFactory.DialogBuilder(activity)
                .setDialog(SoundSetDialog(activity, bean))
                .show()
        }
    }

    private fun getIconResId(type: SoundType): Int {
        return when (type) {
            SoundType.charging -> R.mipmap.ic_sound_type_charging
            SoundType.chargeDisconnect -> R.mipmap.ic_sound_type_charge_disconnect
            SoundType.wechat -> R.mipmap.ic_sound_type_wechat
            SoundType.qq -> R.mipmap.ic_sound_type_qq
            SoundType.ringtone -> R.mipmap.ic_sound_type_ringtone
            SoundType.alarm -> R.mipmap.ic_sound_type_alarm
        }
    }

    fun reportEvent(
        eventAction: String,
        eventLabel: String,
        eventTag: String? = null,
    ) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                eventAction,
                eventLabel,
                objectName = soundBean.name,
                KEY_DATA = eventTag ?: "",
            )
        )
    }

    private fun trackEvent(
        eventAction: String,
        eventLabel: String,
        eventTag: String? = null
    ) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                eventAction,
                eventLabel,
                objectName = soundBean.name,
            )
        )
    }
}
