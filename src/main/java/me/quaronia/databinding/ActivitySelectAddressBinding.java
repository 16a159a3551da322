/*
 * Binds the activity_select_address layout, giving typed access to an address form. The form has
 * back and submit buttons, a map card, three plain text views, nine TextInputLayouts and seven
 * TextInputEditTexts. inflate builds the tree and calls bind, which checks twenty-two ids one
 * after another and constructs the binding only if every view exists. The first miss throws with
 * that view's resource name.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.quaronia.R;

public final class ActivitySelectAddressBinding implements ViewBinding {
  /**
   * This field is private and returned only by getRoot; it is typed as ConstraintLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CardView cardMap;

  /**
   * cityField and provinceField are TextInputLayouts with no TextInputEditText among the bound
   * views, while the views bound as tvCity and tvProvince are plain TextViews.
   */
  @NonNull
  public final TextInputLayout cityField;

  /**
   * The seven TextInputEditTexts from here to etUnit are bound directly, so their input can be
   * read without going through any TextInputLayout field.
   */
  @NonNull
  public final TextInputEditText etFloor;

  @NonNull
  public final TextInputEditText etPlaque;

  @NonNull
  public final TextInputEditText etPostalAddress;

  @NonNull
  public final TextInputEditText etPostalCode;

  @NonNull
  public final TextInputEditText etRecipientName;

  @NonNull
  public final TextInputEditText etRecipientPhone;

  @NonNull
  public final TextInputEditText etUnit;

  @NonNull
  public final TextInputLayout floorField;

  @NonNull
  public final TextInputLayout plaqueField;

  @NonNull
  public final TextInputLayout postalAddressField;

  @NonNull
  public final TextInputLayout postalCodeField;

  @NonNull
  public final TextInputLayout provinceField;

  @NonNull
  public final TextInputLayout recipientNameField;

  @NonNull
  public final TextInputLayout recipientPhoneField;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLocationSelection;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextInputLayout unitField;

  /**
   * Takes all twenty-three views by position, in the same alphabetical order as the fields. Since
   * many share a type, swapping two arguments of the same type would still compile.
   */
  private ActivitySelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull AppCompatButton btnSubmit, @NonNull CardView cardMap,
      @NonNull TextInputLayout cityField, @NonNull TextInputEditText etFloor,
      @NonNull TextInputEditText etPlaque, @NonNull TextInputEditText etPostalAddress,
      @NonNull TextInputEditText etPostalCode, @NonNull TextInputEditText etRecipientName,
      @NonNull TextInputEditText etRecipientPhone, @NonNull TextInputEditText etUnit,
      @NonNull TextInputLayout floorField, @NonNull TextInputLayout plaqueField,
      @NonNull TextInputLayout postalAddressField, @NonNull TextInputLayout postalCodeField,
      @NonNull TextInputLayout provinceField, @NonNull TextInputLayout recipientNameField,
      @NonNull TextInputLayout recipientPhoneField, @NonNull TextView tvCity,
      @NonNull TextView tvLocationSelection, @NonNull TextView tvProvince,
      @NonNull TextInputLayout unitField) {
    // Every field is assigned once here and is final, so the references never change for the life
    // of the binding.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.cardMap = cardMap;
    this.cityField = cityField;
    this.etFloor = etFloor;
    this.etPlaque = etPlaque;
    this.etPostalAddress = etPostalAddress;
    this.etPostalCode = etPostalCode;
    this.etRecipientName = etRecipientName;
    this.etRecipientPhone = etRecipientPhone;
    this.etUnit = etUnit;
    this.floorField = floorField;
    this.plaqueField = plaqueField;
    this.postalAddressField = postalAddressField;
    this.postalCodeField = postalCodeField;
    this.provinceField = provinceField;
    this.recipientNameField = recipientNameField;
    this.recipientPhoneField = recipientPhoneField;
    this.tvCity = tvCity;
    this.tvLocationSelection = tvLocationSelection;
    this.tvProvince = tvProvince;
    this.unitField = unitField;
  }

  /**
   * Returns the exact view that was passed to bind, so its parent and state are whatever the
   * caller set up.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root is detached and has no parent to take its
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only lends layout params. The root joins parent through
    // addView below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the alphabetical field order, not screen position, and each one assigns id
    // first; the first null breaks here. A layout lacking both unitField and btnSubmit reports
    // btnSubmit, and none of the twenty views after it are searched.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardMap;
      CardView cardMap = ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.cityField;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // TextInputLayout throws a ClassCastException instead of breaking out.
      TextInputLayout cityField = ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }

      id = R.id.etFloor;
      TextInputEditText etFloor = ViewBindings.findChildViewById(rootView, id);
      if (etFloor == null) {
        break missingId;
      }

      id = R.id.etPlaque;
      TextInputEditText etPlaque = ViewBindings.findChildViewById(rootView, id);
      if (etPlaque == null) {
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

      id = R.id.etRecipientName;
      TextInputEditText etRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (etRecipientName == null) {
        break missingId;
      }

      id = R.id.etRecipientPhone;
      TextInputEditText etRecipientPhone = ViewBindings.findChildViewById(rootView, id);
      if (etRecipientPhone == null) {
        break missingId;
      }

      id = R.id.etUnit;
      TextInputEditText etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.floorField;
      TextInputLayout floorField = ViewBindings.findChildViewById(rootView, id);
      if (floorField == null) {
        break missingId;
      }

      id = R.id.plaqueField;
      TextInputLayout plaqueField = ViewBindings.findChildViewById(rootView, id);
      if (plaqueField == null) {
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

      id = R.id.recipientNameField;
      TextInputLayout recipientNameField = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameField == null) {
        break missingId;
      }

      id = R.id.recipientPhoneField;
      TextInputLayout recipientPhoneField = ViewBindings.findChildViewById(rootView, id);
      if (recipientPhoneField == null) {
        break missingId;
      }

      // tvCity, tvLocationSelection and tvProvince are looked up as plain TextViews, so any
      // TextView subclass with these ids also passes.
      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvLocationSelection;
      TextView tvLocationSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSelection == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      // unitField is the last lookup; any earlier break leaves id on an earlier view, so this id
      // reaches the message only when every earlier view was found.
      id = R.id.unitField;
      TextInputLayout unitField = ViewBindings.findChildViewById(rootView, id);
      if (unitField == null) {
        break missingId;
      }

      // This is reached only after all twenty-two children resolve. The root itself is not looked
      // up but cast, so a root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      return new ActivitySelectAddressBinding((ConstraintLayout) rootView, btnBack, btnSubmit,
          cardMap, cityField, etFloor, etPlaque, etPostalAddress, etPostalCode, etRecipientName,
          etRecipientPhone, etUnit, floorField, plaqueField, postalAddressField, postalCodeField,
          provinceField, recipientNameField, recipientPhoneField, tvCity, tvLocationSelection,
          tvProvince, unitField);
    }
    // getResourceName turns the stored int id into its package:type/entry name, so the message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
