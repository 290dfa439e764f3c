/*
 * Binds the five image views of the planet_fragment_swap layout to typed fields, so callers can
 * reach them without repeated lookups. Callers either inflate, which builds the view tree and
 * hands its root to bind, or call bind on a tree they already have. bind looks up each child by
 * id, stops at the first one that is absent, and throws with that id's resource name. The binding
 * holds view references only and keeps no other state.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class PlanetFragmentSwapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDecor;

  @NonNull
  public final ImageView ivFeatureAppLock;

  @NonNull
  public final ImageView ivFeatureText;

  @NonNull
  public final ImageView ivFeatureTheme;

  @NonNull
  public final ImageView ivFeatureWidget;

  private PlanetFragmentSwapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDecor,
      @NonNull ImageView ivFeatureAppLock, @NonNull ImageView ivFeatureText,
      @NonNull ImageView ivFeatureTheme, @NonNull ImageView ivFeatureWidget) {
    this.rootView = rootView;
    this.ivDecor = ivDecor;
    this.ivFeatureAppLock = ivFeatureAppLock;
    this.ivFeatureText = ivFeatureText;
    this.ivFeatureTheme = ivFeatureTheme;
    this.ivFeatureWidget = ivFeatureWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanetFragmentSwapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanetFragmentSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params; the root
    // is added by hand below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.planet_fragment_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanetFragmentSwapBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block id names the first
    // child not found, checked in the order decor, app lock, text, theme, widget.
    missingId: {
      id = R.id.iv_decor;
      ImageView ivDecor = (ImageView) rootView.findViewById(id);
      if (ivDecor == null) {
        break missingId;
      }

      id = R.id.iv_feature_app_lock;
      ImageView ivFeatureAppLock = (ImageView) rootView.findViewById(id);
      if (ivFeatureAppLock == null) {
        break missingId;
      }

      id = R.id.iv_feature_text;
      ImageView ivFeatureText = (ImageView) rootView.findViewById(id);
      if (ivFeatureText == null) {
        break missingId;
      }

      id = R.id.iv_feature_theme;
      ImageView ivFeatureTheme = (ImageView) rootView.findViewById(id);
      if (ivFeatureTheme == null) {
        break missingId;
      }

      id = R.id.iv_feature_widget;
      ImageView ivFeatureWidget = (ImageView) rootView.findViewById(id);
      if (ivFeatureWidget == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a tree with another root type fails here with
      // ClassCastException.
      return new PlanetFragmentSwapBinding((ConstraintLayout) rootView, ivDecor, ivFeatureAppLock,
          ivFeatureText, ivFeatureTheme, ivFeatureWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==")
        .concat(missingId));
  }
}
