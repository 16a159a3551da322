/*
 * Binds item_recent_violate: a ConstraintLayout root with two AppCompatButtons and four TextViews.
 * inflate creates the tree and delegates to bind, which finds the six children in a fixed order.
 * All six must be present, and the first absent one ends the call with a NullPointerException
 * naming its ID. The binding only holds references and attaches no listeners.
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

/**
 * Binding for R.layout.item_recent_violate.
 */
public final class ItemRecentViolateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNotFoundViolate;

  @NonNull
  public final AppCompatButton btnViolate;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, and only bind calls it after every view was found, so the public fields are non-null.
   */
  private ItemRecentViolateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNotFoundViolate, @NonNull AppCompatButton btnViolate,
      @NonNull TextView tvNumber, @NonNull TextView tvPrice, @NonNull TextView tvTag,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnNotFoundViolate = btnNotFoundViolate;
    this.btnViolate = btnViolate;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentViolateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentViolateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the item root; the parent just provides layout
    // params.
    View root = inflater.inflate(R.layout.item_recent_violate, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentViolateBinding bind(@NonNull View rootView) {
    int id;
    // If both buttons and tvNumber resolve but tvPrice does not, id is R.id.tvPrice at the break,
    // and tvTag and tvTime are skipped.
    missingId: {
      id = R.id.btnNotFoundViolate;
      AppCompatButton btnNotFoundViolate = ViewBindings.findChildViewById(rootView, id);
      if (btnNotFoundViolate == null) {
        break missingId;
      }

      id = R.id.btnViolate;
      AppCompatButton btnViolate = ViewBindings.findChildViewById(rootView, id);
      if (btnViolate == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new ItemRecentViolateBinding((ConstraintLayout) rootView, btnNotFoundViolate,
          btnViolate, tvNumber, tvPrice, tvTag, tvTime);
    }
    // Reached only by a break; converts the int ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
