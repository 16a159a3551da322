/*
 * Wraps item_credit_card_add, whose only required child is linearAdd, so callers get that view and
 * the FrameLayout root without calling findViewById themselves.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

/**
 * Binding for R.layout.item_credit_card_add.
 */
public final class ItemCreditCardAddBinding implements ViewBinding {
  /**
   * Set from the view given to bind after it is cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearAdd;

  private ItemCreditCardAddBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linearAdd) {
    this.rootView = rootView;
    this.linearAdd = linearAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_credit_card_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditCardAddBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either builds the binding or falls through to the throw with
    // id equal to R.id.linearAdd.
    missingId: {
      id = R.id.linearAdd;
      LinearLayout linearAdd = ViewBindings.findChildViewById(rootView, id);
      if (linearAdd == null) {
        break missingId;
      }

      // A root of another class makes this cast throw even though linearAdd was found.
      return new ItemCreditCardAddBinding((FrameLayout) rootView, linearAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
