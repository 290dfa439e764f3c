/*
 * Gives typed access to a battery widget layout whose root is a FrameLayout holding a background
 * image, a status image and two text views. Callers either inflate the layout, which forwards the
 * new root to bind, or call bind on an existing tree. bind searches for the four children in a
 * fixed order. It returns a holder only when none is missing, and otherwise throws a
 * NullPointerException naming the first missing child.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

/**
 * ViewBinding for view_widget_mlik_tea_bear_battery_22.xml
 */
public final class ViewWidgetMlikTeaBearBattery22Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView batteryText;

    @NonNull
    public final TextView preText;

    private ViewWidgetMlikTeaBearBattery22Binding(@NonNull FrameLayout rootLayout,
            @NonNull ImageView backgroundImage,
            @NonNull ImageView statusImage,
            @NonNull TextView batteryText,
            @NonNull TextView preText) {
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.statusImage = statusImage;
        this.batteryText = batteryText;
        this.preText = preText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewWidgetMlikTeaBearBattery22Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetMlikTeaBearBattery22Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root with the parent's layout params
        // applied; adding to the parent is done in the next step.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.view_widget_mlik_tea_bear_battery_22, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWidgetMlikTeaBearBattery22Binding bind(@NonNull View rootView) {
        // id tracks the id currently being searched, so it still holds the failing id when the
        // chain breaks. Search order: ivBg, ivStatus, tvBattery, tvPre.
        int id = R.id.ivBg;
        ImageView backgroundImage = rootView.findViewById(id);
        if (backgroundImage != null) {
            id = com.dalritro.pipi.wallpaper.R.id.ivStatus;
            ImageView statusImage = rootView.findViewById(id);
            if (statusImage != null) {
                id = R.id.tvBattery;
                TextView batteryText = rootView.findViewById(id);
                if (batteryText != null) {
                    id = com.dalritro.pipi.wallpaper.R.id.tvPre;
                    TextView preText = rootView.findViewById(id);
                    if (preText != null) {
                        // The root is cast to FrameLayout only here, after all four children are
                        // found.
                        return new ViewWidgetMlikTeaBearBattery22Binding(
                                (FrameLayout) rootView, backgroundImage, statusImage, batteryText, preText);
                    }
                }
            }
        }
        // For example, with ivBg and ivStatus present but tvBattery absent, id is tvBattery's id
        // and its resource name is appended to the decoded message.
        throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(rootView.getResources().getResourceName(id)));
    }
}
