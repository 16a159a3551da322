/*
 * Wraps the fragment_authenticate_waiting layout, exposing its LinearLayout root and a single text
 * view. inflate builds the tree, and bind checks that the one required child exists before
 * creating the holder.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

/**
 * Binding for R.layout.fragment_authenticate_waiting with a LinearLayout root.
 */
public final class FragmentAuthenticateWaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSendDate;

  /**
   * Private, so instances come only from bind with a found text view.
   */
  private FragmentAuthenticateWaitingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSendDate) {
    this.rootView = rootView;
    this.tvSendDate = tvSendDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticateWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticateWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_authenticate_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticateWaitingBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only failure path sets id to R.id.tvSendDate and jumps past the return.
    missingId: {
      id = R.id.tvSendDate;
      TextView tvSendDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAuthenticateWaitingBinding((LinearLayout) rootView, tvSendDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
