/*
 * Wraps a widget layout whose root is a FrameLayout with no child views referenced, so the binding
 * holds only that root. Both inflate overloads end in bind, which rejects null and casts the view.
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

public final class LayoutWidgetWoodenFish242KickOnceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutWidgetWoodenFish242KickOnceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetWoodenFish242KickOnceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetWoodenFish242KickOnceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attaching happens below,
    // so the returned root is the inflated view.
    View root = inflater.inflate(R.layout.layout_widget_wooden_fish2_42_kick_once, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetWoodenFish242KickOnceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("X15aQ2ddUUY="));
    }

    // The cast throws ClassCastException if the view is not a FrameLayout.
    return new LayoutWidgetWoodenFish242KickOnceBinding((FrameLayout) rootView);
  }
}
