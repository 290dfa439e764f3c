/*
 * Wraps the widget_default_4_2 layout, a RelativeLayout root that doubles as the public
 * contentLayout field. An instance comes either from inflate, which inflates, optionally attaches
 * to the parent and then binds, or from bind on an existing root. bind only checks that root for
 * null before casting it.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class WidgetDefault42Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  private WidgetDefault42Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDefault42Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDefault42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, when given, only sets the root's layout parameters.
    View root = inflater.inflate(R.layout.widget_default_4_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDefault42Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("X15aQ2ddUUY="));
    }

    // contentLayout is the root itself cast again, not a child found by id, so both fields hold
    // one view.
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    return new WidgetDefault42Binding((RelativeLayout) rootView, contentLayout);
  }
}
