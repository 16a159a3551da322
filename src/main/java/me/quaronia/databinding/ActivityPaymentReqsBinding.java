/*
 * Binds the activity_payment_reqs layout with a back button, an item list, a shimmer placeholder
 * and nested bindings for an error panel and a not-found panel. inflate produces the view tree,
 * and bind looks up the five children by id in a fixed order, wrapping the two included panels in
 * their own bindings. bind returns the binding or throws on the first absent view.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import me.quaronia.R;

public final class ActivityPaymentReqsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ItemMainErrorBinding errorView;

  @NonNull
  public final ItemMainNotfoundBinding notFoundView;

  @NonNull
  public final RecyclerView recItems;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ActivityPaymentReqsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ItemMainErrorBinding errorView,
      @NonNull ItemMainNotfoundBinding notFoundView, @NonNull RecyclerView recItems,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.errorView = errorView;
    this.notFoundView = notFoundView;
    this.recItems = recItems;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentReqsBinding inflate(@NonNull LayoutInflater inflater) {
    // This short form uses no parent and no attachment, so the root is left detached and has no
    // parent to supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentReqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_reqs, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentReqsBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out of this block to the shared throw below. Because id is set right before
    // each search, the message always names the view that was not found.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ItemMainErrorBinding binding_errorView = ItemMainErrorBinding.bind(errorView);

      id = R.id.notFoundView;
      View notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }
      // This is bound only after the null check passes, so an absent include shows up as a missing
      // notFoundView, while an include missing its own children fails inside the nested bind.
      ItemMainNotfoundBinding binding_notFoundView = ItemMainNotfoundBinding.bind(notFoundView);

      id = R.id.recItems;
      RecyclerView recItems = ViewBindings.findChildViewById(rootView, id);
      if (recItems == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new ActivityPaymentReqsBinding((ConstraintLayout) rootView, btnBack, binding_errorView,
          binding_notFoundView, recItems, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
