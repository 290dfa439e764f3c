/*
 * Binds the second wooden fish widget layout, a FrameLayout root with two FrameLayout containers,
 * two ImageViews and a TextView. inflate loads the layout and passes it to bind. bind looks up the
 * five children by id in a fixed order. It either returns a binding holding all of them or throws
 * NullPointerException for the first id that is missing.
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

public final class LayoutWidgetWoodenFish2221Binding implements ViewBinding {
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
   * The root itself, cast in bind, so it always equals getRoot.
   */
  @NonNull
  public final FrameLayout viewCache;

  /**
   * Set from the view whose id is tvTodayClick.
   */
  @NonNull
  public final TextView BidReporter;

  private LayoutWidgetWoodenFish2221Binding(@NonNull FrameLayout rootView,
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
  public static LayoutWidgetWoodenFish2221Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetWoodenFish2221Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, so bind works on the right
    // view. The later addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_widget_wooden_fish2_22_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetWoodenFish2221Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup. When a lookup returns null the break leaves id
    // holding that view's id, and no later lookups run.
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

      // A view with this id that is not an ImageView causes a ClassCastException instead of the
      // missing-view error.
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

      // The cast of the root cannot come back null, so there is no check here and id keeps its
      // last value.
      FrameLayout viewCache = (FrameLayout) rootView;

      id = R.id.tvTodayClick;
      TextView BidReporter = (TextView) rootView.findViewById(id);
      if (BidReporter == null) {
        break missingId;
      }

      return new LayoutWidgetWoodenFish2221Binding((FrameLayout) rootView, flWoodenFishContainer,
          flWoodenFishTextContainer, ivBg, ivEnlarge, viewCache, BidReporter);
    }
    // For example, if ivEnlarge alone is absent, id is R.id.ivEnlarge. Its resource name, such as
    // one ending in id/ivEnlarge, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==")
        .concat(missingId));
  }
}
