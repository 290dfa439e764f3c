// Stand-in for noober BackgroundLibrary's DrawableCreator: builds a rounded solid GradientDrawable with an optional stroke.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {
    public static class Builder {
        private Integer solidColor;
        private float cornersRadius;
        private Integer strokeColor;
        private int strokeWidth;

        public Builder setSolidColor(int color) { solidColor = color; return this; }

        public Builder setCornersRadius(float radius) { cornersRadius = radius; return this; }

        public Builder setCornersRadius(int radius) { return setCornersRadius((float) radius); }

        public Builder setStrokeColor(int color) { strokeColor = color; return this; }

        public Builder setStrokeWidth(int width) { strokeWidth = width; return this; }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (solidColor != null) drawable.setColor(solidColor);
            if (cornersRadius > 0) drawable.setCornerRadius(cornersRadius);
            if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor != null ? strokeColor : 0);
            return drawable;
        }
    }
}
