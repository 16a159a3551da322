/*
 * Gives typed access to the views of the activity_receive_physical_gold layout. inflate builds the
 * tree and passes the root to bind. bind checks each required child by id in a fixed order and
 * creates the binding through the private constructor only when all are present; a missing one
 * raises an exception naming it. The root is kept twice, as rootView and as main.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.quaronia.R;

public final class ActivityReceivePhysicalGoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final TextInputLayout cardGramsField;

  @NonNull
  public final ConstraintLayout consDelivery;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextInputEditText etMetal;

  @NonNull
  public final ImageView imageView3;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Typed as a CardView rather than a toolbar widget, so only CardView methods are available
   * through this field.
   */
  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldFee;

  @NonNull
  public final TextView tvGoldReceived;

  @NonNull
  public final TextView tvGrams;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDelivery;

  @NonNull
  public final TextView tvTitleGold;

  /**
   * Private, so bind is the only way in. Most parameters are TextViews and are matched only by
   * position, so reordering either this list or bind's call compiles but binds the wrong views.
   */
  private ActivityReceivePhysicalGoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull AppCompatButton btnContinue,
      @NonNull TextInputLayout cardGramsField, @NonNull ConstraintLayout consDelivery,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextInputEditText etMetal,
      @NonNull ImageView imageView3, @NonNull ConstraintLayout main, @NonNull CardView toolbar,
      @NonNull TextView tvDelivery, @NonNull TextView tvGold, @NonNull TextView tvGoldFee,
      @NonNull TextView tvGoldReceived, @NonNull TextView tvGrams, @NonNull TextView tvPrice,
      @NonNull TextView tvReceived, @NonNull TextView tvTitle, @NonNull TextView tvTitleDelivery,
      @NonNull TextView tvTitleGold) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.cardGramsField = cardGramsField;
    this.consDelivery = consDelivery;
    this.constraintLayout2 = constraintLayout2;
    this.etMetal = etMetal;
    this.imageView3 = imageView3;
    this.main = main;
    this.toolbar = toolbar;
    this.tvDelivery = tvDelivery;
    this.tvGold = tvGold;
    this.tvGoldFee = tvGoldFee;
    this.tvGoldReceived = tvGoldReceived;
    this.tvGrams = tvGrams;
    this.tvPrice = tvPrice;
    this.tvReceived = tvReceived;
    this.tvTitle = tvTitle;
    this.tvTitleDelivery = tvTitleDelivery;
    this.tvTitleGold = tvTitleGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivePhysicalGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes wait until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivePhysicalGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only supplies layout params and inflate
    // returns the layout's root, which bind expects.
    View root = inflater.inflate(R.layout.activity_receive_physical_gold, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivePhysicalGoldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here with id still set to the view just tried. Example: if etMetal
    // is missing, id is R.id.etMetal at the break, and imageView3 and the later views are never
    // checked.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cardGramsField;
      TextInputLayout cardGramsField = ViewBindings.findChildViewById(rootView, id);
      if (cardGramsField == null) {
        break missingId;
      }

      id = R.id.consDelivery;
      ConstraintLayout consDelivery = ViewBindings.findChildViewById(rootView, id);
      if (consDelivery == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.etMetal;
      TextInputEditText etMetal = ViewBindings.findChildViewById(rootView, id);
      if (etMetal == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // No lookup is done here: the root itself becomes main. Because this cast runs before the
      // toolbar lookup, a root that is not a ConstraintLayout throws ClassCastException at this
      // point, even if later views are also missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDelivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvGoldFee;
      TextView tvGoldFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldFee == null) {
        break missingId;
      }

      id = R.id.tvGoldReceived;
      TextView tvGoldReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldReceived == null) {
        break missingId;
      }

      id = R.id.tvGrams;
      TextView tvGrams = ViewBindings.findChildViewById(rootView, id);
      if (tvGrams == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvReceived;
      TextView tvReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDelivery;
      TextView tvTitleDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDelivery == null) {
        break missingId;
      }

      id = R.id.tvTitleGold;
      TextView tvTitleGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGold == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again and passed twice, as
      // rootView and as main.
      return new ActivityReceivePhysicalGoldBinding((ConstraintLayout) rootView, btnBack,
          btnContinue, cardGramsField, consDelivery, constraintLayout2, etMetal, imageView3, main,
          toolbar, tvDelivery, tvGold, tvGoldFee, tvGoldReceived, tvGrams, tvPrice, tvReceived,
          tvTitle, tvTitleDelivery, tvTitleGold);
    }
    // Looks up the resource name of the first missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
