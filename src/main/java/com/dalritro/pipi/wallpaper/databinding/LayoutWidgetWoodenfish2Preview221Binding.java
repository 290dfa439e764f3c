/*
 * Binds a preview layout whose root is a ConstraintLayout and which has seven descendants found by
 * id: two FrameLayouts, three ImageViews and two TextViews. inflate creates the view and passes it
 * to bind; bind checks the ids one after another and either builds a binding with every field set
 * or throws NullPointerException naming the first id it could not find. Nothing is cached, so each
 * bind call repeats all seven lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

public final class LayoutWidgetWoodenfish2Preview221Binding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the inflated root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout woodenFish;

  @NonNull
  public final FrameLayout woodenFishText;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEnlarge;

  @NonNull
  public final ImageView ivWoodenFish;

  @NonNull
  public final TextView tvTodayClick;

  @NonNull
  public final TextView tvWoodenFishText;

  private LayoutWidgetWoodenfish2Preview221Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout woodenFish, @NonNull FrameLayout woodenFishText, @NonNull ImageView ivBg,
      @NonNull ImageView ivEnlarge, @NonNull ImageView ivWoodenFish,
      @NonNull TextView tvTodayClick, @NonNull TextView tvWoodenFishText) {
    this.rootView = rootView;
    this.woodenFish = woodenFish;
    this.woodenFishText = woodenFishText;
    this.ivBg = ivBg;
    this.ivEnlarge = ivEnlarge;
    this.ivWoodenFish = ivWoodenFish;
    this.tvTodayClick = tvTodayClick;
    this.tvWoodenFishText = tvWoodenFishText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetWoodenfish2Preview221Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetWoodenfish2Preview221Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses the parent, if any, only for layout params.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_widget_woodenfish2_preview_22_1, parent,
        false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetWoodenfish2Preview221Binding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so later views are not searched
      // once one is missing.
      id = R.id.flWoodenFish;
      FrameLayout woodenFish = rootView.findViewById(id);
      if (woodenFish == null) {
        break missingId;
      }

      id = R.id.flWoodenFishText;
      FrameLayout woodenFishText = rootView.findViewById(id);
      if (woodenFishText == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.ivEnlarge;
      ImageView ivEnlarge = rootView.findViewById(id);
      if (ivEnlarge == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these views need not be direct children of the
      // root.
      id = R.id.ivWoodenFish;
      ImageView ivWoodenFish = rootView.findViewById(id);
      if (ivWoodenFish == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvTodayClick;
      TextView tvTodayClick = rootView.findViewById(id);
      if (tvTodayClick == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvWoodenFishText;
      TextView tvWoodenFishText = rootView.findViewById(id);
      if (tvWoodenFishText == null) {
        break missingId;
      }

      // Reached only when all seven lookups return views; a root of another type throws
      // ClassCastException here.
      return new LayoutWidgetWoodenfish2Preview221Binding((ConstraintLayout) rootView, woodenFish,
          woodenFishText, ivBg, ivEnlarge, ivWoodenFish, tvTodayClick, tvWoodenFishText);
    }
    // id holds the failing lookup: if only tvWoodenFishText is absent, the six before it pass and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==") + missingId);
  }
}
