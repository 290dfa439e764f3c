/*
 * Binds the test_widget_default_1_2 layout, whose root is the only view it exposes. The inflate
 * overloads build the tree and call bind, which performs no child lookups.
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

public final class TestWidgetDefault12Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  private TestWidgetDefault12Binding(@NonNull RelativeLayout rootView,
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
  public static TestWidgetDefault12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestWidgetDefault12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below does it, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.test_widget_default_1_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestWidgetDefault12Binding bind(@NonNull View rootView) {
    // A null root throws here, before the cast, with a message taken from StringDecoder.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("X15aQ2ddUUY="));
    }
    // container is the root itself, so both fields hold the same RelativeLayout; any other root
    // type throws ClassCastException.
    RelativeLayout rlRoot = (RelativeLayout) rootView;

    return new TestWidgetDefault12Binding((RelativeLayout) rootView, rlRoot);
  }
}
