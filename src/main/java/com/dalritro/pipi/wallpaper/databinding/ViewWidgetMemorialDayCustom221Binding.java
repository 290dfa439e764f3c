/*
 * Holds typed references to a root ConstraintLayout and the views a memorial-day widget layout
 * needs: a background image and three texts. inflate builds the view tree and passes its root to
 * bind. bind looks up each required id under that root and builds the holder only when every
 * lookup succeeds. A missing view ends binding with a NullPointerException that names that view's
 * resource, so a returned holder never carries a null field.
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

import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

/**
 * ViewBinding for view_widget_memorial_day_custom_22_1.xml
 */
public final class ViewWidgetMemorialDayCustom221Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backgroundImage;

    /**
     * The same object as rootLayout, since bind passes the root view for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView dayNumberText;

    @NonNull
    public final TextView memorialDayText;

    @NonNull
    public final TextView titleText;

    private ViewWidgetMemorialDayCustom221Binding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView backgroundImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView dayNumberText,
            @NonNull TextView memorialDayText,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.contentLayout = contentLayout;
        this.dayNumberText = dayNumberText;
        this.memorialDayText = memorialDayText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewWidgetMemorialDayCustom221Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetMemorialDayCustom221Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; attachToRoot stays false so the returned
        // view is the layout root, and attaching happens in the next step when requested.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.view_widget_memorial_day_custom_22_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWidgetMemorialDayCustom221Binding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so it always names the view last searched for. The
        // order is background, day number, memorial day, then title, and the first missing one is
        // the one reported.
        int id = R.id.ivBg;
        ImageView backgroundImage = rootView.findViewById(id);
        if (backgroundImage != null) {
            // The cast runs only after the background is found, so a root of the wrong type
            // surfaces as a ClassCastException at this point.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = com.dalritro.pipi.wallpaper.R.id.tvDayNumber;
            TextView dayNumberText = rootView.findViewById(id);
            if (dayNumberText != null) {
                id = com.dalritro.pipi.wallpaper.R.id.tvMemorialDay;
                TextView memorialDayText = rootView.findViewById(id);
                if (memorialDayText != null) {
                    id = R.id.tvTitle;
                    TextView titleText = rootView.findViewById(id);
                    if (titleText != null) {
                        return new ViewWidgetMemorialDayCustom221Binding((ConstraintLayout) rootView, backgroundImage, contentLayout, dayNumberText, memorialDayText, titleText);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if tvMemorialDay is absent, id
        // still holds that id, and its resource name is appended to the decoded message.
        throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(rootView.getResources().getResourceName(id)));
    }
}
