/*
 * Binds the planet_layout_tab_item_nature layout, a BLFrameLayout root wrapping one TextView. bind
 * casts the root, then finds tv_tab. It returns a binding whose rootView and tabContainer are the
 * same frame, or throws NullPointerException naming tv_tab when the text view is absent.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLFrameLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class PlanetLayoutTabItemNatureBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final BLFrameLayout tabContainer;

  @NonNull
  public final TextView tvTab;

  private PlanetLayoutTabItemNatureBinding(@NonNull BLFrameLayout rootView,
      @NonNull BLFrameLayout tabContainer, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanetLayoutTabItemNatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanetLayoutTabItemNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.planet_layout_tab_item_nature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanetLayoutTabItemNatureBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root of another type throws ClassCastException
    // instead of reaching the missing-id path.
    BLFrameLayout view = (BLFrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_tab;
      TextView tvTab = (TextView) rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      // The same frame fills both rootView and tabContainer.
      return new PlanetLayoutTabItemNatureBinding((BLFrameLayout) rootView, view, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==")
        .concat(missingId));
  }
}
