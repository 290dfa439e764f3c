/*
 * Binds a picture widget layout's root FrameLayout to its single ImageView. inflate builds the
 * tree and hands the root to bind, which throws a NullPointerException naming R.id.image when that
 * view is absent and otherwise wraps both views.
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
 * ViewBinding for view_widget_picture_1_44_1.xml
 */
public final class ViewWidgetPicture1441Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageView pictureImage;

    private ViewWidgetPicture1441Binding(@NonNull FrameLayout rootLayout,
            @NonNull ImageView pictureImage) {
        this.rootLayout = rootLayout;
        this.pictureImage = pictureImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewWidgetPicture1441Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetPicture1441Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent supplies layout params without becoming the return
        // value; attaching is handled in the next step.
        View root = inflater.inflate(R.layout.view_widget_picture_1_44_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWidgetPicture1441Binding bind(@NonNull View rootView) {
        // A single required child, so the error path uses the R.id.image constant directly instead
        // of a tracked id.
        ImageView pictureImage = rootView.findViewById(R.id.image);
        if (pictureImage == null) {
            throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(rootView.getResources().getResourceName(R.id.image)));
        }
        // The root is cast to FrameLayout only after the image is found.
        return new ViewWidgetPicture1441Binding((FrameLayout) rootView, pictureImage);
    }
}
