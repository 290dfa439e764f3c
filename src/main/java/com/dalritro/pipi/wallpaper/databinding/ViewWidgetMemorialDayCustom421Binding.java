/*
 * Binds the memorial-day widget layout's root ConstraintLayout to its background image and three
 * text views. inflate creates the tree and hands the root to bind. bind resolves each child by id
 * and constructs the holder only after all four are present. Any absent child aborts with a
 * NullPointerException carrying that child's resource name, so callers never receive a partly
 * filled binding.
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
 * ViewBinding for view_widget_memorial_day_custom_42_1.xml
 */
public final class ViewWidgetMemorialDayCustom421Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backgroundImage;

    /**
     * Not a separate child: bind stores the root view here as well as in rootLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView dayNumberText;

    @NonNull
    public final TextView memorialDayText;

    @NonNull
    public final TextView titleText;

    private ViewWidgetMemorialDayCustom421Binding(@NonNull ConstraintLayout rootLayout,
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
    public static ViewWidgetMemorialDayCustom421Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetMemorialDayCustom421Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the parent's layout params while
        // still returning the layout root; the parent gets the view in the next step only when
        // attachToParent is true.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.view_widget_memorial_day_custom_42_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWidgetMemorialDayCustom421Binding bind(@NonNull View rootView) {
        // Each lookup first stores its id here, so after a failure id identifies exactly the view
        // that was missing. Order: ivBg, tvDayNumber, tvMemorialDay, tvTitle.
        int id = R.id.ivBg;
        ImageView backgroundImage = rootView.findViewById(id);
        if (backgroundImage != null) {
            // Cast before the text lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException once the background exists.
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
                        return new ViewWidgetMemorialDayCustom421Binding((ConstraintLayout) rootView, backgroundImage, contentLayout, dayNumberText, memorialDayText, titleText);
                    }
                }
            }
        }
        // Only a failed lookup falls through to here. If tvTitle alone is missing, id equals that
        // id and the message ends with its resource name.
        throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(rootView.getResources().getResourceName(id)));
    }
}
