package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

/**
 * View binding for layout activity_sound.
 */
public final class ActivitySoundBinding implements ViewBinding {
  /**
   * Layout root; bind casts the given view to ConstraintLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySoundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull ImageView moreButton, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.moreButton = moreButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only contributes layout params; attaching happens
    // below.
    View root = inflater.inflate(R.layout.activity_sound, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and set id first. A break leaves id naming the first missing
    // view.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Only built when back, more, tab and pager views are all present.
      return new ActivitySoundBinding((ConstraintLayout) rootView, backButton, moreButton, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix plus the missing view's resource name.
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
