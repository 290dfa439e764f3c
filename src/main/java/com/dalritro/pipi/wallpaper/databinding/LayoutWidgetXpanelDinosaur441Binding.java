/*
 * Gives typed access to the views of the 44_1 variant of this widget layout: a FrameLayout root, a
 * background ImageView, and ImageViews ivBluetooth, ivCellular, ivLight and ivWifi. The
 * one-argument inflate delegates to the three-argument form, which inflates, optionally attaches,
 * and then calls bind. bind resolves every child in order and constructs the binding only when all
 * lookups succeed; a missing child ends in a NullPointerException that names it. The fields are
 * final and set once in the private constructor.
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

public final class LayoutWidgetXpanelDinosaur441Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView ivBluetooth;

    @NonNull
    public final ImageView ivCellular;

    @NonNull
    public final ImageView ivLight;

    @NonNull
    public final ImageView ivWifi;

    private LayoutWidgetXpanelDinosaur441Binding(@NonNull FrameLayout rootView,
            @NonNull ImageView bg, @NonNull ImageView ivBluetooth, @NonNull ImageView ivCellular,
            @NonNull ImageView ivLight, @NonNull ImageView ivWifi,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.bg = bg;
        this.ivBluetooth = ivBluetooth;
        this.ivCellular = ivCellular;
        this.ivLight = ivLight;
        this.ivWifi = ivWifi;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWidgetXpanelDinosaur441Binding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, nothing is attached and the inflater has no parent to build layout
        // params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWidgetXpanelDinosaur441Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so inflate returns the inflated root rather than parent, and
        // bind receives the layout's own root whether or not attaching is requested.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_widget_xpanel_dinosaur_44_1, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWidgetXpanelDinosaur441Binding bind(@NonNull View rootView) {
        // Look up each child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // bg is resolved through com.seltarel.hhxq.R, while the other ids come from the
            // wallpaper package's R.
            id = R.id.bg;
            ImageView bg = (ImageView) rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.ivBluetooth;
            // Each lookup overwrites id before searching, so id always names the most recent view
            // tried.
            ImageView ivBluetooth = (ImageView) rootView.findViewById(id);
            if (ivBluetooth == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.ivCellular;
            ImageView ivCellular = (ImageView) rootView.findViewById(id);
            if (ivCellular == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.ivLight;
            ImageView ivLight = (ImageView) rootView.findViewById(id);
            if (ivLight == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.ivWifi;
            ImageView ivWifi = (ImageView) rootView.findViewById(id);
            if (ivWifi == null) {
                break missingId;
            }

            // The root is cast rather than searched for; a root that is not a FrameLayout throws
            // ClassCastException here.
            FrameLayout container = (FrameLayout) rootView;

            return new LayoutWidgetXpanelDinosaur441Binding((FrameLayout) rootView, bg,
                    ivBluetooth, ivCellular, ivLight, ivWifi, container);
        }
        // Only reached by a break; getResourceName turns the numeric id into its full
        // package:type/entry name, which is appended to the decoded prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
    }
}
