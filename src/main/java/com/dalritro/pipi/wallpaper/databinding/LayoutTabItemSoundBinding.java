package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

/**
 * View binding for layout layout_tab_item_sound.
 */
public final class LayoutTabItemSoundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView titleText;

  private LayoutTabItemSoundBinding(@NonNull FrameLayout rootView, @NonNull View indicator, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabItemSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabItemSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tab_item_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabItemSoundBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.indicator;
      // Typed as plain View, so a view of any class with this id satisfies the lookup.
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutTabItemSoundBinding((FrameLayout) rootView, indicator, titleText);
    }
    // The exception message ends with the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
