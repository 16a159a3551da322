/*
 * Holds typed references to the ten child views of the bottom_sheet_offline_card layout: two
 * buttons, an inner ConstraintLayout consCart, an ImageView imgBank and six text views. inflate
 * creates the tree, optionally attaches it, and passes it to bind. bind resolves every view under
 * the root in a fixed order and builds the instance through the private constructor only when all
 * ten are found; otherwise it throws, naming the first missing ID.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class BottomSheetOfflineCardBinding implements ViewBinding {
  /**
   * The root, a different ConstraintLayout from consCart; getRoot returns this one, the view
   * callers add to their own hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * A nested ConstraintLayout found by ID below the root; because findChildViewById skips the root
   * itself, this is never the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout consCart;

  @NonNull
  public final ImageView imgBank;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSheba;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetOfflineCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull AppCompatButton btnConfirm,
      @NonNull ConstraintLayout consCart, @NonNull ImageView imgBank, @NonNull TextView tvBankName,
      @NonNull TextView tvCardNum, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvSheba, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.consCart = consCart;
    this.imgBank = imgBank;
    this.tvBankName = tvBankName;
    this.tvCardNum = tvCardNum;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvSheba = tvSheba;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOfflineCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOfflineCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent needs a non-null parent, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.bottom_sheet_offline_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOfflineCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order; each sets id first, so a break leaves it
      // pointing at the missing view.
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

      id = R.id.consCart;
      // The generic result is cast to ConstraintLayout on assignment; a view of another class
      // under consCart fails with ClassCastException rather than breaking out.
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

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSheba;
      TextView tvSheba = ViewBindings.findChildViewById(rootView, id);
      if (tvSheba == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null, which is what makes the @NonNull field
      // annotations hold.
      return new BottomSheetOfflineCardBinding((ConstraintLayout) rootView, btnBack, btnConfirm,
          consCart, imgBank, tvBankName, tvCardNum, tvDesc, tvName, tvSheba, tvTitle);
    }
    // If tvSheba is missing but every earlier view is present, id still holds R.id.tvSheba here,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
