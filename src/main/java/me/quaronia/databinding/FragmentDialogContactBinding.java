/*
 * Binds the views of the fragment_dialog_contact layout to typed fields. inflate builds the view
 * tree and passes it to bind, which looks up each required child by id and either returns a
 * binding holding them or throws, naming the first id it could not find. The root LinearLayout is
 * held twice, as the private rootView that getRoot returns and as bottomSheet, while the public
 * field root is a separate child found under R.id.root.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class FragmentDialogContactBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot; it is the same object as bottomSheet.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView descContact;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final RecyclerView recItems;

  /**
   * A child found under R.id.root, not the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  private FragmentDialogContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView descContact,
      @NonNull EditText etSearch, @NonNull Guideline guideline12,
      @NonNull RecyclerView recItems, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.descContact = descContact;
    this.etSearch = etSearch;
    this.guideline12 = guideline12;
    this.recItems = recItems;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the parent supply layout parameters. The view is added by
    // hand below, so bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_dialog_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogContactBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The root is taken by a cast rather than a lookup, because the child search does not match
      // rootView itself. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.desc_contact;
      TextView descContact = ViewBindings.findChildViewById(rootView, id);
      if (descContact == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.recItems;
      RecyclerView recItems = ViewBindings.findChildViewById(rootView, id);
      if (recItems == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      return new FragmentDialogContactBinding((LinearLayout) rootView, bottomSheet, descContact,
          etSearch, guideline12, recItems, root);
    }
    // id still holds the value set just before the failed lookup. For example, if etSearch is
    // absent the message names R.id.etSearch, even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
