/*
 * Binds the sell-gold confirmation sheet: a back button, a pay button and five TextViews under a
 * ConstraintLayout root. The five TextViews are commission, a description, final price, gold and
 * price. The class only stores references; whatever text these views show is set by callers after
 * bind succeeds.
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

public final class BottomFragmentConfirmSellGoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so bind is the only way to build one, and bind calls it only with the non-null views
   * it found.
   */
  private BottomFragmentConfirmSellGoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull AppCompatButton btnPay, @NonNull TextView tvCommission,
      @NonNull TextView tvDesc3, @NonNull TextView tvFinalPrice, @NonNull TextView tvGold,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPay = btnPay;
    this.tvCommission = tvCommission;
    this.tvDesc3 = tvDesc3;
    this.tvFinalPrice = tvFinalPrice;
    this.tvGold = tvGold;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFragmentConfirmSellGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFragmentConfirmSellGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as from the one-argument overload, LayoutInflater has no parent to build
    // layout parameters from. In that case the root's layout_ attributes are not applied.
    View root = inflater.inflate(R.layout.bottom_fragment_confirm_sell_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFragmentConfirmSellGoldBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in constructor order, and the first null one wins. For example, a layout
    // missing both tvGold and tvPrice reports tvGold, since its check comes first.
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

      id = R.id.tvCommission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvDesc3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found. A wrong root type
      // therefore shows up as ClassCastException only for an otherwise complete layout.
      return new BottomFragmentConfirmSellGoldBinding((ConstraintLayout) rootView, btnBack, btnPay,
          tvCommission, tvDesc3, tvFinalPrice, tvGold, tvPrice);
    }
    // The missing ID is reported by name, not number, and a partly filled binding is never
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
