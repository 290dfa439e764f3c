// Stand-in for Lottie's TextDelegate: replaces the texts of an animation's text layers, then redraws the view.
package com.airbnb.lottie;

import java.util.HashMap;
import java.util.Map;

public class TextDelegate {
    private final Map<String, String> texts = new HashMap<>();
    private final LottieAnimationView animationView;

    public TextDelegate(LottieAnimationView animationView) { this.animationView = animationView; }

    /** The text shown in place of input. */
    public String getText(String input) {
        String text = texts.get(input);
        return text != null ? text : input;
    }

    public void setText(String input, String output) {
        texts.put(input, output);
        if (animationView != null) animationView.invalidate();
    }
}
