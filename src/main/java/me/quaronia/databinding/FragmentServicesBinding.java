/*
 * Holds typed references to the fifteen children of the fragment_services layout, under a
 * FrameLayout root. They include two RecyclerViews, a ViewPager with a CircleIndicator, a
 * ShimmerFrameLayout, app bar and coordinator layouts, and two included sub-layouts. inflate
 * builds the view tree and passes it to bind, which resolves each child by id in a fixed order.
 * Two children, errorView and notFoundView, are not stored as views but wrapped in their own
 * binding classes, so callers reach their inner views through those nested objects. Any missing id
 * stops binding with an exception naming it.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import me.quaronia.R;
import me.relex.circleindicator.CircleIndicator;

/**
 * Binding for R.layout.fragment_services.
 */
public final class FragmentServicesBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to FrameLayout, so the layout's top view must be
   * of that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final ConstraintLayout consBarcode;

  @NonNull
  public final ConstraintLayout consData;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds the nested binding built from the view found at R.id.errorView, rather than that view
   * itself.
   */
  @NonNull
  public final ItemMainErrorBinding errorView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayout linearSubItems;

  @NonNull
  public final ItemMainNotfoundBinding notFoundView;

  @NonNull
  public final RecyclerView recItems;

  @NonNull
  public final RecyclerView recItems2;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ViewPager slider;

  @NonNull
  public final TextView tvSubBack;

  @NonNull
  public final TextView tvSubGroup;

  /**
   * Only bind calls this, passing the two nested bindings in place of their raw views.
   */
  private FragmentServicesBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout bottomSheet, @NonNull ConstraintLayout consBarcode,
      @NonNull ConstraintLayout consData, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ItemMainErrorBinding errorView, @NonNull CircleIndicator indicator,
      @NonNull LinearLayout linearSubItems, @NonNull ItemMainNotfoundBinding notFoundView,
      @NonNull RecyclerView recItems, @NonNull RecyclerView recItems2,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ViewPager slider,
      @NonNull TextView tvSubBack, @NonNull TextView tvSubGroup) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheet = bottomSheet;
    this.consBarcode = consBarcode;
    this.consData = consData;
    this.coordinatorLayout = coordinatorLayout;
    this.errorView = errorView;
    this.indicator = indicator;
    this.linearSubItems = linearSubItems;
    this.notFoundView = notFoundView;
    this.recItems = recItems;
    this.recItems2 = recItems2;
    this.shimmerLayout = shimmerLayout;
    this.slider = slider;
    this.tvSubBack = tvSubBack;
    this.tvSubGroup = tvSubGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach, leaving the root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off, so the FrameLayout root comes back for bind. The addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break reports the right view. For example, if
    // slider were missing, twelve lookups succeed, id stays R.id.slider, and tvSubBack and
    // tvSubGroup are never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.consBarcode;
      ConstraintLayout consBarcode = ViewBindings.findChildViewById(rootView, id);
      if (consBarcode == null) {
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
      // Looked up as a plain View because it is handed to another binding's bind rather than
      // stored directly.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Wrapped right after the null check, so the nested binding exists before the search moves
      // on to indicator.
      ItemMainErrorBinding binding_errorView = ItemMainErrorBinding.bind(errorView);

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.linearSubItems;
      LinearLayout linearSubItems = ViewBindings.findChildViewById(rootView, id);
      if (linearSubItems == null) {
        break missingId;
      }

      id = R.id.notFoundView;
      View notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }
      // Same two-step treatment as errorView: a null check against this layout's ids, then the
      // nested bind on the found view.
      ItemMainNotfoundBinding binding_notFoundView = ItemMainNotfoundBinding.bind(notFoundView);

      id = R.id.recItems;
      RecyclerView recItems = ViewBindings.findChildViewById(rootView, id);
      if (recItems == null) {
        break missingId;
      }

      id = R.id.recItems2;
      RecyclerView recItems2 = ViewBindings.findChildViewById(rootView, id);
      if (recItems2 == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.slider;
      ViewPager slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tvSubBack;
      TextView tvSubBack = ViewBindings.findChildViewById(rootView, id);
      if (tvSubBack == null) {
        break missingId;
      }

      id = R.id.tvSubGroup;
      TextView tvSubGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSubGroup == null) {
        break missingId;
      }

      // Both RecyclerViews and both TextViews share a type pairwise, so argument order must follow
      // the constructor, or fields would hold the wrong views without any compile error.
      return new FragmentServicesBinding((FrameLayout) rootView, appBarLayout, bottomSheet,
          consBarcode, consData, coordinatorLayout, binding_errorView, indicator, linearSubItems,
          binding_notFoundView, recItems, recItems2, shimmerLayout, slider, tvSubBack, tvSubGroup);
    }
    // Reached only via break, where id names the first child not found; the message gives its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
