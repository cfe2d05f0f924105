/*
 * Binds the loading layout: a RelativeLayout root holding a loading image. inflate creates the
 * tree and calls bind. bind looks up loading_image and throws with its resource name if the view
 * is missing. rlAllLoading is the root itself, so rlAllLoading and getRoot() are the same object.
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

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final RelativeLayout rlAllLoading;

  private LoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loadingImage,
      @NonNull RelativeLayout rlAllLoading) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.rlAllLoading = rlAllLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens below. A null parent with
    // attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.loading_image;
      ImageView loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      // The root serves as rlAllLoading, so no lookup or check is needed. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlAllLoading = (RelativeLayout) rootView;

      return new LoadingBinding((RelativeLayout) rootView, loadingImage, rlAllLoading);
    }
    // loading_image is the only lookup, so this is the only id the message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
