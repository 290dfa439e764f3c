/*
 * Binds a record preview widget layout that has no children referenced by id. The binding holds
 * only the root FrameLayout, which getRoot returns.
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

public final class LayoutWidgetCreativityRecord221PreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutWidgetCreativityRecord221PreviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetCreativityRecord221PreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetCreativityRecord221PreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_widget_creativity_record_22_1_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetCreativityRecord221PreviewBinding bind(@NonNull View rootView) {
    // The null check's message comes from StringDecoder.decode. No children are looked up, so the
    // only other way bind can fail is the cast to FrameLayout.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("X15aQ2ddUUY="));
    }

    return new LayoutWidgetCreativityRecord221PreviewBinding((FrameLayout) rootView);
  }
}
