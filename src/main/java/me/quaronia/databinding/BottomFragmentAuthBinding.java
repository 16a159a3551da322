/*
 * Binds the auth bottom sheet layout, which has eleven required children under a ConstraintLayout
 * root. They are two buttons, a TextInputLayout, four TextInputEditText fields, two
 * AutoCompleteTextView fields and two plain TextViews. Nothing here reads or validates the input;
 * the views go to the caller as final references. bind fails fast with a NullPointerException that
 * names the first ID it cannot find.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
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

public final class BottomFragmentAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnPay;

  /**
   * dateField and tvDate are separate IDs with separate lookups, and bind requires both to be
   * present.
   */
  @NonNull
  public final TextInputLayout dateField;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etFName;

  @NonNull
  public final TextInputEditText etLName;

  @NonNull
  public final AutoCompleteTextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AutoCompleteTextView tvGender;

  @NonNull
  public final TextView tvStatus;

  private BottomFragmentAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull AppCompatButton btnPay,
      @NonNull TextInputLayout dateField, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etCode, @NonNull TextInputEditText etFName,
      @NonNull TextInputEditText etLName, @NonNull AutoCompleteTextView tvDate,
      @NonNull TextView tvDesc, @NonNull AutoCompleteTextView tvGender,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPay = btnPay;
    this.dateField = dateField;
    this.etCity = etCity;
    this.etCode = etCode;
    this.etFName = etFName;
    this.etLName = etLName;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvGender = tvGender;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so that bind runs on the layout's own root. With
    // true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.bottom_fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFragmentAuthBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups follow, in the same field order as the constructor. id is reassigned before
    // each one, so the code after the block always knows which lookup failed.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPay;
      // The result type is inferred from the variable, so a view with this ID that is not an
      // AppCompatButton fails with ClassCastException here rather than returning null.
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.dateField;
      TextInputLayout dateField = ViewBindings.findChildViewById(rootView, id);
      if (dateField == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etCode;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etFName;
      TextInputEditText etFName = ViewBindings.findChildViewById(rootView, id);
      if (etFName == null) {
        break missingId;
      }

      id = R.id.etLName;
      TextInputEditText etLName = ViewBindings.findChildViewById(rootView, id);
      if (etLName == null) {
        break missingId;
      }

      // tvDate and tvGender must be an AutoCompleteTextView or a subclass. A plain TextView under
      // either ID fails the cast on assignment.
      id = R.id.tvDate;
      AutoCompleteTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGender;
      AutoCompleteTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new BottomFragmentAuthBinding((ConstraintLayout) rootView, btnBack, btnPay, dateField,
          etCity, etCode, etFName, etLName, tvDate, tvDesc, tvGender, tvStatus);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
