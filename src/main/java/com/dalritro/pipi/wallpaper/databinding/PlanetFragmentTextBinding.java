/*
 * Binds the planet_fragment_text layout, a MinAbleTabLayout and a ViewPager2 under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind finds both
 * children by id and either returns a binding that holds them or throws NullPointerException
 * naming the first id it could not find.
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

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout;

import unnamed.StringDecoder;

public final class PlanetFragmentTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MinAbleTabLayout tbCategory;

  @NonNull
  public final ViewPager2 vpCategory;

  private PlanetFragmentTextBinding(@NonNull ConstraintLayout rootView,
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
  public static PlanetFragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanetFragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the root is added to it by hand when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.planet_fragment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanetFragmentTextBinding bind(@NonNull View rootView) {
    int id;
    // The tab layout is looked up before the pager, so if both are missing the exception names
    // tb_category; if only the pager is missing, id already holds vp_category.
    missingId: {
      id = R.id.tb_category;
      MinAbleTabLayout tbCategory = (MinAbleTabLayout) rootView.findViewById(id);
      if (tbCategory == null) {
        break missingId;
      }

      id = R.id.vp_category;
      ViewPager2 vpCategory = (ViewPager2) rootView.findViewById(id);
      if (vpCategory == null) {
        break missingId;
      }

      return new PlanetFragmentTextBinding((ConstraintLayout) rootView, tbCategory, vpCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==")
        .concat(missingId));
  }
}
