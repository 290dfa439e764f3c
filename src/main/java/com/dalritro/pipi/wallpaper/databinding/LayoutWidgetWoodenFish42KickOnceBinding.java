/*
 * Holds the FrameLayout root of a widget layout that exposes no child views, giving callers only
 * getRoot. inflate builds the view from its layout resource and hands it to bind, which throws
 * NullPointerException on null before casting.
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

public final class LayoutWidgetWoodenFish42KickOnceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutWidgetWoodenFish42KickOnceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetWoodenFish42KickOnceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetWoodenFish42KickOnceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent set layout params while leaving attachment to
    // the flag below.
    View root = inflater.inflate(R.layout.layout_widget_wooden_fish_42_kick_once, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetWoodenFish42KickOnceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("X15aQ2ddUUY="));
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    return new LayoutWidgetWoodenFish42KickOnceBinding((FrameLayout) rootView);
  }
}
