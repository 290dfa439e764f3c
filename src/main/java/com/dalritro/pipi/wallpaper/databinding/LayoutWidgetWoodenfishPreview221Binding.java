/*
 * Binds a preview layout that is inflated straight into a required parent, so the binding's root
 * is that parent rather than a view created here. inflate attaches the layout's content to the
 * parent and then calls bind on the parent; bind finds seven views by id anywhere under it and
 * throws NullPointerException naming the first missing id. No cast is made, so any View type can
 * serve as root.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

public final class LayoutWidgetWoodenfishPreview221Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout woodenFish;

  @NonNull
  public final FrameLayout woodenFishText;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEnlarge;

  @NonNull
  public final ImageView ivWoodenFish;

  @NonNull
  public final TextView tvTodayClick;

  @NonNull
  public final TextView tvWoodenFishText;

  private LayoutWidgetWoodenfishPreview221Binding(@NonNull View rootView,
      @NonNull FrameLayout woodenFish, @NonNull FrameLayout woodenFishText, @NonNull ImageView ivBg,
      @NonNull ImageView ivEnlarge, @NonNull ImageView ivWoodenFish,
      @NonNull TextView tvTodayClick, @NonNull TextView tvWoodenFishText) {
    this.rootView = rootView;
    this.woodenFish = woodenFish;
    this.woodenFishText = woodenFishText;
    this.ivBg = ivBg;
    this.ivEnlarge = ivEnlarge;
    this.ivWoodenFish = ivWoodenFish;
    this.tvTodayClick = tvTodayClick;
    this.tvWoodenFishText = tvWoodenFishText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetWoodenfishPreview221Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here; null is rejected before inflating with a NullPointerException
    // carrying a fixed message.
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decode("XVBHUl9A"));
    }
    // The two-argument inflate attaches the content to parent, since a non-null root means
    // attachToRoot is true.
    inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_widget_woodenfish_preview_22_1, parent);
    // bind searches from parent, so it finds the inflated views along with any the parent already
    // contained.
    return bind(parent);
  }

  @NonNull
  public static LayoutWidgetWoodenfishPreview221Binding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.flWoodenFish;
      FrameLayout woodenFish = rootView.findViewById(id);
      if (woodenFish == null) {
        break missingId;
      }

      id = R.id.flWoodenFishText;
      FrameLayout woodenFishText = rootView.findViewById(id);
      if (woodenFishText == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.ivEnlarge;
      ImageView ivEnlarge = rootView.findViewById(id);
      if (ivEnlarge == null) {
        break missingId;
      }

      id = R.id.ivWoodenFish;
      ImageView ivWoodenFish = rootView.findViewById(id);
      if (ivWoodenFish == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvTodayClick;
      TextView tvTodayClick = rootView.findViewById(id);
      if (tvTodayClick == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvWoodenFishText;
      TextView tvWoodenFishText = rootView.findViewById(id);
      if (tvWoodenFishText == null) {
        break missingId;
      }

      // rootView is stored uncast, whatever its type.
      return new LayoutWidgetWoodenfishPreview221Binding(rootView, woodenFish, woodenFishText, ivBg,
          ivEnlarge, ivWoodenFish, tvTodayClick, tvWoodenFishText);
    }
    // If, say, the first five lookups succeed and tvTodayClick is missing, id holds that id and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==") + missingId);
  }
}
