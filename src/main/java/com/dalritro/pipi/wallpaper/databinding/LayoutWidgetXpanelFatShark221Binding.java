/*
 * Binds a widget layout that has only a FrameLayout root and one background ImageView. The inflate
 * overloads inflate that layout and pass the root to bind. bind finds bg by id and builds the
 * binding, or throws a NullPointerException naming bg's resource when bg is absent. The root is
 * stored twice, as rootView and as container.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

public final class LayoutWidgetXpanelFatShark221Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final FrameLayout container;

    /**
     * Private; bind is the only caller, and it passes the root cast to FrameLayout for both
     * rootView and container.
     */
    private LayoutWidgetXpanelFatShark221Binding(@NonNull FrameLayout rootView,
            @NonNull ImageView bg, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.bg = bg;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWidgetXpanelFatShark221Binding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWidgetXpanelFatShark221Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the inflated root rather than the parent,
        // so bind always gets the layout's own root.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_widget_xpanel_fat_shark_22_1, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWidgetXpanelFatShark221Binding bind(@NonNull View rootView) {
        // Look up the child view; if it is missing, report its resource name.
        int id;
        missingId: {
            // bg is resolved through com.seltarel.hhxq.R; on a miss, id still holds it for the error
            // message.
            id = R.id.bg;
            ImageView bg = (ImageView) rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails with ClassCastException here, before the
            // constructor runs.
            FrameLayout container = (FrameLayout) rootView;

            return new LayoutWidgetXpanelFatShark221Binding((FrameLayout) rootView, bg, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
    }
}
