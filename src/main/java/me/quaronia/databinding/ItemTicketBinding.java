/*
 * Holds direct references to the six named views of a ticket row whose root is a relative layout,
 * so callers update them without searching the tree each time. The inflate overloads build the
 * item_ticket layout and pass its root to bind. Bind checks each child id in a fixed order and
 * stops at the first absent one. It either returns a holder with every field non-null or throws an
 * exception naming that id. Fields are final, so a holder never changes which views it points to.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

public final class ItemTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout frmticket;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtstatus;

  @NonNull
  public final TextView txtstatus2;

  private ItemTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout frmticket, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView txtdate, @NonNull TextView txtstatus,
      @NonNull TextView txtstatus2) {
    this.rootView = rootView;
    this.frmticket = frmticket;
    this.textView = textView;
    this.textView2 = textView2;
    this.txtdate = txtdate;
    this.txtstatus = txtstatus;
    this.txtstatus2 = txtstatus2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come from the layout alone and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to compute layout params; with false it returns the
    // inflated root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups run in constructor order, and only the earliest absent view is reported. If
      // txtdate and txtstatus are both missing, id still holds txtdate's id at the break, so the
      // message names txtdate and txtstatus is never searched.
      id = R.id.frmticket;
      ConstraintLayout frmticket = ViewBindings.findChildViewById(rootView, id);
      if (frmticket == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      id = R.id.txtstatus;
      TextView txtstatus = ViewBindings.findChildViewById(rootView, id);
      if (txtstatus == null) {
        break missingId;
      }

      id = R.id.txtstatus2;
      TextView txtstatus2 = ViewBindings.findChildViewById(rootView, id);
      if (txtstatus2 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the inflated root to be a
      // RelativeLayout.
      return new ItemTicketBinding((RelativeLayout) rootView, frmticket, textView, textView2,
          txtdate, txtstatus, txtstatus2);
    }
    // getResourceName turns the integer id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
