/*
 * Centered popup that offers to replace one of the first two pets from PetController with petBean.
 * On create it loads those two pets into preview images and binds the click listeners, and on show
 * it records an exposure event. Each replace button records a click event carrying that pet's
 * wallpaper name. It then swaps the pet for petBean, calls callBack with 1 and dismisses the
 * popup. The close icon only records its event and dismisses, and it never invokes callBack.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.GlideLoader
import unnamed.PetController
import unnamed.StringDecoder

/**
 * petBean is the incoming pet that takes the chosen slot, and callBack is optional, so a null
 * value simply skips the notification.
 */
class AddPet4DoubleDialog(var mContext: Context, var petBean:PetBean, var callBack:Callback2<Int>? = null): BaseCenterPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_pet_for_double
    }

    override fun getMaxWidth(): Int {
        // The popup is inset 32dp on each side; for example, a 1080px-wide screen at density 3
        // gives 1080 - 192 = 888px.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    /**
     * pet1 and pet2 stay null unless loadPreviews finds at least two pets, and the replace
     * handlers read them when a button is clicked.
     */
    var pet1: PetBean? = null
    var pet2: PetBean? = null
    override fun onCreate() {
        super.onCreate()
        loadPreviews()
        bindClicks()
    }

    override fun onShow() {
        super.onShow()
        EventTracker.track(
            StringDecoder.decode("XVRBRA=="),
            EventTracker.createEvent(
                StringDecoder.decode("yJ+V0LidBR8B"),
                StringDecoder.decode("y6qK0byW0Z+R0LiE1ImO1p6j"),
                action = StringDecoder.decode("y6qo0rS9")
            )
        )
    }

    private fun loadPreviews() {
        val existingPets = PetController.getPets()
        // With fewer than two pets, nothing is loaded and the image views keep their layout
        // content; with more than two, only indexes 0 and 1 are offered.
        if (existingPets.size >= 2) {
            pet1 = existingPets[0].petBean
            GlideLoader.with(mContext).load(pet1?.previewImage).into(findViewById<ImageView>(R.id.imgPet1))
            pet2 = existingPets[1].petBean
            GlideLoader.with(mContext).load(pet2?.previewImage).into(findViewById<ImageView>(R.id.imgPet2))
        }
    }

    private fun bindClicks() {
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { v ->
            EventTracker.track(
                StringDecoder.decode("XVRBRA=="),
                EventTracker.createEvent(
                    StringDecoder.decode("yJ+V0LidBR8B"),
                    StringDecoder.decode("y6qK0byW0Z+R0LiE1ImO1p6j"),
                    StringDecoder.decode("yLSG3qaZ"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            dismiss()
        }
        // When pet1 is null, the event carries an empty actionValue, no replacement happens, and
        // callBack still receives 1 before the popup closes.
        findViewById<TextView>(R.id.tvReplacePet1).setOnClickListener {
            EventTracker.track(
                StringDecoder.decode("XVRBRA=="),
                EventTracker.createEvent(
                    StringDecoder.decode("yJ+V0LidBR8B"),
                    StringDecoder.decode("y6qK0byW0Z+R0LiE1ImO1p6j"),
                    StringDecoder.decode("y6qK0byW"),
                    StringDecoder.decode("yrOM0raP"),
                    actionValue = pet1?.wallpaperName ?: ""
                )
            )
            pet1?.let {
                PetController.replacePet(it, petBean)
            }
            callBack?.call(1)
            dismiss()
        }
        // Mirrors the first replace handler but targets pet2, so the same null fallbacks apply to
        // this button.
        findViewById<TextView>(R.id.tvReplacePet2).setOnClickListener {
            EventTracker.track(
                StringDecoder.decode("XVRBRA=="),
                EventTracker.createEvent(
                    StringDecoder.decode("yJ+V0LidBR8B"),
                    StringDecoder.decode("y6qK0byW0Z+R0LiE1ImO1p6j"),
                    StringDecoder.decode("y6qK0byW"),
                    StringDecoder.decode("yrOM0raP"),
                    actionValue = pet2?.wallpaperName ?: ""
                )
            )
            pet2?.let {
                PetController.replacePet(it, petBean)
            }
            callBack?.call(1)
            dismiss()
        }
    }
}
