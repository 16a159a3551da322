/*
 * Binds the item_slide layout, which has a ConstraintLayout, a slide image and a description text
 * under a FrameLayout root. The inflate overloads create the view tree and pass it to bind, which
 * looks up consSlide, imgSlide and tvDesc in that order. bind returns a binding with all three
 * set, or throws a NullPointerException naming the first id it could not find.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

/**
 * Binding for R.layout.item_slide.
 */
public final class ItemSlideBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to FrameLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout consSlide;

  @NonNull
  public final ImageView imgSlide;

  @NonNull
  public final TextView tvDesc;

  private ItemSlideBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout consSlide,
      @NonNull ImageView imgSlide, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.consSlide = consSlide;
    this.imgSlide = imgSlide;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is added to the parent separately, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break means a lookup failed; id then still holds the id that
    // was not found.
    missingId: {
      id = R.id.consSlide;
      ConstraintLayout consSlide = ViewBindings.findChildViewById(rootView, id);
      if (consSlide == null) {
        break missingId;
      }

      id = R.id.imgSlide;
      ImageView imgSlide = ViewBindings.findChildViewById(rootView, id);
      if (imgSlide == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemSlideBinding((FrameLayout) rootView, consSlide, imgSlide, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
