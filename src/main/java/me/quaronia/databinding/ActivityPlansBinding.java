/*
 * Gives typed access to the views of the activity_plans layout, so callers do not look them up
 * themselves. Both inflate overloads build the view tree and hand its root to bind. bind finds
 * each required child by id in a fixed order and wraps the two included sections in their own
 * binding types. Only when all twenty lookups succeed does it call the private constructor, so a
 * returned binding never has a missing field. If any lookup fails, bind throws and no binding
 * exists.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;

import me.quaronia.R;
import me.quaronia.builder.CountDownView;

public final class ActivityPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final TextView commonDay;

  @NonNull
  public final TextView commonHour;

  @NonNull
  public final TextView commonMin;

  @NonNull
  public final ConstraintLayout consData;

  @NonNull
  public final ConstraintLayout consManage;

  @NonNull
  public final CountDownView countDownDay;

  @NonNull
  public final CountDownView countDownHour;

  @NonNull
  public final CountDownView countDownMinute;

  @NonNull
  public final CountDownView countDownSecond;

  /**
   * Holds the binding built from the errorView child by ItemMainErrorBinding.bind, not the raw
   * View found under that id.
   */
  @NonNull
  public final ItemMainErrorBinding errorView;

  @NonNull
  public final LinearLayout formCountDowns;

  /**
   * Like errorView, this holds the ItemMainNotfoundBinding made from the child, not the View
   * itself.
   */
  @NonNull
  public final ItemMainNotfoundBinding notFoundView;

  @NonNull
  public final RecyclerView recPlan;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPlanDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind. Several parameters share a type (six TextViews,
   * four CountDownViews), so they are matched only by position, and a swapped argument in bind
   * would still compile.
   */
  private ActivityPlansBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull AppCompatButton btnConfirm, @NonNull TextView commonDay,
      @NonNull TextView commonHour, @NonNull TextView commonMin, @NonNull ConstraintLayout consData,
      @NonNull ConstraintLayout consManage, @NonNull CountDownView countDownDay,
      @NonNull CountDownView countDownHour, @NonNull CountDownView countDownMinute,
      @NonNull CountDownView countDownSecond, @NonNull ItemMainErrorBinding errorView,
      @NonNull LinearLayout formCountDowns, @NonNull ItemMainNotfoundBinding notFoundView,
      @NonNull RecyclerView recPlan, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvPlan, @NonNull TextView tvPlanDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.commonDay = commonDay;
    this.commonHour = commonHour;
    this.commonMin = commonMin;
    this.consData = consData;
    this.consManage = consManage;
    this.countDownDay = countDownDay;
    this.countDownHour = countDownHour;
    this.countDownMinute = countDownMinute;
    this.countDownSecond = countDownSecond;
    this.errorView = errorView;
    this.formCountDowns = formCountDowns;
    this.notFoundView = notFoundView;
    this.recPlan = recPlan;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
    this.tvPlan = tvPlan;
    this.tvPlanDesc = tvPlanDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the reference stored at construction rather than doing a lookup, so repeated calls
    // give the same object.
    return rootView;
  }

  @NonNull
  public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater does not turn the root's layout_ attributes into
    // layout params until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. This lets the inflater use parent to build
    // matching layout params while the add is done separately below. It also makes inflate return
    // the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_plans, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a view is missing the exception comes after the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlansBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id always
    // holds the id tried last, so the message names the first missing view in this order. Example:
    // if btnBack is found but btnConfirm is not, the break runs with id set to R.id.btnConfirm,
    // and nothing after it is looked up.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById returns null when no view under rootView has this id. The typed local
      // also relies on the view there being of this class, or the assignment's cast fails.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.consData;
      ConstraintLayout consData = ViewBindings.findChildViewById(rootView, id);
      if (consData == null) {
        break missingId;
      }

      id = R.id.consManage;
      ConstraintLayout consManage = ViewBindings.findChildViewById(rootView, id);
      if (consManage == null) {
        break missingId;
      }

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
      // Found as a plain View, then wrapped by ItemMainErrorBinding.bind before the next lookup
      // runs. The wrapped binding, not this View, is what reaches the constructor.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ItemMainErrorBinding binding_errorView = ItemMainErrorBinding.bind(errorView);

      id = R.id.formCountDowns;
      LinearLayout formCountDowns = ViewBindings.findChildViewById(rootView, id);
      if (formCountDowns == null) {
        break missingId;
      }

      id = R.id.notFoundView;
      View notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }
      // Same two steps as errorView: find the View, then wrap it in ItemMainNotfoundBinding before
      // moving on.
      ItemMainNotfoundBinding binding_notFoundView = ItemMainNotfoundBinding.bind(notFoundView);

      id = R.id.recPlan;
      RecyclerView recPlan = ViewBindings.findChildViewById(rootView, id);
      if (recPlan == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tvPlanDesc;
      TextView tvPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the layout's root to
      // be a ConstraintLayout and throws ClassCastException otherwise, even though every child was
      // found.
      return new ActivityPlansBinding((ConstraintLayout) rootView, btnBack, btnConfirm, commonDay,
          commonHour, commonMin, consData, consManage, countDownDay, countDownHour,
          countDownMinute, countDownSecond, binding_errorView, formCountDowns, binding_notFoundView,
          recPlan, shimmerLayout, toolbar, tvPlan, tvPlanDesc, tvTitle);
    }
    // Turns the numeric id left by the break into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the view's name means a layout edit that drops or renames one of these ids
    // surfaces at bind time, not later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
