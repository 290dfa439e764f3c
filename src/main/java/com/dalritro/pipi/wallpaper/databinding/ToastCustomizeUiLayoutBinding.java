/*
 * Binds the toast_customize_ui_layout layout, exposing an ImageView and a TextView inside a
 * ConstraintLayout root. The inflate overloads create the tree and call bind. bind looks both
 * views up by id and returns a binding, or throws naming the first id it cannot find.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ToastCustomizeUiLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView messageText;

  private ToastCustomizeUiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.icon = icon;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomizeUiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomizeUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so it happens only when asked; that path requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.toast_customize_ui_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomizeUiLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup records the missing view's id and leaves the block.
    int id;
    missingId: {
      // The ImageView stored as icon has id label1, and the TextView stored as messageText has id
      // text; label1 is checked first, so it is the one reported if both are missing.
      ImageView icon = rootView.findViewById(R.id.label1);
      if (icon == null) {
        id = R.id.label1;
        break missingId;
      }
      TextView messageText = rootView.findViewById(R.id.text);
      if (messageText == null) {
        id = R.id.text;
        break missingId;
      }
      return new ToastCustomizeUiLayoutBinding((ConstraintLayout) rootView, icon, messageText);
    }
    // getResourceName yields the id's package:type/name string, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==")+missingId);
  }
}
