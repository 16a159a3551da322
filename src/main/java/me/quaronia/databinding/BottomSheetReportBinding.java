/*
 * Binds the bottom_sheet_report layout, exposing two buttons, btnAccept and btnCancel, and two
 * text views, tvDesc and tvTitle. inflate produces the tree and hands it to bind. bind checks each
 * required view in turn and either returns a fully populated instance or throws a
 * NullPointerException naming the first absent ID.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class BottomSheetReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnAccept and btnCancel are both AppCompatButton; a layout that declares either as a view of
   * another class fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAccept, @NonNull AppCompatButton btnCancel,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: with btnCancel and tvTitle both missing, the checks stop
      // at btnCancel, and that is the name reported.
      id = R.id.btnAccept;
      AppCompatButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetReportBinding((ConstraintLayout) rootView, btnAccept, btnCancel, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
