/*
 * Binds the view_count_down layout, a RelativeLayout root with two required TextView children, and
 * exposes them as public final fields. Either inflate overload ends in bind, which throws if
 * either child id is absent.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class ViewCountDownBinding implements ViewBinding {
  /**
   * RelativeLayout rather than ConstraintLayout, matching the cast in bind; getRoot returns this
   * narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countDownTv1;

  @NonNull
  public final TextView countDownTv2;

  private ViewCountDownBinding(@NonNull RelativeLayout rootView, @NonNull TextView countDownTv1,
      @NonNull TextView countDownTv2) {
    this.rootView = rootView;
    this.countDownTv1 = countDownTv1;
    this.countDownTv2 = countDownTv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both text views are missing the error names count_down_tv_1.
      id = R.id.count_down_tv_1;
      TextView countDownTv1 = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv1 == null) {
        break missingId;
      }

      id = R.id.count_down_tv_2;
      TextView countDownTv2 = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv2 == null) {
        break missingId;
      }

      // A root that is some other ViewGroup passes both lookups and then throws ClassCastException
      // on this cast.
      return new ViewCountDownBinding((RelativeLayout) rootView, countDownTv1, countDownTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with only the second view missing, the message ends in the full resource name
    // of count_down_tv_2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
