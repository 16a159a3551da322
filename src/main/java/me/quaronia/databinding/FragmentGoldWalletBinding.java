package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

/** View binding for {@code R.layout.fragment_gold_wallet}, inflation with {@code #inflate(LayoutInflater)}, binding {@code #bind(View)}. */
public final class FragmentGoldWalletBinding implements ViewBinding {
  /** The root view for this binding, always the same as getRoot. */
  private final NestedScrollView rootView;

  /** The discovered {@code CardView cardBank}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final CardView cardBank;

  /** The discovered {@code CardView cardBanner}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final CardView cardBanner;

  /** The discovered {@code CardView cardBuy}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final CardView cardBuy;

  /** The discovered {@code CardView cardGet}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final CardView cardGet;

  /** The discovered {@code CardView cardReceives}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final CardView cardReceives;

  /** The discovered {@code CardView cardSell}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final CardView cardSell;

  /** The discovered {@code CardView cardTransactions}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final CardView cardTransactions;

  /** The discovered {@code ConstraintLayout consBank}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final ConstraintLayout consBank;

  /** The discovered {@code ConstraintLayout consBuy}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final ConstraintLayout consBuy;

  /** The discovered {@code ConstraintLayout consGet}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final ConstraintLayout consGet;

  /** The discovered {@code ConstraintLayout consItems}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final ConstraintLayout consItems;

  /** The discovered {@code ConstraintLayout consReceive}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final ConstraintLayout consReceive;

  /** The discovered {@code ConstraintLayout consSell}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final ConstraintLayout consSell;

  /** The discovered {@code ConstraintLayout consTransactions}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final ConstraintLayout consTransactions;

  /** The discovered {@code ImageView imgBank}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final ImageView imgBank;

  /** The discovered {@code ImageView imgBanner}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final ImageView imgBanner;

  /** The discovered {@code ImageView imgBuy}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final ImageView imgBuy;

  /** The discovered {@code ImageView imgGet}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final ImageView imgGet;

  /** The discovered {@code ImageView imgLeftBank}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final ImageView imgLeftBank;

  /** The discovered {@code ImageView imgLeftReceive}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final ImageView imgLeftReceive;

  /** The discovered {@code ImageView imgReceive}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final ImageView imgReceive;

  /** The discovered {@code ImageView imgSell}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final ImageView imgSell;

  /** The discovered {@code ImageView imgTransactions}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final ImageView imgTransactions;

  /** The discovered {@code LinearLayout linearGift}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final LinearLayout linearGift;

  /** The discovered {@code LinearLayout linearSupport}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final LinearLayout linearSupport;

  /** The discovered {@code RecyclerView recWallet}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final RecyclerView recWallet;

  /** The discovered {@code TextView textView23}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final TextView textView23;

  /** The discovered {@code TextView tvBank}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final TextView tvBank;

  /** The discovered {@code TextView tvReceive}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final TextView tvReceive;

  /** The discovered {@code TextView tvTitleWallet}, always present in {@code R.layout.fragment_gold_wallet}. */
  @NonNull
  public final TextView tvTitleWallet;

  /**
   * Only bind creates instances, so every field holds a view found under the one inflated root,
   * and none is null.
   */
  private FragmentGoldWalletBinding(@NonNull NestedScrollView rootView, @NonNull CardView cardBank,
      @NonNull CardView cardBanner, @NonNull CardView cardBuy, @NonNull CardView cardGet,
      @NonNull CardView cardReceives, @NonNull CardView cardSell, @NonNull CardView cardTransactions,
      @NonNull ConstraintLayout consBank, @NonNull ConstraintLayout consBuy,
      @NonNull ConstraintLayout consGet, @NonNull ConstraintLayout consItems,
      @NonNull ConstraintLayout consReceive, @NonNull ConstraintLayout consSell,
      @NonNull ConstraintLayout consTransactions, @NonNull ImageView imgBank,
      @NonNull ImageView imgBanner, @NonNull ImageView imgBuy, @NonNull ImageView imgGet,
      @NonNull ImageView imgLeftBank, @NonNull ImageView imgLeftReceive,
      @NonNull ImageView imgReceive, @NonNull ImageView imgSell,
      @NonNull ImageView imgTransactions, @NonNull LinearLayout linearGift,
      @NonNull LinearLayout linearSupport, @NonNull RecyclerView recWallet,
      @NonNull TextView textView23, @NonNull TextView tvBank, @NonNull TextView tvReceive,
      @NonNull TextView tvTitleWallet) {
    this.rootView = rootView;
    this.cardBank = cardBank;
    this.cardBanner = cardBanner;
    this.cardBuy = cardBuy;
    this.cardGet = cardGet;
    this.cardReceives = cardReceives;
    this.cardSell = cardSell;
    this.cardTransactions = cardTransactions;
    this.consBank = consBank;
    this.consBuy = consBuy;
    this.consGet = consGet;
    this.consItems = consItems;
    this.consReceive = consReceive;
    this.consSell = consSell;
    this.consTransactions = consTransactions;
    this.imgBank = imgBank;
    this.imgBanner = imgBanner;
    this.imgBuy = imgBuy;
    this.imgGet = imgGet;
    this.imgLeftBank = imgLeftBank;
    this.imgLeftReceive = imgLeftReceive;
    this.imgReceive = imgReceive;
    this.imgSell = imgSell;
    this.imgTransactions = imgTransactions;
    this.linearGift = linearGift;
    this.linearSupport = linearSupport;
    this.recWallet = recWallet;
    this.textView23 = textView23;
    this.tvBank = tvBank;
    this.tvReceive = tvReceive;
    this.tvTitleWallet = tvTitleWallet;
  }

