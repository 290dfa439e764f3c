// Stand-in for noober BackgroundLibrary's attribute reader: bl_solid_color and bl_corners_radius from a layout make the view's background.
package com.noober.background;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import com.noober.background.drawable.DrawableCreator;

public final class BackgroundFactory {
    private static final String NS = "http://schemas.android.com/apk/res-auto";

    private BackgroundFactory() {}

    /**
     * Other bl_ attributes, such as bl_stroke_width and bl_stroke_color, are ignored here, though
     * the library applies them.
     */
    public static void setViewBackground(Context context, AttributeSet attrs, View view) {
        if (attrs == null) return;
        Integer color = color(context, attrs, "bl_solid_color");
        float radius = dimension(context, attrs, "bl_corners_radius");
        if (color == null && radius <= 0) return;
        DrawableCreator.Builder builder = new DrawableCreator.Builder().setCornersRadius(radius);
        if (color != null) builder.setSolidColor(color);
        view.setBackground(builder.build());
    }

    private static Integer color(Context context, AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) return context.getColor(res);
        String value = attrs.getAttributeValue(NS, name);
        return value != null && value.startsWith("#") ? Color.parseColor(value) : null;
    }

    private static float dimension(Context context, AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) return context.getResources().getDimension(res);
        String value = attrs.getAttributeValue(NS, name);
        if (value == null) return 0;
        for (String unit : new String[] {"dip", "dp", "sp", "px"}) {
            if (!value.endsWith(unit)) continue;
            float number = Float.parseFloat(value.substring(0, value.length() - unit.length()));
            int kind = unit.equals("sp") ? TypedValue.COMPLEX_UNIT_SP : unit.equals("px") ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_DIP;
            return TypedValue.applyDimension(kind, number, context.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
