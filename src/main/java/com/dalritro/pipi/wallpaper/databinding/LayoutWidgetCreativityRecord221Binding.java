/*
 * Inflates a record widget layout with a RelativeLayout root and binds it to typed fields. inflate
 * hands the root to bind, which requires five children: bg, whose id comes from the imported R
 * class, and fanFrameLayout, ivRecord, ivRecordBase and ivRecordLayer, whose ids come from the
 * wallpaper package's R class. bind builds the binding only if all five are found. The root field
 * and getRoot are the same view.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

public final class LayoutWidgetCreativityRecord221Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final FrameLayout fanFrameLayout;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRecordBase;

  @NonNull
  public final ImageView ivRecordLayer;

  @NonNull
  public final RelativeLayout root;

  private LayoutWidgetCreativityRecord221Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bg, @NonNull FrameLayout fanFrameLayout, @NonNull ImageView ivRecord,
      @NonNull ImageView ivRecordBase, @NonNull ImageView ivRecordLayer,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.bg = bg;
    this.fanFrameLayout = fanFrameLayout;
    this.ivRecord = ivRecord;
    this.ivRecordBase = ivRecordBase;
    this.ivRecordLayer = ivRecordLayer;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetCreativityRecord221Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetCreativityRecord221Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root. Attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_widget_creativity_record_22_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetCreativityRecord221Binding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in the order bg, fanFrameLayout, ivRecord, ivRecordBase, ivRecordLayer,
    // and each one sets id first. So if, for example, ivRecordBase and ivRecordLayer are both
    // missing, the exception names ivRecordBase and the last lookup never runs.
    missingId: {
      id = R.id.bg;
      ImageView bg = (ImageView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.fanFrameLayout;
      FrameLayout fanFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (fanFrameLayout == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.ivRecord;
      ImageView ivRecord = (ImageView) rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.ivRecordBase;
      ImageView ivRecordBase = (ImageView) rootView.findViewById(id);
      if (ivRecordBase == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.ivRecordLayer;
      ImageView ivRecordLayer = (ImageView) rootView.findViewById(id);
      if (ivRecordLayer == null) {
        break missingId;
      }

      // The root comes from a cast, not a lookup. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      return new LayoutWidgetCreativityRecord221Binding((RelativeLayout) rootView, bg,
          fanFrameLayout, ivRecord, ivRecordBase, ivRecordLayer, root);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
