package com.dalritro.pipi.wallpaper.desktop

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.BatteryManager
import android.os.IBinder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.desktop.bean.DesktopIsLandBean
import com.dalritro.pipi.wallpaper.desktop.enum_class.DesktopIslandType
import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetEnum
import com.dalritro.pipi.wallpaper.desktop.service.DesktopIslandServices
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import unnamed.IslandPetMapper
import unnamed.StringDecoder
import unnamed.matchesSuffix

object DesktopIslandManager {

    private val beanKey = StringDecoder.decode("")
    private val islandShownKey = StringDecoder.decode("")
    private val islandVisibleKey = StringDecoder.decode("")
    private val hintDismissedKey = StringDecoder.decode("")
    private val touchGuideKey = StringDecoder.decode("")
    private val autoShowKey = StringDecoder.decode("")

    private val scaleKey = StringDecoder.decode("")
    private val yKey = StringDecoder.decode("")
    private val xKey = StringDecoder.decode("")
    private val islandStyleKey = StringDecoder.decode("")

    private val selectedPetKey = StringDecoder.decode("")
    private val petKeyPrefix = StringDecoder.decode("")

    private val homePackageName = StringDecoder.decode("")

    fun getX(): Float {
        return SPUtils.getInstance().getFloat(xKey, 0.5f)
    }

    fun getY(): Float {
        return SPUtils.getInstance().getFloat(yKey, 0.5f)
    }



    fun initWith(application: Application) {
        bindService(application)
        registerBatteryReceiver(application)
        startTimer()
    }

    fun isPetUnlocked(pet: IslandPetEnum): Boolean {
        if (pet == IslandPetEnum.Null) return true
        return SPUtils.getInstance().getBoolean(petKeyPrefix + pet.petId, false)
    }

    fun dismissHint() {
        SPUtils.getInstance().put(hintDismissedKey, true)
    }

    fun isHintDismissed(): Boolean {
        return SPUtils.getInstance().getBoolean(hintDismissedKey, true)
    }

    fun enableTouchGuide() {
        SPUtils.getInstance().put(touchGuideKey, true)
    }

    fun disableTouchGuide() {
        SPUtils.getInstance().put(touchGuideKey, false)
    }


    fun refreshBinder() {
        getBinder()?.show()
    }

    fun enableIsland() {
        SPUtils.getInstance().put(islandVisibleKey, true)
    }

    fun disableIsland() {
        SPUtils.getInstance().put(islandVisibleKey, false)
    }

    fun isIslandEnabled(): Boolean {
        return SPUtils.getInstance().getBoolean(islandVisibleKey, false)
    }

    fun attachApplication(application: Application) {
        contextRef = WeakReference(application)
        if (isIslandEnabled()) {
            initWith(application)
        }
    }

    fun setIslandBean(bean: DesktopIsLandBean) {
        val json = GsonUtils.toJson(bean)
        SPUtils.getInstance().put(beanKey, json)
    }

    fun initFromActivity(activity: Activity) {
        enableIsland()

        val application = activity.application
        initWith(application)
    }

