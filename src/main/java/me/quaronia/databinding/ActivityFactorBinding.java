/*
 * Binds the activity_factor layout: a back button, a header FrameLayout, a profile image and seven
 * text views. inflate creates the tree and passes its root to bind. bind resolves ten children by
 * id in a fixed order and builds the binding through the private constructor. No included layouts
 * are bound here. If any child is missing, bind throws a NullPointerException naming the first
 * absent id, and no binding is made.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class ActivityFactorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Header container; only the FrameLayout itself is bound, with no fields for anything inside it.
   */
  @NonNull
  public final FrameLayout frmHeader;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView tvDescCode;

  @NonNull
  public final TextView tvDescGate;

  @NonNull
  public final TextView tvDescTime;

  @NonNull
  public final TextView tvDescWage;

  @NonNull
  public final TextView tvKindTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; every argument has been null-checked in bind before it reaches here.
   */
  private ActivityFactorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull FrameLayout frmHeader, @NonNull ImageView imgProfile, @NonNull TextView tvDescCode,
      @NonNull TextView tvDescGate, @NonNull TextView tvDescTime, @NonNull TextView tvDescWage,
      @NonNull TextView tvKindTitle, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.frmHeader = frmHeader;
    this.imgProfile = imgProfile;
    this.tvDescCode = tvDescCode;
    this.tvDescGate = tvDescGate;
    this.tvDescTime = tvDescTime;
    this.tvDescWage = tvDescWage;
    this.tvKindTitle = tvKindTitle;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFactorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. addView below does it when attachToParent is true,
    // which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_factor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFactorBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten steps records its id, searches under rootView and breaks on null. Because id
    // is written first, a layout lacking tvDescWage ends here with id equal to R.id.tvDescWage,
    // and the message names it.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.frmHeader;
      FrameLayout frmHeader = ViewBindings.findChildViewById(rootView, id);
      if (frmHeader == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tvDescCode;
      TextView tvDescCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCode == null) {
        break missingId;
      }

      id = R.id.tvDescGate;
      TextView tvDescGate = ViewBindings.findChildViewById(rootView, id);
      if (tvDescGate == null) {
        break missingId;
      }

      id = R.id.tvDescTime;
      TextView tvDescTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTime == null) {
        break missingId;
      }

      id = R.id.tvDescWage;
      TextView tvDescWage = ViewBindings.findChildViewById(rootView, id);
      if (tvDescWage == null) {
        break missingId;
      }

      id = R.id.tvKindTitle;
      TextView tvKindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKindTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups. The root is cast to ConstraintLayout, so any other
      // root type throws ClassCastException.
      return new ActivityFactorBinding((ConstraintLayout) rootView, btnBack, frmHeader, imgProfile,
          tvDescCode, tvDescGate, tvDescTime, tvDescWage, tvKindTitle, tvPrice, tvTitle);
    }
    // Runs only after a break; getResourceName converts the stored id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
