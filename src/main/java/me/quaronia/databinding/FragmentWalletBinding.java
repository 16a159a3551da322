/*
 * Gives typed access to the views of the fragment_wallet layout: a FrameLayout root, eleven views
 * found directly, and two views wrapped in their own binding classes. Either inflate overload
 * builds the view tree and hands its root to bind, and bind can also be called on a view inflated
 * elsewhere. bind resolves every required ID in order and calls the private constructor only when
 * all of them are present. All fields are final, so the binding keeps the views found at bind
 * time.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import me.quaronia.R;

/**
 * Binding for R.layout.fragment_wallet.
 */
public final class FragmentWalletBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to FrameLayout, so
   * this field and getRoot share that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final ConstraintLayout consData;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ItemMainErrorBinding errorView;

  @NonNull
  public final FrameLayout frmDeposit;

  @NonNull
  public final FrameLayout frmManage;

  @NonNull
  public final FrameLayout frmWithdraw;

  @NonNull
  public final ItemMainNotfoundBinding notFoundView;

  @NonNull
  public final RecyclerView recItems;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances come only from bind, which calls this only after every required view was
   * found.
   */
  private FragmentWalletBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout bottomSheet, @NonNull ConstraintLayout consData,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ItemMainErrorBinding errorView,
      @NonNull FrameLayout frmDeposit, @NonNull FrameLayout frmManage,
      @NonNull FrameLayout frmWithdraw, @NonNull ItemMainNotfoundBinding notFoundView,
      @NonNull RecyclerView recItems, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView tvPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheet = bottomSheet;
    this.consData = consData;
    this.coordinatorLayout = coordinatorLayout;
    this.errorView = errorView;
    this.frmDeposit = frmDeposit;
    this.frmManage = frmManage;
    this.frmWithdraw = frmWithdraw;
    this.notFoundView = notFoundView;
    this.recItems = recItems;
    this.shimmerLayout = shimmerLayout;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent, when given, only supplies layout
    // params, and LayoutInflater then returns the inflated root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // Attaching by hand needs a non-null parent whenever attachToParent is true, since parent is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after an early break it still names the view that was
    // missing.
    int id;
    // Lookups run in order, and the first null leaves this labeled block for the throw below;
    // later IDs are not checked. Example: if tvPrice and tvUnit are both absent, the exception
    // names only tvPrice.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the children of rootView, so the root's own ID never matches.
      // With duplicate IDs, the first match found wins.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.consData;
      ConstraintLayout consData = ViewBindings.findChildViewById(rootView, id);
      if (consData == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Found as a plain View and null-checked before it is passed to ItemMainErrorBinding.bind,
      // so the field holds that binding rather than the view.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ItemMainErrorBinding binding_errorView = ItemMainErrorBinding.bind(errorView);

      id = R.id.frmDeposit;
      FrameLayout frmDeposit = ViewBindings.findChildViewById(rootView, id);
      if (frmDeposit == null) {
        break missingId;
      }

      id = R.id.frmManage;
      FrameLayout frmManage = ViewBindings.findChildViewById(rootView, id);
      if (frmManage == null) {
        break missingId;
      }

      id = R.id.frmWithdraw;
      FrameLayout frmWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (frmWithdraw == null) {
        break missingId;
      }

      id = R.id.notFoundView;
      View notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }
      // Same pattern as errorView, with the found view wrapped by ItemMainNotfoundBinding.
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

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the given
      // root is not a FrameLayout.
      return new FragmentWalletBinding((FrameLayout) rootView, appBarLayout, bottomSheet, consData,
          coordinatorLayout, binding_errorView, frmDeposit, frmManage, frmWithdraw,
          binding_notFoundView, recItems, shimmerLayout, tvPrice, tvUnit);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports a layout that lacks a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
