package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout;

import unnamed.StringDecoder;

/**
 * Binding for the generic list item: a RelativeLayout root holding a card, a scale container and
 * an inner RelativeLayout.
 */
public final class ItemWidgetDetailListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView clRootView;

  @NonNull
  public final WidgetScaleLayout rlContainer;

  @NonNull
  public final RelativeLayout rlRootView;

  private ItemWidgetDetailListBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView clRootView, @NonNull WidgetScaleLayout rlContainer,
      @NonNull RelativeLayout rlRootView) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.rlContainer = rlContainer;
    this.rlRootView = rlRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params apply; attachment, if asked for, is done
    // once below.
    View root = inflater.inflate(R.layout.item_widget_detail_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetDetailListBinding bind(@NonNull View rootView) {
    // Children are looked up in order and the first missing one stops the search. `id` then names
    // it in the exception.
    int id;
    missingId: {
      id = R.id.clRootView;
      CardView clRootView = (CardView) rootView.findViewById(id);
      if (clRootView == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      WidgetScaleLayout rlContainer = (WidgetScaleLayout) rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      // This id comes from `com.seltarel.hhxq.R`, not the package's own R, and the layout's view
      // must carry it.
      id = com.seltarel.hhxq.R.id.rlRootView;
      RelativeLayout rlRootView = (RelativeLayout) rootView.findViewById(id);
      if (rlRootView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemWidgetDetailListBinding((RelativeLayout) rootView, clRootView, rlContainer,
          rlRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
