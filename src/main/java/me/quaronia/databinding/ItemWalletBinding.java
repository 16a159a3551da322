/*
 * Binds a wallet row: a card view, a background image and seven text views under a
 * constraint-layout root, located once so callers can update them directly. The inflate overloads
 * build the tree from the item_wallet layout and pass the root to bind. Bind checks nine children
 * in order and returns a holder whose fields are all non-null, or throws naming the first absent
 * id. Nothing is held beyond the instance's final fields.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class ItemWalletBinding implements ViewBinding {
  /**
   * The object the inflate overloads created, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants; the root itself is not searched by id.
   */
  @NonNull
  public final CardView cardGold;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvEqual3;

  @NonNull
  public final TextView tvGiftGold;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances arise only through bind, which ensures every argument was found.
   */
  private ItemWalletBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardGold,
      @NonNull ImageView imgBackground, @NonNull TextView tvBalance,
      @NonNull TextView tvCardNumber, @NonNull TextView tvEqual3, @NonNull TextView tvGiftGold,
      @NonNull TextView tvGold, @NonNull TextView tvPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.cardGold = cardGold;
    this.imgBackground = imgBackground;
    this.tvBalance = tvBalance;
    this.tvCardNumber = tvCardNumber;
    this.tvEqual3 = tvEqual3;
    this.tvGiftGold = tvGiftGold;
    this.tvGold = tvGold;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so nothing is attached and root layout params come only
    // from the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root rather than parent, and bind needs that
    // root as its starting point.
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    // Requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      // Nine lookups run in constructor order, each setting id before searching. If tvGold is the
      // only missing view, the first six succeed, the seventh breaks with id equal to R.id.tvGold,
      // and tvPrice and tvUnit are never checked.
      id = R.id.cardGold;
      CardView cardGold = ViewBindings.findChildViewById(rootView, id);
      if (cardGold == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvEqual3;
      TextView tvEqual3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEqual3 == null) {
        break missingId;
      }

      id = R.id.tvGiftGold;
      TextView tvGiftGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftGold == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ItemWalletBinding((ConstraintLayout) rootView, cardGold, imgBackground, tvBalance,
          tvCardNumber, tvEqual3, tvGiftGold, tvGold, tvPrice, tvUnit);
    }
    // getResourceName gives the readable name for id, which the message appends after its fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
