package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

/** View binding for {@code R.layout.fragment_internet}, inflation with {@code #inflate(LayoutInflater)}, binding {@code #bind(View)}. */
public final class FragmentInternetBinding implements ViewBinding {
  /** The root view for this binding, always the same as getRoot. */
  private final ConstraintLayout rootView;

  /** The discovered {@code Button btnretry}, always present in {@code R.layout.fragment_internet}. */
  @NonNull
  public final Button btnretry;

  /** The discovered {@code RelativeLayout frmerror}, always present in {@code R.layout.fragment_internet}. */
  @NonNull
  public final RelativeLayout frmerror;

  /** The discovered {@code ImageView imageerr}, always present in {@code R.layout.fragment_internet}. */
  @NonNull
  public final ImageView imageerr;

  /** The discovered {@code RecyclerView recyclerview_all_internet}, always present in {@code R.layout.fragment_internet}. */
  @NonNull
  public final RecyclerView recyclerviewAllInternet;

  /** The discovered {@code TextView txterror}, always present in {@code R.layout.fragment_internet}. */
  @NonNull
  public final TextView txterror;

  /**
   * Only bind calls this, so all five fields are non-null views from one fragment_internet tree.
   */
  private FragmentInternetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnretry,
      @NonNull RelativeLayout frmerror, @NonNull ImageView imageerr,
      @NonNull RecyclerView recyclerviewAllInternet, @NonNull TextView txterror) {
    this.rootView = rootView;
    this.btnretry = btnretry;
    this.frmerror = frmerror;
    this.imageerr = imageerr;
    this.recyclerviewAllInternet = recyclerviewAllInternet;
    this.txterror = txterror;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns root rather than the parent;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // The first null lookup breaks out with id naming the missing view; later views are not
    // searched.
    missingId: {
      id = R.id.btnretry;
      Button btnretry = ViewBindings.findChildViewById(rootView, id);
      if (btnretry == null) {
        break missingId;
      }

      id = R.id.frmerror;
      RelativeLayout frmerror = ViewBindings.findChildViewById(rootView, id);
      if (frmerror == null) {
        break missingId;
      }

      id = R.id.imageerr;
      ImageView imageerr = ViewBindings.findChildViewById(rootView, id);
      if (imageerr == null) {
        break missingId;
      }

      // The field is camel case but the id keeps the XML name, so the error reads
      // "<package>:id/recyclerview_all_internet".
      id = R.id.recyclerview_all_internet;
      RecyclerView recyclerviewAllInternet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAllInternet == null) {
        break missingId;
      }

      id = R.id.txterror;
      TextView txterror = ViewBindings.findChildViewById(rootView, id);
      if (txterror == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new FragmentInternetBinding((ConstraintLayout) rootView, btnretry, frmerror, imageerr,
          recyclerviewAllInternet, txterror);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
