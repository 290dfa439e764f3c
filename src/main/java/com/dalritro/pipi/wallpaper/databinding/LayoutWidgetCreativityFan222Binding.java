/*
 * Inflates a second fan widget layout with a RelativeLayout root and binds it to typed fields.
 * inflate hands the root to bind, which requires four children: bg, whose id comes from the
 * imported R class, and fanFrameLayout, ivFan and ivFanLayer, whose ids come from the wallpaper
 * package's R class. The result keeps those children and the root. The root field is the same
 * object that getRoot returns.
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

public final class LayoutWidgetCreativityFan222Binding implements ViewBinding {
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

  private LayoutWidgetCreativityFan222Binding(@NonNull RelativeLayout rootView,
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
  public static LayoutWidgetCreativityFan222Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetCreativityFan222Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root that bind expects. The
    // optional attach happens afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_widget_creativity_fan_22_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetCreativityFan222Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and stop at the first null. For example, if bg is found but
    // fanFrameLayout is not, id still holds the fanFrameLayout id, and ivFan and ivFanLayer are
    // never searched.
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

      RelativeLayout root = (RelativeLayout) rootView;

      return new LayoutWidgetCreativityFan222Binding((RelativeLayout) rootView, bg, fanFrameLayout,
          ivFan, ivFanLayer, root);
    }
    // getResourceName turns the numeric id of the missing view into its resource name. That name
    // is appended to the decoded prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
