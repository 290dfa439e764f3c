/*
 * Gives typed references to a widget layout with a FrameLayout root and five descendants found by
 * id: two FrameLayouts, two ImageViews and a TextView. inflate creates the view and passes it to
 * bind, which looks each id up in a fixed order and fails with NullPointerException naming the
 * first missing one, so a returned binding never holds a null field.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutWidgetWoodenFish421Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout woodenFishContainer;

  @NonNull
  public final FrameLayout woodenFishTextContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEnlarge;

  /**
   * Same object as the root view; bind assigns it from the cast root rather than by id.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final TextView tvTodayClick;

  private LayoutWidgetWoodenFish421Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout woodenFishContainer, @NonNull FrameLayout woodenFishTextContainer,
      @NonNull ImageView ivBg, @NonNull ImageView ivEnlarge, @NonNull FrameLayout rootContainer,
      @NonNull TextView tvTodayClick) {
    this.rootView = rootView;
    this.woodenFishContainer = woodenFishContainer;
    this.woodenFishTextContainer = woodenFishTextContainer;
    this.ivBg = ivBg;
    this.ivEnlarge = ivEnlarge;
    this.rootContainer = rootContainer;
    this.tvTodayClick = tvTodayClick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetWoodenFish421Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetWoodenFish421Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot false leaves adding the view to
    // the flag check.
    View root = inflater.inflate(R.layout.layout_widget_wooden_fish_42_1, parent, false);
    // With a true flag the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetWoodenFish421Binding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.flWoodenFishContainer;
      FrameLayout woodenFishContainer = rootView.findViewById(id);
      if (woodenFishContainer == null) {
        break missingId;
      }

      id = R.id.flWoodenFishTextContainer;
      FrameLayout woodenFishTextContainer = rootView.findViewById(id);
      if (woodenFishTextContainer == null) {
        break missingId;
      }

      id = com.seltarel.hhxq.R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivEnlarge;
      ImageView ivEnlarge = rootView.findViewById(id);
      if (ivEnlarge == null) {
        break missingId;
      }

      // No lookup here, so this step cannot break out; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.tvTodayClick;
      TextView tvTodayClick = rootView.findViewById(id);
      if (tvTodayClick == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new LayoutWidgetWoodenFish421Binding((FrameLayout) rootView, woodenFishContainer,
          woodenFishTextContainer, ivBg, ivEnlarge, rootContainer, tvTodayClick);
    }
    // id still holds the last id tried: if flWoodenFishContainer is found but
    // flWoodenFishTextContainer is not, this yields the latter's resource name, which is appended
    // to a fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==") + missingId);
  }
}
