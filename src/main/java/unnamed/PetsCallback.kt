package unnamed

import com.dalritro.pipi.wallpaper.pet.PetBean

interface PetsCallback : BaseCallback {
    fun onPetsLoaded(pets: ArrayList<PetBean>)
}
