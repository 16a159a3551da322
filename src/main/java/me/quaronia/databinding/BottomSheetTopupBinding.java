/*
 * Binds the bottom_sheet_topup layout, exposing its root ConstraintLayout and ten child views as
 * final public fields. The inflate overloads produce the view tree and pass its root to bind. bind
 * resolves the children by ID in a fixed order and constructs the instance only if all ten are
 * present. Callers read the views straight from the fields, and getRoot() gives the view to
 * display.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class BottomSheetTopupBinding implements ViewBinding {
  /**
   * Set from the root given to bind; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final EditText etCustomPrice;

  @NonNull
  public final TextView tv100;

  @NonNull
  public final TextView tv20;

  @NonNull
  public final TextView tv50;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvInven;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the single entry point, and it passes only references it has confirmed are
   * non-null.
   */
  private BottomSheetTopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnAdd,
      @NonNull AppCompatButton btnConfirm, @NonNull ImageButton btnRemove,
      @NonNull EditText etCustomPrice, @NonNull TextView tv100, @NonNull TextView tv20,
      @NonNull TextView tv50, @NonNull TextView tvHelp, @NonNull TextView tvInven,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnConfirm = btnConfirm;
    this.btnRemove = btnRemove;
    this.etCustomPrice = etCustomPrice;
    this.tv100 = tv100;
    this.tv20 = tv20;
    this.tv50 = tv50;
    this.tvHelp = tvHelp;
    this.tvInven = tvInven;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither parented nor given parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_topup, parent, false);
    // Requires a non-null parent; addView appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTopupBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip the constructor call. Because id is reassigned before
    // every search, it always holds the ID that came back null.
    missingId: {
      id = R.id.btnAdd;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      ImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.etCustomPrice;
      // Declared as a plain EditText, so the view with this ID must be an EditText or a subclass,
      // since the lookup result is cast to the declared type.
      EditText etCustomPrice = ViewBindings.findChildViewById(rootView, id);
      if (etCustomPrice == null) {
        break missingId;
      }

      id = R.id.tv100;
      TextView tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tv20;
      TextView tv20 = ViewBindings.findChildViewById(rootView, id);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.tv50;
      TextView tv50 = ViewBindings.findChildViewById(rootView, id);
      if (tv50 == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvInven;
      TextView tvInven = ViewBindings.findChildViewById(rootView, id);
      if (tvInven == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten references are non-null here; the cast requires the layout root to be a
      // ConstraintLayout.
      return new BottomSheetTopupBinding((ConstraintLayout) rootView, btnAdd, btnConfirm, btnRemove,
          etCustomPrice, tv100, tv20, tv50, tvHelp, tvInven, tvTitle);
    }
    // Example: with tv20 absent, id is R.id.tv20 when control reaches this line. tv50, tvHelp,
    // tvInven and tvTitle were never searched, and the thrown message ends with the resource name
    // for tv20.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
