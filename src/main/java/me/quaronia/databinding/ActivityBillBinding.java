/*
 * Binds the activity_bill layout, looking up two image buttons, a confirm button and three
 * TextInputEditText fields by id and storing them in final fields. inflate creates the view tree
 * and delegates to bind. bind checks each view in turn and either builds the binding through the
 * private constructor or throws a NullPointerException naming the first id it could not find. No
 * nested bindings are involved.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import me.quaronia.R;

public final class ActivityBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageButton btnQrCode;

  @NonNull
  public final TextInputEditText etBillKey;

  @NonNull
  public final TextInputEditText etBillPay;

  @NonNull
  public final TextInputEditText etMobile;

  private ActivityBillBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull AppCompatButton btnConfirm, @NonNull ImageButton btnQrCode,
      @NonNull TextInputEditText etBillKey, @NonNull TextInputEditText etBillPay,
      @NonNull TextInputEditText etMobile) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnQrCode = btnQrCode;
    this.etBillKey = etBillKey;
    this.etBillPay = etBillPay;
    this.etMobile = etMobile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The false argument keeps the inflater from attaching, and
    // addView below does it when asked.
    View root = inflater.inflate(R.layout.activity_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for failures. id is set before every lookup, so a missing
    // etMobile, for example, leaves id equal to R.id.etMobile when the block is left.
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

      id = R.id.btnQrCode;
      ImageButton btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.etBillKey;
      TextInputEditText etBillKey = ViewBindings.findChildViewById(rootView, id);
      if (etBillKey == null) {
        break missingId;
      }

      id = R.id.etBillPay;
      TextInputEditText etBillPay = ViewBindings.findChildViewById(rootView, id);
      if (etBillPay == null) {
        break missingId;
      }

      id = R.id.etMobile;
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root must be a ConstraintLayout
      // for the cast.
      return new ActivityBillBinding((ConstraintLayout) rootView, btnBack, btnConfirm, btnQrCode,
          etBillKey, etBillPay, etMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes from rootView's resources, so the message shows the id's name rather than its
    // number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
