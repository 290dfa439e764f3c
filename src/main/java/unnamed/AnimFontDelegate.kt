package unnamed

import android.graphics.Typeface
import com.airbnb.lottie.FontAssetDelegate

/** Gives a Lottie animation the typeface of each font family it names; the page overrides [fetchFont]. */
abstract class AnimFontDelegate : FontAssetDelegate() {
    /**
     * Must return a non-null typeface for every family the animation names.
     */
    abstract override fun fetchFont(fontFamily: String): Typeface
}
