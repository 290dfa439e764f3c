/*
 * Inflates one widget layout and binds it to typed fields. inflate builds the layout and hands its
 * root view to bind. bind looks up the child with id bg and keeps it together with the root.
 * frameLayout is not a separate child: it is the root itself, so it and getRoot return the same
 * FrameLayout.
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

import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

public final class LayoutWidgetCreativityAirConditionerHotSweepBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final FrameLayout frameLayout;

  private LayoutWidgetCreativityAirConditionerHotSweepBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bg, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.bg = bg;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetCreativityAirConditionerHotSweepBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetCreativityAirConditionerHotSweepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attach
    // stays false because inflating with attach true would return the parent, not the layout root
    // that bind needs.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_widget_creativity_air_conditioner_hot_sweep, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetCreativityAirConditionerHotSweepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = (ImageView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      FrameLayout frameLayout = (FrameLayout) rootView;
      return new LayoutWidgetCreativityAirConditionerHotSweepBinding((FrameLayout) rootView, bg,
          frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
