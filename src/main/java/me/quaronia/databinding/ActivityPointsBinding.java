/*
 * Gives typed access to the views of the activity_points layout. inflate builds the tree and
 * passes its root to bind. bind looks up each of the eleven required children by id in a fixed
 * order and wraps the error, header and not-found sections in their own binding types. Only then
 * does it call the private constructor. If any lookup comes back null, bind throws with that
 * view's resource name, so a partly filled binding is never returned.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;

import me.quaronia.R;

public final class ActivityPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ConstraintLayout consData;

  /**
   * Typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final ItemMainErrorBinding errorView;

  /**
   * Holds the ItemPointHeaderBinding made from the header child, not the raw View.
   */
  @NonNull
  public final ItemPointHeaderBinding header;

  @NonNull
  public final ItemMainNotfoundBinding notFoundView;

  @NonNull
  public final RecyclerView recItems;

  @NonNull
  public final RecyclerView recPaging;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this. errorView, header and notFoundView arrive already wrapped, and
   * same-typed parameters such as the two RecyclerViews are assigned purely by position.
   */
  private ActivityPointsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ConstraintLayout consData, @NonNull View divider2,
      @NonNull ItemMainErrorBinding errorView, @NonNull ItemPointHeaderBinding header,
      @NonNull ItemMainNotfoundBinding notFoundView, @NonNull RecyclerView recItems,
      @NonNull RecyclerView recPaging, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.consData = consData;
    this.divider2 = divider2;
    this.errorView = errorView;
    this.header = header;
    this.notFoundView = notFoundView;
    this.recItems = recItems;
    this.recPaging = recPaging;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes do not become layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params while inflate still returns the layout's root for
    // bind. Any add happens just below.
    View root = inflater.inflate(R.layout.activity_points, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still holding the id just tried. Example: if divider2 is
    // absent, id is R.id.divider2 when the break runs, and errorView, header and the rest are
    // never looked up.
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

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Wrapped right away, before the next lookup; only the wrapped binding is passed on.
      ItemMainErrorBinding binding_errorView = ItemMainErrorBinding.bind(errorView);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // header follows the same steps; the View itself is not kept in any field.
      ItemPointHeaderBinding binding_header = ItemPointHeaderBinding.bind(header);

      id = R.id.notFoundView;
      View notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }
      ItemMainNotfoundBinding binding_notFoundView = ItemMainNotfoundBinding.bind(notFoundView);

      id = R.id.recItems;
      RecyclerView recItems = ViewBindings.findChildViewById(rootView, id);
      if (recItems == null) {
        break missingId;
      }

      id = R.id.recPaging;
      RecyclerView recPaging = ViewBindings.findChildViewById(rootView, id);
      if (recPaging == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ActivityPointsBinding((ConstraintLayout) rootView, btnBack, consData, divider2,
          binding_errorView, binding_header, binding_notFoundView, recItems, recPaging,
          shimmerLayout, toolbar, tvTitle);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
