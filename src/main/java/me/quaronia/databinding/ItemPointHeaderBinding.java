/*
 * Binds item_point_header, a layout whose only bound view is its LinearLayout root; no child IDs
 * are looked up.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.quaronia.R;

/**
 * Binding for R.layout.item_point_header.
 */
public final class ItemPointHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPointHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so root is the header itself. addView below attaches it when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_point_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointHeaderBinding bind(@NonNull View rootView) {
    // With no children to resolve, this null check and the cast are the only validation; a
    // non-LinearLayout root throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemPointHeaderBinding((LinearLayout) rootView);
  }
}
