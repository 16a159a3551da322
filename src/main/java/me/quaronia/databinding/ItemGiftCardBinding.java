/*
 * Collects the fifteen required child views of item_gift_card under a FrameLayout root so callers
 * can reach them through final fields. bind resolves the IDs one by one in the order the fields
 * are declared and stops at the first missing one, throwing with its resource name. Only a
 * complete set reaches the private constructor. The inflate overloads create the view tree and
 * hand its root to bind.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

/**
 * Binding for R.layout.item_gift_card.
 */
public final class ItemGiftCardBinding implements ViewBinding {
  /**
   * The layout root, cast to FrameLayout in bind and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnCopy;

  @NonNull
  public final ImageButton btnCopy2;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout consDesignBalloon;

  @NonNull
  public final ConstraintLayout consDesignRibbon;

  @NonNull
  public final ConstraintLayout consItem;

  @NonNull
  public final ImageView imgPattern;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View scratch;

  @NonNull
  public final View scratch2;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGold2;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessage2;

  /**
   * Callers cannot construct this directly. bind passes the views, in parameter order, only once
   * every lookup has succeeded.
   */
  private ItemGiftCardBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnCopy,
      @NonNull ImageButton btnCopy2, @NonNull CardView card,
      @NonNull ConstraintLayout consDesignBalloon, @NonNull ConstraintLayout consDesignRibbon,
      @NonNull ConstraintLayout consItem, @NonNull ImageView imgPattern, @NonNull View scratch,
      @NonNull View scratch2, @NonNull TextView tvCode, @NonNull TextView tvCode2,
      @NonNull TextView tvGold, @NonNull TextView tvGold2, @NonNull TextView tvMessage,
      @NonNull TextView tvMessage2) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnCopy2 = btnCopy2;
    this.card = card;
    this.consDesignBalloon = consDesignBalloon;
    this.consDesignRibbon = consDesignRibbon;
    this.consItem = consItem;
    this.imgPattern = imgPattern;
    this.scratch = scratch;
    this.scratch2 = scratch2;
    this.tvCode = tvCode;
    this.tvCode2 = tvCode2;
    this.tvGold = tvGold;
    this.tvGold2 = tvGold2;
    this.tvMessage = tvMessage;
    this.tvMessage2 = tvMessage2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are derived from a container until the caller
    // attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the call returns the inflated root; bind must receive that
    // root, not the parent.
    View root = inflater.inflate(R.layout.item_gift_card, parent, false);
    // Attaching is done by hand and dereferences parent, so a true flag requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCardBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after an early break it identifies the missing view for the
    // error.
    int id;
    // Each of the fifteen lookups ends the block on null. Example: a layout with btnCopy, btnCopy2
    // and card but no consDesignBalloon fails at the fourth lookup, and nothing after it is
    // searched.
    missingId: {
      id = R.id.btnCopy;
      ImageButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      // The numbered IDs are separate lookups, so each member of a pair must exist on its own.
      id = R.id.btnCopy2;
      ImageButton btnCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy2 == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.consDesignBalloon;
      ConstraintLayout consDesignBalloon = ViewBindings.findChildViewById(rootView, id);
      if (consDesignBalloon == null) {
        break missingId;
      }

      id = R.id.consDesignRibbon;
      ConstraintLayout consDesignRibbon = ViewBindings.findChildViewById(rootView, id);
      if (consDesignRibbon == null) {
        break missingId;
      }

      id = R.id.consItem;
      ConstraintLayout consItem = ViewBindings.findChildViewById(rootView, id);
      if (consItem == null) {
        break missingId;
      }

      id = R.id.imgPattern;
      ImageView imgPattern = ViewBindings.findChildViewById(rootView, id);
      if (imgPattern == null) {
        break missingId;
      }

      id = R.id.scratch;
      // Null-checked like the others even though its type is only View.
      View scratch = ViewBindings.findChildViewById(rootView, id);
      if (scratch == null) {
        break missingId;
      }

      id = R.id.scratch2;
      View scratch2 = ViewBindings.findChildViewById(rootView, id);
      if (scratch2 == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCode2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvGold2;
      TextView tvGold2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold2 == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage2;
      TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      // Reached only with all fifteen views found, though the cast of the root to FrameLayout can
      // still throw ClassCastException.
      return new ItemGiftCardBinding((FrameLayout) rootView, btnCopy, btnCopy2, card,
          consDesignBalloon, consDesignRibbon, consItem, imgPattern, scratch, scratch2, tvCode,
          tvCode2, tvGold, tvGold2, tvMessage, tvMessage2);
    }
    // getResourceName gives the full name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // What is missing is a view in the layout, not the argument, even though the exception type is
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
