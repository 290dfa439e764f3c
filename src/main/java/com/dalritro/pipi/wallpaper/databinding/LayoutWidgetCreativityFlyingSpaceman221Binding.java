/*
 * Inflates a widget layout with a FrameLayout root and binds it to typed fields. inflate feeds the
 * root to bind, which needs only the child bg, whose id comes from the imported R class. The
 * binding keeps bg and the root; its frameLayout field is the root itself, the same view getRoot
 * returns.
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

public final class LayoutWidgetCreativityFlyingSpaceman221Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final FrameLayout frameLayout;

  private LayoutWidgetCreativityFlyingSpaceman221Binding(@NonNull FrameLayout rootView,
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
  public static LayoutWidgetCreativityFlyingSpaceman221Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetCreativityFlyingSpaceman221Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, must reach bind, so attach stays false. The optional
    // addView below requires a non-null parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_widget_creativity_flying_spaceman_22_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetCreativityFlyingSpaceman221Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bg is the only required child. If it is missing, id keeps R.id.bg, and the code after the
      // block reports that id by name.
      id = R.id.bg;
      ImageView bg = (ImageView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the inflated root is not a FrameLayout.
      FrameLayout frameLayout = (FrameLayout) rootView;
      return new LayoutWidgetCreativityFlyingSpaceman221Binding((FrameLayout) rootView, bg,
          frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
