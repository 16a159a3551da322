/*
 * Gives typed, non-null access to the views of the fragment_traffic_fines_plate layout, so callers
 * never look them up by id themselves. Both inflate overloads read the layout and pass its root to
 * bind. bind looks up thirty child views by id in a fixed order and builds the holder only when
 * every one is found. If one is missing, the search stops at that view and throws with that id's
 * resource name. An instance holds nothing but these references, and none of them change after
 * construction.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.santalu.maskedittext.MaskEditText;

import me.quaronia.R;

/**
 * The ViewBinding contract asks only for getRoot; every other member here is the layout's own
 * views.
 */
public final class FragmentTrafficFinesPlateBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it as a ConstraintLayout rather
   * than the plain View the interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The constructor sets each public view field once from a local that bind has already checked
   * for null, so callers can use these fields without null checks.
   */
  @NonNull
  public final ImageButton btnIncrease;

  @NonNull
  public final AppCompatButton btnTraffic;

  @NonNull
  public final CardView cardCar;

  @NonNull
  public final CardView cardCars;

  @NonNull
  public final CardView cardMotor;

  @NonNull
  public final CardView cardPlate;

  @NonNull
  public final CardView cardSelector;

  @NonNull
  public final ConstraintLayout consCarTag;

  @NonNull
  public final ConstraintLayout consMotorTag;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider4;

  /**
   * These five fields are typed as the library's MaskEditText. The views with these ids must be
   * that class, or the assignment in bind throws ClassCastException before any null check runs.
   */
  @NonNull
  public final MaskEditText etLeft;

  @NonNull
  public final MaskEditText etLeftMotor;

  @NonNull
  public final MaskEditText etMiddle;

  @NonNull
  public final MaskEditText etRight;

  @NonNull
  public final MaskEditText etRightMotor;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgIR;

  @NonNull
  public final ImageView imgMotor;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final ImageView imgTag2;

  @NonNull
  public final RecyclerView recSaves;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAlphabet;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDeskBarcode;

  @NonNull
  public final TextView tvKind;

  @NonNull
  public final TextView tvWallet;

  /**
   * The constructor is private, so instances come only from bind, which supplies the arguments
   * after its checks.
   */
  private FragmentTrafficFinesPlateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnIncrease, @NonNull AppCompatButton btnTraffic,
      @NonNull CardView cardCar, @NonNull CardView cardCars, @NonNull CardView cardMotor,
      @NonNull CardView cardPlate, @NonNull CardView cardSelector,
      @NonNull ConstraintLayout consCarTag, @NonNull ConstraintLayout consMotorTag,
      @NonNull View divider, @NonNull View divider4, @NonNull MaskEditText etLeft,
      @NonNull MaskEditText etLeftMotor, @NonNull MaskEditText etMiddle, @NonNull MaskEditText etRight,
      @NonNull MaskEditText etRightMotor, @NonNull Guideline guideline11,
      @NonNull Guideline guideline14, @NonNull ImageView imgCar, @NonNull ImageView imgIR,
      @NonNull ImageView imgMotor, @NonNull ImageView imgTag, @NonNull ImageView imgTag2,
      @NonNull RecyclerView recSaves, @NonNull TextView textView4, @NonNull TextView tvAlphabet,
      @NonNull TextView tvDesc, @NonNull TextView tvDeskBarcode, @NonNull TextView tvKind,
      @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.btnIncrease = btnIncrease;
    this.btnTraffic = btnTraffic;
    this.cardCar = cardCar;
    this.cardCars = cardCars;
    this.cardMotor = cardMotor;
    this.cardPlate = cardPlate;
    this.cardSelector = cardSelector;
    this.consCarTag = consCarTag;
    this.consMotorTag = consMotorTag;
    this.divider = divider;
    this.divider4 = divider4;
    this.etLeft = etLeft;
    this.etLeftMotor = etLeftMotor;
    this.etMiddle = etMiddle;
    this.etRight = etRight;
    this.etRightMotor = etRightMotor;
    this.guideline11 = guideline11;
    this.guideline14 = guideline14;
    this.imgCar = imgCar;
    this.imgIR = imgIR;
    this.imgMotor = imgMotor;
    this.imgTag = imgTag;
    this.imgTag2 = imgTag2;
    this.recSaves = recSaves;
    this.textView4 = textView4;
    this.tvAlphabet = tvAlphabet;
    this.tvDesc = tvDesc;
    this.tvDeskBarcode = tvDeskBarcode;
    this.tvKind = tvKind;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the same view that was passed to bind, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentTrafficFinesPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is used directly to add the
   * view.
   */
  @NonNull
  public static FragmentTrafficFinesPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater build layout params from parent
    // but return the layout's own root instead of parent. That root is what bind needs to search.
    View root = inflater.inflate(R.layout.fragment_traffic_fines_plate, parent, false);
    if (attachToParent) {
      // addView puts the new root after parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This works on any view already inflated from this layout, not only on views inflated here. The
   * root must be a ConstraintLayout, or the final cast fails.
   */
  @NonNull
  public static FragmentTrafficFinesPlateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // A break leaves this labeled block with id still holding the lookup that failed. Code after
    // the block runs only on that path, because success returns from inside the block.
    missingId: {
      // Lookups run in declaration order, and the first failure ends the search. For example, if
      // etMiddle is missing, the eleven views before it were found, id holds R.id.etMiddle, and no
      // later view is checked. So the error names only the first missing id.
      id = R.id.btnIncrease;
      ImageButton btnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.btnTraffic;
      AppCompatButton btnTraffic = ViewBindings.findChildViewById(rootView, id);
      if (btnTraffic == null) {
        break missingId;
      }

      id = R.id.cardCar;
      CardView cardCar = ViewBindings.findChildViewById(rootView, id);
      if (cardCar == null) {
        break missingId;
      }

      id = R.id.cardCars;
      CardView cardCars = ViewBindings.findChildViewById(rootView, id);
      if (cardCars == null) {
        break missingId;
      }

      id = R.id.cardMotor;
      CardView cardMotor = ViewBindings.findChildViewById(rootView, id);
      if (cardMotor == null) {
        break missingId;
      }

      id = R.id.cardPlate;
      CardView cardPlate = ViewBindings.findChildViewById(rootView, id);
      if (cardPlate == null) {
        break missingId;
      }

      id = R.id.cardSelector;
      CardView cardSelector = ViewBindings.findChildViewById(rootView, id);
      if (cardSelector == null) {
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

      id = R.id.etLeft;
      MaskEditText etLeft = ViewBindings.findChildViewById(rootView, id);
      if (etLeft == null) {
        break missingId;
      }

      id = R.id.etLeftMotor;
      MaskEditText etLeftMotor = ViewBindings.findChildViewById(rootView, id);
      if (etLeftMotor == null) {
        break missingId;
      }

      id = R.id.etMiddle;
      MaskEditText etMiddle = ViewBindings.findChildViewById(rootView, id);
      if (etMiddle == null) {
        break missingId;
      }

      id = R.id.etRight;
      MaskEditText etRight = ViewBindings.findChildViewById(rootView, id);
      if (etRight == null) {
        break missingId;
      }

      id = R.id.etRightMotor;
      MaskEditText etRightMotor = ViewBindings.findChildViewById(rootView, id);
      if (etRightMotor == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.imgCar;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.imgIR;
      ImageView imgIR = ViewBindings.findChildViewById(rootView, id);
      if (imgIR == null) {
        break missingId;
      }

      id = R.id.imgMotor;
      ImageView imgMotor = ViewBindings.findChildViewById(rootView, id);
      if (imgMotor == null) {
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

      id = R.id.recSaves;
      RecyclerView recSaves = ViewBindings.findChildViewById(rootView, id);
      if (recSaves == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvAlphabet;
      TextView tvAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphabet == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDeskBarcode;
      TextView tvDeskBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeskBarcode == null) {
        break missingId;
      }

      id = R.id.tvKind;
      TextView tvKind = ViewBindings.findChildViewById(rootView, id);
      if (tvKind == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // This cast runs only after all thirty lookups succeed. A root of another type still fails
      // here, with ClassCastException rather than the missing-view error.
      return new FragmentTrafficFinesPlateBinding((ConstraintLayout) rootView, btnIncrease,
          btnTraffic, cardCar, cardCars, cardMotor, cardPlate, cardSelector, consCarTag,
          consMotorTag, divider, divider4, etLeft, etLeftMotor, etMiddle, etRight, etRightMotor,
          guideline11, guideline14, imgCar, imgIR, imgMotor, imgTag, imgTag2, recSaves, textView4,
          tvAlphabet, tvDesc, tvDeskBarcode, tvKind, tvWallet);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced. It reports a layout
    // that lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
