/*
 * Binds planet_fragment_theme, a ConstraintLayout holding a MinAbleTabLayout and a ViewPager2.
 * inflate creates the tree and passes it to bind. bind resolves both children by id and returns
 * the binding, or throws NullPointerException with the resource name of the first child not found.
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

public final class PlanetFragmentThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MinAbleTabLayout tbTheme;

  @NonNull
  public final ViewPager2 vpTheme;

  private PlanetFragmentThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MinAbleTabLayout tbTheme, @NonNull ViewPager2 vpTheme) {
    this.rootView = rootView;
    this.tbTheme = tbTheme;
    this.vpTheme = vpTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanetFragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanetFragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the wallpaper package's R, named in full, while the ids in bind come
    // from the imported R class. Those ids must match the views this layout declares, or every
    // lookup returns null and bind throws.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.planet_fragment_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanetFragmentThemeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds tbTheme if the tab layout is missing
    // and vpTheme otherwise.
    missingId: {
      id = R.id.tbTheme;
      MinAbleTabLayout tbTheme = (MinAbleTabLayout) rootView.findViewById(id);
      if (tbTheme == null) {
        break missingId;
      }

      id = R.id.vpTheme;
      ViewPager2 vpTheme = (ViewPager2) rootView.findViewById(id);
      if (vpTheme == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new PlanetFragmentThemeBinding((ConstraintLayout) rootView, tbTheme, vpTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==")
        .concat(missingId));
  }
}
