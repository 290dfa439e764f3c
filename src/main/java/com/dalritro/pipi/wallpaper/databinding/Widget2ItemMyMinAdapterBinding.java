/*
 * Maps the widget2_item_my_min_adapter layout onto final fields for its root and five children, in
 * the same way as the max and middle bindings but for a different layout. A caller gets an
 * instance from inflate, which inflates and then binds, or from bind on a root it already holds.
 * Either way, a layout lacking any of the five ids throws a NullPointerException naming the first
 * absent one rather than returning a partial binding.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout;

import unnamed.StringDecoder;

public final class Widget2ItemMyMinAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdContainer;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvInstallation;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as WidgetScaleLayout; the cast in bind fails with ClassCastException if the view at that
   * id is another class.
   */
  @NonNull
  public final WidgetScaleLayout wsContainer;

  private Widget2ItemMyMinAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdContainer, @NonNull ImageView ivDelete,
      @NonNull TextView tvInstallation, @NonNull TextView tvName,
      @NonNull WidgetScaleLayout wsContainer) {
    this.rootView = rootView;
    this.cdContainer = cdContainer;
    this.ivDelete = ivDelete;
    this.tvInstallation = tvInstallation;
    this.tvName = tvName;
    this.wsContainer = wsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widget2ItemMyMinAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget2ItemMyMinAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to inflate so attachment is left to the addView call below, which runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget2_item_my_min_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget2ItemMyMinAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cdContainer;
      CardView cdContainer = (CardView) rootView.findViewById(id);
      if (cdContainer == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvInstallation;
      TextView tvInstallation = (TextView) rootView.findViewById(id);
      if (tvInstallation == null) {
        break missingId;
      }

      // This id comes from the com.seltarel.hhxq R class, not this package's R, so the layout must
      // use that same id.
      id = com.seltarel.hhxq.R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.wsContainer;
      WidgetScaleLayout wsContainer = (WidgetScaleLayout) rootView.findViewById(id);
      if (wsContainer == null) {
        break missingId;
      }

      // Only reached when all five lookups found a view, so every field is non-null as annotated.
      return new Widget2ItemMyMinAdapterBinding((ConstraintLayout) rootView, cdContainer, ivDelete,
          tvInstallation, tvName, wsContainer);
    }
    // getResourceName converts the int id into its full package:type/entry name; if the id were
    // unknown to these resources it would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
