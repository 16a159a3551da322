/*
 * Binds the views of the fragment_game layout to typed fields: cards, countdown views, progress
 * bars and a LuckyWheel. inflate builds the tree from R.layout.fragment_game and passes it to
 * bind, which finds every required child by id in a fixed order. Two of them, errorView and
 * notFoundView, are found as plain views and then wrapped in their own nested bindings. When all
 * lookups succeed, bind returns a binding whose getRoot is the ConstraintLayout root; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bluehomestudio.luckywheel.LuckyWheel;

import me.quaronia.R;
import me.quaronia.builder.CountDownView;

public final class FragmentGameBinding implements ViewBinding {
  /**
   * The outermost layout, returned by getRoot. It is never fetched by id, only cast from the view
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCasino;

  @NonNull
  public final CardView cardChallenge;

  @NonNull
  public final CardView cardGifts;

  @NonNull
  public final CardView cardPoint;

  @NonNull
  public final TextView commonDay;

  @NonNull
  public final TextView commonHour;

  @NonNull
  public final TextView commonMin;

  @NonNull
  public final ConstraintLayout consChallenge;

  @NonNull
  public final ConstraintLayout consCount;

  @NonNull
  public final ConstraintLayout consData;

  @NonNull
  public final ConstraintLayout consGift;

  @NonNull
  public final ConstraintLayout consItems;

  @NonNull
  public final ConstraintLayout consPoint;

  /**
   * CountDownView is this project's own view type. If the layout holds a view of another class
   * under this id, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CountDownView countDownDay;

  @NonNull
  public final CountDownView countDownHour;

  @NonNull
  public final CountDownView countDownMinute;

  @NonNull
  public final CountDownView countDownSecond;

  /**
   * A nested binding rather than a view. bind creates it from the child found under
   * R.id.errorView, so its own fields give access to that child's views.
   */
  @NonNull
  public final ItemMainErrorBinding errorView;

  @NonNull
  public final LinearLayout formCountDowns;

  /**
   * Guidelines are required like any other child. Although they draw nothing, a missing one still
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final ImageView imgChallenge;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgPoint;

  /**
   * Same pattern as errorView: a nested binding built from the child under R.id.notFoundView.
   */
  @NonNull
  public final ItemMainNotfoundBinding notFoundView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressLucky;

  @NonNull
  public final TextView tvChallenge;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvWheelHelp;

  /**
   * The LuckyWheel widget from the com.bluehomestudio.luckywheel library; it is the last view bind
   * looks up.
   */
  @NonNull
  public final LuckyWheel wheel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share a type, so swapping two of them, such as commonDay and commonHour, would
   * still compile but bind the wrong views.
   */
  private FragmentGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCasino, @NonNull CardView cardChallenge,
      @NonNull CardView cardGifts, @NonNull CardView cardPoint, @NonNull TextView commonDay,
      @NonNull TextView commonHour, @NonNull TextView commonMin,
      @NonNull ConstraintLayout consChallenge, @NonNull ConstraintLayout consCount,
      @NonNull ConstraintLayout consData, @NonNull ConstraintLayout consGift,
      @NonNull ConstraintLayout consItems, @NonNull ConstraintLayout consPoint,
      @NonNull CountDownView countDownDay, @NonNull CountDownView countDownHour,
      @NonNull CountDownView countDownMinute, @NonNull CountDownView countDownSecond,
      @NonNull ItemMainErrorBinding errorView, @NonNull LinearLayout formCountDowns,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline26,
      @NonNull ImageView imgChallenge, @NonNull ImageView imgGift, @NonNull ImageView imgPoint,
      @NonNull ItemMainNotfoundBinding notFoundView, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressLucky, @NonNull TextView tvChallenge, @NonNull TextView tvGift,
      @NonNull TextView tvPlan, @NonNull TextView tvPoint, @NonNull TextView tvWheelHelp,
      @NonNull LuckyWheel wheel) {
    this.rootView = rootView;
    this.btnCasino = btnCasino;
    this.cardChallenge = cardChallenge;
    this.cardGifts = cardGifts;
    this.cardPoint = cardPoint;
    this.commonDay = commonDay;
    this.commonHour = commonHour;
    this.commonMin = commonMin;
    this.consChallenge = consChallenge;
    this.consCount = consCount;
    this.consData = consData;
    this.consGift = consGift;
    this.consItems = consItems;
    this.consPoint = consPoint;
    this.countDownDay = countDownDay;
    this.countDownHour = countDownHour;
    this.countDownMinute = countDownMinute;
    this.countDownSecond = countDownSecond;
    this.errorView = errorView;
    this.formCountDowns = formCountDowns;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline26 = guideline26;
    this.imgChallenge = imgChallenge;
    this.imgGift = imgGift;
    this.imgPoint = imgPoint;
    this.notFoundView = notFoundView;
    this.progress = progress;
    this.progressLucky = progressLucky;
    this.tvChallenge = tvChallenge;
    this.tvGift = tvGift;
    this.tvPlan = tvPlan;
    this.tvPoint = tvPoint;
    this.tvWheelHelp = tvWheelHelp;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a standalone tree: with no parent there are no container layout parameters and nothing
   * is attached.
   */
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attachment happens on the next lines, so inflate returns
    // the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    // When attachToParent is true, parent has to be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the view that was
    // missing. The lookups stop at the first null, and the order here decides which id is reported
    // when several are absent.
    missingId: {
      id = R.id.btnCasino;
      AppCompatButton btnCasino = ViewBindings.findChildViewById(rootView, id);
      if (btnCasino == null) {
        break missingId;
      }

      id = R.id.cardChallenge;
      CardView cardChallenge = ViewBindings.findChildViewById(rootView, id);
      if (cardChallenge == null) {
        break missingId;
      }

      id = R.id.cardGifts;
      CardView cardGifts = ViewBindings.findChildViewById(rootView, id);
      if (cardGifts == null) {
        break missingId;
      }

      id = R.id.cardPoint;
      CardView cardPoint = ViewBindings.findChildViewById(rootView, id);
      if (cardPoint == null) {
        break missingId;
      }

      id = R.id.commonDay;
      TextView commonDay = ViewBindings.findChildViewById(rootView, id);
      if (commonDay == null) {
        break missingId;
      }

      id = R.id.commonHour;
      TextView commonHour = ViewBindings.findChildViewById(rootView, id);
      if (commonHour == null) {
        break missingId;
      }

      id = R.id.commonMin;
      TextView commonMin = ViewBindings.findChildViewById(rootView, id);
      if (commonMin == null) {
        break missingId;
      }

      // If any of these containers is absent or has another id, bind throws, even if the views
      // inside it would still be found.
      id = R.id.consChallenge;
      ConstraintLayout consChallenge = ViewBindings.findChildViewById(rootView, id);
      if (consChallenge == null) {
        break missingId;
      }

      id = R.id.consCount;
      ConstraintLayout consCount = ViewBindings.findChildViewById(rootView, id);
      if (consCount == null) {
        break missingId;
      }

      id = R.id.consData;
      ConstraintLayout consData = ViewBindings.findChildViewById(rootView, id);
      if (consData == null) {
        break missingId;
      }

      id = R.id.consGift;
      ConstraintLayout consGift = ViewBindings.findChildViewById(rootView, id);
      if (consGift == null) {
        break missingId;
      }

      id = R.id.consItems;
      ConstraintLayout consItems = ViewBindings.findChildViewById(rootView, id);
      if (consItems == null) {
        break missingId;
      }

      id = R.id.consPoint;
      ConstraintLayout consPoint = ViewBindings.findChildViewById(rootView, id);
      if (consPoint == null) {
        break missingId;
      }

      // The four CountDownView lookups run day, hour, minute, then second; the first missing one
      // is the one reported.
      id = R.id.countDownDay;
      CountDownView countDownDay = ViewBindings.findChildViewById(rootView, id);
      if (countDownDay == null) {
        break missingId;
      }

      id = R.id.countDownHour;
      CountDownView countDownHour = ViewBindings.findChildViewById(rootView, id);
      if (countDownHour == null) {
        break missingId;
      }

      id = R.id.countDownMinute;
      CountDownView countDownMinute = ViewBindings.findChildViewById(rootView, id);
      if (countDownMinute == null) {
        break missingId;
      }

      id = R.id.countDownSecond;
      CountDownView countDownSecond = ViewBindings.findChildViewById(rootView, id);
      if (countDownSecond == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Fetched as a plain View because it is handed to ItemMainErrorBinding.bind rather than
      // stored directly.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining lookups. The raw View is not kept
      // in any field.
      ItemMainErrorBinding binding_errorView = ItemMainErrorBinding.bind(errorView);

      id = R.id.formCountDowns;
      LinearLayout formCountDowns = ViewBindings.findChildViewById(rootView, id);
      if (formCountDowns == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline26;
      Guideline guideline26 = ViewBindings.findChildViewById(rootView, id);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.imgChallenge;
      ImageView imgChallenge = ViewBindings.findChildViewById(rootView, id);
      if (imgChallenge == null) {
        break missingId;
      }

      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.imgPoint;
      ImageView imgPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgPoint == null) {
        break missingId;
      }

      id = R.id.notFoundView;
      View notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }
      // Wrapped at once, like errorView; the notFoundView field receives this binding, not the
      // view.
      ItemMainNotfoundBinding binding_notFoundView = ItemMainNotfoundBinding.bind(notFoundView);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressLucky;
      ProgressBar progressLucky = ViewBindings.findChildViewById(rootView, id);
      if (progressLucky == null) {
        break missingId;
      }

      id = R.id.tvChallenge;
      TextView tvChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvChallenge == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvWheelHelp;
      TextView tvWheelHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelHelp == null) {
        break missingId;
      }

      id = R.id.wheel;
      LuckyWheel wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The arguments follow the constructor order, with
      // the two nested bindings in place of their raw views. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentGameBinding((ConstraintLayout) rootView, btnCasino, cardChallenge,
          cardGifts, cardPoint, commonDay, commonHour, commonMin, consChallenge, consCount, consData,
          consGift, consItems, consPoint, countDownDay, countDownHour, countDownMinute,
          countDownSecond, binding_errorView, formCountDowns, guideline1, guideline2, guideline26,
          imgChallenge, imgGift, imgPoint, binding_notFoundView, progress, progressLucky,
          tvChallenge, tvGift, tvPlan, tvPoint, tvWheelHelp, wheel);
    }
    // id still holds the last value set; for example, with tvGift missing it is R.id.tvGift.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
