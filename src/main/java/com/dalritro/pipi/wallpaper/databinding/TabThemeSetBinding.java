/*
 * Binds the tab_theme_set layout to typed fields. The inflate overloads build the view tree and
 * call bind. bind finds three children by id and returns a binding that keeps them for the caller,
 * or throws with the resource name of the first one absent.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class TabThemeSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout tabItem;

  @NonNull
  public final TextView tabText;

  private TabThemeSetBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout tabItem, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.divider = divider;
    this.tabItem = tabItem;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabThemeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabThemeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab_theme_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabThemeSetBinding bind(@NonNull View rootView) {
    // Each failed lookup records the missing view's id and leaves the block.
    int id;
    missingId: {
      RelativeLayout rlTabItem = rootView.findViewById(R.id.rlTabItem);
      if (rlTabItem == null) {
        id = R.id.rlTabItem;
        break missingId;
      }

      View tvTabItem = rootView.findViewById(com.seltarel.hhxq.R.id.tvTabItem);
      if (tvTabItem == null) {
        id = com.seltarel.hhxq.R.id.tvTabItem;
        break missingId;
      }
      // The view found under tvTabItem must be a TextView or this cast throws ClassCastException.
      TextView tabText = (TextView) tvTabItem;

      View vLine = rootView.findViewById(com.seltarel.hhxq.R.id.vLine);
      if (vLine == null) {
        id = com.seltarel.hhxq.R.id.vLine;
        break missingId;
      }

      // Constructor order differs from lookup order: vLine fills divider, rlTabItem fills tabItem
      // and tvTabItem fills tabText.
      return new TabThemeSetBinding((RelativeLayout) rootView, vLine, rlTabItem, tabText);
    }
    // getResourceName maps the recorded id to its full name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==")+missingId);
  }
}
