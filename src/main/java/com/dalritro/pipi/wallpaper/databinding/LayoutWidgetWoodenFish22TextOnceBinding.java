/*
 * Binds the wooden fish text-once layout, a FrameLayout root with one TextView, tvWoodenFishText.
 * inflate loads the layout and calls bind. bind looks the TextView up by id. It returns the
 * binding when the view is found, and otherwise throws NullPointerException naming the missing id.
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

public final class LayoutWidgetWoodenFish22TextOnceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvWoodenFishText;

  private LayoutWidgetWoodenFish22TextOnceBinding(@NonNull FrameLayout rootView,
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
  public static LayoutWidgetWoodenFish22TextOnceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetWoodenFish22TextOnceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached gives bind the layout root rather than the parent. A true attachToParent
    // then adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_widget_wooden_fish_22_text_once, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetWoodenFish22TextOnceBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only leave id as R.id.tvWoodenFishText.
    missingId: {
      id = R.id.tvWoodenFishText;
      TextView tvWoodenFishText = (TextView) rootView.findViewById(id);
      if (tvWoodenFishText == null) {
        break missingId;
      }

      return new LayoutWidgetWoodenFish22TextOnceBinding((FrameLayout) rootView, tvWoodenFishText);
    }
    // Reached only when the TextView is absent. Its resource name, in the package:type/entry form,
    // is appended to the decoded message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==")
        .concat(missingId));
  }
}
