/*
 * Binds the activity_recent_violation layout, exposing a back button, a ConstraintLayout data
 * container, a progress bar, an item list and nested error and not-found bindings. inflate creates
 * the tree and defers to bind. bind looks up six children by id in order, wraps the two included
 * layouts through their own bind, and builds the binding only if nothing is missing.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class ActivityRecentViolationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * A ConstraintLayout found by its own id, held apart from rootView; the two share a type, but
   * only rootView is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout consData;

  @NonNull
  public final ItemMainErrorBinding errorView;

  @NonNull
  public final ItemMainNotfoundBinding notFoundView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recItem;

  private ActivityRecentViolationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ConstraintLayout consData,
      @NonNull ItemMainErrorBinding errorView, @NonNull ItemMainNotfoundBinding notFoundView,
      @NonNull ProgressBar progress, @NonNull RecyclerView recItem) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.consData = consData;
    this.errorView = errorView;
    this.notFoundView = notFoundView;
    this.progress = progress;
    this.recItem = recItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentViolationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached; parent supplies layout params only, and attaching waits for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_recent_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentViolationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btnBack, consData, errorView, notFoundView, progress, recItem. The first null
    // breaks here and skips all later searches, and the throw below names it through the id it
    // still holds.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.consData;
      ConstraintLayout consData = ViewBindings.findChildViewById(rootView, id);
      if (consData == null) {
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
      ItemMainNotfoundBinding binding_notFoundView = ItemMainNotfoundBinding.bind(notFoundView);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recItem;
      RecyclerView recItem = ViewBindings.findChildViewById(rootView, id);
      if (recItem == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed; the root cast assumes a
      // ConstraintLayout.
      return new ActivityRecentViolationBinding((ConstraintLayout) rootView, btnBack, consData,
          binding_errorView, binding_notFoundView, progress, recItem);
    }
    // The numeric id becomes its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
