/*
 * Holds direct, typed references to the 52 id-bearing child views of the activity_club layout and
 * its ConstraintLayout root, so callers reach each view as a field instead of looking it up.
 * Control enters through inflate, which builds the view tree from the layout resource, or through
 * bind, which takes an existing tree; both paths end in bind. bind looks up every id in a fixed
 * sequence under rootView, and only when all are present does it call the private constructor,
 * which stores them in final fields. A missing view aborts the whole binding with an exception
 * naming the absent id, so no partly filled instance is ever returned.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import me.quaronia.R;

/**
 * Instances are fixed snapshots of one inflated tree: every field is final and assigned once, and
 * the private constructor leaves bind as the only way to create one.
 */
public final class ActivityClubBinding {
  /**
   * Kept private and typed as ConstraintLayout; bind casts the supplied root to this type, so a
   * layout whose root is another view class fails with ClassCastException before any instance
   * exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnConvCoin;

  /**
   * Bound as a TextView, like btnConvCoin and btnHelp; the declared field type must match the view
   * class in the layout, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView btnConvGold;

  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final AppCompatButton btnSubset;

  @NonNull
  public final CardView cardCoin;

  @NonNull
  public final CardView cardConvCoin;

  @NonNull
  public final CardView cardConvGold;

  @NonNull
  public final CardView cardGiftGold;

  @NonNull
  public final CardView cardGold;

  @NonNull
  public final CardView cardPresent;

  @NonNull
  public final CardView cardSubset;

  @NonNull
  public final CardView cardSubsetConfirm;

  @NonNull
  public final CardView cardSubsetHelp;

  @NonNull
  public final CardView cardWheel;

  @NonNull
  public final ConstraintLayout consConvCoin;

  @NonNull
  public final ConstraintLayout consConvGold;

  @NonNull
  public final ConstraintLayout consPresent;

  @NonNull
  public final ConstraintLayout consWheel;

  @NonNull
  public final FrameLayout frmConvCoin;

  @NonNull
  public final FrameLayout frmConvGold;

  /**
   * A Guideline is a ConstraintLayout helper rather than visible content, but it carries an id and
   * is therefore required by bind like every other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final ImageView imgPresent;

  @NonNull
  public final ImageView imgWheel;

  @NonNull
  public final ProgressBar percentCoin;

  @NonNull
  public final ProgressBar percentGold;

  /**
   * Typed as MaterialToolbar here, while the same R.id.toolbar is bound as a CardView in
   * ActivityContactBinding; ids are shared across layouts, and each binding casts to the class
   * used in its own layout.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescConvCoin;

  @NonNull
  public final TextView tvDescConvGold;

  @NonNull
  public final TextView tvDescGold;

  @NonNull
  public final TextView tvDescPresent;

  @NonNull
  public final TextView tvDescWheel;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvSubset;

  @NonNull
  public final TextView tvSubsetConfirm;

  @NonNull
  public final TextView tvSubsetConfirmTitle;

  @NonNull
  public final TextView tvSubsetTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCoin;

  @NonNull
  public final TextView tvTitleConvCoin;

  @NonNull
  public final TextView tvTitleConvGold;

  @NonNull
  public final TextView tvTitleEarn;

  @NonNull
  public final TextView tvTitleGiftGold;

  @NonNull
  public final TextView tvTitleGold;

  @NonNull
  public final TextView tvTitlePresent;

  @NonNull
  public final TextView tvTitleReceive;

  @NonNull
  public final TextView tvTitleWheel;

  /**
   * Takes the root plus 52 views in the same order as the field declarations and the lookups in
   * bind; many neighbouring parameters share a type, such as the long run of TextViews, so
   * reordering arguments at the call in bind would still compile but would silently swap views.
   */
  private ActivityClubBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView btnConvCoin, @NonNull TextView btnConvGold, @NonNull TextView btnHelp,
      @NonNull AppCompatButton btnSubset, @NonNull CardView cardCoin,
      @NonNull CardView cardConvCoin, @NonNull CardView cardConvGold,
      @NonNull CardView cardGiftGold, @NonNull CardView cardGold, @NonNull CardView cardPresent,
      @NonNull CardView cardSubset, @NonNull CardView cardSubsetConfirm,
      @NonNull CardView cardSubsetHelp, @NonNull CardView cardWheel,
      @NonNull ConstraintLayout consConvCoin, @NonNull ConstraintLayout consConvGold,
      @NonNull ConstraintLayout consPresent, @NonNull ConstraintLayout consWheel,
      @NonNull FrameLayout frmConvCoin, @NonNull FrameLayout frmConvGold, @NonNull Guideline guideline,
      @NonNull ImageView imgCoin, @NonNull ImageView imgGold, @NonNull ImageView imgPresent,
      @NonNull ImageView imgWheel, @NonNull ProgressBar percentCoin,
      @NonNull ProgressBar percentGold, @NonNull MaterialToolbar toolbar, @NonNull TextView tvCoin,
      @NonNull TextView tvDesc, @NonNull TextView tvDescConvCoin, @NonNull TextView tvDescConvGold,
      @NonNull TextView tvDescGold, @NonNull TextView tvDescPresent, @NonNull TextView tvDescWheel,
      @NonNull TextView tvGold, @NonNull TextView tvHelp, @NonNull TextView tvSubset,
      @NonNull TextView tvSubsetConfirm, @NonNull TextView tvSubsetConfirmTitle,
      @NonNull TextView tvSubsetTitle, @NonNull TextView tvTitle, @NonNull TextView tvTitleCoin,
      @NonNull TextView tvTitleConvCoin, @NonNull TextView tvTitleConvGold,
      @NonNull TextView tvTitleEarn, @NonNull TextView tvTitleGiftGold, @NonNull TextView tvTitleGold,
      @NonNull TextView tvTitlePresent, @NonNull TextView tvTitleReceive,
      @NonNull TextView tvTitleWheel) {
    // Plain assignments with no null checks; the non-null guarantee comes from bind having already
    // tested each value.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConvCoin = btnConvCoin;
    this.btnConvGold = btnConvGold;
    this.btnHelp = btnHelp;
    this.btnSubset = btnSubset;
    this.cardCoin = cardCoin;
    this.cardConvCoin = cardConvCoin;
    this.cardConvGold = cardConvGold;
    this.cardGiftGold = cardGiftGold;
    this.cardGold = cardGold;
    this.cardPresent = cardPresent;
    this.cardSubset = cardSubset;
    this.cardSubsetConfirm = cardSubsetConfirm;
    this.cardSubsetHelp = cardSubsetHelp;
    this.cardWheel = cardWheel;
    this.consConvCoin = consConvCoin;
    this.consConvGold = consConvGold;
    this.consPresent = consPresent;
    this.consWheel = consWheel;
    this.frmConvCoin = frmConvCoin;
    this.frmConvGold = frmConvGold;
    this.guideline = guideline;
    this.imgCoin = imgCoin;
    this.imgGold = imgGold;
    this.imgPresent = imgPresent;
    this.imgWheel = imgWheel;
    this.percentCoin = percentCoin;
    this.percentGold = percentGold;
    this.toolbar = toolbar;
    this.tvCoin = tvCoin;
    this.tvDesc = tvDesc;
    this.tvDescConvCoin = tvDescConvCoin;
    this.tvDescConvGold = tvDescConvGold;
    this.tvDescGold = tvDescGold;
    this.tvDescPresent = tvDescPresent;
    this.tvDescWheel = tvDescWheel;
    this.tvGold = tvGold;
    this.tvHelp = tvHelp;
    this.tvSubset = tvSubset;
    this.tvSubsetConfirm = tvSubsetConfirm;
    this.tvSubsetConfirmTitle = tvSubsetConfirmTitle;
    this.tvSubsetTitle = tvSubsetTitle;
    this.tvTitle = tvTitle;
    this.tvTitleCoin = tvTitleCoin;
    this.tvTitleConvCoin = tvTitleConvCoin;
    this.tvTitleConvGold = tvTitleConvGold;
    this.tvTitleEarn = tvTitleEarn;
    this.tvTitleGiftGold = tvTitleGiftGold;
    this.tvTitleGold = tvTitleGold;
    this.tvTitlePresent = tvTitlePresent;
    this.tvTitleReceive = tvTitleReceive;
    this.tvTitleWheel = tvTitleWheel;
  }

  /**
   * Returns the same object as getRootLayout, widened to View for callers that only need a View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Returns the root stored at construction, typed as ConstraintLayout so callers can use it
   * without casting.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Convenience form for a standalone root: no parent is used and nothing is attached.
   */
  @NonNull
  public static ActivityClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false is the combination the three-argument form handles without
    // touching the parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the code calls
   * addView on it directly.
   */
  @NonNull
  public static ActivityClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is never asked to attach, so this always returns the layout's own top view,
    // which is what bind expects; with attachToRoot true it would return the parent instead. A
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_club, parent, false);
    // Attaching by hand here, rather than through the third argument of inflate, keeps root
    // pointing at the layout's top view in both branches.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so a layout missing a required id throws from bind even though
    // the view has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView and either returns a complete binding or throws. It
   * also works on a view inflated elsewhere, as long as that view has the same ids and the same
   * root class.
   */
  @NonNull
  public static ActivityClubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block replaces 52 nested ifs: any failed lookup breaks out to the throw below,
    // and code after the block is reachable only by a break, since the block ends in a return.
    missingId: {
      // id is overwritten before each lookup, so at a break it still holds the id that just
      // failed; each step must keep this assign-then-find order, or the error message names the
      // wrong view.
      id = R.id.btnBack;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the local's declared type, so a view with this id but a different class
      // throws ClassCastException here instead of producing null.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      // A null result means the id is absent from this tree; checking stops at the first absence,
      // so only one missing view is reported even if several are gone.
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConvCoin;
      TextView btnConvCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnConvCoin == null) {
        break missingId;
      }

      id = R.id.btnConvGold;
      TextView btnConvGold = ViewBindings.findChildViewById(rootView, id);
      if (btnConvGold == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      TextView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnSubset;
      AppCompatButton btnSubset = ViewBindings.findChildViewById(rootView, id);
      if (btnSubset == null) {
        break missingId;
      }

      id = R.id.cardCoin;
      CardView cardCoin = ViewBindings.findChildViewById(rootView, id);
      if (cardCoin == null) {
        break missingId;
      }

      id = R.id.cardConvCoin;
      CardView cardConvCoin = ViewBindings.findChildViewById(rootView, id);
      if (cardConvCoin == null) {
        break missingId;
      }

      id = R.id.cardConvGold;
      CardView cardConvGold = ViewBindings.findChildViewById(rootView, id);
      if (cardConvGold == null) {
        break missingId;
      }

      id = R.id.cardGiftGold;
      CardView cardGiftGold = ViewBindings.findChildViewById(rootView, id);
      if (cardGiftGold == null) {
        break missingId;
      }

      id = R.id.cardGold;
      CardView cardGold = ViewBindings.findChildViewById(rootView, id);
      if (cardGold == null) {
        break missingId;
      }

      id = R.id.cardPresent;
      CardView cardPresent = ViewBindings.findChildViewById(rootView, id);
      if (cardPresent == null) {
        break missingId;
      }

      id = R.id.cardSubset;
      CardView cardSubset = ViewBindings.findChildViewById(rootView, id);
      if (cardSubset == null) {
        break missingId;
      }

      id = R.id.cardSubsetConfirm;
      CardView cardSubsetConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardSubsetConfirm == null) {
        break missingId;
      }

      id = R.id.cardSubsetHelp;
      CardView cardSubsetHelp = ViewBindings.findChildViewById(rootView, id);
      if (cardSubsetHelp == null) {
        break missingId;
      }

      id = R.id.cardWheel;
      CardView cardWheel = ViewBindings.findChildViewById(rootView, id);
      if (cardWheel == null) {
        break missingId;
      }

      id = R.id.consConvCoin;
      ConstraintLayout consConvCoin = ViewBindings.findChildViewById(rootView, id);
      if (consConvCoin == null) {
        break missingId;
      }

      id = R.id.consConvGold;
      ConstraintLayout consConvGold = ViewBindings.findChildViewById(rootView, id);
      if (consConvGold == null) {
        break missingId;
      }

      id = R.id.consPresent;
      ConstraintLayout consPresent = ViewBindings.findChildViewById(rootView, id);
      if (consPresent == null) {
        break missingId;
      }

      id = R.id.consWheel;
      ConstraintLayout consWheel = ViewBindings.findChildViewById(rootView, id);
      if (consWheel == null) {
        break missingId;
      }

      id = R.id.frmConvCoin;
      FrameLayout frmConvCoin = ViewBindings.findChildViewById(rootView, id);
      if (frmConvCoin == null) {
        break missingId;
      }

      id = R.id.frmConvGold;
      FrameLayout frmConvGold = ViewBindings.findChildViewById(rootView, id);
      if (frmConvGold == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgCoin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.imgGold;
      ImageView imgGold = ViewBindings.findChildViewById(rootView, id);
      if (imgGold == null) {
        break missingId;
      }

      id = R.id.imgPresent;
      ImageView imgPresent = ViewBindings.findChildViewById(rootView, id);
      if (imgPresent == null) {
        break missingId;
      }

      id = R.id.imgWheel;
      ImageView imgWheel = ViewBindings.findChildViewById(rootView, id);
      if (imgWheel == null) {
        break missingId;
      }

      id = R.id.percentCoin;
      ProgressBar percentCoin = ViewBindings.findChildViewById(rootView, id);
      if (percentCoin == null) {
        break missingId;
      }

      id = R.id.percentGold;
      ProgressBar percentGold = ViewBindings.findChildViewById(rootView, id);
      if (percentGold == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescConvCoin;
      TextView tvDescConvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvDescConvCoin == null) {
        break missingId;
      }

      id = R.id.tvDescConvGold;
      TextView tvDescConvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvDescConvGold == null) {
        break missingId;
      }

      id = R.id.tvDescGold;
      TextView tvDescGold = ViewBindings.findChildViewById(rootView, id);
      if (tvDescGold == null) {
        break missingId;
      }

      id = R.id.tvDescPresent;
      TextView tvDescPresent = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPresent == null) {
        break missingId;
      }

      id = R.id.tvDescWheel;
      TextView tvDescWheel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescWheel == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvSubset;
      TextView tvSubset = ViewBindings.findChildViewById(rootView, id);
      if (tvSubset == null) {
        break missingId;
      }

      id = R.id.tvSubsetConfirm;
      TextView tvSubsetConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsetConfirm == null) {
        break missingId;
      }

      id = R.id.tvSubsetConfirmTitle;
      TextView tvSubsetConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsetConfirmTitle == null) {
        break missingId;
      }

      id = R.id.tvSubsetTitle;
      TextView tvSubsetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsetTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleCoin;
      TextView tvTitleCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCoin == null) {
        break missingId;
      }

      id = R.id.tvTitleConvCoin;
      TextView tvTitleConvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConvCoin == null) {
        break missingId;
      }

      id = R.id.tvTitleConvGold;
      TextView tvTitleConvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConvGold == null) {
        break missingId;
      }

      id = R.id.tvTitleEarn;
      TextView tvTitleEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEarn == null) {
        break missingId;
      }

      id = R.id.tvTitleGiftGold;
      TextView tvTitleGiftGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGiftGold == null) {
        break missingId;
      }

      id = R.id.tvTitleGold;
      TextView tvTitleGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGold == null) {
        break missingId;
      }

      id = R.id.tvTitlePresent;
      TextView tvTitlePresent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePresent == null) {
        break missingId;
      }

      id = R.id.tvTitleReceive;
      TextView tvTitleReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReceive == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all 52 children were found, so every local
      // passed below is non-null.
      id = R.id.tvTitleWheel;
      TextView tvTitleWheel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWheel == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after all lookups succeed, so a
      // wrong root class surfaces as ClassCastException rather than the missing-view message. The
      // arguments follow the constructor's parameter order exactly.
      return new ActivityClubBinding((ConstraintLayout) rootView, btnBack, btnConvCoin, btnConvGold,
          btnHelp, btnSubset, cardCoin, cardConvCoin, cardConvGold, cardGiftGold, cardGold,
          cardPresent, cardSubset, cardSubsetConfirm, cardSubsetHelp, cardWheel, consConvCoin,
          consConvGold, consPresent, consWheel, frmConvCoin, frmConvGold, guideline, imgCoin, imgGold,
          imgPresent, imgWheel, percentCoin, percentGold, toolbar, tvCoin, tvDesc, tvDescConvCoin,
          tvDescConvGold, tvDescGold, tvDescPresent, tvDescWheel, tvGold, tvHelp, tvSubset,
          tvSubsetConfirm, tvSubsetConfirmTitle, tvSubsetTitle, tvTitle, tvTitleCoin,
          tvTitleConvCoin, tvTitleConvGold, tvTitleEarn, tvTitleGiftGold, tvTitleGold,
          tvTitlePresent, tvTitleReceive, tvTitleWheel);
    }
    // Reached only via a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable, and it throws
    // Resources.NotFoundException if these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a binding with an
    // absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
