/*
 * Binds the views of the fragment_gift layout to typed fields. inflate builds the tree from
 * R.layout.fragment_gift and passes it to bind. bind finds each required child by id in a fixed
 * order and either wraps them in a binding whose getRoot returns the ConstraintLayout root, or
 * throws a NullPointerException naming the first id not found. Instances are created only through
 * bind, since the constructor is private.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class FragmentGiftBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is not one of the children looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btncopy;

  /**
   * Looked up under R.id.card_copy, so the field name differs from the id spelling.
   */
  @NonNull
  public final CardView cardCopy;

  @NonNull
  public final RecyclerView recItem;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGoldUnit;

  private FragmentGiftBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnShare,
      @NonNull Button btncopy, @NonNull CardView cardCopy, @NonNull RecyclerView recItem,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCode,
      @NonNull TextView tvGoldUnit) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btncopy = btncopy;
    this.cardCopy = cardCopy;
    this.recItem = recItem;
    this.scrollView = scrollView;
    this.tvCode = tvCode;
    this.tvGoldUnit = tvGoldUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. When attachToParent is true, parent has to be non-null, since it
    // is added to explicitly before binding.
    View root = inflater.inflate(R.layout.fragment_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the missing view. The
    // checks run top to bottom and stop at the first null.
    missingId: {
      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btncopy;
      Button btncopy = ViewBindings.findChildViewById(rootView, id);
      if (btncopy == null) {
        break missingId;
      }

      id = R.id.card_copy;
      CardView cardCopy = ViewBindings.findChildViewById(rootView, id);
      if (cardCopy == null) {
        break missingId;
      }

      id = R.id.recItem;
      RecyclerView recItem = ViewBindings.findChildViewById(rootView, id);
      if (recItem == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvGoldUnit;
      TextView tvGoldUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldUnit == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. A root that is not a ConstraintLayout
      // fails the cast here with ClassCastException.
      return new FragmentGiftBinding((ConstraintLayout) rootView, btnShare, btncopy, cardCopy,
          recItem, scrollView, tvCode, tvGoldUnit);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
