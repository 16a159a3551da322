/*
 * Bundles typed references to two buttons, three ConstraintLayout sections and three text views of
 * the fragment_authenticate_pay layout, with its LinearLayout root. The inflate overloads create
 * the view tree from the layout resource and pass it to bind. bind resolves the eight children one
 * by one in a fixed order. It either returns a fully filled holder or throws, naming the first
 * missing id. Nothing here changes after construction, so a binding stays tied to the one view
 * tree it was built from.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

/**
 * Binding for R.layout.fragment_authenticate_pay.
 */
public final class FragmentAuthenticatePayBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so binding a view of another
   * class throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnPayment;

  @NonNull
  public final ConstraintLayout consDesc;

  @NonNull
  public final ConstraintLayout consOperation;

  @NonNull
  public final ConstraintLayout consPriced;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescOp;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private: instances come only from bind, which calls this after all eight lookups succeed.
   */
  private FragmentAuthenticatePayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatButton btnPayment,
      @NonNull ConstraintLayout consDesc, @NonNull ConstraintLayout consOperation,
      @NonNull ConstraintLayout consPriced, @NonNull TextView tvDesc, @NonNull TextView tvDescOp,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnPayment = btnPayment;
    this.consDesc = consDesc;
    this.consOperation = consOperation;
    this.consPriced = consPriced;
    this.tvDesc = tvDesc;
    this.tvDescOp = tvDescOp;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticatePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach, so the root gets no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticatePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_authenticate_pay, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticatePayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // Lookups run in declaration order. With btnConfirm present but btnPayment absent, id
      // becomes R.id.btnPayment and the break skips the remaining six searches.
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnPayment;
      AppCompatButton btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.consDesc;
      ConstraintLayout consDesc = ViewBindings.findChildViewById(rootView, id);
      if (consDesc == null) {
        break missingId;
      }

      id = R.id.consOperation;
      ConstraintLayout consOperation = ViewBindings.findChildViewById(rootView, id);
      if (consOperation == null) {
        break missingId;
      }

      id = R.id.consPriced;
      ConstraintLayout consPriced = ViewBindings.findChildViewById(rootView, id);
      if (consPriced == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescOp;
      TextView tvDescOp = ViewBindings.findChildViewById(rootView, id);
      if (tvDescOp == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new FragmentAuthenticatePayBinding((LinearLayout) rootView, btnConfirm, btnPayment,
          consDesc, consOperation, consPriced, tvDesc, tvDescOp, tvPrice);
    }
    // Only reached through a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
