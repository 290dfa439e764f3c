// Stand-in for Lottie's LottieComposition: a parsed animation that a LottieAnimationView can show.
package com.airbnb.lottie;

public class LottieComposition {
}
