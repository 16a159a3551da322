/*
 * Binds the fragment_authenticate_address layout: a root LinearLayout with nine child views, made
 * up of four TextInputLayouts, two TextInputEditTexts, two TextViews and one AppCompatButton. The
 * inflate overloads build the tree and pass it to bind. bind looks up each child by ID and builds
 * the instance, or throws NullPointerException naming the first one absent. None of the nine IDs
 * is treated as optional, so the layout must contain all of them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.quaronia.R;

/**
 * Binding for R.layout.fragment_authenticate_address.
 */
public final class FragmentAuthenticateAddressBinding implements ViewBinding {
  /**
   * Root view cast to LinearLayout in bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final TextInputLayout cityField;

  @NonNull
  public final TextInputEditText etPostalAddress;

  @NonNull
  public final TextInputEditText etPostalCode;

  @NonNull
  public final TextInputLayout postalAddressField;

  @NonNull
  public final TextInputLayout postalCodeField;

  @NonNull
  public final TextInputLayout provinceField;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvProvince;

  /**
   * Private, so callers obtain instances through inflate or bind, which pass only non-null views.
   */
  private FragmentAuthenticateAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPay, @NonNull TextInputLayout cityField,
      @NonNull TextInputEditText etPostalAddress, @NonNull TextInputEditText etPostalCode,
      @NonNull TextInputLayout postalAddressField, @NonNull TextInputLayout postalCodeField,
      @NonNull TextInputLayout provinceField, @NonNull TextView tvCity,
      @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cityField = cityField;
    this.etPostalAddress = etPostalAddress;
    this.etPostalCode = etPostalCode;
    this.postalAddressField = postalAddressField;
    this.postalCodeField = postalCodeField;
    this.provinceField = provinceField;
    this.tvCity = tvCity;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so that inflate returns the layout's own root, the view bind must
    // search; attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_authenticate_address, parent, false);
    // parent must be non-null in this branch; the root becomes its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticateAddressBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in the order btnPay, cityField, etPostalAddress, etPostalCode,
    // postalAddressField, postalCodeField, provinceField, tvCity, tvProvince, and the first null
    // exits with id still set to that ID.
    missingId: {
      id = R.id.btnPay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cityField;
      TextInputLayout cityField = ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }

      id = R.id.etPostalAddress;
      TextInputEditText etPostalAddress = ViewBindings.findChildViewById(rootView, id);
      if (etPostalAddress == null) {
        break missingId;
      }

      id = R.id.etPostalCode;
      TextInputEditText etPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostalCode == null) {
        break missingId;
      }

      id = R.id.postalAddressField;
      TextInputLayout postalAddressField = ViewBindings.findChildViewById(rootView, id);
      if (postalAddressField == null) {
        break missingId;
      }

      id = R.id.postalCodeField;
      TextInputLayout postalCodeField = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeField == null) {
        break missingId;
      }

      id = R.id.provinceField;
      TextInputLayout provinceField = ViewBindings.findChildViewById(rootView, id);
      if (provinceField == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      // Reached only when all nine views are found; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new FragmentAuthenticateAddressBinding((LinearLayout) rootView, btnPay, cityField,
          etPostalAddress, etPostalCode, postalAddressField, postalCodeField, provinceField, tvCity,
          tvProvince);
    }
    // Example: if postalCodeField and tvCity are both missing, the search stops at
    // postalCodeField, so that name is reported and tvCity is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
