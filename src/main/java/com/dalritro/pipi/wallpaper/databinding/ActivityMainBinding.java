package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

/**
 * View binding for layout activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adBanner;

  /**
   * Binding object for an included layout, not a plain view. It is built from the view found under
   * the include id.
   */
  @NonNull
  public final LayoutMainAdContainerBinding adContainer;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView closeBannerButton;

  @NonNull
  public final ImageView deskButton;

  @NonNull
  public final ImageView dismissAdButton;

  @NonNull
  public final ImageView extraTabButton;

  @NonNull
  public final ImageView natureEntry;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView themeTip;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout vipBanner;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adBanner, @NonNull LayoutMainAdContainerBinding adContainer, @NonNull LinearLayout bottomBar, @NonNull ImageView closeBannerButton, @NonNull ImageView deskButton, @NonNull ImageView dismissAdButton, @NonNull ImageView extraTabButton, @NonNull ImageView natureEntry, @NonNull ImageView recordButton, @NonNull TabLayout tabLayout, @NonNull ImageView themeTip, @NonNull ViewPager2 viewPager, @NonNull FrameLayout vipBanner) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.adContainer = adContainer;
    this.bottomBar = bottomBar;
    this.closeBannerButton = closeBannerButton;
    this.deskButton = deskButton;
    this.dismissAdButton = dismissAdButton;
    this.extraTabButton = extraTabButton;
    this.natureEntry = natureEntry;
    this.recordButton = recordButton;
    this.tabLayout = tabLayout;
    this.themeTip = themeTip;
    this.viewPager = viewPager;
    this.vipBanner = vipBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only provides layout params. Adding to the parent
    // happens separately.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it names the first missing view, and
    // later views are not searched.
    int id;
    missingId: {
      id = R.id.ad_banner;
      FrameLayout adBanner = rootView.findViewById(id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.ad_container;
      // The included layout is looked up by its include id before its own children are bound.
      View adContainerView = rootView.findViewById(id);
      if (adContainerView == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind escapes directly and bypasses the missingId
      // message below.
      LayoutMainAdContainerBinding adContainer = LayoutMainAdContainerBinding.bind(adContainerView);

      id = R.id.bottom_bar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.close_banner_button;
      ImageView closeBannerButton = rootView.findViewById(id);
      if (closeBannerButton == null) {
        break missingId;
      }

      id = R.id.desk_button;
      ImageView deskButton = rootView.findViewById(id);
      if (deskButton == null) {
        break missingId;
      }

      id = R.id.dismiss_ad_button;
      ImageView dismissAdButton = rootView.findViewById(id);
      if (dismissAdButton == null) {
        break missingId;
      }

      id = R.id.extra_tab_button;
      ImageView extraTabButton = rootView.findViewById(id);
      if (extraTabButton == null) {
        break missingId;
      }

      id = R.id.nature_entry;
      ImageView natureEntry = rootView.findViewById(id);
      if (natureEntry == null) {
        break missingId;
      }

      id = R.id.record_button;
      ImageView recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.theme_tip;
      ImageView themeTip = rootView.findViewById(id);
      if (themeTip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vip_banner;
      FrameLayout vipBanner = rootView.findViewById(id);
      if (vipBanner == null) {
        break missingId;
      }

      // Built only when all thirteen lookups succeed; fields follow the constructor's parameter
      // order.
      return new ActivityMainBinding((ConstraintLayout) rootView, adBanner, adContainer, bottomBar, closeBannerButton, deskButton, dismissAdButton, extraTabButton, natureEntry, recordButton, tabLayout, themeTip, viewPager, vipBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix with the missing view's resource name appended.
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
