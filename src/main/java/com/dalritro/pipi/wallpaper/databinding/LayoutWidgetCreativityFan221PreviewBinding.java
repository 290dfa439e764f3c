/*
 * Wraps the root of a preview widget layout that binds no children by id. The only thing the
 * binding carries is the root FrameLayout, which getRoot returns.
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

public final class LayoutWidgetCreativityFan221PreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutWidgetCreativityFan221PreviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetCreativityFan221PreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetCreativityFan221PreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_widget_creativity_fan_22_1_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetCreativityFan221PreviewBinding bind(@NonNull View rootView) {
    // The exception message comes from StringDecoder.decode. With no child lookups, bind accepts
    // any non-null root that can be cast to FrameLayout.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("X15aQ2ddUUY="));
    }

    return new LayoutWidgetCreativityFan221PreviewBinding((FrameLayout) rootView);
  }
}
