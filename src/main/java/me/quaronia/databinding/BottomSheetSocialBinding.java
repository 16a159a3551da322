/*
 * Binds the bottom_sheet_social layout, exposing three ConstraintLayout children, consInstagram,
 * consTel and consWeb, as non-null fields. inflate creates the tree and calls bind, which finds
 * each one by ID and either returns the holder or throws, naming the first that is missing.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class BottomSheetSocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three fields share the ConstraintLayout type with the root, but they are found below it,
   * so none of them is the root itself.
   */
  @NonNull
  public final ConstraintLayout consInstagram;

  @NonNull
  public final ConstraintLayout consTel;

  @NonNull
  public final ConstraintLayout consWeb;

  private BottomSheetSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consInstagram, @NonNull ConstraintLayout consTel,
      @NonNull ConstraintLayout consWeb) {
    this.rootView = rootView;
    this.consInstagram = consInstagram;
    this.consTel = consTel;
    this.consWeb = consWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSocialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order consInstagram, consTel, consWeb; if consTel and consWeb are both
      // absent, the error names consTel.
      id = R.id.consInstagram;
      ConstraintLayout consInstagram = ViewBindings.findChildViewById(rootView, id);
      if (consInstagram == null) {
        break missingId;
      }

      id = R.id.consTel;
      ConstraintLayout consTel = ViewBindings.findChildViewById(rootView, id);
      if (consTel == null) {
        break missingId;
      }

      id = R.id.consWeb;
      ConstraintLayout consWeb = ViewBindings.findChildViewById(rootView, id);
      if (consWeb == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of any other class throws
      // ClassCastException here.
      return new BottomSheetSocialBinding((ConstraintLayout) rootView, consInstagram, consTel,
          consWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
