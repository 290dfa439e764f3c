/*
 * Binds the views of the planet_activity_grant_vip layout to typed final fields so callers reach
 * each child without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up every required child by id in a fixed order, wraps the pay-type
 * block in its own binding, and passes them all to the private constructor. If any lookup returns
 * null, bind stops at that view and throws instead of returning a partly filled binding, so every
 * public field of a returned instance is non-null. The root must be a ConstraintLayout, since bind
 * casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.seltarel.hhxq.R;

import unnamed.StringDecoder;

public final class PlanetActivityGrantVipBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clProtocol;

  @NonNull
  public final ConstraintLayout cslCardVip;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final RecyclerView listVip;

  /**
   * Binding for the included pay-type block, built from the view with id rlPayRoot rather than
   * stored as a plain view reference.
   */
  @NonNull
  public final NatureIncludePayTypeBinding payRoot;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNoVipTip;

  @NonNull
  public final TextView tvProductInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitlePayType;

  @NonNull
  public final TextView tvTitlePurchase;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final BLTextView tvVipGrant;

  @NonNull
  public final TextView tvVipRenew;

  /**
   * Private so instances only come from bind, which has already checked that each argument was
   * found.
   */
  private PlanetActivityGrantVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout clProtocol,
      @NonNull ConstraintLayout cslCardVip, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBtnBack, @NonNull RecyclerView listVip,
      @NonNull NatureIncludePayTypeBinding payRoot, @NonNull TextView tvNickname,
      @NonNull TextView tvNoVipTip, @NonNull TextView tvProductInfo, @NonNull TextView tvTitle,
      @NonNull TextView tvTitlePayType, @NonNull TextView tvTitlePurchase,
      @NonNull TextView tvVipAgreement, @NonNull BLTextView tvVipGrant,
      @NonNull TextView tvVipRenew) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.clProtocol = clProtocol;
    this.cslCardVip = cslCardVip;
    this.ivAvatar = ivAvatar;
    this.ivBtnBack = ivBtnBack;
    this.listVip = listVip;
    this.payRoot = payRoot;
    this.tvNickname = tvNickname;
    this.tvNoVipTip = tvNoVipTip;
    this.tvProductInfo = tvProductInfo;
    this.tvTitle = tvTitle;
    this.tvTitlePayType = tvTitlePayType;
    this.tvTitlePurchase = tvTitlePurchase;
    this.tvVipAgreement = tvVipAgreement;
    this.tvVipGrant = tvVipGrant;
    this.tvVipRenew = tvVipRenew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanetActivityGrantVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanetActivityGrantVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned View is the layout root itself; the parent,
    // when given, only supplies layout params, and attaching is done below by hand.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.planet_activity_grant_vip, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanetActivityGrantVipBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Every lookup sets id first, so after a break id holds the id that was not found; if several
    // views are absent, the order of the checks decides which one is reported.
    missingId: {
      // Ids here come from two R classes: cl1, listVip, rlPayRoot, tv_no_vip_tip, tvProductInfo,
      // tvVipAgreement, tvVipGrant and tvVipRenew come from com.seltarel.hhxq.R, and the rest and
      // the layout come from com.dalritro.pipi.wallpaper.R.
      id = R.id.cl1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.clProtocol;
      ConstraintLayout clProtocol = rootView.findViewById(id);
      if (clProtocol == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.csl_card_vip;
      ConstraintLayout cslCardVip = rootView.findViewById(id);
      if (cslCardVip == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.iv_btn_back;
      ImageView ivBtnBack = rootView.findViewById(id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.listVip;
      RecyclerView listVip = rootView.findViewById(id);
      if (listVip == null) {
        break missingId;
      }

      id = R.id.rlPayRoot;
      // Only null-checked here as a plain View; the nested bind below then resolves the pay-type
      // views inside it.
      View rlPayRoot = rootView.findViewById(id);
      if (rlPayRoot == null) {
        break missingId;
      }
      NatureIncludePayTypeBinding payRoot = NatureIncludePayTypeBinding.bind(rlPayRoot);

      id = com.dalritro.pipi.wallpaper.R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_no_vip_tip;
      TextView tvNoVipTip = rootView.findViewById(id);
      if (tvNoVipTip == null) {
        break missingId;
      }

      id = R.id.tvProductInfo;
      TextView tvProductInfo = rootView.findViewById(id);
      if (tvProductInfo == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tv_title_pay_type;
      TextView tvTitlePayType = rootView.findViewById(id);
      if (tvTitlePayType == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tv_title_purchase;
      TextView tvTitlePurchase = rootView.findViewById(id);
      if (tvTitlePurchase == null) {
        break missingId;
      }

      id = R.id.tvVipAgreement;
      TextView tvVipAgreement = rootView.findViewById(id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      id = R.id.tvVipGrant;
      BLTextView tvVipGrant = rootView.findViewById(id);
      if (tvVipGrant == null) {
        break missingId;
      }

      id = R.id.tvVipRenew;
      TextView tvVipRenew = rootView.findViewById(id);
      if (tvVipRenew == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new PlanetActivityGrantVipBinding((ConstraintLayout) rootView, cl1, clProtocol,
          cslCardVip, ivAvatar, ivBtnBack, listVip, payRoot, tvNickname, tvNoVipTip, tvProductInfo,
          tvTitle, tvTitlePayType, tvTitlePurchase, tvVipAgreement, tvVipGrant, tvVipRenew);
    }
    // getResourceName turns the missing id into its full name in package:type/entry form, so the
    // exception points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string StringDecoder.decode returns, with that resource name appended.
    throw new NullPointerException(StringDecoder.decode("YFhGRFhaUxFDUkBYWEdSVRRCWFRAEVpYQV8RfXALEQ==").concat(missingId));
  }
}
