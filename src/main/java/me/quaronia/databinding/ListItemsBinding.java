/*
 * Wraps the list_items layout: it inflates or accepts a root view, checks that the image and text
 * children exist, and keeps typed references to them. Both inflate methods end in bind, and bind
 * is the only path that builds an instance, so every instance holds non-null views.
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

public final class ListItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listImage;

  @NonNull
  public final TextView listText;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for it by id.
   */
  @NonNull
  public final ConstraintLayout test;

  private ListItemsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView listImage,
      @NonNull TextView listText, @NonNull ConstraintLayout test) {
    this.rootView = rootView;
    this.listImage = listImage;
    this.listText = listText;
    this.test = test;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, which bind
    // needs. When parent is given it only supplies layout params, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_image;
      ImageView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.list_text;
      TextView listText = ViewBindings.findChildViewById(rootView, id);
      if (listText == null) {
        break missingId;
      }

      ConstraintLayout test = (ConstraintLayout) rootView;

      return new ListItemsBinding((ConstraintLayout) rootView, listImage, listText, test);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
