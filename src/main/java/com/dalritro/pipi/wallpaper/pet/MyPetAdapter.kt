/*
 * Binds each PetBean to a row of item_my_pet_list, showing the pet's name and preview image. Two
 * views, the in-use label and the cancel button, appear only when the bean's id matches a pet
 * currently held by PetController. Tapping cancel sends a tracking event and removes the pet
 * through PetController. It then hides that row's two views directly, without rebinding the list.
 */
package com.dalritro.pipi.wallpaper.pet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.EventTracker2
import unnamed.ImageLoader3
import unnamed.PetController
import unnamed.StringDecoder

class MyPetAdapter : BaseQuickAdapter<PetBean, BaseViewHolder>(R.layout.item_my_pet_list) {

    override fun convert(holder: BaseViewHolder, bean: PetBean) {
        // A null wallpaperName shows as empty text rather than the word "null".
        holder.itemView.findViewById<TextView>(R.id.tvName).setText(bean.wallpaperName ?: "")
        ImageLoader3.with(context)
            .load(bean.previewImage)
            .into(holder.itemView.findViewById<ImageView>(R.id.imgPreView))
        // 是否正在使用
        holder.itemView.findViewById<TextView>(R.id.tvCancelOpenPet).setVisibility(
            if (isPetInUse(bean)) View.VISIBLE else View.GONE
        )
        // The label and the cancel button share one visibility rule, so they always appear and
        // disappear together.
        holder.itemView.findViewById<TextView>(R.id.tvUseIng).setVisibility(
            if (isPetInUse(bean)) View.VISIBLE else View.GONE
        )

        // Setting the listener on each bind replaces the one from the bean this recycled row
        // showed before, so the click always acts on the current bean.
        holder.itemView.findViewById<TextView>(R.id.tvCancelOpenPet).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("XVRBRA=="),
                EventTracker2.buildParams(
                    StringDecoder.decode("yJ+V0LidBR8B"),
                    StringDecoder.decode("y7mk0Kuw0Z+R0LiE"),
                    StringDecoder.decode("yL6j0Ye80Y2x0qGC"),
                    StringDecoder.decode("yrOM0raP"),
                    bean.wallpaperName.toString()
                )
            )
            PetController.removePet(bean)

            // 更新View
            holder.itemView.findViewById<TextView>(R.id.tvUseIng).setVisibility(View.GONE)
            // Only this row is updated here; other rows and the activity learn of the removal only
            // on their next rebind.
            holder.itemView.findViewById<TextView>(R.id.tvCancelOpenPet).setVisibility(View.GONE);
        }
    }

    /**
     * 当前宠物是否正在使用
     */
    private fun isPetInUse(bean: PetBean): Boolean {
        // Scans every running pet by id without stopping early. An empty list gives false, and
        // duplicate ids give true.
        val pets = PetController.getPets()
        var isInUse = false
        for (
        item in pets
        ) {
            if (item.petBean.id == bean.id) {
                isInUse = true
            }
        }
        return isInUse
    }
}
