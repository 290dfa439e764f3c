package unnamed

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate

/** Replaces texts of a Lottie animation shown in [view] (such as the charge percentage). */
class AnimTextDelegate(view: LottieAnimationView) : TextDelegate(view)
