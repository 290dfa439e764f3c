/*
 * Inflates a widget layout with a FrameLayout root and binds it to typed fields. inflate passes
 * the root to bind, which requires a single child with id bg, taken from the imported R class. The
 * returned binding holds bg and the root; frameLayout and getRoot are both that same root.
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

public final class LayoutWidgetCreativityFerriswheel221Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final FrameLayout frameLayout;

  private LayoutWidgetCreativityFerriswheel221Binding(@NonNull FrameLayout rootView,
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
  public static LayoutWidgetCreativityFerriswheel221Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetCreativityFerriswheel221Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the return value is the layout root itself. The parent is used only
    // for layout params here, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_widget_creativity_ferriswheel_22_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetCreativityFerriswheel221Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = (ImageView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      // frameLayout is the root cast to FrameLayout, not a looked-up child.
      FrameLayout frameLayout = (FrameLayout) rootView;
      return new LayoutWidgetCreativityFerriswheel221Binding((FrameLayout) rootView, bg,
          frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when bg is missing. id still holds R.id.bg, and its resource name is appended
    // to the decoded message.
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
