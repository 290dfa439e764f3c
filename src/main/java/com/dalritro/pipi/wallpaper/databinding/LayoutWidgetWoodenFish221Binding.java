/*
 * Binds the wooden fish widget layout, whose FrameLayout root holds two FrameLayout containers,
 * two ImageViews and a TextView. inflate loads the layout and hands it to bind. bind resolves the
 * children one by one in a fixed order and stops at the first missing one. It throws
 * NullPointerException carrying that id's resource name, and builds the binding only when all five
 * are found.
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

public final class LayoutWidgetWoodenFish221Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flWoodenFishContainer;

  @NonNull
  public final FrameLayout flWoodenFishTextContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEnlarge;

  /**
   * The root FrameLayout again, the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout viewCache;

  /**
   * Filled from the view with id tvTodayClick, not an id matching this field's name.
   */
  @NonNull
  public final TextView BidReporter;

  private LayoutWidgetWoodenFish221Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flWoodenFishContainer,
      @NonNull FrameLayout flWoodenFishTextContainer, @NonNull ImageView ivBg,
      @NonNull ImageView ivEnlarge, @NonNull FrameLayout viewCache, @NonNull TextView BidReporter) {
    this.rootView = rootView;
    this.flWoodenFishContainer = flWoodenFishContainer;
    this.flWoodenFishTextContainer = flWoodenFishTextContainer;
    this.ivBg = ivBg;
    this.ivEnlarge = ivEnlarge;
    this.viewCache = viewCache;
    this.BidReporter = BidReporter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetWoodenFish221Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetWoodenFish221Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout root for bind. When the flag is true
    // the view is added afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.layout_widget_wooden_fish_22_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetWoodenFish221Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so on a break, id names the view that was not found.
    // Lookups after the failing one are skipped.
    missingId: {
      id = R.id.flWoodenFishContainer;
      FrameLayout flWoodenFishContainer = (FrameLayout) rootView.findViewById(id);
      if (flWoodenFishContainer == null) {
        break missingId;
      }

      id = R.id.flWoodenFishTextContainer;
      FrameLayout flWoodenFishTextContainer = (FrameLayout) rootView.findViewById(id);
      if (flWoodenFishTextContainer == null) {
        break missingId;
      }

      id = com.seltarel.hhxq.R.id.ivBg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivEnlarge;
      ImageView ivEnlarge = (ImageView) rootView.findViewById(id);
      if (ivEnlarge == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot fail and leaves id unchanged.
      FrameLayout viewCache = (FrameLayout) rootView;

      // If only this lookup fails, id is R.id.tvTodayClick, and the error names that entry rather
      // than the field name.
      id = R.id.tvTodayClick;
      TextView BidReporter = (TextView) rootView.findViewById(id);
      if (BidReporter == null) {
        break missingId;
      }

      return new LayoutWidgetWoodenFish221Binding((FrameLayout) rootView, flWoodenFishContainer,
          flWoodenFishTextContainer, ivBg, ivEnlarge, viewCache, BidReporter);
    }
    // Reached only after a break. getResourceName turns the stored int id into the
    // package:type/entry form, which is concatenated onto the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==")
        .concat(missingId));
  }
}
