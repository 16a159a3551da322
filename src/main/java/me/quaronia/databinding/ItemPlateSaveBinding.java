/*
 * Binds item_plate_save: a FrameLayout root with one ImageButton, a CardView, three
 * ConstraintLayouts, two ImageViews, a plain View and seven TextViews. inflate builds the tree,
 * and bind resolves all fifteen children in a fixed order, throwing on the first absent ID, so the
 * private constructor only ever receives non-null views. No visibility or text is set here, and
 * deciding which containers and texts to fill is left to the caller. Every one of them must still
 * exist in the layout for bind to succeed.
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
 * Binding for R.layout.item_plate_save.
 */
public final class ItemPlateSaveBinding implements ViewBinding {
  /**
   * Returned by getRoot; its FrameLayout type is enforced by the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final CardView cardPlate;

  @NonNull
  public final ConstraintLayout consCarTag;

  @NonNull
  public final ConstraintLayout consHolder;

  @NonNull
  public final ConstraintLayout consMotorTag;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgIR;

  /**
   * Plain View, not a subclass, so it supports only View operations without casting.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAlphabet;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeftMotor;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRightMotor;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes sixteen parameters in the same order bind passes them. Swapping two same-typed arguments
   * such as tvLeft and tvRight would compile but bind the wrong views.
   */
  private ItemPlateSaveBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnRemove,
      @NonNull CardView cardPlate, @NonNull ConstraintLayout consCarTag,
      @NonNull ConstraintLayout consHolder, @NonNull ConstraintLayout consMotorTag,
      @NonNull ImageView imgCar, @NonNull ImageView imgIR, @NonNull View line,
      @NonNull TextView tvAlphabet, @NonNull TextView tvLeft, @NonNull TextView tvLeftMotor,
      @NonNull TextView tvMiddle, @NonNull TextView tvRight, @NonNull TextView tvRightMotor,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.cardPlate = cardPlate;
    this.consCarTag = consCarTag;
    this.consHolder = consHolder;
    this.consMotorTag = consMotorTag;
    this.imgCar = imgCar;
    this.imgIR = imgIR;
    this.line = line;
    this.tvAlphabet = tvAlphabet;
    this.tvLeft = tvLeft;
    this.tvLeftMotor = tvLeftMotor;
    this.tvMiddle = tvMiddle;
    this.tvRight = tvRight;
    this.tvRightMotor = tvRightMotor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached here so inflate returns the item's FrameLayout. The explicit addView below
    // attaches it and throws if parent is null.
    View root = inflater.inflate(R.layout.item_plate_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateSaveBinding bind(@NonNull View rootView) {
    int id;
    // With fifteen sequential lookups, id tracks progress. If the first eight resolve but
    // tvAlphabet is null, the break leaves id == R.id.tvAlphabet, and the remaining six TextViews
    // are not searched.
    missingId: {
      id = R.id.btnRemove;
      // ViewBindings.findChildViewById searches beneath rootView and returns null if no view there
      // carries the ID.
      ImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.cardPlate;
      CardView cardPlate = ViewBindings.findChildViewById(rootView, id);
      if (cardPlate == null) {
        break missingId;
      }

      id = R.id.consCarTag;
      ConstraintLayout consCarTag = ViewBindings.findChildViewById(rootView, id);
      if (consCarTag == null) {
        break missingId;
      }

      id = R.id.consHolder;
      ConstraintLayout consHolder = ViewBindings.findChildViewById(rootView, id);
      if (consHolder == null) {
        break missingId;
      }

      id = R.id.consMotorTag;
      ConstraintLayout consMotorTag = ViewBindings.findChildViewById(rootView, id);
      if (consMotorTag == null) {
        break missingId;
      }

      id = R.id.imgCar;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.imgIR;
      ImageView imgIR = ViewBindings.findChildViewById(rootView, id);
      if (imgIR == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as View, so any view type with this ID satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvAlphabet;
      TextView tvAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphabet == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvLeftMotor;
      TextView tvLeftMotor = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftMotor == null) {
        break missingId;
      }

      id = R.id.tvMiddle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvRightMotor;
      TextView tvRightMotor = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMotor == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout. The argument order must match
      // the constructor's parameter order.
      return new ItemPlateSaveBinding((FrameLayout) rootView, btnRemove, cardPlate, consCarTag,
          consHolder, consMotorTag, imgCar, imgIR, line, tvAlphabet, tvLeft, tvLeftMotor, tvMiddle,
          tvRight, tvRightMotor, tvTitle);
    }
    // The message carries the full resource name of the failing ID, not just its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
