/*
 * Binds the bottom_sheet_subset_code layout, keeping the root ConstraintLayout and four child
 * views located by ID. inflate builds the view tree and delegates to bind. bind either returns an
 * instance whose every field is non-null or throws NullPointerException naming the first absent
 * view.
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
import com.google.android.material.textfield.TextInputLayout;

import me.quaronia.R;

public final class BottomSheetSubsetCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final TextInputLayout cardCodeField;

  @NonNull
  public final TextInputEditText etCode;

  /**
   * Only bind calls this, after all four lookups succeed.
   */
  private BottomSheetSubsetCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull AppCompatButton btnConfirm,
      @NonNull TextInputLayout cardCodeField, @NonNull TextInputEditText etCode) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.cardCodeField = cardCodeField;
    this.etCode = etCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSubsetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and left detached,
    // so the caller must add getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSubsetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is always this layout's
    // root; attaching happens below instead.
    View root = inflater.inflate(R.layout.bottom_sheet_subset_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSubsetCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnBack, btnConfirm, cardCodeField, etCode, and the first null
    // result jumps past the return with id still set to that view's ID.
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

      id = R.id.cardCodeField;
      TextInputLayout cardCodeField = ViewBindings.findChildViewById(rootView, id);
      if (cardCodeField == null) {
        break missingId;
      }

      id = R.id.etCode;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new BottomSheetSubsetCodeBinding((ConstraintLayout) rootView, btnBack, btnConfirm,
          cardCodeField, etCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
