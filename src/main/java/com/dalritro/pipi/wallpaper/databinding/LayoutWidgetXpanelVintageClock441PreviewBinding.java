/*
 * Binds a preview layout that has no bound children, only its FrameLayout root. inflate inflates
 * the layout from the wallpaper package's R, attaches it to parent on request, and passes the root
 * to bind, which checks it for null and wraps it.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutWidgetXpanelVintageClock441PreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutWidgetXpanelVintageClock441PreviewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWidgetXpanelVintageClock441PreviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWidgetXpanelVintageClock441PreviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, is returned and handed to bind.
        View root = inflater.inflate(R.layout.layout_widget_xpanel_vintage_clock_44_1_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWidgetXpanelVintageClock441PreviewBinding bind(@NonNull View rootView) {
        // Besides this null check, the only failure here is the cast below, which throws
        // ClassCastException for a root that is not a FrameLayout.
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode("X15aQ2ddUUY="));
        }

        return new LayoutWidgetXpanelVintageClock441PreviewBinding((FrameLayout) rootView);
    }
}
