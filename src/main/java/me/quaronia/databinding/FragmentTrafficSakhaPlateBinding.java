/*
 * Holds typed references to the 14 views of the fragment_traffic_sakha_plate layout, among them
 * two TextInputEditText and two TextInputLayout views. inflate builds the view tree and hands its
 * root to bind. bind checks each id in field order and either constructs the binding or throws an
 * exception naming the first absent id. The private constructor sets the fields once, and nothing
 * changes them afterwards.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.quaronia.R;

/**
 * Follows the same contract as FragmentTrafficResultBinding: the private constructor plus the
 * checks in bind mean every public field is non-null once an instance exists.
 */
public final class FragmentTrafficSakhaPlateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTraffic;

  @NonNull
  public final CardView cardCars;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ConstraintLayout consFields;

  @NonNull
  public final ConstraintLayout consSakha;

  @NonNull
  public final TextInputEditText etMelliCode;

  @NonNull
  public final TextInputLayout etMelliCodeField;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputLayout etPassField;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView recSaves;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvDescMobile;

  @NonNull
  public final TextView tvDescSakha;

  private FragmentTrafficSakhaPlateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTraffic, @NonNull CardView cardCars, @NonNull CardView cardView3,
      @NonNull ConstraintLayout consFields, @NonNull ConstraintLayout consSakha,
      @NonNull TextInputEditText etMelliCode, @NonNull TextInputLayout etMelliCodeField,
      @NonNull TextInputEditText etMobile, @NonNull TextInputLayout etPassField,
      @NonNull ImageView imageView2, @NonNull RecyclerView recSaves, @NonNull TextView textView3,
      @NonNull TextView tvDescMobile, @NonNull TextView tvDescSakha) {
    this.rootView = rootView;
    this.btnTraffic = btnTraffic;
    this.cardCars = cardCars;
    this.cardView3 = cardView3;
    this.consFields = consFields;
    this.consSakha = consSakha;
    this.etMelliCode = etMelliCode;
    this.etMelliCodeField = etMelliCodeField;
    this.etMobile = etMobile;
    this.etPassField = etPassField;
    this.imageView2 = imageView2;
    this.recSaves = recSaves;
    this.textView3 = textView3;
    this.tvDescMobile = tvDescMobile;
    this.tvDescSakha = tvDescSakha;
  }

  /**
   * Returns ConstraintLayout rather than plain View, which matches the cast performed in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrafficSakhaPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it.
   */
  @NonNull
  public static FragmentTrafficSakhaPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this step, so the inflater returns the layout root. A non-null
    // parent still contributes layout params for that root.
    View root = inflater.inflate(R.layout.fragment_traffic_sakha_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups top to bottom in field order. A view whose id is present but whose class
   * differs from its field's type fails with a ClassCastException at its assignment, not with the
   * missing-view exception.
   */
  @NonNull
  public static FragmentTrafficSakhaPlateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Any null result breaks out of this block to the error path. The successful path returns from
    // inside the block.
    missingId: {
      id = R.id.btnTraffic;
      AppCompatButton btnTraffic = ViewBindings.findChildViewById(rootView, id);
      if (btnTraffic == null) {
        break missingId;
      }

      id = R.id.cardCars;
      CardView cardCars = ViewBindings.findChildViewById(rootView, id);
      if (cardCars == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.consFields;
      ConstraintLayout consFields = ViewBindings.findChildViewById(rootView, id);
      if (consFields == null) {
        break missingId;
      }

      id = R.id.consSakha;
      ConstraintLayout consSakha = ViewBindings.findChildViewById(rootView, id);
      if (consSakha == null) {
        break missingId;
      }

      id = R.id.etMelliCode;
      TextInputEditText etMelliCode = ViewBindings.findChildViewById(rootView, id);
      if (etMelliCode == null) {
        break missingId;
      }

      id = R.id.etMelliCodeField;
      TextInputLayout etMelliCodeField = ViewBindings.findChildViewById(rootView, id);
      if (etMelliCodeField == null) {
        break missingId;
      }

      id = R.id.etMobile;
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPassField;
      TextInputLayout etPassField = ViewBindings.findChildViewById(rootView, id);
      if (etPassField == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.recSaves;
      RecyclerView recSaves = ViewBindings.findChildViewById(rootView, id);
      if (recSaves == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvDescMobile;
      TextView tvDescMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvDescMobile == null) {
        break missingId;
      }

      id = R.id.tvDescSakha;
      TextView tvDescSakha = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSakha == null) {
        break missingId;
      }

      // Reached only after all 14 checks pass. The cast requires the root passed to bind to be a
      // ConstraintLayout, or a ClassCastException follows.
      return new FragmentTrafficSakhaPlateBinding((ConstraintLayout) rootView, btnTraffic, cardCars,
          cardView3, consFields, consSakha, etMelliCode, etMelliCodeField, etMobile, etPassField,
          imageView2, recSaves, textView3, tvDescMobile, tvDescSakha);
    }
    // Names the first absent id in lookup order, for example "me.quaronia:id/recSaves" when that view
    // is the only one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports just the first gap. With etMobile and tvDescSakha both absent, the message names
    // etMobile, because its lookup runs earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
