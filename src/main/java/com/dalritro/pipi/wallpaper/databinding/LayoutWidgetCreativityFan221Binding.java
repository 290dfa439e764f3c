/*
 * Inflates a widget layout whose root is a RelativeLayout and binds it to typed fields. inflate
 * passes the root to bind, which finds four children by id and wraps them, with the root, in one
 * object whose fields are all final. The id for bg comes from the imported R class, while the
 * other three ids come from the wallpaper package's R class. The root field and getRoot both refer
 * to the inflated view itself.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

public final class LayoutWidgetCreativityFan221Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final FrameLayout fanFrameLayout;

  @NonNull
  public final ImageView ivFan;

  @NonNull
  public final ImageView ivFanLayer;

  @NonNull
  public final RelativeLayout root;

  private LayoutWidgetCreativityFan221Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bg, @NonNull FrameLayout fanFrameLayout, @NonNull ImageView ivFan,
      @NonNull ImageView ivFanLayer, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.bg = bg;
    this.fanFrameLayout = fanFrameLayout;
    this.ivFan = ivFan;
    this.ivFanLayer = ivFanLayer;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetCreativityFan221Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetCreativityFan221Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root rather than the parent. Attaching
    // is then done by addView below, which requires a non-null parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_widget_creativity_fan_22_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetCreativityFan221Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break, id names the first missing view
    // in the order bg, fanFrameLayout, ivFan, ivFanLayer. For example, if both ivFan and
    // ivFanLayer are absent, only ivFan is reported.
    missingId: {
      id = R.id.bg;
      ImageView bg = (ImageView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.fanFrameLayout;
      FrameLayout fanFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (fanFrameLayout == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.ivFan;
      ImageView ivFan = (ImageView) rootView.findViewById(id);
      if (ivFan == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.ivFanLayer;
      ImageView ivFanLayer = (ImageView) rootView.findViewById(id);
      if (ivFanLayer == null) {
        break missingId;
      }

      // The root is cast, not looked up. An inflated root that is not a RelativeLayout fails here
      // with a ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      return new LayoutWidgetCreativityFan221Binding((RelativeLayout) rootView, bg, fanFrameLayout,
          ivFan, ivFanLayer, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
