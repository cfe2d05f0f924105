/*
 * Binds the common_layout_container_fragment layout, whose QMUIWindowInsetLayout root holds a
 * content FrameLayout, a no-network FrameLayout and a SmartRefreshLayout. inflate creates the tree
 * and bind collects these views. contentBase is not looked up: it is the root itself, so
 * contentBase and getRoot() return the same object. Any of the three looked-up ids that cannot be
 * found makes bind throw, with a message naming that id.
 */
package com.lanvivio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.lanvivio.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommonLayoutContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final QMUIWindowInsetLayout contentBase;

  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final FrameLayout llNoNetwork;

  @NonNull
  public final SmartRefreshLayout noNetworkRefreshLayout;

  private CommonLayoutContainerFragmentBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull QMUIWindowInsetLayout contentBase, @NonNull FrameLayout llContainer,
      @NonNull FrameLayout llNoNetwork, @NonNull SmartRefreshLayout noNetworkRefreshLayout) {
    this.rootView = rootView;
    this.contentBase = contentBase;
    this.llContainer = llContainer;
    this.llNoNetwork = llNoNetwork;
    this.noNetworkRefreshLayout = noNetworkRefreshLayout;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root and no container layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done by addView below. A null
    // parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.common_layout_container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutContainerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // The root itself serves as contentBase, so this step needs no lookup or null check and id
      // is not set. A root of any other type throws ClassCastException here, before any lookup.
      QMUIWindowInsetLayout contentBase = (QMUIWindowInsetLayout) rootView;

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

      // No id can be null at this point, because the first three assignments to id always happen
      // before the first break.
      id = R.id.no_network_refreshLayout;
      SmartRefreshLayout noNetworkRefreshLayout = rootView.findViewById(id);
      if (noNetworkRefreshLayout == null) {
        break missingId;
      }

      return new CommonLayoutContainerFragmentBinding((QMUIWindowInsetLayout) rootView, contentBase,
          llContainer, llNoNetwork, noNetworkRefreshLayout);
    }
    // The message reports the lookup that failed first, in the order llContainer, ll_no_network,
    // no_network_refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
