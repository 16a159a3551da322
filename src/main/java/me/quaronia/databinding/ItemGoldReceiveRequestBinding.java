/*
 * Holds the views of one inflated item_gold_receive_request tree: the root ConstraintLayout and
 * four TextViews. Both inflate overloads end in bind. bind finds each child by ID in a fixed order
 * and either builds the binding or throws, so callers never get one with a null field.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

/**
 * Binding for R.layout.item_gold_receive_request.
 */
public final class ItemGoldReceiveRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescReceiver;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemGoldReceiveRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDescReceiver, @NonNull TextView tvGold, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDescReceiver = tvDescReceiver;
    this.tvGold = tvGold;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldReceiveRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldReceiveRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root rather than the parent. The
    // parent only supplies layout params, and addView attaches the root when asked, throwing
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_gold_receive_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldReceiveRequestBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID tried, so a break leaves it naming the first absent child. For example,
    // if tvStatus is null, id is R.id.tvStatus, the message names it, and tvTime is never
    // searched.
    missingId: {
      id = R.id.tvDescReceiver;
      TextView tvDescReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvDescReceiver == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ItemGoldReceiveRequestBinding((ConstraintLayout) rootView, tvDescReceiver, tvGold,
          tvStatus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
