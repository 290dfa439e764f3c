/*
 * Holds typed references into the 44_1 layout of this widget: the FrameLayout root, a background
 * ImageView, and ImageViews ivCellular and ivWifi. The one-argument inflate forwards with a null
 * parent and no attaching; the three-argument form inflates, adds to parent if asked, and calls
 * bind. bind resolves the three children in turn and returns a new binding only when none is
 * missing; otherwise it throws with the missing id's resource name.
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

public final class LayoutWidgetXpanelFatShark441Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView ivCellular;

    @NonNull
    public final ImageView ivWifi;

    private LayoutWidgetXpanelFatShark441Binding(@NonNull FrameLayout rootView,
            @NonNull ImageView bg, @NonNull ImageView ivCellular, @NonNull ImageView ivWifi,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.bg = bg;
        this.ivCellular = ivCellular;
        this.ivWifi = ivWifi;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWidgetXpanelFatShark441Binding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to build layout params for the root, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWidgetXpanelFatShark441Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_widget_xpanel_fat_shark_44_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWidgetXpanelFatShark441Binding bind(@NonNull View rootView) {
        // Look up each child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // bg comes from com.seltarel.hhxq.R, and the other ids come from the wallpaper package's
            // R.
            id = R.id.bg;
            // A view with this id that is not an ImageView throws ClassCastException here instead
            // of reaching the missing-id path.
            ImageView bg = (ImageView) rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.ivCellular;
            ImageView ivCellular = (ImageView) rootView.findViewById(id);
            if (ivCellular == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.ivWifi;
            ImageView ivWifi = (ImageView) rootView.findViewById(id);
            if (ivWifi == null) {
                break missingId;
            }

            // container is the root itself, not a child, so getRoot() and container return the
            // same object.
            FrameLayout container = (FrameLayout) rootView;

            return new LayoutWidgetXpanelFatShark441Binding((FrameLayout) rootView, bg, ivCellular,
                    ivWifi, container);
        }
        // Runs only after a break; id then holds the id of the first failed lookup, for example
        // ivWifi's id when bg and ivCellular were both found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
    }
}
