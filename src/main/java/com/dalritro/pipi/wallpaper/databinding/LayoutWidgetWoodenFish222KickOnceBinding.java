/*
 * Binds the wooden fish kick-once layout, which exposes only its root FrameLayout. inflate loads
 * the layout and passes it to bind. bind throws on a null view and otherwise casts and wraps it.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutWidgetWoodenFish222KickOnceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutWidgetWoodenFish222KickOnceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetWoodenFish222KickOnceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetWoodenFish222KickOnceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the root itself is returned for bind. addView then
    // attaches it when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_widget_wooden_fish2_22_kick_once, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetWoodenFish222KickOnceBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, because the layout has no children to look up.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("X15aQ2ddUUY="));
    }

    // A root that is not a FrameLayout throws ClassCastException here rather than the null error
    // above.
    return new LayoutWidgetWoodenFish222KickOnceBinding((FrameLayout) rootView);
  }
}
