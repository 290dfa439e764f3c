package com.dalritro.pipi.wallpaper;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Color;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * The project's hidden strings are blank in this build (StringDecoder decodes nothing), so a colour or a system
 * service named by one is "". Under these shadows the start's host answers such a blank lookup plainly instead of
 * failing; every other lookup goes to Android's own code.
 */
public final class BlankStringShadows {

    private BlankStringShadows() {
    }

    @Implements(Color.class)
    public static class BlankColor {
        @Implementation
        protected static int parseColor(String colorString) {
            try {
                // @Direct runs Android's real parseColor. Without it the call would come back into
                // this shadow and never end. Well-formed colours parse as usual.
                return reflector(ColorReflector.class).parseColor(colorString);
            } catch (IllegalArgumentException | StringIndexOutOfBoundsException hidden) {
                return Color.GRAY; // a hidden colour: blank, or left encoded
            }
        }
    }

    @ForType(Color.class)
    interface ColorReflector {
        @Static
        @Direct
        int parseColor(String colorString);
    }

    /**
     * The desktop widgets' start-up looks up the brightness maximum (a resource), asks Android for system services
     * (battery, Wi-Fi, Bluetooth) and opens its database, tables and columns, all by hidden names that are blank here,
     * and fails on each (first on the resource): the host attaches no desktop widgets at the start.
     */
    @Implements(className = "com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager")
    public static class NoDesktopWidgets {
        @Implementation
        protected void initialize(android.content.Context context) {
        }
    }
}
