/*
 * Gives typed access to the views of the fragment_traffic_loading layout. inflate reads the layout
 * and passes its root to bind. bind looks up six child views in order and stops with an exception
 * naming the first id it cannot find. Two of those children are not exposed as views. Each is
 * wrapped in its own binding type, so callers reach the views inside them through that binding.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class FragmentTrafficLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consLoading;

  /**
   * This field and notFoundView hold nested bindings, not views. Their own views are reached
   * through them.
   */
  @NonNull
  public final ItemMainErrorBinding errorView;

  @NonNull
  public final ItemMainNotfoundBinding notFoundView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvLoadingRahvar;

  private FragmentTrafficLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consLoading, @NonNull ItemMainErrorBinding errorView,
      @NonNull ItemMainNotfoundBinding notFoundView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvLoading, @NonNull TextView tvLoadingRahvar) {
    this.rootView = rootView;
    this.consLoading = consLoading;
    this.errorView = errorView;
    this.notFoundView = notFoundView;
    this.progressBar = progressBar;
    this.tvLoading = tvLoading;
    this.tvLoadingRahvar = tvLoadingRahvar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrafficLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrafficLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent while returning the
    // layout's own root for bind. attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_traffic_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrafficLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // The labeled block lets a single error path report whichever lookup last set id.
    missingId: {
      id = R.id.consLoading;
      ConstraintLayout consLoading = ViewBindings.findChildViewById(rootView, id);
      if (consLoading == null) {
        break missingId;
      }

      id = R.id.errorView;
      // This is found as a plain View because only its nested binding keeps it.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, before later views are checked. Any failure
      // inside ItemMainErrorBinding.bind therefore comes from that class, not from this method's
      // error path.
      ItemMainErrorBinding binding_errorView = ItemMainErrorBinding.bind(errorView);

      id = R.id.notFoundView;
      View notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }
      ItemMainNotfoundBinding binding_notFoundView = ItemMainNotfoundBinding.bind(notFoundView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvLoadingRahvar;
      TextView tvLoadingRahvar = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingRahvar == null) {
        break missingId;
      }

      // The root is cast only after every lookup and both nested bindings succeed.
      return new FragmentTrafficLoadingBinding((ConstraintLayout) rootView, consLoading,
          binding_errorView, binding_notFoundView, progressBar, tvLoading, tvLoadingRahvar);
    }
    // The message gives the resource name of the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
