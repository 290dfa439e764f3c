/*
 * Binds the planet_item_vip_list_nature layout, whose root is a BLConstraintLayout holding three
 * TextViews. bind casts the root first, then looks up tvPre1, tvVipListItemPrice and
 * tvVipListItemTime in that order. It returns a binding in which rootView and itemLayout are the
 * same view, or throws NullPointerException naming the first text view not found.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

public final class PlanetItemVipListNatureBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout itemLayout;

  @NonNull
  public final TextView tvPre1;

  @NonNull
  public final TextView tvVipListItemPrice;

  @NonNull
  public final TextView tvVipListItemTime;

  private PlanetItemVipListNatureBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout itemLayout, @NonNull TextView tvPre1,
      @NonNull TextView tvVipListItemPrice, @NonNull TextView tvVipListItemTime) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvPre1 = tvPre1;
    this.tvVipListItemPrice = tvVipListItemPrice;
    this.tvVipListItemTime = tvVipListItemTime;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanetItemVipListNatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanetItemVipListNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout uses the wallpaper package's R, named in full, while bind's ids use the imported
    // R class.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.planet_item_vip_list_nature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanetItemVipListNatureBinding bind(@NonNull View rootView) {
    // The root is cast up front and reused as itemLayout, so a root of another type fails with
    // ClassCastException before any id lookup.
    BLConstraintLayout view = (BLConstraintLayout) rootView;

    int id;
    missingId: {
      // Each id is stored before its lookup so the failure path can report it. If tvPre1 and the
      // price view are both missing, only tvPre1 is named.
      id = R.id.tvPre1;
      TextView tvPre1 = (TextView) rootView.findViewById(id);
      if (tvPre1 == null) {
        break missingId;
      }

      id = R.id.tvVipListItemPrice;
      TextView tvVipListItemPrice = (TextView) rootView.findViewById(id);
      if (tvVipListItemPrice == null) {
        break missingId;
      }

      id = R.id.tvVipListItemTime;
      TextView tvVipListItemTime = (TextView) rootView.findViewById(id);
      if (tvVipListItemTime == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as itemLayout.
      return new PlanetItemVipListNatureBinding((BLConstraintLayout) rootView, view, tvPre1,
          tvVipListItemPrice, tvVipListItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==")
        .concat(missingId));
  }
}
