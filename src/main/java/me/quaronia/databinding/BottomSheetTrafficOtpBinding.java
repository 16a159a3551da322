/*
 * Binds the bottom_sheet_traffic_otp layout: the root ConstraintLayout and eleven child views.
 * These include a ViewPager, a CircleIndicator from the relex circleindicator library, two
 * CardViews, a FrameLayout and a TextInputEditText. inflate turns the layout resource into a view
 * tree and passes the root to bind, which checks each child by ID and builds the instance only if
 * none is missing. Nothing here links the indicator to the pager or sets an adapter; any such
 * wiring goes through the public fields.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;

import me.relex.circleindicator.CircleIndicator;

import me.quaronia.R;

public final class BottomSheetTrafficOtpBinding implements ViewBinding {
  /**
   * Holds the root passed to bind after its cast; getRoot hands back this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final CardView cardResend;

  @NonNull
  public final CardView cardSlide;

  @NonNull
  public final TextInputEditText etOTP;

  @NonNull
  public final FrameLayout frmResend;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvResend;

  /**
   * Private, so every instance comes from bind with all eleven views present.
   */
  private BottomSheetTrafficOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull CardView cardResend, @NonNull CardView cardSlide, @NonNull TextInputEditText etOTP,
      @NonNull FrameLayout frmResend, @NonNull ImageView imgLogo,
      @NonNull CircleIndicator indicator, @NonNull ViewPager pager, @NonNull TextView tvDesc,
      @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cardResend = cardResend;
    this.cardSlide = cardSlide;
    this.etOTP = etOTP;
    this.frmResend = frmResend;
    this.imgLogo = imgLogo;
    this.indicator = indicator;
    this.pager = pager;
    this.tvDesc = tvDesc;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTrafficOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTrafficOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is always the layout's own root,
    // which is the view bind needs to search from.
    View root = inflater.inflate(R.layout.bottom_sheet_traffic_otp, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTrafficOtpBinding bind(@NonNull View rootView) {
    int id;
    // Searches go in the order written, btnCancel first and tvResend last; a null at any step
    // leaves the block with id naming that view.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardResend;
      CardView cardResend = ViewBindings.findChildViewById(rootView, id);
      if (cardResend == null) {
        break missingId;
      }

      id = R.id.cardSlide;
      CardView cardSlide = ViewBindings.findChildViewById(rootView, id);
      if (cardSlide == null) {
        break missingId;
      }

      id = R.id.etOTP;
      TextInputEditText etOTP = ViewBindings.findChildViewById(rootView, id);
      if (etOTP == null) {
        break missingId;
      }

      id = R.id.frmResend;
      FrameLayout frmResend = ViewBindings.findChildViewById(rootView, id);
      if (frmResend == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The view under this ID must be a CircleIndicator or a subclass, since the found view is
      // cast to the declared type.
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      // Likewise, this view must be an androidx ViewPager or a subclass; a ViewPager2 would not
      // match this type.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // Every field is non-null at this point; the root cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new BottomSheetTrafficOtpBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          cardResend, cardSlide, etOTP, frmResend, imgLogo, indicator, pager, tvDesc, tvResend);
    }
    // Example: if frmResend is absent, five views were found before it, imgLogo through tvResend
    // are skipped, and the message uses the resource name for frmResend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
