/*
 * Gives typed access to the views of the activity_manage_point layout. inflate builds
 * R.layout.activity_manage_point and hands its root to bind, and bind resolves every required id
 * below that root before constructing the object. bind either returns a binding whose public final
 * fields are all non-null or throws a NullPointerException naming the first id it did not find.
 * getRoot returns the ConstraintLayout root that the caller places on screen.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

/**
 * Instances exist only through bind, because the constructor is private, and each field is set
 * once and never changes.
 */
public final class ActivityManagePointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardAddInven;

  @NonNull
  public final CardView cardBank;

  @NonNull
  public final CardView cardBank2;

  @NonNull
  public final CardView cardInven;

  @NonNull
  public final ConstraintLayout cons1;

  @NonNull
  public final ConstraintLayout cons2;

  @NonNull
  public final ConstraintLayout consAddInven;

  @NonNull
  public final ConstraintLayout consWallet;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final ImageView servicesBanner;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  /**
   * A CardView despite its name, matching the type that bind requests under R.id.toolbar.
   */
  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Stores the arguments without checks. The order must match bind's call exactly, because a swap
   * between same-typed parameters such as tvDesc2 and tvDesc3 would compile but bind the wrong
   * views.
   */
  private ActivityManagePointBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardAddInven, @NonNull CardView cardBank, @NonNull CardView cardBank2,
      @NonNull CardView cardInven, @NonNull ConstraintLayout cons1, @NonNull ConstraintLayout cons2,
      @NonNull ConstraintLayout consAddInven, @NonNull ConstraintLayout consWallet,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageButton imgBack, @NonNull ImageView servicesBanner, @NonNull TextView textView,
      @NonNull TextView textView53, @NonNull TextView textView54, @NonNull CardView toolbar,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvDesc3,
      @NonNull TextView tvPass, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.cardAddInven = cardAddInven;
    this.cardBank = cardBank;
    this.cardBank2 = cardBank2;
    this.cardInven = cardInven;
    this.cons1 = cons1;
    this.cons2 = cons2;
    this.consAddInven = consAddInven;
    this.consWallet = consWallet;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgBack = imgBack;
    this.servicesBanner = servicesBanner;
    this.textView = textView;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.toolbar = toolbar;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvPass = tvPass;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout, narrower than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it; when it
   * is false, parent still provides layout params for the root.
   */
  @NonNull
  public static ActivityManagePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the result is the layout's root, not parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_manage_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stores each id before its search, so a null result breaks out with id still identifying the
   * view that failed.
   */
  @NonNull
  public static ActivityManagePointBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips the return and goes straight to the throw below it.
    missingId: {
      id = R.id.card_add_inven;
      // findChildViewById looks below rootView, not at rootView itself, and returns null when
      // nothing carries the id.
      CardView cardAddInven = ViewBindings.findChildViewById(rootView, id);
      if (cardAddInven == null) {
        break missingId;
      }

      id = R.id.card_bank;
      CardView cardBank = ViewBindings.findChildViewById(rootView, id);
      if (cardBank == null) {
        break missingId;
      }

      id = R.id.card_bank_2;
      CardView cardBank2 = ViewBindings.findChildViewById(rootView, id);
      if (cardBank2 == null) {
        break missingId;
      }

      id = R.id.card_inven;
      CardView cardInven = ViewBindings.findChildViewById(rootView, id);
      if (cardInven == null) {
        break missingId;
      }

      id = R.id.cons_1;
      ConstraintLayout cons1 = ViewBindings.findChildViewById(rootView, id);
      if (cons1 == null) {
        break missingId;
      }

      id = R.id.cons_2;
      ConstraintLayout cons2 = ViewBindings.findChildViewById(rootView, id);
      if (cons2 == null) {
        break missingId;
      }

      id = R.id.cons_add_inven;
      ConstraintLayout consAddInven = ViewBindings.findChildViewById(rootView, id);
      if (consAddInven == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase, as after cons_add_inven. Each R.id constant must
      // match the layout's android:id exactly, so renaming only one side sends bind down the
      // missing-view path.
      id = R.id.consWallet;
      ConstraintLayout consWallet = ViewBindings.findChildViewById(rootView, id);
      if (consWallet == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // A view with this id but of a different class throws ClassCastException on assignment
      // rather than breaking out.
      id = R.id.servicesBanner;
      ImageView servicesBanner = ViewBindings.findChildViewById(rootView, id);
      if (servicesBanner == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvDesc3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tvPass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Final lookup; success here means every field can be filled.
      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityManagePointBinding((ConstraintLayout) rootView, cardAddInven, cardBank,
          cardBank2, cardInven, cons1, cons2, consAddInven, consWallet, img1, img2, img3, imgBack,
          servicesBanner, textView, textView53, textView54, toolbar, tvDesc1, tvDesc2, tvDesc3,
          tvPass, tvTitle1, tvTitle2, tvTitle3);
    }
    // Reports the first missing view by its resource name, such as "me.quaronia:id/consWallet", and
    // throws a NullPointerException instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is reported, because later ids are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
