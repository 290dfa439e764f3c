/*
 * Binds a preview widget layout that has no children referenced by id. The binding holds only the
 * root FrameLayout, which getRoot exposes.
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

public final class LayoutWidgetCreativityFan222PreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutWidgetCreativityFan222PreviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetCreativityFan222PreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetCreativityFan222PreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params without attaching. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_widget_creativity_fan_22_2_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetCreativityFan222PreviewBinding bind(@NonNull View rootView) {
    // The message is produced by StringDecoder.decode. Beyond this check, bind only casts the
    // root, so a root that is not a FrameLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("X15aQ2ddUUY="));
    }

    return new LayoutWidgetCreativityFan222PreviewBinding((FrameLayout) rootView);
  }
}
