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

import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

/**
 * View binding for layout activity_sound_set_guide.
 */
public final class ActivitySoundSetGuideBinding implements ViewBinding {
  /**
   * Layout root; bind casts the passed view to ConstraintLayout and throws ClassCastException for
   * any other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adapter;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnNotification;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView guideTips;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView presenter;

  private ActivitySoundSetGuideBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adapter, @NonNull ImageView btnClose, @NonNull TextView btnNotification, @NonNull TextView category, @NonNull TextView guideTips, @NonNull ImageView ivGuide, @NonNull TextView presenter) {
    this.rootView = rootView;
    this.adapter = adapter;
    this.btnClose = btnClose;
    this.btnNotification = btnNotification;
    this.category = category;
    this.guideTips = guideTips;
    this.ivGuide = ivGuide;
    this.presenter = presenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundSetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundSetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; attaching is a separate
    // step below.
    View root = inflater.inflate(R.layout.activity_sound_set_guide, parent, false);
    // A null parent with attachToParent true fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundSetGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it names the first view not found.
    missingId: {
      id = R.id.adapter;
      // findViewById returns the view cast to the assigned type. A view of another type under this
      // id throws ClassCastException rather than reaching missingId.
      TextView adapter = rootView.findViewById(id);
      if (adapter == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_notification;
      TextView btnNotification = rootView.findViewById(id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.guide_tips;
      TextView guideTips = rootView.findViewById(id);
      if (guideTips == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.presenter;
      TextView presenter = rootView.findViewById(id);
      if (presenter == null) {
        break missingId;
      }

      // Reached only when all seven views are found.
      return new ActivitySoundSetGuideBinding((ConstraintLayout) rootView, adapter, btnClose, btnNotification, category, guideTips, ivGuide, presenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix with the missing view's resource name appended.
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
