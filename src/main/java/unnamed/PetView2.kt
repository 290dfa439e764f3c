package unnamed

import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.pet.PetAnimLottie

interface PetView2 {
    val lottieView: LottieAnimationView
    val borderWidth: Int
    val borderHeight: Int
    val curX: Int
    val curY: Int
    val petWidth: Int
    val petHeight: Int

    fun setPosition(x: Int, y: Int)
    fun toAnimationName(animation: PetAnimLottie): String
}
