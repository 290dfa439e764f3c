package unnamed

import com.dalritro.pipi.wallpaper.pet.PetBean

/** Gets the pets the user has, or the error code of a failed request. */
interface PetView : BaseCallback {
    /**
     * Gets an empty list when the response carries no pets.
     */
    fun showPets(pets: ArrayList<PetBean>)
}
