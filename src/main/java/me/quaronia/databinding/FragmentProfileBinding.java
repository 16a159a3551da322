/*
 * Bundles references to the nine children of the fragment_profile layout, with its LinearLayout
 * root: an image button, two ConstraintLayout sections, an image view and five text views. inflate
 * produces the view tree from the layout resource and calls bind. bind searches the children in a
 * fixed order and throws on the first absent one. Otherwise it returns a holder whose fields stay
 * fixed for its lifetime.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

/**
 * Binding for R.layout.fragment_profile.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind's cast requires the view it is given to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageButton, unlike the AppCompatButton fields in the other bindings of this package.
   */
  @NonNull
  public final ImageButton btnQrCode;

  @NonNull
  public final ConstraintLayout consPoint;

  @NonNull
  public final ConstraintLayout consWallet;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSubset;

  @NonNull
  public final TextView tvWallet;

  /**
   * Only bind reaches this, and only with all nine views found.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnQrCode,
      @NonNull ConstraintLayout consPoint, @NonNull ConstraintLayout consWallet,
      @NonNull ImageView imgProfile, @NonNull TextView tvMobile, @NonNull TextView tvName,
      @NonNull TextView tvPoint, @NonNull TextView tvSubset, @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.btnQrCode = btnQrCode;
    this.consPoint = consPoint;
    this.consWallet = consWallet;
    this.imgProfile = imgProfile;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvSubset = tvSubset;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is left without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the root. Attaching, when asked, is done by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id before searching, so the id at a break is the first missing
    // view. With only tvSubset missing, seven lookups succeed, id is R.id.tvSubset and tvWallet is
    // never searched.
    missingId: {
      id = R.id.btnQrCode;
      ImageButton btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.consPoint;
      ConstraintLayout consPoint = ViewBindings.findChildViewById(rootView, id);
      if (consPoint == null) {
        break missingId;
      }

      id = R.id.consWallet;
      ConstraintLayout consWallet = ViewBindings.findChildViewById(rootView, id);
      if (consWallet == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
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

      id = R.id.tvSubset;
      TextView tvSubset = ViewBindings.findChildViewById(rootView, id);
      if (tvSubset == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // Five parameters share the TextView type, so the order here must match the constructor, or
      // fields would silently hold the wrong views.
      return new FragmentProfileBinding((LinearLayout) rootView, btnQrCode, consPoint, consWallet,
          imgProfile, tvMobile, tvName, tvPoint, tvSubset, tvWallet);
    }
    // Only reached after a break; the resource name replaces the bare integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
