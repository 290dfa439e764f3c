/*
 * Binds the wider wooden fish widget layout, a FrameLayout root with two FrameLayout containers,
 * two ImageViews and a TextView. inflate loads the layout and passes it to bind. bind finds each
 * child in a fixed order and returns a binding holding all of them. At the first missing child it
 * throws NullPointerException naming that id's resource.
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

public final class LayoutWidgetWoodenFish2421Binding implements ViewBinding {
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
   * This is the root view cast in bind, so it is the same object as getRoot.
   */
  @NonNull
  public final FrameLayout viewCache;

  /**
   * Holds the view found under id tvTodayClick.
   */
  @NonNull
  public final TextView BidReporter;

  private LayoutWidgetWoodenFish2421Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flWoodenFishContainer, @NonNull FrameLayout flWoodenFishTextContainer,
      @NonNull ImageView ivBg, @NonNull ImageView ivEnlarge, @NonNull FrameLayout viewCache,
      @NonNull TextView BidReporter) {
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
  public static LayoutWidgetWoodenFish2421Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetWoodenFish2421Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the layout root comes back for bind. The flag is
    // honored afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_widget_wooden_fish2_42_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetWoodenFish2421Binding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup. A failed lookup breaks out with id naming that
    // view, so only the first missing view is reported.
    missingId: {
      id = R.id.flWoodenFishContainer;
      FrameLayout flWoodenFishContainer = (FrameLayout) rootView.findViewById(id);
      if (flWoodenFishContainer == null) {
        break missingId;
      }

      // This lookup runs only after flWoodenFishContainer has been found. If it fails, the error
      // names flWoodenFishTextContainer.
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

      // A cast of the root needs no lookup, so no null check follows and id is left unchanged.
      FrameLayout viewCache = (FrameLayout) rootView;

      id = R.id.tvTodayClick;
      TextView BidReporter = (TextView) rootView.findViewById(id);
      if (BidReporter == null) {
        break missingId;
      }

      return new LayoutWidgetWoodenFish2421Binding((FrameLayout) rootView, flWoodenFishContainer,
          flWoodenFishTextContainer, ivBg, ivEnlarge, viewCache, BidReporter);
    }
    // For example, if the first container is found but flWoodenFishTextContainer is not, id holds
    // R.id.flWoodenFishTextContainer. Its resource name is concatenated onto the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==")
        .concat(missingId));
  }
}
