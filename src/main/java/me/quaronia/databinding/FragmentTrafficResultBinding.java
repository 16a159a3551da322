/*
 * Holds typed references to 33 views of the fragment_traffic_result layout, so a screen can reach
 * them without repeated lookups. The inflate methods build the view tree from that layout and pass
 * its root to bind. bind looks up each id in a fixed order, then either builds the binding or
 * throws an exception naming the first id it could not find. All state lives in final fields that
 * the private constructor sets once, so an instance never changes after bind returns.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances are created
 * only by bind, so every public field below refers to a view that was actually found.
 */
public final class FragmentTrafficResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCart;

  @NonNull
  public final CardView cardBill;

  @NonNull
  public final CardView cardExtra;

  @NonNull
  public final CardView cardPlate;

  @NonNull
  public final CardView cardPrice;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final ConstraintLayout consCarTag;

  @NonNull
  public final ConstraintLayout consMotorTag;

  @NonNull
  public final ConstraintLayout consPrice;

  @NonNull
  public final ConstraintLayout consTrafficItems;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider4;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final ImageView imgIR;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final ImageView imgTag2;

  @NonNull
  public final RecyclerView recTraffic;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAlphabet;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeftMotor;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberTitle;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceAll;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRightMotor;

  @NonNull
  public final TextView tvUnit;

  /**
   * The constructor is private, so bind is the only way in. It just stores each argument in the
   * field of the same name and does no checks of its own.
   */
  private FragmentTrafficResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCart, @NonNull CardView cardBill, @NonNull CardView cardExtra,
      @NonNull CardView cardPlate, @NonNull CardView cardPrice, @NonNull CheckBox checkAll,
      @NonNull ConstraintLayout consCarTag, @NonNull ConstraintLayout consMotorTag,
      @NonNull ConstraintLayout consPrice, @NonNull ConstraintLayout consTrafficItems,
      @NonNull View divider, @NonNull View divider4, @NonNull Guideline guideline14,
      @NonNull ImageView imgIR, @NonNull ImageView imgTag, @NonNull ImageView imgTag2,
      @NonNull RecyclerView recTraffic, @NonNull NestedScrollView scrollView,
      @NonNull TextView textView2, @NonNull TextView tvAll, @NonNull TextView tvAlphabet,
      @NonNull TextView tvLeft, @NonNull TextView tvLeftMotor, @NonNull TextView tvMiddle,
      @NonNull TextView tvNumber, @NonNull TextView tvNumberTitle, @NonNull TextView tvPlate,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceAll, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvRight, @NonNull TextView tvRightMotor, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.cardBill = cardBill;
    this.cardExtra = cardExtra;
    this.cardPlate = cardPlate;
    this.cardPrice = cardPrice;
    this.checkAll = checkAll;
    this.consCarTag = consCarTag;
    this.consMotorTag = consMotorTag;
    this.consPrice = consPrice;
    this.consTrafficItems = consTrafficItems;
    this.divider = divider;
    this.divider4 = divider4;
    this.guideline14 = guideline14;
    this.imgIR = imgIR;
    this.imgTag = imgTag;
    this.imgTag2 = imgTag2;
    this.recTraffic = recTraffic;
    this.scrollView = scrollView;
    this.textView2 = textView2;
    this.tvAll = tvAll;
    this.tvAlphabet = tvAlphabet;
    this.tvLeft = tvLeft;
    this.tvLeftMotor = tvLeftMotor;
    this.tvMiddle = tvMiddle;
    this.tvNumber = tvNumber;
    this.tvNumberTitle = tvNumberTitle;
    this.tvPlate = tvPlate;
    this.tvPrice = tvPrice;
    this.tvPriceAll = tvPriceAll;
    this.tvPriceTitle = tvPriceTitle;
    this.tvRight = tvRight;
    this.tvRightMotor = tvRightMotor;
    this.tvUnit = tvUnit;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which matches the cast done in
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without layout params from a container and is not
   * attached. The caller must add getRoot to a view group itself.
   */
  @NonNull
  public static FragmentTrafficResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it. With parent null and attachToParent false, this behaves exactly like the
   * one-argument form.
   */
  @NonNull
  public static FragmentTrafficResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. That way it returns the layout's own root rather
    // than parent, while a non-null parent still supplies suitable layout params for that root.
    View root = inflater.inflate(R.layout.fragment_traffic_result, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, and only on request, so bind below always receives the
      // layout root and never the container.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id among rootView's descendants in the same order as the fields are declared.
   * The first lookup that returns null leaves the labeled block and skips construction. Each found
   * view goes into a variable of its field's type. So a view of a different class under the same
   * id fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static FragmentTrafficResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed check jump straight to the error path. The successful path
    // returns from inside the block.
    missingId: {
      id = R.id.btnCart;
      AppCompatButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.cardBill;
      CardView cardBill = ViewBindings.findChildViewById(rootView, id);
      if (cardBill == null) {
        break missingId;
      }

      id = R.id.cardExtra;
      CardView cardExtra = ViewBindings.findChildViewById(rootView, id);
      if (cardExtra == null) {
        break missingId;
      }

      id = R.id.cardPlate;
      CardView cardPlate = ViewBindings.findChildViewById(rootView, id);
      if (cardPlate == null) {
        break missingId;
      }

      id = R.id.cardPrice;
      CardView cardPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardPrice == null) {
        break missingId;
      }

      id = R.id.checkAll;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.consCarTag;
      ConstraintLayout consCarTag = ViewBindings.findChildViewById(rootView, id);
      if (consCarTag == null) {
        break missingId;
      }

      id = R.id.consMotorTag;
      ConstraintLayout consMotorTag = ViewBindings.findChildViewById(rootView, id);
      if (consMotorTag == null) {
        break missingId;
      }

      id = R.id.consPrice;
      ConstraintLayout consPrice = ViewBindings.findChildViewById(rootView, id);
      if (consPrice == null) {
        break missingId;
      }

      id = R.id.consTrafficItems;
      ConstraintLayout consTrafficItems = ViewBindings.findChildViewById(rootView, id);
      if (consTrafficItems == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.imgIR;
      ImageView imgIR = ViewBindings.findChildViewById(rootView, id);
      if (imgIR == null) {
        break missingId;
      }

      id = R.id.imgTag;
      ImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.imgTag2;
      ImageView imgTag2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTag2 == null) {
        break missingId;
      }

      id = R.id.recTraffic;
      RecyclerView recTraffic = ViewBindings.findChildViewById(rootView, id);
      if (recTraffic == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvAlphabet;
      TextView tvAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphabet == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvLeftMotor;
      TextView tvLeftMotor = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftMotor == null) {
        break missingId;
      }

      id = R.id.tvMiddle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberTitle;
      TextView tvNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvPlate;
      TextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceAll;
      TextView tvPriceAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAll == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvRightMotor;
      TextView tvRightMotor = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMotor == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded. rootView is cast to ConstraintLayout, so
      // passing a root of another class throws ClassCastException here even though every child was
      // found.
      return new FragmentTrafficResultBinding((ConstraintLayout) rootView, btnCart, cardBill,
          cardExtra, cardPlate, cardPrice, checkAll, consCarTag, consMotorTag, consPrice,
          consTrafficItems, divider, divider4, guideline14, imgIR, imgTag, imgTag2, recTraffic,
          scrollView, textView2, tvAll, tvAlphabet, tvLeft, tvLeftMotor, tvMiddle, tvNumber,
          tvNumberTitle, tvPlate, tvPrice, tvPriceAll, tvPriceTitle, tvRight, tvRightMotor, tvUnit);
    }
    // id still holds the lookup that failed, so the message carries its full resource name, for
    // example "me.quaronia:id/tvUnit" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever reported. If both cardBill and tvUnit are absent, the message names
    // cardBill, because the lookups stop at the earlier field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
