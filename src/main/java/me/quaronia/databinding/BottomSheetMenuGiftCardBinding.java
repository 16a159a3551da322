/*
 * Binds the gift card menu bottom sheet's views to typed fields. The menu has a title, a divider
 * and four parallel entries (gift card, list cards, make card, receive), each built from a
 * ConstraintLayout, a ripple wrapper, an image, a title text and a description text. inflate
 * returns the layout root and passes it to bind. bind looks up all twenty-three children in a
 * fixed order and creates the binding only when every one is found, so callers can use each field
 * without null checks.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import me.quaronia.R;

public final class BottomSheetMenuGiftCardBinding implements ViewBinding {
  /**
   * The inflated root, cast to ConstraintLayout in bind and returned by getRoot. It is distinct
   * from bottomSheet, which is a descendant found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  /**
   * The four cons fields are the containers of the four menu entries. Each entry also needs a
   * matching img, rpl, tvTitle and tvDesc view, or bind throws.
   */
  @NonNull
  public final ConstraintLayout consGiftCard;

  @NonNull
  public final ConstraintLayout consListCards;

  @NonNull
  public final ConstraintLayout consMakeCard;

  @NonNull
  public final ConstraintLayout consReceive;

  /**
   * Declared as plain View, so the layout may use any view class for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgGiftCard;

  @NonNull
  public final ImageView imgListCards;

  @NonNull
  public final ImageView imgMakeCard;

  @NonNull
  public final ImageView imgReceive;

  /**
   * The rpl fields use the material-ripple library's layout type. A view with the same id but
   * another class makes bind fail with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final MaterialRippleLayout rplGiftCard;

  @NonNull
  public final MaterialRippleLayout rplListCards;

  @NonNull
  public final MaterialRippleLayout rplMakeCard;

  @NonNull
  public final MaterialRippleLayout rplReceive;

  @NonNull
  public final TextView tvDescGiftCard;

  @NonNull
  public final TextView tvDescListCards;

  @NonNull
  public final TextView tvDescMakeCard;

  @NonNull
  public final TextView tvDescReceive;

  /**
   * tvTitle is the sheet's single heading, apart from the four per-entry tvTitle fields.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleGiftCard;

  @NonNull
  public final TextView tvTitleListCards;

  @NonNull
  public final TextView tvTitleMakeCard;

  @NonNull
  public final TextView tvTitleReceive;

  /**
   * Reached only from bind, which has checked every argument against null first. The argument
   * order must match the call in bind, since most parameters share a type.
   */
  private BottomSheetMenuGiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ConstraintLayout consGiftCard,
      @NonNull ConstraintLayout consListCards, @NonNull ConstraintLayout consMakeCard,
      @NonNull ConstraintLayout consReceive, @NonNull View divider,
      @NonNull ImageView imgGiftCard, @NonNull ImageView imgListCards,
      @NonNull ImageView imgMakeCard, @NonNull ImageView imgReceive,
      @NonNull MaterialRippleLayout rplGiftCard, @NonNull MaterialRippleLayout rplListCards,
      @NonNull MaterialRippleLayout rplMakeCard, @NonNull MaterialRippleLayout rplReceive,
      @NonNull TextView tvDescGiftCard, @NonNull TextView tvDescListCards,
      @NonNull TextView tvDescMakeCard, @NonNull TextView tvDescReceive, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleGiftCard, @NonNull TextView tvTitleListCards,
      @NonNull TextView tvTitleMakeCard, @NonNull TextView tvTitleReceive) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.consGiftCard = consGiftCard;
    this.consListCards = consListCards;
    this.consMakeCard = consMakeCard;
    this.consReceive = consReceive;
    this.divider = divider;
    this.imgGiftCard = imgGiftCard;
    this.imgListCards = imgListCards;
    this.imgMakeCard = imgMakeCard;
    this.imgReceive = imgReceive;
    this.rplGiftCard = rplGiftCard;
    this.rplListCards = rplListCards;
    this.rplMakeCard = rplMakeCard;
    this.rplReceive = rplReceive;
    this.tvDescGiftCard = tvDescGiftCard;
    this.tvDescListCards = tvDescListCards;
    this.tvDescMakeCard = tvDescMakeCard;
    this.tvDescReceive = tvDescReceive;
    this.tvTitle = tvTitle;
    this.tvTitleGiftCard = tvTitleGiftCard;
    this.tvTitleListCards = tvTitleListCards;
    this.tvTitleMakeCard = tvTitleMakeCard;
    this.tvTitleReceive = tvTitleReceive;
  }

  /**
   * Returns the same root that bind received, so the view added to the screen is the one whose
   * children the fields point at.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMenuGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and attachToParent false. The root's layout_* attributes then
    // get no parent to apply to, and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMenuGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the layout root rather than parent.
    // Attaching happens afterwards by hand, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_menu_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMenuGiftCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Children are checked container by container type, then images, ripples, descriptions and
      // titles. The first null in this order decides which id is reported, so reordering changes
      // the message but not whether bind fails.
      id = R.id.bottomSheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.consGiftCard;
      ConstraintLayout consGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (consGiftCard == null) {
        break missingId;
      }

      id = R.id.consListCards;
      ConstraintLayout consListCards = ViewBindings.findChildViewById(rootView, id);
      if (consListCards == null) {
        break missingId;
      }

      id = R.id.consMakeCard;
      ConstraintLayout consMakeCard = ViewBindings.findChildViewById(rootView, id);
      if (consMakeCard == null) {
        break missingId;
      }

      id = R.id.consReceive;
      ConstraintLayout consReceive = ViewBindings.findChildViewById(rootView, id);
      if (consReceive == null) {
        break missingId;
      }

      // With 23 lookups, a layout missing divider and tvTitleReceive reports only divider. Fixing
      // it then surfaces tvTitleReceive on the next run.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgGiftCard;
      ImageView imgGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftCard == null) {
        break missingId;
      }

      id = R.id.imgListCards;
      ImageView imgListCards = ViewBindings.findChildViewById(rootView, id);
      if (imgListCards == null) {
        break missingId;
      }

      id = R.id.imgMakeCard;
      ImageView imgMakeCard = ViewBindings.findChildViewById(rootView, id);
      if (imgMakeCard == null) {
        break missingId;
      }

      id = R.id.imgReceive;
      ImageView imgReceive = ViewBindings.findChildViewById(rootView, id);
      if (imgReceive == null) {
        break missingId;
      }

      id = R.id.rplGiftCard;
      MaterialRippleLayout rplGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (rplGiftCard == null) {
        break missingId;
      }

      id = R.id.rplListCards;
      MaterialRippleLayout rplListCards = ViewBindings.findChildViewById(rootView, id);
      if (rplListCards == null) {
        break missingId;
      }

      id = R.id.rplMakeCard;
      MaterialRippleLayout rplMakeCard = ViewBindings.findChildViewById(rootView, id);
      if (rplMakeCard == null) {
        break missingId;
      }

      id = R.id.rplReceive;
      MaterialRippleLayout rplReceive = ViewBindings.findChildViewById(rootView, id);
      if (rplReceive == null) {
        break missingId;
      }

      id = R.id.tvDescGiftCard;
      TextView tvDescGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDescGiftCard == null) {
        break missingId;
      }

      id = R.id.tvDescListCards;
      TextView tvDescListCards = ViewBindings.findChildViewById(rootView, id);
      if (tvDescListCards == null) {
        break missingId;
      }

      id = R.id.tvDescMakeCard;
      TextView tvDescMakeCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDescMakeCard == null) {
        break missingId;
      }

      id = R.id.tvDescReceive;
      TextView tvDescReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvDescReceive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleGiftCard;
      TextView tvTitleGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGiftCard == null) {
        break missingId;
      }

      id = R.id.tvTitleListCards;
      TextView tvTitleListCards = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleListCards == null) {
        break missingId;
      }

      id = R.id.tvTitleMakeCard;
      TextView tvTitleMakeCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMakeCard == null) {
        break missingId;
      }

      id = R.id.tvTitleReceive;
      TextView tvTitleReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReceive == null) {
        break missingId;
      }

      // The cast happens only after all 23 lookups succeed. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException.
      return new BottomSheetMenuGiftCardBinding((ConstraintLayout) rootView, bottomSheet,
          consGiftCard, consListCards, consMakeCard, consReceive, divider, imgGiftCard,
          imgListCards, imgMakeCard, imgReceive, rplGiftCard, rplListCards, rplMakeCard, rplReceive,
          tvDescGiftCard, tvDescListCards, tvDescMakeCard, tvDescReceive, tvTitle, tvTitleGiftCard,
          tvTitleListCards, tvTitleMakeCard, tvTitleReceive);
    }
    // id still holds the value set just before the failed lookup. getResourceName maps it to a
    // readable name, such as one ending in id/imgReceive, which is appended to the fixed prefix of
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
