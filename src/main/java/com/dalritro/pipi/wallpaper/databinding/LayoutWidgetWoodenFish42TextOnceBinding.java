/*
 * Binds a widget layout with a FrameLayout root and one TextView, tvWoodenFishText, found by id.
 * inflate builds the view from its layout resource and passes it to bind; bind returns a binding
 * only when that TextView exists, otherwise it throws NullPointerException carrying the id's
 * resource name.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutWidgetWoodenFish42TextOnceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvWoodenFishText;

  private LayoutWidgetWoodenFish42TextOnceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvWoodenFishText) {
    this.rootView = rootView;
    this.tvWoodenFishText = tvWoodenFishText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetWoodenFish42TextOnceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetWoodenFish42TextOnceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only shapes layout params; attachment follows only when
    // the flag is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_widget_wooden_fish_42_text_once, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetWoodenFish42TextOnceBinding bind(@NonNull View rootView) {
    // Look up the child view; if it is missing, report its resource name.
    int id;
    missingId: {
      id = R.id.tvWoodenFishText;
      TextView tvWoodenFishText = rootView.findViewById(id);
      if (tvWoodenFishText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new LayoutWidgetWoodenFish42TextOnceBinding((FrameLayout) rootView, tvWoodenFishText);
    }
    // Reached only by the break above, so id is the tvWoodenFishText id and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==") + missingId);
  }
}
