/*
 * Holds typed references to the input fields, gender picker and button of the
 * fragment_authenticate_personal layout, whose root is a ScrollView. Inflating goes through the
 * two inflate overloads into bind, which finds each of the seven children by id in a fixed order.
 * It stops at the first missing one with an exception naming it. Otherwise it builds the holder,
 * whose fields never change afterwards.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import me.quaronia.R;

/**
 * Binding for R.layout.fragment_authenticate_personal with a ScrollView root.
 */
public final class FragmentAuthenticatePersonalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final TextInputEditText etCertificate;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etFName;

  @NonNull
  public final TextInputEditText etLName;

  /**
   * Typed as TextInputEditText despite its prefix. bind assigns the lookup result to this type, so
   * the view with this id must be one.
   */
  @NonNull
  public final TextInputEditText tvDate;

  @NonNull
  public final AutoCompleteTextView tvGender;

  /**
   * Only bind calls this, once every child has been found.
   */
  private FragmentAuthenticatePersonalBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnPay, @NonNull TextInputEditText etCertificate,
      @NonNull TextInputEditText etCode,
      @NonNull TextInputEditText etFName, @NonNull TextInputEditText etLName,
      @NonNull TextInputEditText tvDate, @NonNull AutoCompleteTextView tvGender) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.etCertificate = etCertificate;
    this.etCode = etCode;
    this.etFName = etFName;
    this.etLName = etLName;
    this.tvDate = tvDate;
    this.tvGender = tvGender;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticatePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticatePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off, so the ScrollView root itself is returned. A given parent only
    // supplies layout parameters until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_authenticate_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticatePersonalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set.
    // For example, a layout lacking etLName leaves id at R.id.etLName after four successful
    // lookups.
    missingId: {
      id = R.id.btnPay;
      // findChildViewById returns a generic type inferred from the assignment. A view of the wrong
      // class at this id therefore throws ClassCastException here instead of reaching the
      // missing-view path.
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.etCertificate;
      TextInputEditText etCertificate = ViewBindings.findChildViewById(rootView, id);
      if (etCertificate == null) {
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

      id = R.id.tvDate;
      TextInputEditText tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGender;
      AutoCompleteTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView; any other root class throws ClassCastException.
      return new FragmentAuthenticatePersonalBinding((ScrollView) rootView, btnPay, etCertificate,
          etCode,
          etFName, etLName, tvDate, tvGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
