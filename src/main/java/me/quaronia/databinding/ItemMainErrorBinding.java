/*
 * Binds the item_main_error tree: three AppCompatButtons, a LottieAnimationView and two TextViews
 * under a ConstraintLayout root. inflate creates the tree and hands it to bind. bind resolves the
 * six children in field order and stops at the first one not found, so the private constructor
 * only ever receives non-null views. The binding keeps no state beyond these references and sets
 * no listeners or text.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import me.quaronia.R;

/**
 * Binding for R.layout.item_main_error.
 */
public final class ItemMainErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNegativeNet;

  @NonNull
  public final AppCompatButton btnPositiveNet;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final LottieAnimationView imgCloud;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemMainErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNegativeNet, @NonNull AppCompatButton btnPositiveNet,
      @NonNull AppCompatButton btnRetry, @NonNull LottieAnimationView imgCloud,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegativeNet = btnNegativeNet;
    this.btnPositiveNet = btnPositiveNet;
    this.btnRetry = btnRetry;
    this.imgCloud = imgCloud;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, and attaching is left to addView, so
    // bind always sees that root. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_main_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup. For example, if btnRetry is absent, the break
    // happens with id == R.id.btnRetry, after both net buttons were found and before imgCloud is
    // tried.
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

      id = R.id.btnRetry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.imgCloud;
      LottieAnimationView imgCloud = ViewBindings.findChildViewById(rootView, id);
      if (imgCloud == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMainErrorBinding((ConstraintLayout) rootView, btnNegativeNet, btnPositiveNet,
          btnRetry, imgCloud, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
