/*
 * Binds the two required children of item_city, consCity and tvCity, under a FrameLayout root. The
 * view tree is inflated and then passed to bind, and the private constructor sets the fields once.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

/**
 * Binding for R.layout.item_city.
 */
public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout consCity;

  @NonNull
  public final TextView tvCity;

  private ItemCityBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout consCity,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.consCity = consCity;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. Attaching, when asked, happens on
    // the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    int id;
    // consCity is checked before tvCity, so if both are missing the error names consCity.
    missingId: {
      id = R.id.consCity;
      ConstraintLayout consCity = ViewBindings.findChildViewById(rootView, id);
      if (consCity == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only once both views were found.
      return new ItemCityBinding((FrameLayout) rootView, consCity, tvCity);
    }
    // Builds the error message from the resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
