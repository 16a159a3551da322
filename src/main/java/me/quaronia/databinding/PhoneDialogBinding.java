/*
 * Binds the phone_dialog layout into one object with a public final field per child: a button, a
 * text input layout, an edit text, a frame and three text views. inflate builds the view tree and
 * hands its root to bind. bind checks every child by id in a fixed order, and it either returns a
 * fully populated instance or throws naming the first absent id.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import me.quaronia.R;

public final class PhoneDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAccept;

  /**
   * Looked up by its own id, like the EditText below. The two fields are found independently, so
   * both ids must be present even if one view sits inside the other.
   */
  @NonNull
  public final TextInputLayout editfield0;

  @NonNull
  public final EditText inputMobile;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  private PhoneDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnAccept,
      @NonNull TextInputLayout editfield0, @NonNull EditText inputMobile,
      @NonNull FrameLayout line, @NonNull TextView title, @NonNull TextView title2,
      @NonNull TextView title3) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.editfield0 = editfield0;
    this.inputMobile = inputMobile;
    this.line = line;
    this.title = title;
    this.title2 = title2;
    this.title3 = title3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller must add getRoot to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind expects; a
    // non-null parent still contributes its layout params.
    View root = inflater.inflate(R.layout.phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can still read the last id tried.
    int id;
    missingId: {
      id = R.id.btn_accept;
      AppCompatButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.editfield0;
      TextInputLayout editfield0 = ViewBindings.findChildViewById(rootView, id);
      if (editfield0 == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      EditText inputMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.line;
      FrameLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new PhoneDialogBinding((ConstraintLayout) rootView, btnAccept, editfield0, inputMobile,
          line, title, title2, title3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a checked exception, so callers
    // are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
