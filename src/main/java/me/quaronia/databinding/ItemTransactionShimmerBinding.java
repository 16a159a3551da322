/*
 * Binds the item_transaction_shimmer layout: a divider, an icon, two text views and two plain
 * views under a constraint-layout root. The inflate overloads build the tree first and then pass
 * its root to bind. Bind resolves six children in order and either returns the filled holder or
 * throws for the first missing id. The holder stores only these final view references.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class ItemTransactionShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider6;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvCode;

  /**
   * Despite the tv prefix, this is held as plain View; setting text needs a cast, and the layout
   * may use any widget type here.
   */
  @NonNull
  public final View tvTime;

  /**
   * Like tvTime, a plain View, so only View methods such as visibility apply without casting.
   */
  @NonNull
  public final View tvTitle;

  @NonNull
  public final TextView tvUnit;

  private ItemTransactionShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider6, @NonNull ImageView imgIcon, @NonNull TextView tvCode,
      @NonNull View tvTime, @NonNull View tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.divider6 = divider6;
    this.imgIcon = imgIcon;
    this.tvCode = tvCode;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and root layout params come only from the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only shapes layout params here; the false flag keeps the returned view as
    // the row root.
    View root = inflater.inflate(R.layout.item_transaction_shimmer, parent, false);
    // A true flag with a null parent throws on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionShimmerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      // Six lookups run in constructor order, and id is reassigned before each search so the later
      // error names the failing view. If imgIcon is absent, id equals R.id.imgIcon at the break
      // and tvCode onward are skipped.
      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvTime;
      View tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root must be a ConstraintLayout for
      // this cast.
      return new ItemTransactionShimmerBinding((ConstraintLayout) rootView, divider6, imgIcon,
          tvCode, tvTime, tvTitle, tvUnit);
    }
    // The id left by the failed lookup is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
