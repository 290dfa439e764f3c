/*
 * Binds the widget_default_2_1 layout, which exposes no child views, so the binding holds just the
 * RelativeLayout root. inflate follows the same inflate-then-bind path as the other bindings, but
 * bind only checks the root for null.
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

public final class WidgetDefault21Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private WidgetDefault21Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDefault21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDefault21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_default_2_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDefault21Binding bind(@NonNull View rootView) {
    // This explicit null check takes the place of per-child lookups; the message is a fixed
    // decoded string with no id appended.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("X15aQ2ddUUY="));
    }

    // Fails with ClassCastException if the root is not a RelativeLayout.
    return new WidgetDefault21Binding((RelativeLayout) rootView);
  }
}
