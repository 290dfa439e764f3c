/*
 * Binds the vertical photo album layout, whose root is a FrameLayout holding an ImageView bg and a
 * TextClock textClock1. inflate loads the layout and calls bind. bind looks up each child by id in
 * a fixed order and returns the binding only when every lookup succeeds. Otherwise it throws
 * NullPointerException naming the first id that was not found.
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

public final class LayoutWidgetVerticalPhotoAlbum441Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  /**
   * This is the root view itself, cast in bind, not a child found by id.
   */
  @NonNull
  public final FrameLayout viewCache;

  @NonNull
  public final TextClock textClock1;

  private LayoutWidgetVerticalPhotoAlbum441Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView bg, @NonNull FrameLayout viewCache, @NonNull TextClock textClock1) {
    this.rootView = rootView;
    this.bg = bg;
    this.viewCache = viewCache;
    this.textClock1 = textClock1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetVerticalPhotoAlbum441Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetVerticalPhotoAlbum441Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the root view itself, which bind needs. The
    // manual addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_widget_vertical_photo_album_44_1,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetVerticalPhotoAlbum441Binding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and control leaves the block it still
    // holds the id that was missing.
    int id;
    missingId: {
      id = R.id.bg;
      // findViewById searches the root and its descendants. A view found with this id but of
      // another type throws ClassCastException, not the missing-view error.
      ImageView bg = (ImageView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      // Needs no lookup and cannot fail, so it does not change id.
      FrameLayout viewCache = (FrameLayout) rootView;

      id = com.dalritro.pipi.wallpaper.R.id.textClock1;
      TextClock textClock1 = (TextClock) rootView.findViewById(id);
      if (textClock1 == null) {
        break missingId;
      }

      return new LayoutWidgetVerticalPhotoAlbum441Binding((FrameLayout) rootView, bg, viewCache,
          textClock1);
    }
    // This line is reached only through a break. For example, if bg is found but textClock1 is
    // not, id still holds R.id.textClock1. Its full resource name, in the package:type/entry form,
    // is appended to the decoded message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==")
        .concat(missingId));
  }
}
