/*
 * Binds the login info screen's layout to typed fields so callers can reach its views without
 * their own lookups. The two inflate methods build the layout from a LayoutInflater and hand its
 * root to bind. bind finds each required child by ID in a fixed order and stops at the first one
 * missing, throwing with that ID's resource name. A finished instance holds only references that
 * bind has checked, so every public field is set once and is never null; getRoot returns the same
 * ConstraintLayout that the main field holds.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.quaronia.R;

public final class ActivityLoginInfoBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the passed view to ConstraintLayout,
   * so a root of another type fails with a ClassCastException before any object is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final TextInputLayout cardCodeField;

  @NonNull
  public final TextInputLayout cardField;

  @NonNull
  public final TextInputLayout cardLNameField;

  @NonNull
  public final TextInputLayout dateField;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etFName;

  @NonNull
  public final TextInputEditText etLName;

  @NonNull
  public final TextInputLayout genderField;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AutoCompleteTextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AutoCompleteTextView tvGender;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every view has been found; it only stores the
   * references.
   */
  private ActivityLoginInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull TextInputLayout cardCodeField,
      @NonNull TextInputLayout cardField, @NonNull TextInputLayout cardLNameField,
      @NonNull TextInputLayout dateField, @NonNull TextInputEditText etCode,
      @NonNull TextInputEditText etFName, @NonNull TextInputEditText etLName,
      @NonNull TextInputLayout genderField, @NonNull Guideline guideline6,
      @NonNull Guideline guideline7, @NonNull ConstraintLayout main, @NonNull NestedScrollView scroll,
      @NonNull MaterialToolbar toolbar, @NonNull AutoCompleteTextView tvDate,
      @NonNull TextView tvDesc, @NonNull AutoCompleteTextView tvGender, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardCodeField = cardCodeField;
    this.cardField = cardField;
    this.cardLNameField = cardLNameField;
    this.dateField = dateField;
    this.etCode = etCode;
    this.etFName = etFName;
    this.etLName = etLName;
    this.genderField = genderField;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.main = main;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvGender = tvGender;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached, so the
    // caller must attach getRoot itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root;
    // attaching is done below so that bind receives the inflated root, since inflating with
    // attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_login_info, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return to the throw, and id always
    // holds the ID of the lookup just tried. If the layout lacks etCode, for example, the checks
    // for btnConfirm through dateField pass, id is R.id.etCode at the break, and the exception
    // names that resource.
    missingId: {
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

      id = R.id.cardField;
      TextInputLayout cardField = ViewBindings.findChildViewById(rootView, id);
      if (cardField == null) {
        break missingId;
      }

      id = R.id.cardLNameField;
      TextInputLayout cardLNameField = ViewBindings.findChildViewById(rootView, id);
      if (cardLNameField == null) {
        break missingId;
      }

      id = R.id.dateField;
      TextInputLayout dateField = ViewBindings.findChildViewById(rootView, id);
      if (dateField == null) {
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

      id = R.id.genderField;
      TextInputLayout genderField = ViewBindings.findChildViewById(rootView, id);
      if (genderField == null) {
        break missingId;
      }

      // Guidelines are views in the hierarchy too, so they are required and looked up like the
      // input fields.
      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      // Cast rather than looked up: findChildViewById searches only below rootView, so it would
      // not return the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityLoginInfoBinding((ConstraintLayout) rootView, btnConfirm, cardCodeField,
          cardField, cardLNameField, dateField, etCode, etFName, etLName, genderField, guideline6,
          guideline7, main, scroll, toolbar, tvDate, tvDesc, tvGender, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
