/*
 * Binds the vertical photo album preview layout, which exposes only its root FrameLayout. inflate
 * loads the layout and passes it to bind. bind rejects a null view and otherwise wraps the root
 * after casting it.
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

public final class LayoutWidgetVerticalPhotoAlbum441PreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutWidgetVerticalPhotoAlbum441PreviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetVerticalPhotoAlbum441PreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetVerticalPhotoAlbum441PreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that the layout root, not the parent, reaches bind. Attaching is
    // then done by addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_widget_vertical_photo_album_44_1_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetVerticalPhotoAlbum441PreviewBinding bind(@NonNull View rootView) {
    // No child is looked up, so a null root is the only case this method checks itself.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("X15aQ2ddUUY="));
    }

    // A root of any other type than FrameLayout throws ClassCastException here.
    return new LayoutWidgetVerticalPhotoAlbum441PreviewBinding((FrameLayout) rootView);
  }
}
