/*
 * Binds the common_no_network layout, holding the no-network image and the RelativeLayout root.
 * inflate creates the tree and bind looks up iv_no_network, throwing with its resource name if it
 * is absent. The toolbar field is the root itself, so toolbar and getRoot() return the same
 * object.
 */
package com.lanvivio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvivio.common.R;

public final class CommonNoNetworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoNetwork;

  @NonNull
  public final RelativeLayout toolbar;

  private CommonNoNetworkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoNetwork,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.ivNoNetwork = ivNoNetwork;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNoNetworkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.iv_no_network;
      ImageView ivNoNetwork = rootView.findViewById(id);
      if (ivNoNetwork == null) {
        break missingId;
      }

      // The root doubles as toolbar, so no lookup or null check is needed. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      return new CommonNoNetworkBinding((RelativeLayout) rootView, ivNoNetwork, toolbar);
    }
    // Only iv_no_network is looked up, so this message can only name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
