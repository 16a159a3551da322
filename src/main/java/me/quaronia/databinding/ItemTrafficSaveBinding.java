/*
 * Binds a saved traffic entry row under a constraint-layout root. The row holds a remove button,
 * an inner holder layout, a divider, a car image and two text views. Inflation creates the tree,
 * and bind resolves the six children in a fixed order. Bind returns an immutable holder or throws
 * on the first absent id, so callers never receive a partly filled object.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class ItemTrafficSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup's result is assigned to an ImageButton variable, so a different widget type under
   * this id fails with ClassCastException at that assignment rather than returning null.
   */
  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final ConstraintLayout consHolder;

  /**
   * Typed as View, so any element with this id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  private ItemTrafficSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnRemove, @NonNull ConstraintLayout consHolder,
      @NonNull View divider, @NonNull ImageView imgCar, @NonNull TextView tvFirst,
      @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.consHolder = consHolder;
    this.divider = divider;
    this.imgCar = imgCar;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrafficSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying parent lets the root's layout params be resolved against it even when attachToParent
   * is false.
   */
  @NonNull
  public static ItemTrafficSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the returned value stays the inflated row root.
    View root = inflater.inflate(R.layout.item_traffic_save, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrafficSaveBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      // The order of checks decides which id a failure reports. If btnRemove and tvSecond are both
      // missing, the break after btnRemove leaves its id in place and tvSecond is never looked up.
      id = R.id.btnRemove;
      ImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.consHolder;
      ConstraintLayout consHolder = ViewBindings.findChildViewById(rootView, id);
      if (consHolder == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgCar;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // Every child was found by this point; the cast assumes a ConstraintLayout top element.
      return new ItemTrafficSaveBinding((ConstraintLayout) rootView, btnRemove, consHolder, divider,
          imgCar, tvFirst, tvSecond);
    }
    // The message joins the fixed prefix with the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
