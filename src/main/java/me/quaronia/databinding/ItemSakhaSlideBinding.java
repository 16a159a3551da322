/*
 * Binds the item_sakha_slide layout: a description FrameLayout, a slide image and a description
 * text under a FrameLayout root. inflate builds the tree and hands it to bind, which resolves the
 * three children in order and returns a binding only when all of them exist, otherwise throwing
 * with the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

/**
 * Binding for R.layout.item_sakha_slide.
 */
public final class ItemSakhaSlideBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout, so inflating any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frmDesc;

  @NonNull
  public final ImageView imgSlide;

  @NonNull
  public final TextView tvDesc;

  private ItemSakhaSlideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frmDesc,
      @NonNull ImageView imgSlide, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.frmDesc = frmDesc;
    this.imgSlide = imgSlide;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSakhaSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSakhaSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root layout params from that
    // parent; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_sakha_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSakhaSlideBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id it tried, which feeds the
    // exception message below the block.
    missingId: {
      id = R.id.frmDesc;
      FrameLayout frmDesc = ViewBindings.findChildViewById(rootView, id);
      if (frmDesc == null) {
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

      return new ItemSakhaSlideBinding((FrameLayout) rootView, frmDesc, imgSlide, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
