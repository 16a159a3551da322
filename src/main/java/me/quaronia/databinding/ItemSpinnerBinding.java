/*
 * Wraps a spinner-row layout whose root is a ripple container holding one text view, so callers
 * reach both without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. Bind finds the text child, casts the root, and returns the holder, or throws
 * naming the missing id.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import me.quaronia.R;

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final TextView autoCompleteItem;

  @NonNull
  public final MaterialRippleLayout rippleEffect;

  private ItemSpinnerBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull TextView autoCompleteItem, @NonNull MaterialRippleLayout rippleEffect) {
    this.rootView = rootView;
    this.autoCompleteItem = autoCompleteItem;
    this.rippleEffect = rippleEffect;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come only from the layout and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching, so the inflater returns
    // the row root itself rather than parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.autoCompleteItem;
      TextView autoCompleteItem = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteItem == null) {
        break missingId;
      }

      // The ripple field is the root itself, so rippleEffect and getRoot() return the same object;
      // a root of any other type fails this cast with ClassCastException.
      MaterialRippleLayout rippleEffect = (MaterialRippleLayout) rootView;

      return new ItemSpinnerBinding((MaterialRippleLayout) rootView, autoCompleteItem,
          rippleEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
