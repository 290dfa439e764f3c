package com.dalritro.pipi.wallpaper;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;
import android.graphics.Color;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * The project's hidden strings are blank in this build (StringDecoder decodes nothing), so a colour or a system
 * resource named by one is "". Under these shadows the start's host answers such a blank lookup plainly (a grey
 * colour) instead of failing; every other lookup goes to Android's own code.
 */
public final class BlankStringShadows {

    private BlankStringShadows() {
    }

    @Implements(Color.class)
    public static class BlankColor {
        @Implementation
        protected static int parseColor(String colorString) {
            if (colorString == null || colorString.isEmpty()) return Color.GRAY;
            return reflector(ColorReflector.class).parseColor(colorString);
        }
    }

    @ForType(Color.class)
    interface ColorReflector {
        @Static
        @Direct
        int parseColor(String colorString);
    }

    /** Android's resources, where an integer looked up by a blank name (id 0) reads as 0. */
    @Implements(Resources.class)
    public static class BlankResources extends ShadowResources {
        @RealObject
        private Resources resources;

        @Implementation
        protected int getInteger(int id) {
            if (id == 0) return 0;
            return reflector(ResourcesReflector.class, resources).getInteger(id);
        }
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        int getInteger(int id);
    }

    /**
     * The desktop widgets' start-up asks Android for system services (battery, Wi-Fi, Bluetooth) and opens its
     * database, tables and columns, all by hidden names that are blank here, and fails on each: the host attaches no
     * desktop widgets at the start.
     */
    @Implements(className = "com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager")
    public static class NoDesktopWidgets {
        @Implementation
        protected void initialize(android.content.Context context) {
        }
    }
}
