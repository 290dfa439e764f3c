// Stand-in for com.blankj.utilcode.util.RomUtils (AndroidUtilCode): the maker's ROM, read from Build.
package com.blankj.utilcode.util;

import android.os.Build;
import java.util.Locale;

public final class RomUtils {
    private static final String[] HUAWEI = {"huawei"};
    private static final String[] HONOR = {"honor"};
    private static final String[] VIVO = {"vivo"};
    private static final String[] XIAOMI = {"xiaomi"};
    private static final String[] OPPO = {"oppo"};

    private RomUtils() {}

    public static boolean isHuawei() { return is(HUAWEI); }
    public static boolean isVivo() { return is(VIVO); }
    public static boolean isXiaomi() { return is(XIAOMI); }
    public static boolean isOppo() { return is(OPPO); }

    private static boolean is(String[] names) {
        String brand = lower(Build.BRAND), maker = lower(Build.MANUFACTURER);
        for (String n : names) if (n.equals(brand) || n.equals(maker)) return true;
        return false;
    }

    private static String lower(String s) { return s == null ? "" : s.toLowerCase(Locale.ROOT); }

    public static RomInfo getRomInfo() {
        String[][] all = {HUAWEI, HONOR, VIVO, XIAOMI, OPPO};
        String name = lower(Build.MANUFACTURER);
        for (String[] names : all) if (is(names)) { name = names[0]; break; }
        // The version is Build.DISPLAY; the library reads the ROM's own system property.
        return new RomInfo(name, Build.DISPLAY);
    }

    public static class RomInfo {
        private final String name;
        private final String version;

        RomInfo(String name, String version) { this.name = name; this.version = version; }

        public String getName() { return name; }
        public String getVersion() { return version; }

        @Override public String toString() { return "RomInfo{name=" + name + ", version=" + version + "}"; }
    }
}
