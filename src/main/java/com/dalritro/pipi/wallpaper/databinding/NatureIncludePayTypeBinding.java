package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

/**
 * View binding for layout nature_include_pay_type.
 */
public final class NatureIncludePayTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NatureIncludePayTypeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NatureIncludePayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NatureIncludePayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; attaching happens by hand below.
    View root = inflater.inflate(R.layout.nature_include_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NatureIncludePayTypeBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime. This layout has no child ids, so only the root is
    // validated.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a RelativeLayout.
    return new NatureIncludePayTypeBinding((RelativeLayout) rootView);
  }
}
