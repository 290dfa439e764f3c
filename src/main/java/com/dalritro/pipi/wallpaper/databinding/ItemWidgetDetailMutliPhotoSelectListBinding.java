package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * Binding for the multi-photo select list section: a RecyclerView of items under a title, a
 * subtitle and a right-hand title.
 */
public final class ItemWidgetDetailMutliPhotoSelectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItemList;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemWidgetDetailMutliPhotoSelectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItemList, @NonNull TextView tvRightTitle,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvItemList = rvItemList;
    this.tvRightTitle = tvRightTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetDetailMutliPhotoSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetDetailMutliPhotoSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params apply; attachment, if asked for, is done
    // once below.
    View root = inflater.inflate(R.layout.item_widget_detail_mutli_photo_select_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetDetailMutliPhotoSelectListBinding bind(@NonNull View rootView) {
    // Lookups run in field order. The first missing view ends the search, and `id` names it in the
    // exception.
    int id;
    missingId: {
      id = R.id.rvItemList;
      RecyclerView rvItemList = (RecyclerView) rootView.findViewById(id);
      if (rvItemList == null) {
        break missingId;
      }

      id = R.id.tvRightTitle;
      TextView tvRightTitle = (TextView) rootView.findViewById(id);
      if (tvRightTitle == null) {
        break missingId;
      }

      // The two title ids come from `com.seltarel.hhxq.R`, while the first two come from the
      // package's own R; the layout's views must carry these exact ids.
      id = com.seltarel.hhxq.R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = com.seltarel.hhxq.R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemWidgetDetailMutliPhotoSelectListBinding((ConstraintLayout) rootView, rvItemList,
          tvRightTitle, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
