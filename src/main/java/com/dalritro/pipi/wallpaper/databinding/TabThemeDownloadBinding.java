/*
 * Binds the tab_theme_download layout to typed fields. Each inflate overload builds the view tree
 * and passes it to bind. bind looks up three children by id and returns a binding holding them, or
 * throws naming the first missing id.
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

public final class TabThemeDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout tabItem;

  @NonNull
  public final TextView tabText;

  private TabThemeDownloadBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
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
  public static TabThemeDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabThemeDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while attaching is left to the step
    // below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tab_theme_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabThemeDownloadBinding bind(@NonNull View rootView) {
    // Each failed lookup records the missing view's id and leaves the block.
    int id;
    // Lookups run rlTabItem, then tvTabItem, then vLine, so only the first missing id is reported.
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
      TextView tabText = (TextView) tvTabItem;

      View vLine = rootView.findViewById(com.seltarel.hhxq.R.id.vLine);
      if (vLine == null) {
        id = com.seltarel.hhxq.R.id.vLine;
        break missingId;
      }

      // vLine becomes divider and rlTabItem becomes tabItem; the root must itself be a
      // RelativeLayout or the cast throws ClassCastException.
      return new TabThemeDownloadBinding((RelativeLayout) rootView, vLine, rlTabItem, tabText);
    }
    // getResourceName gives the id's package:type/name form, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==")+missingId);
  }
}
