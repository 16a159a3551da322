/*
 * Wraps the bottom_sheet_plate_alphabet layout, whose single required child is a WheelPicker from
 * the wheelpicker package. inflate builds and optionally attaches the tree, then bind finds the
 * picker by ID and either returns the holder or throws.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import wheelpicker.WheelPicker;

import me.quaronia.R;

public final class BottomSheetPlateAlphabetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelPicker wheelPicker;

  private BottomSheetPlateAlphabetBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelPicker wheelPicker) {
    this.rootView = rootView;
    this.wheelPicker = wheelPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPlateAlphabetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPlateAlphabetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.bottom_sheet_plate_alphabet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPlateAlphabetBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the exception below can only name wheelPicker.
    missingId: {
      id = R.id.wheelPicker;
      // The search covers views below the root only, so a root that is itself the WheelPicker
      // would not match; the generic result is cast to WheelPicker on assignment.
      WheelPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      return new BottomSheetPlateAlphabetBinding((ConstraintLayout) rootView, wheelPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
