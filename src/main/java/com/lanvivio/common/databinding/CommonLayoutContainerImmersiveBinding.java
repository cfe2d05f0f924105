/*
 * Binds the common_layout_container_immersive layout: a QMUIWindowInsetLayout root that holds
 * footer, toolbar-container, content and no-network FrameLayouts plus an AppCompat Toolbar.
 * inflate builds the tree from that layout and calls bind. bind takes the root as contentBase,
 * finds the other five views by id and returns the holder. The first id that cannot be found stops
 * bind with an exception naming it. Every public field is set once in the constructor and never
 * changes.
 */
package com.lanvivio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.lanvivio.common.R;

public final class CommonLayoutContainerImmersiveBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final QMUIWindowInsetLayout contentBase;

  @NonNull
  public final FrameLayout flFooterMenu;

  @NonNull
  public final FrameLayout flToolbarContainer;

  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final FrameLayout llNoNetwork;

  @NonNull
  public final Toolbar toolBar;

  private CommonLayoutContainerImmersiveBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull QMUIWindowInsetLayout contentBase, @NonNull FrameLayout flFooterMenu,
      @NonNull FrameLayout flToolbarContainer, @NonNull FrameLayout llContainer,
      @NonNull FrameLayout llNoNetwork, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.contentBase = contentBase;
    this.flFooterMenu = flFooterMenu;
    this.flToolbarContainer = flToolbarContainer;
    this.llContainer = llContainer;
    this.llNoNetwork = llNoNetwork;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutContainerImmersiveBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives no parent, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutContainerImmersiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView below performs the attach. Passing
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.common_layout_container_immersive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutContainerImmersiveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // contentBase is the root view cast to QMUIWindowInsetLayout, not a child, so it shares
      // identity with getRoot(). A root of another type throws ClassCastException before any
      // lookup runs.
      QMUIWindowInsetLayout contentBase = (QMUIWindowInsetLayout) rootView;

      // Views are checked in the order flFooterMenu, flToolbarContainer, llContainer,
      // ll_no_network, toolBar. Reordering these steps changes which missing id is reported when
      // several are absent.
      id = R.id.flFooterMenu;
      FrameLayout flFooterMenu = rootView.findViewById(id);
      if (flFooterMenu == null) {
        break missingId;
      }

      id = R.id.flToolbarContainer;
      FrameLayout flToolbarContainer = rootView.findViewById(id);
      if (flToolbarContainer == null) {
        break missingId;
      }

      id = R.id.llContainer;
      FrameLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_no_network;
      FrameLayout llNoNetwork = rootView.findViewById(id);
      if (llNoNetwork == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // toolBar must be an androidx.appcompat Toolbar, because the result of findViewById is cast
      // to that type on assignment.
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new CommonLayoutContainerImmersiveBinding((QMUIWindowInsetLayout) rootView,
          contentBase, flFooterMenu, flToolbarContainer, llContainer, llNoNetwork, toolBar);
    }
    // For example, if only toolBar is missing, the first four checks pass, id holds R.id.toolBar,
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
