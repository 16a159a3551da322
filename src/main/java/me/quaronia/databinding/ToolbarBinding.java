/*
 * Collects typed references to the views of the toolbar layout: three image buttons, two cards,
 * five nested constraint layouts, two linear layouts, an image and fourteen text views,
 * twenty-seven children in all besides the root. inflate creates the view tree and passes its root
 * to bind, and bind can also be called on a view that was inflated elsewhere. bind searches for
 * each child by id in field declaration order, stops at the first one that is absent and throws
 * with its resource name. Otherwise it hands every reference to the private constructor, and no
 * field changes after that.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class ToolbarBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives. getRoot returns it with
   * that type, which is narrower than the View the interface asks for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind sets no listeners or text, so callers configure these buttons themselves.
   */
  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ImageButton btnStar;

  @NonNull
  public final CardView cardMetal2Price;

  @NonNull
  public final CardView cardMetalPrice;

  @NonNull
  public final ConstraintLayout consGold;

  @NonNull
  public final ConstraintLayout consPoint;

  @NonNull
  public final ConstraintLayout consSilver;

  @NonNull
  public final ConstraintLayout consWallet;

  @NonNull
  public final ImageView imgToolbar;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Found by id under the root like every other field, so it is a separate view from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvGoldUnit;

  @NonNull
  public final TextView tvMetal2Price;

  @NonNull
  public final TextView tvMetal2PriceUnit;

  @NonNull
  public final TextView tvMetalPrice;

  @NonNull
  public final TextView tvMetalPriceDesc;

  @NonNull
  public final TextView tvMetalPriceUnit;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSilver;

  @NonNull
  public final TextView tvSilverUnit;

  @NonNull
  public final TextView tvWalletGoldPrice;

  private ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnMenu,
      @NonNull ImageButton btnShare, @NonNull ImageButton btnStar,
      @NonNull CardView cardMetal2Price, @NonNull CardView cardMetalPrice,
      @NonNull ConstraintLayout consGold, @NonNull ConstraintLayout consPoint,
      @NonNull ConstraintLayout consSilver, @NonNull ConstraintLayout consWallet,
      @NonNull ImageView imgToolbar, @NonNull LinearLayout linearOne,
      @NonNull LinearLayout linearTwo, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvGoldUnit, @NonNull TextView tvMetal2Price,
      @NonNull TextView tvMetal2PriceUnit, @NonNull TextView tvMetalPrice,
      @NonNull TextView tvMetalPriceDesc, @NonNull TextView tvMetalPriceUnit,
      @NonNull TextView tvPoint, @NonNull TextView tvPrice, @NonNull TextView tvSilver,
      @NonNull TextView tvSilverUnit, @NonNull TextView tvWalletGoldPrice) {
    // Assigns each argument unchanged. The constructor is private, so values reach it only from
    // bind after the null checks.
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.btnShare = btnShare;
    this.btnStar = btnStar;
    this.cardMetal2Price = cardMetal2Price;
    this.cardMetalPrice = cardMetalPrice;
    this.consGold = consGold;
    this.consPoint = consPoint;
    this.consSilver = consSilver;
    this.consWallet = consWallet;
    this.imgToolbar = imgToolbar;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvGoldUnit = tvGoldUnit;
    this.tvMetal2Price = tvMetal2Price;
    this.tvMetal2PriceUnit = tvMetal2PriceUnit;
    this.tvMetalPrice = tvMetalPrice;
    this.tvMetalPriceDesc = tvMetalPriceDesc;
    this.tvMetalPriceUnit = tvMetalPriceUnit;
    this.tvPoint = tvPoint;
    this.tvPrice = tvPrice;
    this.tvSilver = tvSilver;
    this.tvSilverUnit = tvSilverUnit;
    this.tvWalletGoldPrice = tvWalletGoldPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and without
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot fixed at false, the inflater returns the layout's own root. Had true been
    // passed it would return parent, and bind would then cast parent and search its children
    // instead.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch. The root is added only after inflation, so it
      // joins parent with the layout params just generated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Example: if btn_menu through cardMetalPrice are found but consGold is not, the break leaves
    // id equal to R.id.consGold and the message names that id; consPoint onward is never searched.
    int id;
    missingId: {
      id = R.id.btn_menu;
      // A null result means no view with this id was found under rootView; it ends the block with
      // id still set to R.id.btn_menu.
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_star;
      ImageButton btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.cardMetal2Price;
      // CardView comes from the AndroidX cardview library. A view with this id of any other class
      // fails the implicit cast on assignment with ClassCastException.
      CardView cardMetal2Price = ViewBindings.findChildViewById(rootView, id);
      if (cardMetal2Price == null) {
        break missingId;
      }

      id = R.id.cardMetalPrice;
      CardView cardMetalPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardMetalPrice == null) {
        break missingId;
      }

      id = R.id.consGold;
      ConstraintLayout consGold = ViewBindings.findChildViewById(rootView, id);
      if (consGold == null) {
        break missingId;
      }

      id = R.id.consPoint;
      ConstraintLayout consPoint = ViewBindings.findChildViewById(rootView, id);
      if (consPoint == null) {
        break missingId;
      }

      id = R.id.consSilver;
      ConstraintLayout consSilver = ViewBindings.findChildViewById(rootView, id);
      if (consSilver == null) {
        break missingId;
      }

      id = R.id.consWallet;
      ConstraintLayout consWallet = ViewBindings.findChildViewById(rootView, id);
      if (consWallet == null) {
        break missingId;
      }

      id = R.id.imgToolbar;
      // Declared as ImageView, so an ImageButton with this id would also pass the cast, since
      // ImageButton extends ImageView.
      ImageView imgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbar == null) {
        break missingId;
      }

      id = R.id.linearOne;
      LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
      if (linearOne == null) {
        break missingId;
      }

      id = R.id.linearTwo;
      LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If the layout gives this id to two views, the first match found by the search is returned.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvGoldUnit;
      TextView tvGoldUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldUnit == null) {
        break missingId;
      }

      id = R.id.tvMetal2Price;
      TextView tvMetal2Price = ViewBindings.findChildViewById(rootView, id);
      if (tvMetal2Price == null) {
        break missingId;
      }

      id = R.id.tvMetal2PriceUnit;
      TextView tvMetal2PriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMetal2PriceUnit == null) {
        break missingId;
      }

      id = R.id.tvMetalPrice;
      TextView tvMetalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalPrice == null) {
        break missingId;
      }

      id = R.id.tvMetalPriceDesc;
      TextView tvMetalPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvMetalPriceUnit;
      TextView tvMetalPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalPriceUnit == null) {
        break missingId;
      }

      // Uses the same R.id.tvPoint as NavHeaderMenuBinding, but the lookup is confined to this
      // root, so each binding gets the view from its own layout.
      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSilver;
      TextView tvSilver = ViewBindings.findChildViewById(rootView, id);
      if (tvSilver == null) {
        break missingId;
      }

      id = R.id.tvSilverUnit;
      TextView tvSilverUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSilverUnit == null) {
        break missingId;
      }

      id = R.id.tvWalletGoldPrice;
      TextView tvWalletGoldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletGoldPrice == null) {
        break missingId;
      }

      // The root cast is unchecked until here: a root of another class throws ClassCastException
      // only after all twenty-seven lookups have passed.
      return new ToolbarBinding((ConstraintLayout) rootView, btnMenu, btnShare, btnStar,
          cardMetal2Price, cardMetalPrice, consGold, consPoint, consSilver, consWallet, imgToolbar,
          linearOne, linearTwo, textView8, textView9, toolbar, toolbarTitle, tvGoldUnit,
          tvMetal2Price, tvMetal2PriceUnit, tvMetalPrice, tvMetalPriceDesc, tvMetalPriceUnit,
          tvPoint, tvPrice, tvSilver, tvSilverUnit, tvWalletGoldPrice);
    }
    // Reached only through a break. getResourceName expands the id into its package-qualified
    // name, and would itself throw Resources.NotFoundException for an id unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
