/*
 * Binds the widget_detail_config_cur_app layout, a ConstraintLayout root with two ImageViews and
 * two TextViews. The layout resource and the ids are read from two different R classes, so each id
 * must exist in the R class it is read from. inflate inflates, optionally attaches and calls bind.
 * bind looks up ivIcon, rightArrow, texName and tvName in that order and throws a
 * NullPointerException naming the first missing id.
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

import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

public final class WidgetDetailConfigCurAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView rightArrow;

  /**
   * A separate view from tvName; the two TextViews have different ids and both are required.
   */
  @NonNull
  public final TextView texName;

  @NonNull
  public final TextView tvName;

  private WidgetDetailConfigCurAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView rightArrow, @NonNull TextView texName,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rightArrow = rightArrow;
    this.texName = texName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDetailConfigCurAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDetailConfigCurAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is referenced by its full name because the imported R is the com.seltarel.hhxq one.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.widget_detail_config_cur_app,
        parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDetailConfigCurAppBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break reports the view that was not found; e.g. a
    // missing texName leaves id at this package's R.id.texName.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // rightArrow and texName come from this package's R, while ivIcon and tvName come from the
      // imported com.seltarel.hhxq R.
      id = com.dalritro.pipi.wallpaper.R.id.rightArrow;
      ImageView rightArrow = (ImageView) rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.texName;
      TextView texName = (TextView) rootView.findViewById(id);
      if (texName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new WidgetDetailConfigCurAppBinding((ConstraintLayout) rootView, ivIcon, rightArrow,
          texName, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
