/*
 * Binds item_paging, whose root is a FrameLayout wrapping a ConstraintLayout, an ImageView and a
 * TextView. inflate creates the tree, and bind looks up the three children in order, returning a
 * binding only when all are present.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

/**
 * Binding for R.layout.item_paging.
 */
public final class ItemPagingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * An inner container distinct from the root; getRoot returns the FrameLayout, not this.
   */
  @NonNull
  public final ConstraintLayout consItem;

  @NonNull
  public final ImageView imgPage;

  @NonNull
  public final TextView tvPage;

  private ItemPagingBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout consItem,
      @NonNull ImageView imgPage, @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.consItem = consItem;
    this.imgPage = imgPage;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for the check below, so the returned
    // view is always the item root.
    View root = inflater.inflate(R.layout.item_paging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagingBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id naming that view. For example, a missing imgPage
    // leaves id == R.id.imgPage, and tvPage is not searched.
    missingId: {
      id = R.id.consItem;
      ConstraintLayout consItem = ViewBindings.findChildViewById(rootView, id);
      if (consItem == null) {
        break missingId;
      }

      id = R.id.imgPage;
      ImageView imgPage = ViewBindings.findChildViewById(rootView, id);
      if (imgPage == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ItemPagingBinding((FrameLayout) rootView, consItem, imgPage, tvPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
