/*
 * Binds the activity_login layout, giving typed access to a close button, a login button, a
 * checkbox, a masked mobile-number field, a linear container and a text view. Either inflate
 * overload inflates the layout and hands it to bind. bind resolves the six children in order and
 * returns an instance only when all are present, otherwise throwing for the first absent id.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.santalu.maskedittext.MaskEditText;

import me.quaronia.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MaskEditText etMobile;

  @NonNull
  public final LinearLayout linearSubset;

  @NonNull
  public final TextView tvCheckFaq;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose,
      @NonNull AppCompatButton btnLogin, @NonNull CheckBox checkBox, @NonNull MaskEditText etMobile,
      @NonNull LinearLayout linearSubset, @NonNull TextView tvCheckFaq) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLogin = btnLogin;
    this.checkBox = checkBox;
    this.etMobile = etMobile;
    this.linearSubset = linearSubset;
    this.tvCheckFaq = tvCheckFaq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; parent only informs the layout params unless attachToParent
    // triggers the addView below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block, one exit: any null lookup breaks to the throw with id left on the failing
    // view. For example, a layout without checkBox reports checkBox and never searches for
    // etMobile.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.etMobile;
      // findChildViewById casts to the requested type, so a view with this id that is not a
      // MaskEditText fails with a ClassCastException rather than breaking to the missing-view
      // error.
      MaskEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.linearSubset;
      LinearLayout linearSubset = ViewBindings.findChildViewById(rootView, id);
      if (linearSubset == null) {
        break missingId;
      }

      id = R.id.tvCheckFaq;
      TextView tvCheckFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckFaq == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; by this point all six children have
      // been checked as non-null.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnClose, btnLogin, checkBox,
          etMobile, linearSubset, tvCheckFaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
