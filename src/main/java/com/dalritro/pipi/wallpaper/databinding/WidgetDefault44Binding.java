/*
 * Binds the widget_default_4_4 layout, whose RelativeLayout root is also exposed as contentLayout
 * and contains one looked-up child, imgSet. inflate inflates the layout, attaches it when
 * requested and calls bind. bind finds imgSet by id and throws a NullPointerException with that
 * id's resource name if it is missing.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

/**
 * Binding for widget_default_4_4; the layout comes from this package's R, but ids come from the
 * imported com.seltarel.hhxq R class.
 */
public final class WidgetDefault44Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found through the imported R's id; the layout must use that same id or bind throws.
   */
  @NonNull
  public final ImageView imgSet;

  @NonNull
  public final RelativeLayout contentLayout;

  private WidgetDefault44Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSet,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.imgSet = imgSet;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDefault44Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDefault44Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is referenced by its full name because the imported R is the com.seltarel.hhxq one.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.widget_default_4_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDefault44Binding bind(@NonNull View rootView) {
    int id;
    // Only one lookup sits in this block, so a break always leaves id at imgSet's id.
    missingId: {
      id = R.id.imgSet;
      ImageView imgSet = (ImageView) rootView.findViewById(id);
      if (imgSet == null) {
        break missingId;
      }

      // contentLayout needs no lookup: it is the root view itself.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The root must be a RelativeLayout or the casts throw ClassCastException.
      return new WidgetDefault44Binding((RelativeLayout) rootView, imgSet, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
