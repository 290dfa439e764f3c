package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

/**
 * View binding for the index item layout; it holds the root and the one image child that bind()
 * finds.
 */
public final class ItemWidgetDetailIndexAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIndex;

  private ItemWidgetDetailIndexAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIndex) {
    this.rootView = rootView;
    this.imgIndex = imgIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetDetailIndexAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetDetailIndexAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is done below, so that
    // `inflate` never adds the view twice.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_widget_detail_index_adapter, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetDetailIndexAdapterBinding bind(@NonNull View rootView) {
    // `id` keeps the last id looked up, so the exception after the block names the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.imgIndex;
      ImageView imgIndex = (ImageView) rootView.findViewById(id);
      if (imgIndex == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemWidgetDetailIndexAdapterBinding((ConstraintLayout) rootView, imgIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
