/*
 * Exposes a single picture ImageView under a root FrameLayout for a picture widget layout. inflate
 * creates the tree and passes it to bind, which requires the image view and otherwise throws a
 * NullPointerException naming R.id.image.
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
 * ViewBinding for view_widget_picture_1_22_1.xml
 */
public final class ViewWidgetPicture1221Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageView pictureImage;

    private ViewWidgetPicture1221Binding(@NonNull FrameLayout rootLayout,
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
    public static ViewWidgetPicture1221Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetPicture1221Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachToRoot false makes inflate return the
        // layout root instead of the parent.
        View root = inflater.inflate(R.layout.view_widget_picture_1_22_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWidgetPicture1221Binding bind(@NonNull View rootView) {
        // With a single lookup there is no id tracking; the same constant is reused in the error
        // message.
        ImageView pictureImage = rootView.findViewById(R.id.image);
        if (pictureImage == null) {
            throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(rootView.getResources().getResourceName(R.id.image)));
        }
        // The root is assumed to be a FrameLayout; another type fails here with
        // ClassCastException.
        return new ViewWidgetPicture1221Binding((FrameLayout) rootView, pictureImage);
    }
}
