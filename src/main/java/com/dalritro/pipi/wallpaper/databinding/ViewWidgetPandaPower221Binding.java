/*
 * Binds a battery widget layout's root ConstraintLayout to a status image and a battery text.
 * inflate produces the tree and passes its root to bind. bind finds both children by id and builds
 * the holder only if both exist; otherwise it throws a NullPointerException naming the missing
 * one.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * ViewBinding for view_widget_panda_power_22_1.xml
 */
public final class ViewWidgetPandaPower221Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView batteryText;

    private ViewWidgetPandaPower221Binding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView statusImage,
            @NonNull TextView batteryText) {
        this.rootLayout = rootLayout;
        this.statusImage = statusImage;
        this.batteryText = batteryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewWidgetPandaPower221Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetPandaPower221Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching returns the layout root carrying the
        // parent's layout params.
        View root = inflater.inflate(R.layout.view_widget_panda_power_22_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWidgetPandaPower221Binding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the exception below names whichever of the two
        // views was not found first.
        int id = R.id.ivStatus;
        ImageView statusImage = rootView.findViewById(id);
        if (statusImage != null) {
            id = com.seltarel.hhxq.R.id.tvBattery;
            TextView batteryText = rootView.findViewById(id);
            if (batteryText != null) {
                return new ViewWidgetPandaPower221Binding(
                        (ConstraintLayout) rootView, statusImage, batteryText);
            }
        }
        // If ivStatus is missing, id is still ivStatus's id and tvBattery is never searched; if
        // only tvBattery is missing, its name is reported.
        throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(rootView.getResources().getResourceName(id)));
    }
}
