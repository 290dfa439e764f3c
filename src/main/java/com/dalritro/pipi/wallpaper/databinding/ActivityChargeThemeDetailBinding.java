package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

/**
 * View binding for layout activity_charge_theme_detail.
 */
public final class ActivityChargeThemeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final View viewCache;

  private ActivityChargeThemeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull ImageView backgroundView, @NonNull LottieAnimationView lottieView, @NonNull View viewCache) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backgroundView = backgroundView;
    this.lottieView = lottieView;
    this.viewCache = viewCache;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflate. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_charge_theme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeThemeDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below names the first missing one.
    int id;
    // Each break leaves the block with id set to the missing view. The return is reached only when
    // all four views exist.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background_view;
      ImageView backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.view_cache;
      View viewCache = rootView.findViewById(id);
      if (viewCache == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root must be one.
      return new ActivityChargeThemeDetailBinding((ConstraintLayout) rootView, backButton, backgroundView, lottieView, viewCache);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the missing view's resource name appended.
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
