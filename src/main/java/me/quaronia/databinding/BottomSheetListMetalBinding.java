/*
 * Binds the views of the metal list bottom sheet to typed fields. The sheet holds a title, a
 * divider and two parallel entries, gold and silver, each made of a ConstraintLayout, a ripple
 * wrapper, an image, and title and description texts. inflate produces the layout root and passes
 * it to bind. bind finds all thirteen children by id in a fixed order and constructs the binding
 * only if all of them exist; otherwise it throws for the first one missing.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import me.quaronia.R;

public final class BottomSheetListMetalBinding implements ViewBinding {
  /**
   * Separate from bottomSheet: rootView is the inflated root itself, while bottomSheet is found by
   * id beneath it, so the layout needs that descendant in addition to its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ConstraintLayout consGold;

  @NonNull
  public final ConstraintLayout consSilver;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final ImageView imgSilver;

  /**
   * This field and rplSilver come from the material-ripple library. The views with these ids must
   * be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialRippleLayout rplGold;

  @NonNull
  public final MaterialRippleLayout rplSilver;

  @NonNull
  public final TextView tvDescGold;

  @NonNull
  public final TextView tvDescSilver;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleGold;

  @NonNull
  public final TextView tvTitleSilver;

  /**
   * Private, so a binding exists only once bind has located all thirteen children.
   */
  private BottomSheetListMetalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ConstraintLayout consGold,
      @NonNull ConstraintLayout consSilver, @NonNull View divider, @NonNull ImageView imgGold,
      @NonNull ImageView imgSilver, @NonNull MaterialRippleLayout rplGold,
      @NonNull MaterialRippleLayout rplSilver, @NonNull TextView tvDescGold,
      @NonNull TextView tvDescSilver, @NonNull TextView tvTitle, @NonNull TextView tvTitleGold,
      @NonNull TextView tvTitleSilver) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.consGold = consGold;
    this.consSilver = consSilver;
    this.divider = divider;
    this.imgGold = imgGold;
    this.imgSilver = imgSilver;
    this.rplGold = rplGold;
    this.rplSilver = rplSilver;
    this.tvDescGold = tvDescGold;
    this.tvDescSilver = tvDescSilver;
    this.tvTitle = tvTitle;
    this.tvTitleGold = tvTitleGold;
    this.tvTitleSilver = tvTitleSilver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetListMetalBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetListMetalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned view the layout root, not parent; that root is what
    // bind searches. The manual addView means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_list_metal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetListMetalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Gold and silver entries are checked as full sets. A layout that keeps consGold but drops
      // imgGold still fails, reporting imgGold.
      id = R.id.bottomSheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.consGold;
      ConstraintLayout consGold = ViewBindings.findChildViewById(rootView, id);
      if (consGold == null) {
        break missingId;
      }

      id = R.id.consSilver;
      ConstraintLayout consSilver = ViewBindings.findChildViewById(rootView, id);
      if (consSilver == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgGold;
      ImageView imgGold = ViewBindings.findChildViewById(rootView, id);
      if (imgGold == null) {
        break missingId;
      }

      id = R.id.imgSilver;
      ImageView imgSilver = ViewBindings.findChildViewById(rootView, id);
      if (imgSilver == null) {
        break missingId;
      }

      id = R.id.rplGold;
      MaterialRippleLayout rplGold = ViewBindings.findChildViewById(rootView, id);
      if (rplGold == null) {
        break missingId;
      }

      id = R.id.rplSilver;
      MaterialRippleLayout rplSilver = ViewBindings.findChildViewById(rootView, id);
      if (rplSilver == null) {
        break missingId;
      }

      id = R.id.tvDescGold;
      TextView tvDescGold = ViewBindings.findChildViewById(rootView, id);
      if (tvDescGold == null) {
        break missingId;
      }

      id = R.id.tvDescSilver;
      TextView tvDescSilver = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSilver == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleGold;
      TextView tvTitleGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGold == null) {
        break missingId;
      }

      id = R.id.tvTitleSilver;
      TextView tvTitleSilver = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSilver == null) {
        break missingId;
      }

      // bind's rootView is cast to ConstraintLayout only at this point, so a root of another type
      // passes all the lookups and then throws ClassCastException.
      return new BottomSheetListMetalBinding((ConstraintLayout) rootView, bottomSheet, consGold,
          consSilver, divider, imgGold, imgSilver, rplGold, rplSilver, tvDescGold, tvDescSilver,
          tvTitle, tvTitleGold, tvTitleSilver);
    }
    // id holds the first id whose lookup returned null. getResourceName converts it to a name, for
    // example one ending in id/tvTitleSilver, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
