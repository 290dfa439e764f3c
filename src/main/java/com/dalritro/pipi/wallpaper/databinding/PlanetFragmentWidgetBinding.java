/*
 * Binds planet_fragment_widget, a ConstraintLayout containing a MinAbleTabLayout and a ViewPager2.
 * inflate builds the tree and always routes it through bind. bind resolves the two children by id
 * in a fixed order and returns a binding that holds them, or throws NullPointerException with the
 * resource name of the first one missing.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.seltarel.hhxq.R;
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout;

import unnamed.StringDecoder;

public final class PlanetFragmentWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MinAbleTabLayout tbCategory;

  @NonNull
  public final ViewPager2 vpCategory;

  private PlanetFragmentWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MinAbleTabLayout tbCategory, @NonNull ViewPager2 vpCategory) {
    this.rootView = rootView;
    this.tbCategory = tbCategory;
    this.vpCategory = vpCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanetFragmentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanetFragmentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is read from the wallpaper package's R in full, while bind's ids come from the
    // imported R. A true attachToParent adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.planet_fragment_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanetFragmentWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The tab layout is checked first, so if both views are absent the message names tbCategory.
    missingId: {
      id = R.id.tbCategory;
      MinAbleTabLayout tbCategory = (MinAbleTabLayout) rootView.findViewById(id);
      if (tbCategory == null) {
        break missingId;
      }

      id = R.id.vpCategory;
      ViewPager2 vpCategory = (ViewPager2) rootView.findViewById(id);
      if (vpCategory == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new PlanetFragmentWidgetBinding((ConstraintLayout) rootView, tbCategory, vpCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==")
        .concat(missingId));
  }
}
