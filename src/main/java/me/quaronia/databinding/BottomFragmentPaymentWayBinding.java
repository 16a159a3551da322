/*
 * Binds the payment-way sheet, which has fifteen required children besides the root. They are two
 * buttons, five ConstraintLayout sections, one generic View and seven TextViews. The gateway, gold
 * and wallet options each have their own container fields, so a caller can show, hide or style a
 * whole option through one reference. bind checks all fifteen IDs in order and either returns a
 * complete binding or throws, naming the first absent one.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class BottomFragmentPaymentWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnPay;

  /**
   * These five ConstraintLayout fields are nested containers, separate from rootView. rootView is
   * also a ConstraintLayout but is reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout consGateway;

  @NonNull
  public final ConstraintLayout consGold;

  @NonNull
  public final ConstraintLayout consGoldDesc;

  @NonNull
  public final ConstraintLayout consWallet;

  @NonNull
  public final ConstraintLayout consWalletDesc;

  /**
   * Typed as plain View, so any widget under R.id.fieldGold is accepted without a cast failure.
   */
  @NonNull
  public final View fieldGold;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGoldChange;

  @NonNull
  public final TextView tvGoldDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWalletChange;

  @NonNull
  public final TextView tvWalletDesc;

  /**
   * Sixteen parameters in the same order as bind's lookups. Many share the TextView or
   * ConstraintLayout type, so reordering them here without matching the call in bind would
   * silently swap views.
   */
  private BottomFragmentPaymentWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull AppCompatButton btnPay,
      @NonNull ConstraintLayout consGateway, @NonNull ConstraintLayout consGold,
      @NonNull ConstraintLayout consGoldDesc, @NonNull ConstraintLayout consWallet,
      @NonNull ConstraintLayout consWalletDesc, @NonNull View fieldGold, @NonNull TextView tvError,
      @NonNull TextView tvGoldChange, @NonNull TextView tvGoldDesc, @NonNull TextView tvPrice,
      @NonNull TextView tvWallet, @NonNull TextView tvWalletChange,
      @NonNull TextView tvWalletDesc) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPay = btnPay;
    this.consGateway = consGateway;
    this.consGold = consGold;
    this.consGoldDesc = consGoldDesc;
    this.consWallet = consWallet;
    this.consWalletDesc = consWalletDesc;
    this.fieldGold = fieldGold;
    this.tvError = tvError;
    this.tvGoldChange = tvGoldChange;
    this.tvGoldDesc = tvGoldDesc;
    this.tvPrice = tvPrice;
    this.tvWallet = tvWallet;
    this.tvWalletChange = tvWalletChange;
    this.tvWalletDesc = tvWalletDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFragmentPaymentWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFragmentPaymentWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so the returned root is the layout's own and
    // not the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_fragment_payment_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFragmentPaymentWayBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the fifteen lookups. Leaving the block by break skips the
    // return, so control reaches the error code only on a miss.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // Each lookup searches below rootView, so a section is found even if it sits inside another
      // section.
      id = R.id.consGateway;
      ConstraintLayout consGateway = ViewBindings.findChildViewById(rootView, id);
      if (consGateway == null) {
        break missingId;
      }

      id = R.id.consGold;
      ConstraintLayout consGold = ViewBindings.findChildViewById(rootView, id);
      if (consGold == null) {
        break missingId;
      }

      id = R.id.consGoldDesc;
      ConstraintLayout consGoldDesc = ViewBindings.findChildViewById(rootView, id);
      if (consGoldDesc == null) {
        break missingId;
      }

      id = R.id.consWallet;
      ConstraintLayout consWallet = ViewBindings.findChildViewById(rootView, id);
      if (consWallet == null) {
        break missingId;
      }

      id = R.id.consWalletDesc;
      ConstraintLayout consWalletDesc = ViewBindings.findChildViewById(rootView, id);
      if (consWalletDesc == null) {
        break missingId;
      }

      // No cast narrower than View applies here, so fieldGold fails only when the ID is absent.
      id = R.id.fieldGold;
      View fieldGold = ViewBindings.findChildViewById(rootView, id);
      if (fieldGold == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvGoldChange;
      TextView tvGoldChange = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldChange == null) {
        break missingId;
      }

      id = R.id.tvGoldDesc;
      TextView tvGoldDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldDesc == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tvWalletChange;
      TextView tvWalletChange = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChange == null) {
        break missingId;
      }

      id = R.id.tvWalletDesc;
      TextView tvWalletDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDesc == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. With seven TextViews in a row, a
      // swapped pair would compile and bind the wrong views.
      return new BottomFragmentPaymentWayBinding((ConstraintLayout) rootView, btnBack, btnPay,
          consGateway, consGold, consGoldDesc, consWallet, consWalletDesc, fieldGold, tvError,
          tvGoldChange, tvGoldDesc, tvPrice, tvWallet, tvWalletChange, tvWalletDesc);
    }
    // Example: if consGold is missing, the lookups for btnBack through consGateway succeed, the
    // break leaves id as R.id.consGold, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
