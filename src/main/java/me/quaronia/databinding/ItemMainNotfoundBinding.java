/*
 * Binds item_main_notfound: two AppCompatButtons and a LottieAnimationView inside a
 * ConstraintLayout root. inflate builds the view tree, then bind checks the three IDs in order.
 * The binding is constructed only if all three exist; otherwise bind throws with the name of the
 * first missing ID.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import me.quaronia.R;

/**
 * Binding for R.layout.item_main_notfound.
 */
public final class ItemMainNotfoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNegativeNet;

  @NonNull
  public final AppCompatButton btnPositiveNet;

  @NonNull
  public final LottieAnimationView imgCloud;

  private ItemMainNotfoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNegativeNet, @NonNull AppCompatButton btnPositiveNet,
      @NonNull LottieAnimationView imgCloud) {
    this.rootView = rootView;
    this.btnNegativeNet = btnNegativeNet;
    this.btnPositiveNet = btnPositiveNet;
    this.imgCloud = imgCloud;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainNotfoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach; the caller places getRoot() in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainNotfoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_notfound, parent, false);
    // Runs after inflation with attachToRoot false, so root stays the inflated view. A null parent
    // here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainNotfoundBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control jumps past the return to the throw below with id still set to
    // the ID that failed, such as R.id.btnPositiveNet when only btnNegativeNet was found.
    missingId: {
      id = R.id.btnNegativeNet;
      AppCompatButton btnNegativeNet = ViewBindings.findChildViewById(rootView, id);
      if (btnNegativeNet == null) {
        break missingId;
      }

      id = R.id.btnPositiveNet;
      AppCompatButton btnPositiveNet = ViewBindings.findChildViewById(rootView, id);
      if (btnPositiveNet == null) {
        break missingId;
      }

      id = R.id.imgCloud;
      LottieAnimationView imgCloud = ViewBindings.findChildViewById(rootView, id);
      if (imgCloud == null) {
        break missingId;
      }

      return new ItemMainNotfoundBinding((ConstraintLayout) rootView, btnNegativeNet,
          btnPositiveNet, imgCloud);
    }
    // getResourceName turns the int into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
