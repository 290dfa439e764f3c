/*
 * Binds the test_widget_default_2_1 layout and exposes only its root. The inflate overloads create
 * the tree and hand it to bind, which looks up no children.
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

public final class TestWidgetDefault21Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  private TestWidgetDefault21Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestWidgetDefault21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestWidgetDefault21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.test_widget_default_2_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestWidgetDefault21Binding bind(@NonNull View rootView) {
    // A null root is rejected here with a StringDecoder message, so it never reaches the cast.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("X15aQ2ddUUY="));
    }
    // No lookup is made: container and getRoot return the same RelativeLayout, and a root of
    // another type throws ClassCastException.
    RelativeLayout rlRoot = (RelativeLayout) rootView;

    return new TestWidgetDefault21Binding((RelativeLayout) rootView, rlRoot);
  }
}
