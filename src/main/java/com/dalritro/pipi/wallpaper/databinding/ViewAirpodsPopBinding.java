/*
 * Binds the view_airpods_pop layout into an existing parent rather than creating a separate root.
 * inflate adds the layout's views to the parent and then binds the parent, so the binding's root
 * is the parent and the AirpodsView is found beneath it.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods.AirpodsView;

import unnamed.StringDecoder;

public final class ViewAirpodsPopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AirpodsView airpodsView;

  private ViewAirpodsPopBinding(@NonNull View rootView, @NonNull AirpodsView airpodsView) {
    this.rootView = rootView;
    this.airpodsView = airpodsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAirpodsPopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because there is nothing else to inflate into, so a null parent
    // throws here.
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decode("XVBHUl9A"));
    }
    // With a non-null root and no attach flag, this inflate overload attaches the content to
    // parent directly.
    inflater.inflate(R.layout.view_airpods_pop, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAirpodsPopBinding bind(@NonNull View rootView) {
    // A failed lookup records the missing view's id and leaves the block.
    int id;
    missingId: {
      AirpodsView airpodsView = rootView.findViewById(R.id.airpodsView);
      if (airpodsView == null) {
        id = R.id.airpodsView;
        break missingId;
      }
      // rootView is stored uncast, so bind accepts any View that contains the airpodsView id.
      return new ViewAirpodsPopBinding(rootView, airpodsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==")+missingId);
  }
}
