package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout;

import dev.utils.R;

import unnamed.StringDecoder;

/**
 * Binding for the 4x4 list item. The root CardView is also exposed as `cardView`.
 */
public final class ItemWidgetDetailList44Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final WidgetScaleLayout container;

  private ItemWidgetDetailList44Binding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull WidgetScaleLayout container) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetDetailList44Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetDetailList44Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params apply; attachment, if asked for, is done
    // once below.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_widget_detail_list_44, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetDetailList44Binding bind(@NonNull View rootView) {
    // Same object as the root; a root of another type throws ClassCastException here.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      // The lookup id comes from `dev.utils.R`, and the layout's container must carry it.
      id = R.id.container;
      WidgetScaleLayout container = (WidgetScaleLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      return new ItemWidgetDetailList44Binding((CardView) rootView, cardView, container);
    }
    // `id` still holds the failed lookup, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
