/*
 * Collects typed references to one button and three image views of the fragment_authenticate_docs
 * layout, so callers skip repeated id lookups. Both inflate overloads build the view tree and hand
 * it to bind. bind resolves every required child in a fixed order and fails on the first one
 * absent. getRoot then returns the top LinearLayout for the caller to display.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

/**
 * Binding for R.layout.fragment_authenticate_docs.
 */
public final class FragmentAuthenticateDocsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final ImageView imgDocsBehind;

  @NonNull
  public final ImageView imgDocsCertificate;

  @NonNull
  public final ImageView imgDocsFront;

  /**
   * Only bind calls this, after all four lookups have returned non-null views, so every field is
   * set.
   */
  private FragmentAuthenticateDocsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPay, @NonNull ImageView imgDocsBehind,
      @NonNull ImageView imgDocsCertificate, @NonNull ImageView imgDocsFront) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.imgDocsBehind = imgDocsBehind;
    this.imgDocsCertificate = imgDocsCertificate;
    this.imgDocsFront = imgDocsFront;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticateDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticateDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root. A non-null parent
    // still supplies layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_authenticate_docs, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticateDocsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if imgDocsCertificate is absent, the two earlier views resolve, id stays
    // R.id.imgDocsCertificate and imgDocsFront is never searched.
    missingId: {
      id = R.id.btnPay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.imgDocsBehind;
      ImageView imgDocsBehind = ViewBindings.findChildViewById(rootView, id);
      if (imgDocsBehind == null) {
        break missingId;
      }

      id = R.id.imgDocsCertificate;
      ImageView imgDocsCertificate = ViewBindings.findChildViewById(rootView, id);
      if (imgDocsCertificate == null) {
        break missingId;
      }

      id = R.id.imgDocsFront;
      ImageView imgDocsFront = ViewBindings.findChildViewById(rootView, id);
      if (imgDocsFront == null) {
        break missingId;
      }

      return new FragmentAuthenticateDocsBinding((LinearLayout) rootView, btnPay, imgDocsBehind,
          imgDocsCertificate, imgDocsFront);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