  /**
   * This is the same NestedScrollView that bind received and cast, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes in the XML have nothing to be resolved against
   * and are dropped; use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static FragmentGoldWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params for root. attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentGoldWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent, not root,
    // and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_gold_wallet, parent, false);
    // Attaching by hand afterwards gives the same tree as attachToRoot true while root is still
    // the value passed on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id and fails on the first one absent. rootView must be the
   * NestedScrollView root of fragment_gold_wallet; any other root type fails the cast with
   * ClassCastException, but only after all thirty lookups succeed.
   */
  @NonNull
  public static FragmentGoldWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call while id still holds
    // the id just searched.
    missingId: {
      id = R.id.cardBank;
      // findChildViewById searches only the descendants of rootView and returns null if rootView
      // is not a ViewGroup, so passing a leaf view stops here. A view with this id but another
      // class throws ClassCastException on assignment instead of breaking out.
      CardView cardBank = ViewBindings.findChildViewById(rootView, id);
      if (cardBank == null) {
        break missingId;
      }

      // Lookups run in the constructor's parameter order; when several views are missing, only the
      // first in this order is reported.
      id = R.id.cardBanner;
      CardView cardBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.cardBuy;
      CardView cardBuy = ViewBindings.findChildViewById(rootView, id);
      if (cardBuy == null) {
        break missingId;
      }

      id = R.id.cardGet;
      CardView cardGet = ViewBindings.findChildViewById(rootView, id);
      if (cardGet == null) {
        break missingId;
      }

      id = R.id.cardReceives;
      CardView cardReceives = ViewBindings.findChildViewById(rootView, id);
      if (cardReceives == null) {
        break missingId;
      }

      id = R.id.cardSell;
      CardView cardSell = ViewBindings.findChildViewById(rootView, id);
      if (cardSell == null) {
        break missingId;
      }

      id = R.id.cardTransactions;
      CardView cardTransactions = ViewBindings.findChildViewById(rootView, id);
      if (cardTransactions == null) {
        break missingId;
      }

      id = R.id.consBank;
      ConstraintLayout consBank = ViewBindings.findChildViewById(rootView, id);
      if (consBank == null) {
        break missingId;
      }

      id = R.id.consBuy;
      ConstraintLayout consBuy = ViewBindings.findChildViewById(rootView, id);
      if (consBuy == null) {
        break missingId;
      }

      id = R.id.consGet;
      ConstraintLayout consGet = ViewBindings.findChildViewById(rootView, id);
      if (consGet == null) {
        break missingId;
      }

      id = R.id.consItems;
      ConstraintLayout consItems = ViewBindings.findChildViewById(rootView, id);
      if (consItems == null) {
        break missingId;
      }

      id = R.id.consReceive;
      ConstraintLayout consReceive = ViewBindings.findChildViewById(rootView, id);
      if (consReceive == null) {
        break missingId;
      }

      id = R.id.consSell;
      ConstraintLayout consSell = ViewBindings.findChildViewById(rootView, id);
      if (consSell == null) {
        break missingId;
      }

      id = R.id.consTransactions;
      ConstraintLayout consTransactions = ViewBindings.findChildViewById(rootView, id);
      if (consTransactions == null) {
        break missingId;
      }

      id = R.id.imgBank;
      ImageView imgBank = ViewBindings.findChildViewById(rootView, id);
      if (imgBank == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgBuy;
      ImageView imgBuy = ViewBindings.findChildViewById(rootView, id);
      if (imgBuy == null) {
        break missingId;
      }

      id = R.id.imgGet;
      ImageView imgGet = ViewBindings.findChildViewById(rootView, id);
      if (imgGet == null) {
        break missingId;
      }

      id = R.id.imgLeftBank;
      ImageView imgLeftBank = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftBank == null) {
        break missingId;
      }

      id = R.id.imgLeftReceive;
      ImageView imgLeftReceive = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftReceive == null) {
        break missingId;
      }

      id = R.id.imgReceive;
      ImageView imgReceive = ViewBindings.findChildViewById(rootView, id);
      if (imgReceive == null) {
        break missingId;
      }

      id = R.id.imgSell;
      ImageView imgSell = ViewBindings.findChildViewById(rootView, id);
      if (imgSell == null) {
        break missingId;
      }

      id = R.id.imgTransactions;
      ImageView imgTransactions = ViewBindings.findChildViewById(rootView, id);
      if (imgTransactions == null) {
        break missingId;
      }

      id = R.id.linearGift;
      LinearLayout linearGift = ViewBindings.findChildViewById(rootView, id);
      if (linearGift == null) {
        break missingId;
      }

      id = R.id.linearSupport;
      LinearLayout linearSupport = ViewBindings.findChildViewById(rootView, id);
      if (linearSupport == null) {
        break missingId;
      }

      id = R.id.recWallet;
      RecyclerView recWallet = ViewBindings.findChildViewById(rootView, id);
      if (recWallet == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvTitleWallet;
      TextView tvTitleWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWallet == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null.
      return new FragmentGoldWalletBinding((NestedScrollView) rootView, cardBank, cardBanner,
          cardBuy, cardGet, cardReceives, cardSell, cardTransactions, consBank, consBuy, consGet,
          consItems, consReceive, consSell, consTransactions, imgBank, imgBanner, imgBuy, imgGet,
          imgLeftBank, imgLeftReceive, imgReceive, imgSell, imgTransactions, linearGift,
          linearSupport, recWallet, textView23, tvBank, tvReceive, tvTitleWallet);
    }
    // id names the failed lookup, since each break follows its own assignment. getResourceName
    // gives package:type/entry, so a missing cardBank reads "Missing required view with ID:
    // <package>:id/cardBank".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
