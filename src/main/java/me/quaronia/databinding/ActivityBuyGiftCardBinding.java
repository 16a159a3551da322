/*
 * Binds the activity_buy_gift_card layout, which mixes a button, image and text views, Material
 * text input fields and an autocomplete field. inflate turns the layout into views and passes the
 * root to bind. bind looks up the eight children one after another and, once all are found, passes
 * them to the private constructor. The first absent id ends the process with a
 * NullPointerException and no binding is made.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.quaronia.R;

public final class ActivityBuyGiftCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final TextInputLayout cardGoldField;

  @NonNull
  public final TextInputEditText etGold;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvIncreaseWallet;

  /**
   * Typed as AutoCompleteTextView, so callers can give it an adapter of choices without a cast.
   */
  @NonNull
  public final AutoCompleteTextView tvUnit;

  /**
   * Only bind calls this, after checking that none of the eight views is null.
   */
  private ActivityBuyGiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPay, @NonNull TextInputLayout cardGoldField,
      @NonNull TextInputEditText etGold, @NonNull TextInputEditText etMessage,
      @NonNull ImageView imgBack, @NonNull TextView tvGold, @NonNull TextView tvIncreaseWallet,
      @NonNull AutoCompleteTextView tvUnit) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cardGoldField = cardGoldField;
    this.etGold = etGold;
    this.etMessage = etMessage;
    this.imgBack = imgBack;
    this.tvGold = tvGold;
    this.tvIncreaseWallet = tvIncreaseWallet;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, lets the inflater build fitting layout params for the root, while
    // false stops it from attaching; attaching happens explicitly just below.
    View root = inflater.inflate(R.layout.activity_buy_gift_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyGiftCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows one pattern: record the id, search rootView's children, break on null.
    // The recorded id is what the error message reports, so each assignment must come before its
    // search.
    missingId: {
      id = R.id.btnPay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cardGoldField;
      TextInputLayout cardGoldField = ViewBindings.findChildViewById(rootView, id);
      if (cardGoldField == null) {
        break missingId;
      }

      id = R.id.etGold;
      TextInputEditText etGold = ViewBindings.findChildViewById(rootView, id);
      if (etGold == null) {
        break missingId;
      }

      id = R.id.etMessage;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvIncreaseWallet;
      TextView tvIncreaseWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseWallet == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      AutoCompleteTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Builds the binding only after all eight checks have passed; the root is cast to
      // ConstraintLayout.
      return new ActivityBuyGiftCardBinding((ConstraintLayout) rootView, btnPay, cardGoldField,
          etGold, etMessage, imgBack, tvGold, tvIncreaseWallet, tvUnit);
    }
    // Reachable only through a break, with id still holding the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
