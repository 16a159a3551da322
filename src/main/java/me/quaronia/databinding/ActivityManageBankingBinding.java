/*
 * Holds typed references to the views of the activity_manage_banking layout, so callers reach them
 * without repeated lookups. Callers get an instance through an inflate method, which builds
 * R.layout.activity_manage_banking and passes its root to bind, or they call bind directly on a
 * view tree built elsewhere. bind looks up every required id below that root in a fixed order. It
 * then either constructs the binding with all the views or throws, naming the first id it could
 * not find. getRoot hands back the top view, the one a caller attaches to the screen or to a
 * parent.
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
 * Implements ViewBinding, whose only method here is getRoot. Every view field is public and final,
 * so callers read the fields directly and cannot reassign them.
 */
public final class ActivityManageBankingBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts it to ConstraintLayout, so a layout whose root is
   * another type fails with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is non-null once the object exists, because bind constructs it
   * only after every lookup has succeeded; code using these fields needs no null checks.
   */
  @NonNull
  public final CardView cardBank;

  @NonNull
  public final CardView cardBank2;

  @NonNull
  public final CardView cardBank3;

  @NonNull
  public final CardView cardBank4;

  @NonNull
  public final CardView cardBank5;

  @NonNull
  public final CardView cardInven;

  @NonNull
  public final CardView cardReqMonies;

  @NonNull
  public final ConstraintLayout cons1;

  @NonNull
  public final ConstraintLayout cons2;

  @NonNull
  public final ConstraintLayout cons3;

  @NonNull
  public final ConstraintLayout cons4;

  @NonNull
  public final ConstraintLayout cons5;

  @NonNull
  public final ConstraintLayout consReqMonies;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  /**
   * Despite its name, this is a CardView, matching the type that bind requests for R.id.toolbar.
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
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvDesc5;

  @NonNull
  public final TextView tvDesc6;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  /**
   * Private, so the only way to get an instance is through bind. It stores each argument
   * unchecked, relying on bind to have rejected nulls. The argument order in bind's call must
   * match this list: many parameters share a type, so a swap would compile but wire the wrong
   * views.
   */
  private ActivityManageBankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardBank, @NonNull CardView cardBank2, @NonNull CardView cardBank3,
      @NonNull CardView cardBank4, @NonNull CardView cardBank5, @NonNull CardView cardInven,
      @NonNull CardView cardReqMonies, @NonNull ConstraintLayout cons1,
      @NonNull ConstraintLayout cons2, @NonNull ConstraintLayout cons3,
      @NonNull ConstraintLayout cons4, @NonNull ConstraintLayout cons5,
      @NonNull ConstraintLayout consReqMonies, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
      @NonNull ImageView img6, @NonNull ImageButton imgBack, @NonNull TextView textView,
      @NonNull TextView textView53, @NonNull TextView textView54, @NonNull CardView toolbar,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvDesc3,
      @NonNull TextView tvDesc4, @NonNull TextView tvDesc5, @NonNull TextView tvDesc6,
      @NonNull TextView tvPass, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull TextView tvTitle5,
      @NonNull TextView tvTitle6) {
    this.rootView = rootView;
    this.cardBank = cardBank;
    this.cardBank2 = cardBank2;
    this.cardBank3 = cardBank3;
    this.cardBank4 = cardBank4;
    this.cardBank5 = cardBank5;
    this.cardInven = cardInven;
    this.cardReqMonies = cardReqMonies;
    this.cons1 = cons1;
    this.cons2 = cons2;
    this.cons3 = cons3;
    this.cons4 = cons4;
    this.cons5 = cons5;
    this.consReqMonies = consReqMonies;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.imgBack = imgBack;
    this.textView = textView;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.toolbar = toolbar;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvDesc5 = tvDesc5;
    this.tvDesc6 = tvDesc6;
    this.tvPass = tvPass;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed more narrowly than the View that
   * the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the layout's root are not turned into layout
   * params; use the three-argument form when the view goes into a known container.
   */
  @NonNull
  public static ActivityManageBankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the root even when attachToParent is false. When
   * attachToParent is true, parent must not be null, because it is dereferenced.
   */
  @NonNull
  public static ActivityManageBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false so that the returned View is the layout's own root rather
    // than parent, which bind requires; any attachment is done separately just below.
    View root = inflater.inflate(R.layout.activity_manage_banking, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent before bind runs, so a failed lookup leaves the
      // view already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is the ConstraintLayout from activity_manage_banking. Each
   * step stores its id in id before searching, so when a search returns null, the break leaves id
   * naming that view for the error message below.
   */
  @NonNull
  public static ActivityManageBankingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its value survives the break and reaches the
    // throw.
    int id;
    // A labeled block used as a forward jump: any break skips the return and lands on the error
    // path, and the block can only be left normally through its return.
    missingId: {
      id = R.id.card_bank;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null instead of throwing when no view has the id.
      CardView cardBank = ViewBindings.findChildViewById(rootView, id);
      if (cardBank == null) {
        break missingId;
      }

      id = R.id.card_bank_2;
      CardView cardBank2 = ViewBindings.findChildViewById(rootView, id);
      if (cardBank2 == null) {
        break missingId;
      }

      id = R.id.card_bank_3;
      CardView cardBank3 = ViewBindings.findChildViewById(rootView, id);
      if (cardBank3 == null) {
        break missingId;
      }

      id = R.id.card_bank_4;
      CardView cardBank4 = ViewBindings.findChildViewById(rootView, id);
      if (cardBank4 == null) {
        break missingId;
      }

      id = R.id.card_bank_5;
      CardView cardBank5 = ViewBindings.findChildViewById(rootView, id);
      if (cardBank5 == null) {
        break missingId;
      }

      id = R.id.card_inven;
      CardView cardInven = ViewBindings.findChildViewById(rootView, id);
      if (cardInven == null) {
        break missingId;
      }

      id = R.id.cardReqMonies;
      CardView cardReqMonies = ViewBindings.findChildViewById(rootView, id);
      if (cardReqMonies == null) {
        break missingId;
      }

      id = R.id.cons_1;
      // If the layout has a view with this id but of another class, the assignment throws
      // ClassCastException here instead of taking the missing-id path.
      ConstraintLayout cons1 = ViewBindings.findChildViewById(rootView, id);
      if (cons1 == null) {
        break missingId;
      }

      id = R.id.cons_2;
      ConstraintLayout cons2 = ViewBindings.findChildViewById(rootView, id);
      if (cons2 == null) {
        break missingId;
      }

      id = R.id.cons_3;
      ConstraintLayout cons3 = ViewBindings.findChildViewById(rootView, id);
      if (cons3 == null) {
        break missingId;
      }

      id = R.id.cons_4;
      ConstraintLayout cons4 = ViewBindings.findChildViewById(rootView, id);
      if (cons4 == null) {
        break missingId;
      }

      id = R.id.cons_5;
      ConstraintLayout cons5 = ViewBindings.findChildViewById(rootView, id);
      if (cons5 == null) {
        break missingId;
      }

      id = R.id.consReqMonies;
      ConstraintLayout consReqMonies = ViewBindings.findChildViewById(rootView, id);
      if (consReqMonies == null) {
        break missingId;
      }

      // Checks run in this fixed order, so if both img3 and tvTitle6 were absent, the exception
      // would name img3, because the first null breaks out before later ids are tried.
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

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      // Bound as ImageButton, so a plain ImageView carrying this id would pass the null check but
      // fail the cast.
      ImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = R.id.tvDesc4;
      TextView tvDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.tvDesc5;
      TextView tvDesc5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc5 == null) {
        break missingId;
      }

      id = R.id.tvDesc6;
      TextView tvDesc6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc6 == null) {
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

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tvTitle5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      // Last lookup; only after it succeeds does construction run with every view present.
      id = R.id.tvTitle6;
      TextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      // The cast holds only when the layout root is a ConstraintLayout.
      return new ActivityManageBankingBinding((ConstraintLayout) rootView, cardBank, cardBank2,
          cardBank3, cardBank4, cardBank5, cardInven, cardReqMonies, cons1, cons2, cons3, cons4,
          cons5, consReqMonies, img1, img2, img3, img4, img5, img6, imgBack, textView, textView53,
          textView54, toolbar, tvDesc1, tvDesc2, tvDesc3, tvDesc4, tvDesc5, tvDesc6, tvPass,
          tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5, tvTitle6);
    }
    // Turns the numeric id into its full resource name so the message shows which view was
    // missing, for example "me.quaronia:id/card_bank_3" rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id, since later ids are never searched; correcting one layout
    // error may expose the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
