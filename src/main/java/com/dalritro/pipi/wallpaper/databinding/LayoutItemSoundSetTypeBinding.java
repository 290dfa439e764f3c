package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

/**
 * View binding for layout layout_item_sound_set_type.
 */
public final class LayoutItemSoundSetTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSample;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvTypeName;

  private LayoutItemSoundSetTypeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSample, @NonNull LinearLayout llType, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivSample = ivSample;
    this.llType = llType;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSoundSetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSoundSetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_sound_set_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSoundSetTypeBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so a failed lookup reports that view's resource name.
    int id;
    missingId: {
      id = R.id.iv_sample;
      ImageView ivSample = rootView.findViewById(id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new LayoutItemSoundSetTypeBinding((FrameLayout) rootView, ivSample, llType, tvTypeName);
    }
    // Only reached when one of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
