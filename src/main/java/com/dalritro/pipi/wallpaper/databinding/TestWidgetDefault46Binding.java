/*
 * Binds the test_widget_default_4_6 layout, whose root is the single view it exposes. The inflate
 * overloads build the tree and pass it to bind, which only checks and casts the root.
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

public final class TestWidgetDefault46Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  private TestWidgetDefault46Binding(@NonNull RelativeLayout rootView,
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
  public static TestWidgetDefault46Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestWidgetDefault46Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that it happens only when requested; that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.test_widget_default_4_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestWidgetDefault46Binding bind(@NonNull View rootView) {
    // A null root throws here with a StringDecoder message instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("X15aQ2ddUUY="));
    }
    // The root doubles as container, so both fields refer to one RelativeLayout; a
    // non-RelativeLayout root throws ClassCastException.
    RelativeLayout rlRoot = (RelativeLayout) rootView;

    return new TestWidgetDefault46Binding((RelativeLayout) rootView, rlRoot);
  }
}
