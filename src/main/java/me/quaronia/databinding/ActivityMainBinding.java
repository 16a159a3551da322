/*
 * Binds the main screen's layout, with its drawer, bottom navigation, a list and five frame
 * containers, to typed fields. inflate builds the layout, and bind resolves every required child
 * by ID, throwing with the ID's resource name at the first one that is absent. Two of the children
 * are included layouts: bind finds their root views and wraps each in its own binding through that
 * binding's bind method. As a result, include and someIdIfNeeded expose nested bindings rather
 * than plain views.
 */
package me.quaronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import me.quaronia.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frmGoldWallet;

  @NonNull
  public final FrameLayout frmMain;

  @NonNull
  public final FrameLayout frmProfile;

  @NonNull
  public final FrameLayout frmServices;

  @NonNull
  public final FrameLayout frmWallet;

  /**
   * Nested binding over the view found under R.id.include, built by ToolbarBinding.bind; the
   * included layout's views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final ListView listView;

  /**
   * Nested binding over the view found under R.id.some_id_if_needed, built by
   * NavHeaderMenuBinding.bind.
   */
  @NonNull
  public final NavHeaderMenuBinding someIdIfNeeded;

  /**
   * Private, so instances come only from bind, which builds the two nested bindings before calling
   * it.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout frmGoldWallet, @NonNull FrameLayout frmMain,
      @NonNull FrameLayout frmProfile, @NonNull FrameLayout frmServices,
      @NonNull FrameLayout frmWallet, @NonNull ToolbarBinding include, @NonNull ListView listView,
      @NonNull NavHeaderMenuBinding someIdIfNeeded) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.drawerLayout = drawerLayout;
    this.frmGoldWallet = frmGoldWallet;
    this.frmMain = frmMain;
    this.frmProfile = frmProfile;
    this.frmServices = frmServices;
    this.frmWallet = frmWallet;
    this.include = include;
    this.listView = listView;
    this.someIdIfNeeded = someIdIfNeeded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is what bind receives; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing child; if
    // frmMain were absent, bottom_navigation, drawer_layout and frmGoldWallet would be found first
    // and the message would name R.id.frmMain.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.frmGoldWallet;
      FrameLayout frmGoldWallet = ViewBindings.findChildViewById(rootView, id);
      if (frmGoldWallet == null) {
        break missingId;
      }

      id = R.id.frmMain;
      FrameLayout frmMain = ViewBindings.findChildViewById(rootView, id);
      if (frmMain == null) {
        break missingId;
      }

      id = R.id.frmProfile;
      FrameLayout frmProfile = ViewBindings.findChildViewById(rootView, id);
      if (frmProfile == null) {
        break missingId;
      }

      id = R.id.frmServices;
      FrameLayout frmServices = ViewBindings.findChildViewById(rootView, id);
      if (frmServices == null) {
        break missingId;
      }

      id = R.id.frmWallet;
      FrameLayout frmWallet = ViewBindings.findChildViewById(rootView, id);
      if (frmWallet == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Only the presence of the include view is checked here; the nested bind does its own
      // lookups, and any exception it throws propagates out unchanged before the remaining checks
      // run.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.some_id_if_needed;
      View someIdIfNeeded = ViewBindings.findChildViewById(rootView, id);
      if (someIdIfNeeded == null) {
        break missingId;
      }
      // Same pattern as include: the view must exist, then its own binding resolves the views
      // inside it.
      NavHeaderMenuBinding binding_someIdIfNeeded = NavHeaderMenuBinding.bind(someIdIfNeeded);

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, drawerLayout,
          frmGoldWallet, frmMain, frmProfile, frmServices, frmWallet, binding_include, listView,
          binding_someIdIfNeeded);
    }
    // Reached only through a break; getResourceName turns the integer in id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
