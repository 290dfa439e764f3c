/*
 * Binds the planet_layout_item_text layout, a BLConstraintLayout root with a decor ImageView, a
 * content TextView and a copy BLTextView. inflate builds the tree and passes it to bind. bind
 * resolves the three children by id in order and returns a binding holding them, or throws
 * NullPointerException naming the first id absent.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class PlanetLayoutItemTextBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivDecor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvCopy;

  private PlanetLayoutItemTextBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivDecor, @NonNull TextView tvContent, @NonNull BLTextView tvCopy) {
    this.rootView = rootView;
    this.ivDecor = ivDecor;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanetLayoutItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanetLayoutItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.planet_layout_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanetLayoutItemTextBinding bind(@NonNull View rootView) {
    int id;
    // The order is decor, content, copy, so a layout lacking both tv_content and tv_copy reports
    // tv_content.
    missingId: {
      id = R.id.iv_decor;
      ImageView ivDecor = (ImageView) rootView.findViewById(id);
      if (ivDecor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      // The copy view is cast to BLTextView, so a plain TextView under this id fails with
      // ClassCastException rather than a null check.
      BLTextView tvCopy = (BLTextView) rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      // The root is cast to BLConstraintLayout only after all three children are found.
      return new PlanetLayoutItemTextBinding((BLConstraintLayout) rootView, ivDecor, tvContent,
          tvCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==")
        .concat(missingId));
  }
}
