// Stand-in for Lottie's FontAssetDelegate: hands the view the typeface of a font family that the animation names.
package com.airbnb.lottie;

import android.graphics.Typeface;

public class FontAssetDelegate {
    public Typeface fetchFont(String fontFamily) { return null; }
}
