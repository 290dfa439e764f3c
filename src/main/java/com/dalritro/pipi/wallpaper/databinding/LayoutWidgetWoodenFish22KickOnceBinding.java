/*
 * Binds the wooden fish kick-once layout, keeping only its FrameLayout root. inflate loads the
 * layout and hands it to bind. bind checks for null and then wraps the cast root.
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

public final class LayoutWidgetWoodenFish22KickOnceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutWidgetWoodenFish22KickOnceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetWoodenFish22KickOnceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetWoodenFish22KickOnceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToParent is forced to false. The root is
    // then added manually when requested, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_widget_wooden_fish_22_kick_once, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetWoodenFish22KickOnceBinding bind(@NonNull View rootView) {
    // With no child views to resolve, rejecting null is the only check bind performs.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("X15aQ2ddUUY="));
    }

    // A root of another type throws ClassCastException here instead of NullPointerException.
    return new LayoutWidgetWoodenFish22KickOnceBinding((FrameLayout) rootView);
  }
}
