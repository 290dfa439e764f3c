/*
 * Wraps the root of an inflated preview layout so callers get it typed as a FrameLayout; no child
 * views are exposed. Both inflate overloads end in bind, which rejects a null view and casts the
 * root.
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

/**
 * ViewBinding for view_widget_expression_battery_21_1_preview.xml
 */
public final class ViewWidgetExpressionBattery211PreviewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootLayout;

    private ViewWidgetExpressionBattery211PreviewBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewWidgetExpressionBattery211PreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and comes back
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetExpressionBattery211PreviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent supply layout params, yet
        // inflate returns the layout's own root rather than the parent; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.view_widget_expression_battery_21_1_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWidgetExpressionBattery211PreviewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode("X15aQ2ddUUY="));
        }
        // A root that is not a FrameLayout fails here with a ClassCastException rather than the
        // null check above.
        return new ViewWidgetExpressionBattery211PreviewBinding((FrameLayout) rootView);
    }
}
