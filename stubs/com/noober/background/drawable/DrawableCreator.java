// Stand-in for noober BackgroundLibrary's DrawableCreator: builds a rounded solid GradientDrawable.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {
    public static class Builder {
        private Integer solidColor;
        private float cornersRadius;

        public Builder setSolidColor(int color) { solidColor = color; return this; }

        public Builder setCornersRadius(float radius) { cornersRadius = radius; return this; }

        public Builder setCornersRadius(int radius) { return setCornersRadius((float) radius); }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (solidColor != null) drawable.setColor(solidColor);
            if (cornersRadius > 0) drawable.setCornerRadius(cornersRadius);
            return drawable;
        }
    }
}
