// Stand-in for com.blankj.utilcode.util.DebouncingUtils (AndroidUtilCode): refuses a second click within the duration.
package com.blankj.utilcode.util;

import android.view.View;
import java.util.HashMap;
import java.util.Map;

public final class DebouncingUtils {
    /**
     * Never pruned; the library drops expired entries.
     */
    private static final Map<Integer, Long> LAST = new HashMap<>();

    private DebouncingUtils() {}

    public static boolean isValid(View view, long duration) {
        return isValid(String.valueOf(view.hashCode()), duration);
    }

    public static synchronized boolean isValid(String key, long duration) {
        long now = System.currentTimeMillis();
        Long last = LAST.get(key.hashCode());
        if (last != null && now - last < duration) return false;
        LAST.put(key.hashCode(), now);
        return true;
    }
}
