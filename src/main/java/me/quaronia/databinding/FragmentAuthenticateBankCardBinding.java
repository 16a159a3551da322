/*
 * Binds the fragment_authenticate_bank_card layout: a root LinearLayout with a button, a
 * TextInputEditText and a TextView, each found by ID. inflate builds the tree and hands it to
 * bind, which returns the instance or throws for the first missing child.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import me.quaronia.R;

/**
 * Binding for R.layout.fragment_authenticate_bank_card.
 */
public final class FragmentAuthenticateBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final TextInputEditText etCard;

  @NonNull
  public final TextView tvBankName;

  /**
   * Private; only bind constructs instances, after checking each view.
   */
  private FragmentAuthenticateBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPay, @NonNull TextInputEditText etCard,
      @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.etCard = etCard;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticateBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticateBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_authenticate_bank_card, parent, false);
    // Requires parent to be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticateBankCardBinding bind(@NonNull View rootView) {
    int id;
    // The order is btnPay, etCard, tvBankName; id is updated before each search, so a break leaves
    // it naming the view that was not found.
    missingId: {
      id = R.id.btnPay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.etCard;
      TextInputEditText etCard = ViewBindings.findChildViewById(rootView, id);
      if (etCard == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentAuthenticateBankCardBinding((LinearLayout) rootView, btnPay, etCard,
          tvBankName);
    }
    // Example: if only tvBankName is missing, btnPay and etCard are found, id ends as
    // R.id.tvBankName, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
