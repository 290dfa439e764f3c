/*
 * Wraps a picture widget layout whose root FrameLayout contains a picture image and a border
 * image. inflate builds the tree and passes its root to bind. bind looks up the picture first and
 * the border second, and returns a holder only when both exist. Otherwise it throws a
 * NullPointerException with the resource name of the first missing view.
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

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * ViewBinding for view_widget_picture_2_22_1.xml
 */
public final class ViewWidgetPicture2221Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageView pictureImage;

    @NonNull
    public final ImageView borderImage;

    private ViewWidgetPicture2221Binding(@NonNull FrameLayout rootLayout,
            @NonNull ImageView pictureImage,
            @NonNull ImageView borderImage) {
        this.rootLayout = rootLayout;
        this.pictureImage = pictureImage;
        this.borderImage = borderImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewWidgetPicture2221Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetPicture2221Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root the parent's layout params
        // while inflate still returns the root itself.
        View root = inflater.inflate(R.layout.view_widget_picture_2_22_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWidgetPicture2221Binding bind(@NonNull View rootView) {
        // id holds whichever id is being searched, so the throw below reports the first view that
        // was missing.
        int id = R.id.image;
        ImageView pictureImage = rootView.findViewById(id);
        if (pictureImage != null) {
            id = R.id.ivBorder;
            ImageView borderImage = rootView.findViewById(id);
            if (borderImage != null) {
                return new ViewWidgetPicture2221Binding((FrameLayout) rootView, pictureImage, borderImage);
            }
        }
        // For example, if image exists but ivBorder does not, id equals ivBorder's id and its
        // resource name is appended to the decoded message.
        throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(rootView.getResources().getResourceName(id)));
    }
}
