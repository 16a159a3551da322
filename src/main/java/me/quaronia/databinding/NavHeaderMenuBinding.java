/*
 * Holds typed references to the views of the nav_header_menu layout: an image button, a circular
 * image, several text views and some layout helpers. Callers get an instance from either inflate
 * overload, or from bind on a view that is already inflated. bind checks all twelve children
 * before the private constructor runs, so none of the public fields can be null. getRoot returns
 * the same ConstraintLayout that was passed to bind.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;

import me.quaronia.R;

public final class NavHeaderMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnQrCode;

  /**
   * A nested ConstraintLayout found by id under the root, not the root itself; use getRoot for the
   * outer one.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider5;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * Required like every other child: if the layout drops this guideline, bind throws.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final CircularImageView imgProfile;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvGoldUnit;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvWallet;

  private NavHeaderMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnQrCode,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divider5,
      @NonNull FrameLayout frameLayout2, @NonNull Guideline guideline11,
      @NonNull CircularImageView imgProfile, @NonNull TextView textView10,
      @NonNull TextView tvGoldUnit, @NonNull TextView tvMobile, @NonNull TextView tvName,
      @NonNull TextView tvPoint, @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.btnQrCode = btnQrCode;
    this.constraintLayout = constraintLayout;
    this.divider5 = divider5;
    this.frameLayout2 = frameLayout2;
    this.guideline11 = guideline11;
    this.imgProfile = imgProfile;
    this.textView10 = textView10;
    this.tvGoldUnit = tvGoldUnit;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false for attachToRoot lets the inflater build layout params from parent
    // while still returning the layout's own root. Attaching the root by hand afterwards keeps
    // bind working on that root instead of on parent.
    View root = inflater.inflate(R.layout.nav_header_menu, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. When a lookup yields null and the block is left
    // early, id names the first missing view, and later ids are never checked.
    missingId: {
      id = R.id.btnQrCode;
      // The generic result is cast on assignment, so a view with the right id but another class
      // throws ClassCastException here rather than returning null.
      ImageButton btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircularImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tvGoldUnit;
      TextView tvGoldUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldUnit == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new NavHeaderMenuBinding((ConstraintLayout) rootView, btnQrCode, constraintLayout,
          divider5, frameLayout2, guideline11, imgProfile, textView10, tvGoldUnit, tvMobile, tvName,
          tvPoint, tvWallet);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
