package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

/**
 * Binding for one sound option: an icon and a name inside a LinearLayout root that also serves as
 * `contentLayout`.
 */
public final class ItemWidgetDetailWoodenfishSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvName;

  private ItemWidgetDetailWoodenfishSoundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout contentLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.contentLayout = contentLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetDetailWoodenfishSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetDetailWoodenfishSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params apply; attachment, if asked for, is done
    // once below.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_widget_detail_woodenfish_sound, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetDetailWoodenfishSoundBinding bind(@NonNull View rootView) {
    // ivIcon is looked up first; if it is missing, tvName is never checked and the exception names
    // ivIcon.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root view itself doubles as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The same LinearLayout is passed twice, so `getRoot()` and `contentLayout` always return
      // one object.
      return new ItemWidgetDetailWoodenfishSoundBinding(contentLayout, ivIcon,
          contentLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
