// Stand-in for com.blankj.utilcode.util.ClickUtils (AndroidUtilCode): click listeners that ignore repeated clicks.
package com.blankj.utilcode.util;

import android.view.View;

public final class ClickUtils {
    private static final long DEBOUNCING_DEFAULT_VALUE = 1000;

    private ClickUtils() {}

    public static void applySingleDebouncing(View view, View.OnClickListener listener) {
        applySingleDebouncing(view, DEBOUNCING_DEFAULT_VALUE, listener);
    }

    public static void applySingleDebouncing(View view, long duration, View.OnClickListener listener) {
        if (view == null) return;
        view.setOnClickListener(v -> {
            if (DebouncingUtils.isValid(v, duration)) listener.onClick(v);
        });
    }
}
