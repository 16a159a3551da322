/*
 * Binds the activity_contact layout. inflate or bind locate its 10 id-bearing children under a
 * ConstraintLayout root and store them in final fields, throwing with the absent id's name if any
 * lookup fails, so a returned instance always has every view set.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import me.quaronia.R;

public final class ActivityContactBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recItems;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Typed as CardView, unlike the MaterialToolbar bound to the same R.id.toolbar in
   * ActivityClubBinding; a layout view of another class would fail the typed assignment in bind.
   */
  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNotFound;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match both the field list and the argument list in bind; several
   * neighbours share a type (ImageButton, TextView), so a swap would compile unnoticed.
   */
  private ActivityContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnSearch, @NonNull EditText etSearch, @NonNull RecyclerView recItems,
      @NonNull SwipeRefreshLayout refresh, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull CardView toolbar, @NonNull TextView tvError, @NonNull TextView tvNotFound,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.recItems = recItems;
    this.refresh = refresh;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvNotFound = tvNotFound;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only shapes the root's layout params here; attaching happens below, so
    // when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so a missing id throws while the view stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Any null lookup breaks to the throw after the block, and id then still holds the id of the
    // failed lookup.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recItems;
      RecyclerView recItems = ViewBindings.findChildViewById(rootView, id);
      if (recItems == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The resource id is shimmer_layout, while the local and the field use the camelCase name;
      // the other ids here match their field names directly.
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs after all ten lookups, so a root of another class
      // raises ClassCastException, not the missing-view message.
      return new ActivityContactBinding((ConstraintLayout) rootView, btnBack, btnSearch, etSearch,
          recItems, refresh, shimmerLayout, toolbar, tvError, tvNotFound, tvTitle);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
