/*
 * Binds the planet_fragment_mine layout, which holds avatar and card images, three BLLinearLayout
 * rows, a CaseNumberTextView and a nickname text under a ConstraintLayout root. Both inflate
 * overloads end in bind, which resolves the seven children by id in declaration order. bind stops
 * at the first missing child and throws a NullPointerException naming it. Otherwise it passes
 * every view to the private constructor, so all public fields of a returned binding are non-null.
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

import com.noober.background.view.BLLinearLayout;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.base.custom.CaseNumberTextView;

import unnamed.StringDecoder;

/**
 * Holds only references found by bind; it creates no views of its own.
 */
public final class PlanetFragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVipCard;

  @NonNull
  public final BLLinearLayout llFeatureSwitch;

  @NonNull
  public final BLLinearLayout llGroupQq;

  @NonNull
  public final BLLinearLayout llSetting;

  @NonNull
  public final CaseNumberTextView tvCaseNumb;

  @NonNull
  public final TextView tvNickname;

  private PlanetFragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivVipCard,
      @NonNull BLLinearLayout llFeatureSwitch, @NonNull BLLinearLayout llGroupQq,
      @NonNull BLLinearLayout llSetting, @NonNull CaseNumberTextView tvCaseNumb,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivVipCard = ivVipCard;
    this.llFeatureSwitch = llFeatureSwitch;
    this.llGroupQq = llGroupQq;
    this.llSetting = llSetting;
    this.tvCaseNumb = tvCaseNumb;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanetFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanetFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; with attachToParent true the parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.planet_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanetFragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Seven lookups in field order; the first null one ends the block with id still set to it.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip_card;
      ImageView ivVipCard = rootView.findViewById(id);
      if (ivVipCard == null) {
        break missingId;
      }

      id = R.id.ll_feature_switch;
      // The assignment casts the found view to BLLinearLayout, so a view of another class under
      // this id raises ClassCastException rather than the missing-view error.
      BLLinearLayout llFeatureSwitch = rootView.findViewById(id);
      if (llFeatureSwitch == null) {
        break missingId;
      }

      id = R.id.ll_group_qq;
      BLLinearLayout llGroupQq = rootView.findViewById(id);
      if (llGroupQq == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      BLLinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.tv_case_numb;
      // Same rule here: the view under tv_case_numb must be a CaseNumberTextView for the
      // assignment to succeed.
      CaseNumberTextView tvCaseNumb = rootView.findViewById(id);
      if (tvCaseNumb == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new PlanetFragmentMineBinding((ConstraintLayout) rootView, ivAvatar, ivVipCard,
          llFeatureSwitch, llGroupQq, llSetting, tvCaseNumb, tvNickname);
    }
    // Builds the exception text from the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
