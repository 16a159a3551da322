/*
 * Collects typed references to the ten children of the fragment_sell_gold layout, under a
 * LinearLayout root. They are two TextInputLayout containers, two TextInputEditText fields, a unit
 * picker, a button and four text views. The inflate overloads build the tree and forward it to
 * bind, which checks every required id in declaration order. The first lookup that returns null
 * ends binding with an exception naming that id, so a returned instance never holds a null field.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.quaronia.R;

/**
 * Binding for R.layout.fragment_sell_gold.
 */
public final class FragmentSellGoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final TextInputLayout cardGoldField;

  @NonNull
  public final TextInputLayout cardPriceField;

  @NonNull
  public final TextInputEditText etGold;

  @NonNull
  public final TextInputEditText etPrice;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCommissionTitle;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvTitleGold;

  @NonNull
  public final AutoCompleteTextView tvUnit;

  /**
   * Private; bind supplies these views after all ten lookups succeed.
   */
  private FragmentSellGoldBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnPay,
      @NonNull TextInputLayout cardGoldField, @NonNull TextInputLayout cardPriceField,
      @NonNull TextInputEditText etGold, @NonNull TextInputEditText etPrice,
      @NonNull TextView tvCommission, @NonNull TextView tvCommissionTitle, @NonNull TextView tvGold,
      @NonNull TextView tvTitleGold, @NonNull AutoCompleteTextView tvUnit) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cardGoldField = cardGoldField;
    this.cardPriceField = cardPriceField;
    this.etGold = etGold;
    this.etPrice = etPrice;
    this.tvCommission = tvCommission;
    this.tvCommissionTitle = tvCommissionTitle;
    this.tvGold = tvGold;
    this.tvTitleGold = tvTitleGold;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the call returns the layout root, which is what bind must receive. A
    // non-null parent only contributes layout parameters here.
    View root = inflater.inflate(R.layout.fragment_sell_gold, parent, false);
    if (attachToParent) {
      // A true attachToParent must come with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellGoldBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block for the shared error path. If etPrice is absent, btnPay, the two containers
    // and etGold resolve, id is left at R.id.etPrice, and five later views go unsearched.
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

      id = R.id.cardPriceField;
      TextInputLayout cardPriceField = ViewBindings.findChildViewById(rootView, id);
      if (cardPriceField == null) {
        break missingId;
      }

      id = R.id.etGold;
      TextInputEditText etGold = ViewBindings.findChildViewById(rootView, id);
      if (etGold == null) {
        break missingId;
      }

      id = R.id.etPrice;
      TextInputEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvCommissionTitle;
      TextView tvCommissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionTitle == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvTitleGold;
      TextView tvTitleGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGold == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      // The lookup's result type comes from this assignment, so the view with this id must be an
      // AutoCompleteTextView or a ClassCastException is thrown.
      AutoCompleteTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Four TextView parameters sit side by side, so this argument order must track the
      // constructor's. A swap compiles but assigns the wrong views to those fields.
      return new FragmentSellGoldBinding((LinearLayout) rootView, btnPay, cardGoldField,
          cardPriceField, etGold, etPrice, tvCommission, tvCommissionTitle, tvGold, tvTitleGold,
          tvUnit);
    }
    // Runs only after a break; getResourceName turns id into the view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
