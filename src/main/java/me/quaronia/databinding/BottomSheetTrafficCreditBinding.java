/*
 * Binds the bottom_sheet_traffic_credit layout: a root ConstraintLayout with seven child views, of
 * which two are AppCompatButtons, two are ImageButtons and three are TextViews. inflate creates
 * the tree, and bind finds each child by ID and either builds the instance or throws. getRoot
 * returns the root for display.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class BottomSheetTrafficCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnOther;

  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvWallet;

  /**
   * Reached only from bind once all seven lookups have returned views.
   */
  private BottomSheetTrafficCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAdd, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatButton btnOther, @NonNull ImageButton btnRemove, @NonNull TextView tvCount,
      @NonNull TextView tvHelp, @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnConfirm = btnConfirm;
    this.btnOther = btnOther;
    this.btnRemove = btnRemove;
    this.tvCount = tvCount;
    this.tvHelp = tvHelp;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTrafficCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller places getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTrafficCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so inflate returns this layout's root; passing the
    // parent still lets it supply layout parameters for that root.
    View root = inflater.inflate(R.layout.bottom_sheet_traffic_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTrafficCreditBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported when several views are missing: only the
    // first miss is named, because the block is left at once.
    missingId: {
      id = R.id.btnAdd;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnOther;
      AppCompatButton btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      ImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new BottomSheetTrafficCreditBinding((ConstraintLayout) rootView, btnAdd, btnConfirm,
          btnOther, btnRemove, tvCount, tvHelp, tvWallet);
    }
    // Example: if btnRemove and tvWallet are both absent, the search stops at btnRemove, so this
    // line resolves R.id.btnRemove and tvWallet goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
