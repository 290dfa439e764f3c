/*
 * Binds the widget2_item_my_watch_more_adapter layout, whose FrameLayout root holds a single
 * TextView, tvWatchMore. inflate inflates the layout, optionally adds it to the parent, and passes
 * the root to bind. bind finds tvWatchMore and throws a NullPointerException naming its resource
 * if it is absent.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class Widget2ItemMyWatchMoreAdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvWatchMore;

  private Widget2ItemMyWatchMoreAdapterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvWatchMore) {
    this.rootView = rootView;
    this.tvWatchMore = tvWatchMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widget2ItemMyWatchMoreAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget2ItemMyWatchMoreAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment is done separately below.
    View root = inflater.inflate(R.layout.widget2_item_my_watch_more_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget2ItemMyWatchMoreAdapterBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, id at the throw is always R.id.tvWatchMore.
    missingId: {
      id = R.id.tvWatchMore;
      TextView tvWatchMore = (TextView) rootView.findViewById(id);
      if (tvWatchMore == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the unchecked cast throws ClassCastException otherwise.
      return new Widget2ItemMyWatchMoreAdapterBinding((FrameLayout) rootView, tvWatchMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
