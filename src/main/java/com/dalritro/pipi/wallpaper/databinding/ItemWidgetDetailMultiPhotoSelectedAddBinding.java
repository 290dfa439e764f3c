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

/**
 * Binding for the "add" tile; the layout has no bound children, only the FrameLayout root.
 */
public final class ItemWidgetDetailMultiPhotoSelectedAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemWidgetDetailMultiPhotoSelectedAddBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetDetailMultiPhotoSelectedAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetDetailMultiPhotoSelectedAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params apply; attachment, if asked for, is done
    // once below.
    View root = inflater.inflate(R.layout.item_widget_detail_multi_photo_selected_add, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetDetailMultiPhotoSelectedAddBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check on the argument; a null root throws
    // before the cast.
    if (rootView == null) {
        throw new NullPointerException(StringDecoder.decode("X15aQ2ddUUY="));
    }
    // A root that is not a FrameLayout throws ClassCastException.
    return new ItemWidgetDetailMultiPhotoSelectedAddBinding((FrameLayout) rootView);
  }
}
