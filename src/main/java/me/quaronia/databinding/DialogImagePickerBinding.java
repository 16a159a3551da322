/*
 * Binds the dialog_image_picker layout, whose root is a LinearLayout holding two ConstraintLayout
 * children found by ID. inflate creates the tree and calls bind, which returns an instance only
 * when both children exist.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

/**
 * Binding for R.layout.dialog_image_picker.
 */
public final class DialogImagePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout consCamera;

  @NonNull
  public final ConstraintLayout consGallery;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private DialogImagePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout consCamera, @NonNull ConstraintLayout consGallery) {
    this.rootView = rootView;
    this.consCamera = consCamera;
    this.consGallery = consGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is left false for the inflater so the returned view is this layout's root; the
    // parent, if any, only contributes layout parameters.
    View root = inflater.inflate(R.layout.dialog_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePickerBinding bind(@NonNull View rootView) {
    int id;
    // If consCamera is missing, the block exits before consGallery is searched, so only the first
    // absent ID is ever reported.
    missingId: {
      id = R.id.consCamera;
      ConstraintLayout consCamera = ViewBindings.findChildViewById(rootView, id);
      if (consCamera == null) {
        break missingId;
      }

      id = R.id.consGallery;
      ConstraintLayout consGallery = ViewBindings.findChildViewById(rootView, id);
      if (consGallery == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
      return new DialogImagePickerBinding((LinearLayout) rootView, consCamera, consGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
