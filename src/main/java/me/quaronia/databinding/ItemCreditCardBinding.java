/*
 * Gives typed access to item_credit_card: a FrameLayout root and six required children, among them
 * one ImageView and four TextViews. bind checks the IDs one after another. It either constructs
 * the binding with every view present or throws, naming the first absent one; inflate only
 * produces a view tree for bind.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

/**
 * Binding for R.layout.item_credit_card.
 */
public final class ItemCreditCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the child views are public final fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout consCart;

  @NonNull
  public final ImageView imgBank;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvName;

  private ItemCreditCardBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout consCart,
      @NonNull ImageView imgBank, @NonNull TextView tvBankName, @NonNull TextView tvCardNum,
      @NonNull TextView tvHelp, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.consCart = consCart;
    this.imgBank = imgBank;
    this.tvBankName = tvBankName;
    this.tvCardNum = tvCardNum;
    this.tvHelp = tvHelp;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the root, while false keeps the
    // return value the inflated root.
    View root = inflater.inflate(R.layout.item_credit_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null jumps past the return. So a missing tvHelp is
    // reported even if tvName is missing too.
    missingId: {
      id = R.id.consCart;
      // findChildViewById looks inside rootView's children, so rootView itself is never returned.
      ConstraintLayout consCart = ViewBindings.findChildViewById(rootView, id);
      if (consCart == null) {
        break missingId;
      }

      id = R.id.imgBank;
      ImageView imgBank = ViewBindings.findChildViewById(rootView, id);
      if (imgBank == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvCardNum;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All six views are non-null here, which matches the @NonNull fields. The root must still be
      // a FrameLayout or the cast throws.
      return new ItemCreditCardBinding((FrameLayout) rootView, consCart, imgBank, tvBankName,
          tvCardNum, tvHelp, tvName);
    }
    // id still holds the value of the failed lookup, which is turned here into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
