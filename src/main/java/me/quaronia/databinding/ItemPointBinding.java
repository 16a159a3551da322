/*
 * Binds item_point: a ConstraintLayout root with a plain View named badge and five TextViews.
 * inflate builds the tree and hands it to bind, which looks up the six children in order. The
 * binding is built only when each child exists; otherwise bind throws with the first missing name.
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
 * Binding for R.layout.item_point.
 */
public final class ItemPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View; the lookup in bind accepts any view type carrying this ID.
   */
  @NonNull
  public final View badge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so every instance comes from bind with all six views checked.
   */
  private ItemPointBinding(@NonNull ConstraintLayout rootView, @NonNull View badge,
      @NonNull TextView tvDate, @NonNull TextView tvHour, @NonNull TextView tvNum,
      @NonNull TextView tvPoint, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.badge = badge;
    this.tvDate = tvDate;
    this.tvHour = tvHour;
    this.tvNum = tvNum;
    this.tvPoint = tvPoint;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root, not the parent, because attachToRoot is false; the parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.item_point, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointBinding bind(@NonNull View rootView) {
    int id;
    // The first null result breaks with id pointing at it. If badge, tvDate and tvHour are found
    // but tvNum is null, R.id.tvNum appears in the message, and tvPoint and tvType are left
    // unchecked.
    missingId: {
      id = R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemPointBinding((ConstraintLayout) rootView, badge, tvDate, tvHour, tvNum,
          tvPoint, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
