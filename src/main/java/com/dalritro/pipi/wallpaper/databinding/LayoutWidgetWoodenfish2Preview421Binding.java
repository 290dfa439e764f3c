/*
 * Provides typed handles for a preview layout with a ConstraintLayout root, resolving seven views
 * by id: two FrameLayouts, three ImageViews and two TextViews. Both inflate overloads inflate the
 * layout resource and end in bind, which either fills every field or throws NullPointerException
 * with the resource name of the first view not found, so fields of a returned binding are never
 * null.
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

public final class LayoutWidgetWoodenfish2Preview421Binding implements ViewBinding {
  /**
   * Cast from the bound view, so bind fails with ClassCastException unless the root is a
   * ConstraintLayout.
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

  private LayoutWidgetWoodenfish2Preview421Binding(@NonNull ConstraintLayout rootView,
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
  public static LayoutWidgetWoodenfish2Preview421Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetWoodenfish2Preview421Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attachToRoot false keeps the inflated
    // view as the return value.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_widget_woodenfish2_preview_42_1, parent,
        false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetWoodenfish2Preview421Binding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each failed lookup leaves its id in id and breaks out of the labeled block, skipping the
      // rest.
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

      // Every lookup succeeded by this point.
      return new LayoutWidgetWoodenfish2Preview421Binding((ConstraintLayout) rootView, woodenFish,
          woodenFishText, ivBg, ivEnlarge, ivWoodenFish, tvTodayClick, tvWoodenFishText);
    }
    // Example: if flWoodenFish is missing, the first break fires with id set to its id, and
    // getResourceName turns that into the resource name added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==") + missingId);
  }
}