    var contextRef: WeakReference<Context>? = null
    var binderRef: WeakReference<DesktopIslandServices.DesktopIslandBinder>? = null
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Tag.infoTag(StringDecoder.decode(""))
            binderRef = WeakReference(service as DesktopIslandServices.DesktopIslandBinder)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Tag.infoTag(StringDecoder.decode(""))
        }
    }

    var batteryReceiver: BroadcastReceiver? = null
    private var rootViewRef: WeakReference<ViewGroup>? = null

    var refreshTimer: Timer? = null

    var isUserSwitched: Boolean = false

    fun enableAutoShow() {
        SPUtils.getInstance().put(autoShowKey, true)
    }

    fun disableAutoShow() {
        SPUtils.getInstance().put(autoShowKey, false)
    }

    fun isAutoShow(): Boolean {
        return SPUtils.getInstance().getBoolean(autoShowKey, true)
    }

    fun resetHint() {
        SPUtils.getInstance().put(hintDismissedKey, false)
    }

    fun setPetUnlocked(pet: IslandPetEnum) {
        SPUtils.getInstance().put(petKeyPrefix + pet.petId, true)
    }

    fun setSelectedPet(petName: String) {
        SPUtils.getInstance().put(selectedPetKey, petName)
    }

    fun getSelectedPet(): String {
        val str = SPUtils.getInstance().getString(selectedPetKey, "")

        return str
    }

    fun isTouchGuideEnabled(): Boolean {
        return SPUtils.getInstance().getBoolean(touchGuideKey, true)
    }

    fun getIslandBean(): DesktopIsLandBean? {
        val json = SPUtils.getInstance().getString(beanKey)
        return if (TextUtils.isEmpty(json)) {
            null
        } else {
            GsonUtils.fromJson(json, DesktopIsLandBean::class.java)
        }
    }

    fun stopBinder() {
        getBinder()?.reset()
    }

    var isCharging: Boolean = false

    var islandType: DesktopIslandType = DesktopIslandType.DATE

    fun onForegroundChanged(packageName: String) {
        if (!isIslandEnabled()) {
            return
        }

        if (packageName.matchesSuffix(StringDecoder.decode("")) ||
            packageName.matchesSuffix(StringDecoder.decode("")) ||
            packageName.matchesSuffix(StringDecoder.decode("")) ||
            packageName.matchesSuffix(StringDecoder.decode(""))
        ) {
            refreshBinder()
        } else {
            if (packageName != homePackageName) {
                stopBinder()
            }
        }
    }

    private fun getBinder(): DesktopIslandServices.DesktopIslandBinder? {
        return binderRef?.get()
    }

    private fun getRootView(): ViewGroup? {
        return rootViewRef?.get()
    }

    private fun openMainActivity(context: Context, view: View) {
        val pet = getSelectedPet()
        DesktopIslandMainActivity.start(context, pet)
    }

    fun getScale(): Float {
        return SPUtils.getInstance().getFloat(scaleKey, 0.5f)
    }

    fun getIslandStyle(): Int {
        return SPUtils.getInstance().getInt(islandStyleKey, 1)
    }

    fun setIslandStyle(style: Int) {
        SPUtils.getInstance().put(islandStyleKey, style)
    }

    fun setScale(scale: Float) {
        SPUtils.getInstance().put(scaleKey, scale)
    }

    fun setY(y: Float) {
        SPUtils.getInstance().put(yKey, y)
    }

    fun setX(x: Float) {
        SPUtils.getInstance().put(xKey, x)
    }

    private fun updatePetView() {
        val root = getRootView()
        root ?: return
        val islandPet = IslandPetMapper.parse(getSelectedPet())
        if (islandPet == IslandPetEnum.Null) {
            root.findViewById<LottieAnimationView>(R.id.islandPetLottie).visibility = View.INVISIBLE
        } else {
            root.findViewById<LottieAnimationView>(R.id.islandPetLottie).visibility = View.VISIBLE
            root.findViewById<LottieAnimationView>(R.id.islandPetLottie)
                .setImageAssetsFolder(islandPet.lottieImageAssets)
            root.findViewById<LottieAnimationView>(R.id.islandPetLottie)
                .setAnimation(islandPet.lottieFileName)
            root.findViewById<LottieAnimationView>(R.id.islandPetLottie).playAnimation()
        }
    }

    private fun showDateView() {
        val root = rootViewRef?.get()
        val dateLayout = root?.findViewById<ViewGroup>(com.seltarel.hhxq.R.id.islandTypeDate)
        dateLayout?.visibility = View.VISIBLE
        val chargeLayout = rootViewRef?.get()?.findViewById<ViewGroup>(com.seltarel.hhxq.R.id.islandTypeCharge)
        chargeLayout?.visibility = View.INVISIBLE
    }

    private fun refreshIslandView() {
        when (islandType) {
            DesktopIslandType.DATE -> showDateView()
            DesktopIslandType.CHARGE -> showChargeView()
            else -> showDateView()
        }
    }

    private fun showChargeView() {
        val root = rootViewRef?.get()
        val chargeLayout = root?.findViewById<ViewGroup>(com.seltarel.hhxq.R.id.islandTypeCharge)
        chargeLayout?.visibility = View.VISIBLE
        val dateLayout = rootViewRef?.get()?.findViewById<ViewGroup>(com.seltarel.hhxq.R.id.islandTypeDate)
        dateLayout?.visibility = View.INVISIBLE
    }

    fun switchIslandType(desktopIslandType: DesktopIslandType) {
        if (desktopIslandType == DesktopIslandType.CHARGE && !isAutoShow()) return

        islandType = desktopIslandType
        refreshIslandView()
    }

    fun inflateFloatBackground(context: Context): ViewGroup {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.layout_desktop_island_for_float_background, null) as ViewGroup
        rootViewRef = WeakReference<ViewGroup>(root)
        refreshIslandView()
        updatePetView()
        updateContent()

        val bean = getIslandBean()
        if (bean != null) {
            root.findViewById<ConstraintLayout>(R.id.desktopIslandRootView).scaleX = bean.scale
            root.findViewById<ConstraintLayout>(R.id.desktopIslandRootView).scaleY = bean.scale
            root.findViewById<ConstraintLayout>(R.id.desktopIslandRootView).x = bean.x
            root.findViewById<ConstraintLayout>(R.id.desktopIslandRootView).y = bean.y
        }


        Tag.infoTag(StringDecoder.decode(""))
        return root
    }

    fun inflateFloatView(context: Context): ViewGroup {
        return (LayoutInflater.from(context)
            .inflate(R.layout.layout_desktop_island_for_float, null) as ViewGroup).also {
                it.findViewById<ViewGroup>(R.id.islandType)?.setOnClickListener { view ->
                    openMainActivity(context, view)
                }
            }
    }

    private fun bindService(application: Application) {
        application.bindService(
            Intent(application, DesktopIslandServices::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    private fun startTimer() {
        refreshTimer?.cancel()
        refreshTimer = Timer().apply {
            schedule(InitTimerTask(), 10 * 1000L, 10 * 1000L)
        }
    }

    private fun updateContent() {
        val root = getRootView()
        root ?: return
        //time
        val date = Date()
        val format = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
        val formatStr = format.format(date)
        val formatLunar = MyAppWidgetHelper.getLunarDateText()
        root.findViewById<ViewGroup>(R.id.islandTypeDate).findViewById<TextView>(R.id.tvDate).text =
            "$formatStr $formatLunar"
        //charge


        val manager =
            ChargeManager.applicationRef?.get()
                ?.getSystemService(StringDecoder.decode("")) as BatteryManager?
        val chargePercent =
            manager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 50
        root.findViewById<ViewGroup>(R.id.islandTypeCharge).findViewById<TextView>(R.id.progressText).text =
            chargePercent.toString() + "%"
        root.findViewById<ViewGroup>(R.id.islandTypeCharge)
            .findViewById<ProgressBar>(R.id.chargeProgress).progress = chargePercent


    }


    private fun registerBatteryReceiver(application: Application) {
        batteryReceiver?.apply {
            application.unregisterReceiver(this)
        }
        val filter = IntentFilter()
        filter.addAction(StringDecoder.decode(""))
        filter.addAction(StringDecoder.decode(""))
        filter.addAction(StringDecoder.decode(""))
        filter.addAction(StringDecoder.decode(""))
        filter.addAction(StringDecoder.decode(""))
        filter.addAction(StringDecoder.decode(""))
        filter.addAction(StringDecoder.decode(""))
        filter.addAction(StringDecoder.decode(""))

        batteryReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (!isIslandEnabled()) return

                when (intent?.action) {
                    StringDecoder.decode("") -> {
                        Tag.infoTag(StringDecoder.decode(""))
                        if (isCharging && !isUserSwitched) {
                            DesktopIslandManager.refreshBinder()
                        }
                    }

                    StringDecoder.decode("") -> {
                        isUserSwitched = true
                        Tag.infoTag(StringDecoder.decode(""))
                        DesktopIslandManager.stopBinder()
                    }

                    StringDecoder.decode("") -> {
                        isCharging = true
                        if (isUserSwitched) return
                        DesktopIslandManager.switchIslandType(DesktopIslandType.CHARGE)
                    }

                    StringDecoder.decode("") -> {
                        isCharging = false
                        DesktopIslandManager.switchIslandType(DesktopIslandType.DATE)
                    }

                    StringDecoder.decode("") -> {
                        isUserSwitched = false
                        Tag.infoTag(StringDecoder.decode(""))
                    }
                }
            }

        }

        application.registerReceiver(
            batteryReceiver,
            filter
        )
    }


    internal class InitTimerTask : TimerTask() {
        override fun run() {
            getRootView()?.post { updateContent() }
        }

    }


}
