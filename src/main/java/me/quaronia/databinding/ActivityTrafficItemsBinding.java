/*
 * Binds the traffic items layout: a back button, a FrameLayout, a progress bar, a description
 * text, and two included sub-layouts. The sub-layouts are wrapped in their own binding classes,
 * ItemMainErrorBinding and ItemMainNotfoundBinding, rather than exposed as raw views. bind
 * resolves all six IDs under the root in order and builds the object only when every one is
 * present. Otherwise it throws, naming the first missing ID.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class ActivityTrafficItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Holds a nested binding, so the included layout's views are reached as errorView's own fields
   * rather than by further lookups here.
   */
  @NonNull
  public final ItemMainErrorBinding errorView;

  @NonNull
  public final FrameLayout frmMain;

  @NonNull
  public final ItemMainNotfoundBinding notFoundView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvDesc;

  private ActivityTrafficItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ItemMainErrorBinding errorView,
      @NonNull FrameLayout frmMain, @NonNull ItemMainNotfoundBinding notFoundView,
      @NonNull ProgressBar progress, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.errorView = errorView;
    this.frmMain = frmMain;
    this.notFoundView = notFoundView;
    this.progress = progress;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root of this layout must be a ConstraintLayout, since bind casts it, and any other root
    // type throws ClassCastException there.
    View root = inflater.inflate(R.layout.activity_traffic_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Looked up as a plain View because only the nested binding's bind below uses it, not this
      // class.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this nested bind throws surfaces ahead of a
      // missing frmMain, progress or tvDesc.
      ItemMainErrorBinding binding_errorView = ItemMainErrorBinding.bind(errorView);

      id = R.id.frmMain;
      FrameLayout frmMain = ViewBindings.findChildViewById(rootView, id);
      if (frmMain == null) {
        break missingId;
      }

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

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ActivityTrafficItemsBinding((ConstraintLayout) rootView, btnBack,
          binding_errorView, frmMain, binding_notFoundView, progress, tvDesc);
    }
    // getResourceName turns the integer ID into its package-qualified resource name, so the
    // message reads like "Missing required view with ID: <package>:id/tvDesc" instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
