// Generated from layout activity_pet_detail (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_pet_detail

import com.seltarel.hhxq.R

val android.app.Activity.imgClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgClose)

val android.app.Activity.img_open_pet: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.img_open_pet)

/**
 * PetPreviewView is a custom class. Moving or renaming it means updating both this type and the
 * fully qualified tag in the layout.
 */
val android.app.Activity.petView: com.dalritro.pipi.wallpaper.pet.PetPreviewView
    get() = findViewById<com.dalritro.pipi.wallpaper.pet.PetPreviewView>(R.id.petView)

val android.app.Activity.tvOpenPet: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvOpenPet)
