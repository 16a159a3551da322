/*
 * Binds the gift card design sheet, where the choices come in three groups: colour (black, gold,
 * white), design (1, 2) and pattern (1, 2, 3). Each choice has a CardView and an ImageView with a
 * matching suffix. An included card layout is wrapped in ItemGiftCardBinding as incCard. bind
 * resolves nineteen IDs in a fixed order, the last being the included card, and either returns a
 * complete object or throws, naming the first ID not found.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class BottomSheetGiftCardDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * The card fields come before the check fields in both the constructor and bind. The pairing by
   * suffix exists only in the names; nothing here links a card to its check.
   */
  @NonNull
  public final CardView cardColorBlack;

  @NonNull
  public final CardView cardColorGold;

  @NonNull
  public final CardView cardColorWhite;

  @NonNull
  public final CardView cardDesign1;

  @NonNull
  public final CardView cardDesign2;

  @NonNull
  public final CardView cardPattern1;

  @NonNull
  public final CardView cardPattern2;

  @NonNull
  public final CardView cardPattern3;

  /**
   * Plain ImageView fields; this class sets no visibility or image on them, so any selected state
   * is applied by callers.
   */
  @NonNull
  public final ImageView checkColorBlack;

  @NonNull
  public final ImageView checkColorGold;

  @NonNull
  public final ImageView checkColorWhite;

  @NonNull
  public final ImageView checkDesign1;

  @NonNull
  public final ImageView checkDesign2;

  @NonNull
  public final ImageView checkPattern1;

  @NonNull
  public final ImageView checkPattern2;

  @NonNull
  public final ImageView checkPattern3;

  /**
   * A nested binding rather than a View, so the included layout's own children are reached through
   * incCard's fields.
   */
  @NonNull
  public final ItemGiftCardBinding incCard;

  /**
   * Twenty parameters, including eight CardViews and then eight ImageViews in a row, so the order
   * must match bind's call exactly. A swap between same-typed views would compile and bind the
   * wrong view.
   */
  private BottomSheetGiftCardDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull AppCompatButton btnConfirm,
      @NonNull CardView cardColorBlack, @NonNull CardView cardColorGold,
      @NonNull CardView cardColorWhite, @NonNull CardView cardDesign1,
      @NonNull CardView cardDesign2, @NonNull CardView cardPattern1, @NonNull CardView cardPattern2,
      @NonNull CardView cardPattern3, @NonNull ImageView checkColorBlack,
      @NonNull ImageView checkColorGold, @NonNull ImageView checkColorWhite,
      @NonNull ImageView checkDesign1, @NonNull ImageView checkDesign2,
      @NonNull ImageView checkPattern1, @NonNull ImageView checkPattern2,
      @NonNull ImageView checkPattern3, @NonNull ItemGiftCardBinding incCard) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.cardColorBlack = cardColorBlack;
    this.cardColorGold = cardColorGold;
    this.cardColorWhite = cardColorWhite;
    this.cardDesign1 = cardDesign1;
    this.cardDesign2 = cardDesign2;
    this.cardPattern1 = cardPattern1;
    this.cardPattern2 = cardPattern2;
    this.cardPattern3 = cardPattern3;
    this.checkColorBlack = checkColorBlack;
    this.checkColorGold = checkColorGold;
    this.checkColorWhite = checkColorWhite;
    this.checkDesign1 = checkDesign1;
    this.checkDesign2 = checkDesign2;
    this.checkPattern1 = checkPattern1;
    this.checkPattern2 = checkPattern2;
    this.checkPattern3 = checkPattern3;
    this.incCard = incCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGiftCardDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGiftCardDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's own root. With a non-null parent and
    // attachToParent true, addView then attaches it; a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_gift_card_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGiftCardDesignBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so when a break exits this block it still holds the ID that
    // returned null.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The eight CardView lookups run colour, then design, then pattern, in the same order as the
      // fields. For example, a layout lacking both cardDesign2 and cardPattern1 reports
      // cardDesign2.
      id = R.id.cardColorBlack;
      CardView cardColorBlack = ViewBindings.findChildViewById(rootView, id);
      if (cardColorBlack == null) {
        break missingId;
      }

      id = R.id.cardColorGold;
      CardView cardColorGold = ViewBindings.findChildViewById(rootView, id);
      if (cardColorGold == null) {
        break missingId;
      }

      id = R.id.cardColorWhite;
      CardView cardColorWhite = ViewBindings.findChildViewById(rootView, id);
      if (cardColorWhite == null) {
        break missingId;
      }

      id = R.id.cardDesign1;
      CardView cardDesign1 = ViewBindings.findChildViewById(rootView, id);
      if (cardDesign1 == null) {
        break missingId;
      }

      id = R.id.cardDesign2;
      CardView cardDesign2 = ViewBindings.findChildViewById(rootView, id);
      if (cardDesign2 == null) {
        break missingId;
      }

      id = R.id.cardPattern1;
      CardView cardPattern1 = ViewBindings.findChildViewById(rootView, id);
      if (cardPattern1 == null) {
        break missingId;
      }

      id = R.id.cardPattern2;
      CardView cardPattern2 = ViewBindings.findChildViewById(rootView, id);
      if (cardPattern2 == null) {
        break missingId;
      }

      id = R.id.cardPattern3;
      CardView cardPattern3 = ViewBindings.findChildViewById(rootView, id);
      if (cardPattern3 == null) {
        break missingId;
      }

      // The check images are looked up only after all eight cards are found, so a missing card is
      // reported before any missing check.
      id = R.id.checkColorBlack;
      ImageView checkColorBlack = ViewBindings.findChildViewById(rootView, id);
      if (checkColorBlack == null) {
        break missingId;
      }

      id = R.id.checkColorGold;
      ImageView checkColorGold = ViewBindings.findChildViewById(rootView, id);
      if (checkColorGold == null) {
        break missingId;
      }

      id = R.id.checkColorWhite;
      ImageView checkColorWhite = ViewBindings.findChildViewById(rootView, id);
      if (checkColorWhite == null) {
        break missingId;
      }

      id = R.id.checkDesign1;
      ImageView checkDesign1 = ViewBindings.findChildViewById(rootView, id);
      if (checkDesign1 == null) {
        break missingId;
      }

      id = R.id.checkDesign2;
      ImageView checkDesign2 = ViewBindings.findChildViewById(rootView, id);
      if (checkDesign2 == null) {
        break missingId;
      }

      id = R.id.checkPattern1;
      ImageView checkPattern1 = ViewBindings.findChildViewById(rootView, id);
      if (checkPattern1 == null) {
        break missingId;
      }

      id = R.id.checkPattern2;
      ImageView checkPattern2 = ViewBindings.findChildViewById(rootView, id);
      if (checkPattern2 == null) {
        break missingId;
      }

      id = R.id.checkPattern3;
      ImageView checkPattern3 = ViewBindings.findChildViewById(rootView, id);
      if (checkPattern3 == null) {
        break missingId;
      }

      // Found as a plain View; ItemGiftCardBinding.bind on the next line handles it from there.
      id = R.id.incCard;
      View incCard = ViewBindings.findChildViewById(rootView, id);
      if (incCard == null) {
        break missingId;
      }
      // Done last, after every direct child is found, so the nested binding is built only for an
      // otherwise complete layout.
      ItemGiftCardBinding binding_incCard = ItemGiftCardBinding.bind(incCard);

      // Every field argument is non-null at this point, but the ConstraintLayout cast of the root
      // can still fail.
      return new BottomSheetGiftCardDesignBinding((ConstraintLayout) rootView, btnBack, btnConfirm,
          cardColorBlack, cardColorGold, cardColorWhite, cardDesign1, cardDesign2, cardPattern1,
          cardPattern2, cardPattern3, checkColorBlack, checkColorGold, checkColorWhite,
          checkDesign1, checkDesign2, checkPattern1, checkPattern2, checkPattern3, binding_incCard);
    }
    // Shared error tail for all nineteen lookups: the integer in id becomes its resource name in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
