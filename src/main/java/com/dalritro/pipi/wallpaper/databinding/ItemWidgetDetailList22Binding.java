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
 * Binding for the 2x2 list item. The root CardView is also exposed as `cardView`.
 */
public final class ItemWidgetDetailList22Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final WidgetScaleLayout container;

  private ItemWidgetDetailList22Binding(@NonNull CardView rootView, @NonNull CardView cardView,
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
  public static ItemWidgetDetailList22Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetDetailList22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params apply; attachment, if asked for,
    // happens once below.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_widget_detail_list_22, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetDetailList22Binding bind(@NonNull View rootView) {
    // The root itself is the card, so `rootView` and `cardView` always hold the same object.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      // The container id comes from the imported `dev.utils.R`, and the layout's container must
      // carry that id.
      id = R.id.container;
      WidgetScaleLayout container = (WidgetScaleLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      return new ItemWidgetDetailList22Binding((CardView) rootView, cardView, container);
    }
    // `id` holds the id that failed, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
