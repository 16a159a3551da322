/*
 * Binds item_plan: a FrameLayout root containing a ConstraintLayout, a divider View and five
 * TextViews, among them two separate fields tvPrice and tvPrice2. inflate inflates the layout and
 * passes it to bind, which resolves all seven children in order. The first absent one aborts with
 * a NullPointerException naming it, so a returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

/**
 * Binding for R.layout.item_plan.
 */
public final class ItemPlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout consItem;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  /**
   * A separate view from tvPrice with its own ID; bind requires both to exist.
   */
  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs this, so no field can be null after construction.
   */
  private ItemPlanBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout consItem,
      @NonNull View divider, @NonNull TextView tvBadge, @NonNull TextView tvDesc,
      @NonNull TextView tvPrice, @NonNull TextView tvPrice2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consItem = consItem;
    this.divider = divider;
    this.tvBadge = tvBadge;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated FrameLayout comes back rather than the parent, and
    // it is the view bind inspects.
    View root = inflater.inflate(R.layout.item_plan, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run consItem, divider, tvBadge, tvDesc, tvPrice, tvPrice2, tvTitle. If tvPrice2
    // alone is missing, five lookups succeed, id becomes R.id.tvPrice2, and tvTitle is never
    // tried.
    missingId: {
      id = R.id.consItem;
      ConstraintLayout consItem = ViewBindings.findChildViewById(rootView, id);
      if (consItem == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPlanBinding((FrameLayout) rootView, consItem, divider, tvBadge, tvDesc,
          tvPrice, tvPrice2, tvTitle);
    }
    // Converts the failing int ID into its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
