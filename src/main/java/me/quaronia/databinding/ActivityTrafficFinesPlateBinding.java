/*
 * Wraps the traffic-fines plate layout and exposes its back and question ImageButtons beside the
 * ConstraintLayout root. Both inflate paths end in bind, which is also the entry point when the
 * view tree already exists.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class ActivityTrafficFinesPlateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnQues;

  private ActivityTrafficFinesPlateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnQues) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnQues = btnQues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficFinesPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficFinesPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView gives one code path for both
    // cases. With the one-argument overload the parent is null, so the root gets no layout
    // parameters derived from a parent.
    View root = inflater.inflate(R.layout.activity_traffic_fines_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficFinesPlateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if btnBack is found
    // but btnQues is not, id holds R.id.btnQues when the block is left, and the exception names
    // that ID.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnQues;
      ImageButton btnQues = ViewBindings.findChildViewById(rootView, id);
      if (btnQues == null) {
        break missingId;
      }

      return new ActivityTrafficFinesPlateBinding((ConstraintLayout) rootView, btnBack, btnQues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
