/*
 * Binds the item_titr row: a constraint-layout root with a divider view, a guideline and a text
 * view, each located once and kept in a final field. The inflate overloads build the tree and hand
 * the root to bind. Bind either returns a complete holder or throws for the first child it cannot
 * find.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class ItemTitrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider10;

  /**
   * Kept as a required field even though a guideline only positions siblings; bind fails if the
   * layout drops it.
   */
  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final TextView tvTitr;

  private ItemTitrBinding(@NonNull ConstraintLayout rootView, @NonNull View divider10,
      @NonNull Guideline guideline14, @NonNull TextView tvTitr) {
    this.rootView = rootView;
    this.divider10 = divider10;
    this.guideline14 = guideline14;
    this.tvTitr = tvTitr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the value passed to bind is the row root, not parent.
    View root = inflater.inflate(R.layout.item_titr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitrBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.divider10;
      // Typed as plain View, so any widget carrying this id satisfies the lookup.
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.tvTitr;
      TextView tvTitr = ViewBindings.findChildViewById(rootView, id);
      if (tvTitr == null) {
        break missingId;
      }

      // Only this line reaches the constructor, so a returned instance never has a null field; the
      // root must be a ConstraintLayout for the cast.
      return new ItemTitrBinding((ConstraintLayout) rootView, divider10, guideline14, tvTitr);
    }
    // Runs only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
