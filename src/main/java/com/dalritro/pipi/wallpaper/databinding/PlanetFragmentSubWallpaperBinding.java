/*
 * Binds the planet_fragment_sub_wallpaper layout, which holds two LinearLayout entries, a
 * MinAbleTabLayout and a ViewPager2 under a ConstraintLayout root. inflate builds the tree and
 * passes it to bind. bind resolves the four children in order and throws on the first missing one,
 * naming it by resource name. Every field of a returned binding is therefore non-null.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout;

import unnamed.StringDecoder;

public final class PlanetFragmentSubWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llTextLockEntries;

  /**
   * No link between tbHome and vpHome is made here; both are only looked up and stored.
   */
  @NonNull
  public final MinAbleTabLayout tbHome;

  @NonNull
  public final ViewPager2 vpHome;

  private PlanetFragmentSubWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llTextLockEntries,
      @NonNull MinAbleTabLayout tbHome, @NonNull ViewPager2 vpHome) {
    this.rootView = rootView;
    this.llSetting = llSetting;
    this.llTextLockEntries = llTextLockEntries;
    this.tbHome = tbHome;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanetFragmentSubWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanetFragmentSubWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.planet_fragment_sub_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanetFragmentSubWallpaperBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id tracks the current lookup so a break reports it; a missing vpHome, for example, leaves id
    // equal to com.seltarel.hhxq.R.id.vpHome after the three earlier checks pass.
    missingId: {
      id = R.id.llSetting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llTextLockEntries;
      LinearLayout llTextLockEntries = rootView.findViewById(id);
      if (llTextLockEntries == null) {
        break missingId;
      }

      // The tab and pager ids are taken from com.seltarel.hhxq.R, not from this package's R like the
      // first two.
      id = com.seltarel.hhxq.R.id.tbHome;
      MinAbleTabLayout tbHome = rootView.findViewById(id);
      if (tbHome == null) {
        break missingId;
      }

      id = com.seltarel.hhxq.R.id.vpHome;
      ViewPager2 vpHome = rootView.findViewById(id);
      if (vpHome == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the root is of another type.
      return new PlanetFragmentSubWallpaperBinding((ConstraintLayout) rootView, llSetting,
          llTextLockEntries, tbHome, vpHome);
    }
    // Resolves the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
