/*
 * A centered popup that offers two ways to show petBean: add it next to the running pets, or swap
 * it in for the one running pet. onCreate runs loadPet1 before wiring the clicks, so pet1 holds
 * that running pet when there is exactly one. Add and replace both pass petBean to PetController,
 * report 1 to callBack and dismiss. Close only dismisses. Each click, and onShow, sends an
 * EventTracker2 event; they share the first two parameters and differ in the last two.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.Callback2
import unnamed.EventTracker2
import unnamed.PetController
import unnamed.StringDecoder

/**
 * 只支持1个宠物时的添加宠物弹窗
 */
class AddPet4SingleDialog(
    context: Context,
    bean: PetBean,
    callback: Callback2<Int>? = null
) : BaseCenterPopupView(context) {

    var petBean: PetBean = bean
    var mContext: Context = context
    /**
     * Starts null and is filled in init from the constructor's callback; while it stays null, the
     * add and replace clicks notify nobody.
     */
    var callBack: Callback2<Int>? = null
    /**
     * Stays null unless loadPet1 finds exactly one running pet when the popup is created.
     */
    var pet1: PetBean? = null

    init {
        callBack = callback
    }

    override fun getMaxWidth(): Int {
        // Keeps a 32dp margin on each side; for example, a 1080px-wide screen at density 3 gives
        // 1080 − 192 = 888px.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    /**
     * 只有1个宠物在显示时，记下这个宠物
     */
    private fun loadPet1() {
        val pets = PetController.getPets()
        // With zero or two or more running pets, pet1 stays null. The replace click then skips the
        // swap but still reports 1 and dismisses.
        if (pets.size == 1) {
            pet1 = pets.get(0).petBean
        }
    }

    private fun initClickListeners() {
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("XVRBRA=="),
                EventTracker2.buildParams(
                    StringDecoder.decode("yJ+V0LidBR8B"),
                    StringDecoder.decode("y4aO0ruU0Z+R0LiE16OO1Ii71I2O1oem"),
                    StringDecoder.decode("yLSG3qaZ"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            // Closing does not call callBack, so the caller hears nothing when the popup is closed
            // this way.
            dismissDialog()
        }
        // 增加宠物
        findViewById<ConstraintLayout>(R.id.clAddPet).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("XVRBRA=="),
                EventTracker2.buildParams(
                    StringDecoder.decode("yJ+V0LidBR8B"),
                    StringDecoder.decode("y4aO0ruU0Z+R0LiE16OO1Ii71I2O1oem"),
                    StringDecoder.decode("y5C53qyW0qeB0pOz"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            // Adds petBean to the running pets through PetController, then reports 1 to the
            // caller.
            PetController.playPet(petBean)
            callBack?.call(1)
            dismissDialog()
        }
        // 替换当前宠物
        findViewById<ConstraintLayout>(R.id.clReplacePet).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("XVRBRA=="),
                EventTracker2.buildParams(
                    StringDecoder.decode("yJ+V0LidBR8B"),
                    StringDecoder.decode("y4aO0ruU0Z+R0LiE16OO1Ii71I2O1oem"),
                    StringDecoder.decode("y6qK0byW0b+u0ZCh2KiV"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            // pet1 is read when the click happens, not when the listener is set. Copying it into a
            // local lets the null check smart-cast the mutable property.
            val pet = pet1
            if (pet != null) {
                PetController.replacePet(pet, petBean)
            }
            callBack?.call(1)
            dismissDialog()
        }
    }

    override fun onCreate() {
        super.onCreate()
        loadPet1()
        initClickListeners()
    }

    override fun onShow() {
        super.onShow()
        // Fires each time the popup is shown; the third parameter is null here, unlike the click
        // events.
        EventTracker2.track(
            StringDecoder.decode("XVRBRA=="),
            EventTracker2.buildParams(
                StringDecoder.decode("yJ+V0LidBR8B"),
                StringDecoder.decode("y4aO0ruU0Z+R0LiE16OO1Ii71I2O1oem"),
                null,
                StringDecoder.decode("y6qo0rS9")
            )
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_pet_for_single
    }
}
