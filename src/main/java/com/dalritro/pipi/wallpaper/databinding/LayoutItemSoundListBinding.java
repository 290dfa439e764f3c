package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

/**
 * View binding for layout layout_item_sound_list.
 */
public final class LayoutItemSoundListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtnPlay;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView rvSupport;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  private LayoutItemSoundListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtnPlay, @NonNull ImageView ivCover, @NonNull RecyclerView rvSupport, @NonNull TextView tvDes, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBtnPlay = ivBtnPlay;
    this.ivCover = ivCover;
    this.rvSupport = rvSupport;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSoundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSoundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; the view is
    // attached below only when asked. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_sound_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSoundListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.iv_btn_play;
      ImageView ivBtnPlay = rootView.findViewById(id);
      if (ivBtnPlay == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rv_support;
      RecyclerView rvSupport = rootView.findViewById(id);
      if (rvSupport == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutItemSoundListBinding((ConstraintLayout) rootView, ivBtnPlay, ivCover, rvSupport, tvDes, tvName);
    }
    // Reached only through a break. The exception message ends with the resource name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
