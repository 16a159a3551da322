/*
 * Holds the eighteen views of a traffic entry row: three buttons, an inner constraint layout, a
 * ripple container and thirteen text views. The text views split into seven description labels and
 * six title labels. The inflate overloads create the tree from one layout and delegate to bind.
 * Bind walks the child ids in declaration order and returns a fully populated holder, or throws
 * for the first id it cannot find. All fields are public and final, so callers read and write the
 * views directly; the holder keeps no other state.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import me.quaronia.R;

public final class ItemTrafficBinding implements ViewBinding {
  /**
   * Returned by getRoot(); distinct from consTraffic, which is found among the root's descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnImage;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final AppCompatButton btnSelect;

  @NonNull
  public final ConstraintLayout consTraffic;

  /**
   * Unlike a ripple-rooted row, this ripple container is a descendant found by id, not the root
   * cast to another type.
   */
  @NonNull
  public final MaterialRippleLayout rippleEffect;

  @NonNull
  public final TextView tvDescBarcode;

  /**
   * The only description field without a matching title field in this holder.
   */
  @NonNull
  public final TextView tvDescDate;

  @NonNull
  public final TextView tvDescOfficer;

  @NonNull
  public final TextView tvDescPlace;

  @NonNull
  public final TextView tvDescPrice;

  @NonNull
  public final TextView tvDescSerial;

  @NonNull
  public final TextView tvDescType;

  @NonNull
  public final TextView tvTitleBarcode;

  @NonNull
  public final TextView tvTitleOfficer;

  @NonNull
  public final TextView tvTitlePlace;

  @NonNull
  public final TextView tvTitlePrice;

  @NonNull
  public final TextView tvTitleSerial;

  @NonNull
  public final TextView tvTitleType;

  /**
   * Parameter order must match the argument order in bind; many adjacent parameters share the
   * TextView type, so swapped arguments would still compile and put text into the wrong label.
   */
  private ItemTrafficBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnImage, @NonNull AppCompatButton btnPay,
      @NonNull AppCompatButton btnSelect, @NonNull ConstraintLayout consTraffic,
      @NonNull MaterialRippleLayout rippleEffect, @NonNull TextView tvDescBarcode,
      @NonNull TextView tvDescDate, @NonNull TextView tvDescOfficer, @NonNull TextView tvDescPlace,
      @NonNull TextView tvDescPrice, @NonNull TextView tvDescSerial, @NonNull TextView tvDescType,
      @NonNull TextView tvTitleBarcode, @NonNull TextView tvTitleOfficer,
      @NonNull TextView tvTitlePlace, @NonNull TextView tvTitlePrice, @NonNull TextView tvTitleSerial,
      @NonNull TextView tvTitleType) {
    this.rootView = rootView;
    this.btnImage = btnImage;
    this.btnPay = btnPay;
    this.btnSelect = btnSelect;
    this.consTraffic = consTraffic;
    this.rippleEffect = rippleEffect;
    this.tvDescBarcode = tvDescBarcode;
    this.tvDescDate = tvDescDate;
    this.tvDescOfficer = tvDescOfficer;
    this.tvDescPlace = tvDescPlace;
    this.tvDescPrice = tvDescPrice;
    this.tvDescSerial = tvDescSerial;
    this.tvDescType = tvDescType;
    this.tvTitleBarcode = tvTitleBarcode;
    this.tvTitleOfficer = tvTitleOfficer;
    this.tvTitlePlace = tvTitlePlace;
    this.tvTitlePrice = tvTitlePrice;
    this.tvTitleSerial = tvTitleSerial;
    this.tvTitleType = tvTitleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached and the root keeps only the layout's own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the row root, which bind expects; with
    // true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_traffic, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrafficBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      // Eighteen lookups follow in constructor order, each assigning id first so a failed search
      // leaves that id for the error. With btnPay absent, the block breaks before btnSelect is
      // tried, and the message names btnPay.
      id = R.id.btnImage;
      AppCompatButton btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btnPay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      AppCompatButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.consTraffic;
      ConstraintLayout consTraffic = ViewBindings.findChildViewById(rootView, id);
      if (consTraffic == null) {
        break missingId;
      }

      // The resource id is ripple_effect while the field is rippleEffect; renaming the id in the
      // layout means changing this reference to match.
      id = R.id.ripple_effect;
      MaterialRippleLayout rippleEffect = ViewBindings.findChildViewById(rootView, id);
      if (rippleEffect == null) {
        break missingId;
      }

      id = R.id.tvDescBarcode;
      TextView tvDescBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvDescBarcode == null) {
        break missingId;
      }

      id = R.id.tvDescDate;
      TextView tvDescDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDate == null) {
        break missingId;
      }

      id = R.id.tvDescOfficer;
      TextView tvDescOfficer = ViewBindings.findChildViewById(rootView, id);
      if (tvDescOfficer == null) {
        break missingId;
      }

      id = R.id.tvDescPlace;
      TextView tvDescPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPlace == null) {
        break missingId;
      }

      id = R.id.tvDescPrice;
      TextView tvDescPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPrice == null) {
        break missingId;
      }

      id = R.id.tvDescSerial;
      TextView tvDescSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSerial == null) {
        break missingId;
      }

      id = R.id.tvDescType;
      TextView tvDescType = ViewBindings.findChildViewById(rootView, id);
      if (tvDescType == null) {
        break missingId;
      }

      id = R.id.tvTitleBarcode;
      TextView tvTitleBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarcode == null) {
        break missingId;
      }

      id = R.id.tvTitleOfficer;
      TextView tvTitleOfficer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOfficer == null) {
        break missingId;
      }

      id = R.id.tvTitlePlace;
      TextView tvTitlePlace = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlace == null) {
        break missingId;
      }

      id = R.id.tvTitlePrice;
      TextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrice == null) {
        break missingId;
      }

      id = R.id.tvTitleSerial;
      TextView tvTitleSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSerial == null) {
        break missingId;
      }

      id = R.id.tvTitleType;
      TextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      // The root is not looked up by id but cast, so a layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ItemTrafficBinding((ConstraintLayout) rootView, btnImage, btnPay, btnSelect,
          consTraffic, rippleEffect, tvDescBarcode, tvDescDate, tvDescOfficer, tvDescPlace,
          tvDescPrice, tvDescSerial, tvDescType, tvTitleBarcode, tvTitleOfficer, tvTitlePlace,
          tvTitlePrice, tvTitleSerial, tvTitleType);
    }
    // Reached only through a break; id names the first absent view, never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
