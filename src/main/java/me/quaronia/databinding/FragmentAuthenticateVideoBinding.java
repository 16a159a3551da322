/*
 * Keeps typed references to three buttons and a VideoView from the fragment_authenticate_video
 * layout, under a ScrollView root. The inflate overloads build the tree and delegate to bind. bind
 * looks up the four children in order and, before any holder is created, throws on the first
 * absent id, naming it.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.quaronia.R;

/**
 * Binding for R.layout.fragment_authenticate_video with a ScrollView root.
 */
public final class FragmentAuthenticateVideoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final AppCompatButton btnRecord;

  @NonNull
  public final AppCompatButton btnSelect;

  @NonNull
  public final VideoView videoView;

  /**
   * Called only from bind, after every lookup is non-null.
   */
  private FragmentAuthenticateVideoBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnPay, @NonNull AppCompatButton btnRecord,
      @NonNull AppCompatButton btnSelect, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnRecord = btnRecord;
    this.btnSelect = btnSelect;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the returned view is the layout root. A supplied parent is used only
    // for layout parameters and the explicit addView.
    View root = inflater.inflate(R.layout.fragment_authenticate_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticateVideoBinding bind(@NonNull View rootView) {
    int id;
    // Stores each id before searching, so a break reports the right view. For instance, a missing
    // btnSelect gives a message naming btnSelect, while videoView is never looked up.
    missingId: {
      id = R.id.btnPay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      AppCompatButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      AppCompatButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentAuthenticateVideoBinding((ScrollView) rootView, btnPay, btnRecord,
          btnSelect, videoView);
    }
    // Reached only by break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
