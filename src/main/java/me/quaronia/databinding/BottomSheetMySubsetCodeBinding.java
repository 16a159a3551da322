/*
 * Binds the bottom_sheet_my_subset_code layout to typed fields: a back button, a confirm button, a
 * copy button and two text views, tvCode and tvDesc. Either inflate overload creates the tree and
 * ends in bind, and bind can also wrap a tree inflated elsewhere. bind is the only path to the
 * private constructor, so every field of a returned instance is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class BottomSheetMySubsetCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageButton btnCopy;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDesc;

  private BottomSheetMySubsetCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull AppCompatButton btnConfirm,
      @NonNull ImageButton btnCopy, @NonNull TextView tvCode, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnCopy = btnCopy;
    this.tvCode = tvCode;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMySubsetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so nothing is attached and no
    // parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMySubsetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_my_subset_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMySubsetCodeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the exception below, while success returns
    // from inside, so the code after the block runs only when a view is missing. If both btnCopy
    // and tvDesc are absent, btnCopy is reported because it is checked earlier.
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

      id = R.id.btnCopy;
      ImageButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new BottomSheetMySubsetCodeBinding((ConstraintLayout) rootView, btnBack, btnConfirm,
          btnCopy, tvCode, tvDesc);
    }
    // Any lookup that breaks leaves id at that view's ID, which getResourceName maps back to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
