/*
 * Binds the toast_ad_for_set_wallpaper_layout layout, a ConstraintLayout whose one exposed child
 * is the TextView with id text, stored as messageText. The inflate overloads create the tree and
 * call bind, which looks that child up and throws with its resource name if it is absent.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ToastAdForSetWallpaperLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  private ToastAdForSetWallpaperLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastAdForSetWallpaperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastAdForSetWallpaperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that addView can do it conditionally; a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.toast_ad_for_set_wallpaper_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastAdForSetWallpaperLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup records the missing view's id and leaves the block.
    int id;
    missingId: {
      TextView messageText = rootView.findViewById(R.id.text);
      if (messageText == null) {
        id = R.id.text;
        break missingId;
      }
      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ToastAdForSetWallpaperLayoutBinding((ConstraintLayout) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==")+missingId);
  }
}
