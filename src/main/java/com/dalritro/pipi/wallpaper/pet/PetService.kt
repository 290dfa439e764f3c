package com.dalritro.pipi.wallpaper.pet

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import unnamed.PetController

/**
 * 桌面宠物服务：通过 PetBinder 在桌面悬浮窗中增删、显示、隐藏宠物
 */
class PetService : Service() {

    private val binder = PetBinder()
    /**
     * These are the views currently attached to the window manager. A pet's position in the list
     * at add time sets its horizontal start.
     */
    private val petViews = ArrayList<PetView4Float>()

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        // Removal errors are swallowed so that one view already gone doesn't stop the rest being
        // removed.
        petViews.forEach {
            try {
                windowManager().removeView(it)
            } catch (e: Exception) {
            }
        }
        petViews.clear()
        super.onDestroy()
    }

    private fun windowManager(): WindowManager = getSystemService(WINDOW_SERVICE) as WindowManager

    private fun newLayoutParams(index: Int): WindowManager.LayoutParams {
        // TYPE_APPLICATION_OVERLAY is used from Android O on; older versions use TYPE_PHONE.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        // Each pet is a 96dp square. Example: at density 3 it is 288px, and index 2 starts at x
        // 576; all pets start at half the screen height.
        val size = (96 * resources.displayMetrics.density).toInt()
        return WindowManager.LayoutParams(size, size, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSLUCENT).apply {
            gravity = Gravity.TOP or Gravity.START
            x = size * index
            y = resources.displayMetrics.heightPixels / 2
        }
    }

    inner class PetBinder : Binder() {

        /**
         * A copy is returned, so callers can't change the service's list.
         */
        fun getPetViews(): List<PetView4Float> = ArrayList(petViews)

        /** 加一只宠物；没有悬浮窗权限或已在桌面上时不处理 */
        fun addPet(pet: PetBean) {
            // Pets are unique by id, so a duplicate add is ignored.
            if (petViews.any { it.petBean.id == pet.id }) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this@PetService)) return
            val view = PetView4Float(this@PetService, pet, windowManager(), newLayoutParams(petViews.size))
            try {
                // The view is listed and saved only after addView succeeds, so a failed add leaves
                // no trace.
                windowManager().addView(view, view.layoutParams)
                petViews.add(view)
                PetController.savePets(petViews)
            } catch (e: Exception) {
            }
        }

        fun removePet(pet: PetBean) {
            // filter builds a new list first, so removing from petViews inside the loop is
            // allowed.
            petViews.filter { it.petBean.id == pet.id }.forEach {
                try {
                    windowManager().removeView(it)
                } catch (e: Exception) {
                }
                petViews.remove(it)
            }
            // The list is saved even when nothing matched.
            PetController.savePets(petViews)
        }

        fun replacePet(removingPet: PetBean, addingPet: PetBean) {
            removePet(removingPet)
            addPet(addingPet)
        }

        /** 换成这一组宠物 */
        fun setPets(pets: List<PetBean>) {
            // This iterates over a copy because removePet changes petViews.
            ArrayList(petViews).forEach { removePet(it.petBean) }
            pets.forEach { addPet(it) }
        }

        fun hideAll() {
            // The views are only hidden; they stay attached and saved.
            petViews.forEach { it.visibility = View.GONE }
        }

        fun resumeAll() {
            petViews.forEach { it.visibility = View.VISIBLE }
        }
    }
}
