/*
 * Binds the activity_html_viewer layout, giving typed access to a back button, a title, a progress
 * bar, a WebView and nested error and not-found panels. The one-argument inflate delegates to the
 * three-argument one, which inflates the tree and calls bind. bind resolves each child by id in a
 * set order and either constructs the binding or throws for the first view it cannot find.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class ActivityHtmlViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ItemMainErrorBinding errorView;

  @NonNull
  public final ItemMainNotfoundBinding notFoundView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView web;

  private ActivityHtmlViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ItemMainErrorBinding errorView,
      @NonNull ItemMainNotfoundBinding notFoundView, @NonNull ProgressBar progress,
      @NonNull TextView tvTitle, @NonNull WebView web) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.errorView = errorView;
    this.notFoundView = notFoundView;
    this.progress = progress;
    this.tvTitle = tvTitle;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtmlViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtmlViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so it is added to parent only by the explicit addView below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_html_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHtmlViewerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnBack, errorView, notFoundView, progress, tvTitle, web. The first null breaks
    // here with id unchanged, so a layout missing both progress and web reports progress.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The nested bind checks the included error layout's own required children and can throw its
      // own missing-view exception.
      ItemMainErrorBinding binding_errorView = ItemMainErrorBinding.bind(errorView);

      id = R.id.notFoundView;
      View notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }
      ItemMainNotfoundBinding binding_notFoundView = ItemMainNotfoundBinding.bind(notFoundView);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The binding is constructed only after all six lookups succeed, which is why every public
      // field can be declared non-null.
      return new ActivityHtmlViewerBinding((ConstraintLayout) rootView, btnBack, binding_errorView,
          binding_notFoundView, progress, tvTitle, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
