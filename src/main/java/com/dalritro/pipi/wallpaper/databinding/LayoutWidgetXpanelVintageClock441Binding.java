/*
 * Binds a clock widget layout: a FrameLayout root, a background ImageView, a FrameLayout named
 * flSecond, and three TextClock views. The inflate overloads inflate the layout and pass its root
 * to bind. bind finds each child by id, stopping at the first absent one and throwing with its
 * resource name. Only when all five lookups succeed does it construct the binding, with the root
 * reused as container.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

public final class LayoutWidgetXpanelVintageClock441Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout flSecond;

    @NonNull
    public final TextClock textClock1;

    @NonNull
    public final TextClock textClock2;

    @NonNull
    public final TextClock textClock3;

    /**
     * The constructor takes flSecond before container, unlike the field order; the call at the end
     * of bind follows this parameter order.
     */
    private LayoutWidgetXpanelVintageClock441Binding(@NonNull FrameLayout rootView,
            @NonNull ImageView bg, @NonNull FrameLayout flSecond, @NonNull FrameLayout container,
            @NonNull TextClock textClock1, @NonNull TextClock textClock2,
            @NonNull TextClock textClock3) {
        this.rootView = rootView;
        this.bg = bg;
        this.flSecond = flSecond;
        this.container = container;
        this.textClock1 = textClock1;
        this.textClock2 = textClock2;
        this.textClock3 = textClock3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWidgetXpanelVintageClock441Binding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWidgetXpanelVintageClock441Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's root, not parent; attaching is a
        // separate addView that needs a non-null parent.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_widget_xpanel_vintage_clock_44_1, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWidgetXpanelVintageClock441Binding bind(@NonNull View rootView) {
        // Look up each child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // bg comes from com.seltarel.hhxq.R, and the other ids come from the wallpaper package's
            // R.
            id = R.id.bg;
            ImageView bg = (ImageView) rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.flSecond;
            // flSecond is cast to FrameLayout, so a view of another type with this id throws
            // ClassCastException rather than taking the missing-id path.
            FrameLayout flSecond = (FrameLayout) rootView.findViewById(id);
            if (flSecond == null) {
                break missingId;
            }

            // container is taken between the flSecond and textClock1 lookups; it is the root
            // itself, so its place in the sequence changes no result.
            FrameLayout container = (FrameLayout) rootView;

            id = com.dalritro.pipi.wallpaper.R.id.textClock1;
            // Each TextClock lookup reassigns id first; if textClock2 is missing, id holds
            // textClock2's id when the block is left.
            TextClock textClock1 = (TextClock) rootView.findViewById(id);
            if (textClock1 == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.textClock2;
            TextClock textClock2 = (TextClock) rootView.findViewById(id);
            if (textClock2 == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.textClock3;
            TextClock textClock3 = (TextClock) rootView.findViewById(id);
            if (textClock3 == null) {
                break missingId;
            }

            return new LayoutWidgetXpanelVintageClock441Binding((FrameLayout) rootView, bg,
                    flSecond, container, textClock1, textClock2, textClock3);
        }
        // Reached only by a break from the block above, with id naming the first child not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
    }
}
