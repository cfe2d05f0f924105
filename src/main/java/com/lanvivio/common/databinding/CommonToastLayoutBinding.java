/*
 * Binds the common_toast_layout layout: a RelativeLayout root with an image and a message text
 * view. Both inflate overloads build the tree and call bind. bind looks up iv_plaint and then
 * tv_message, and throws naming the first one it cannot find. Otherwise it returns a holder whose
 * fields point at those two views.
 */
package com.lanvivio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvivio.common.R;

public final class CommonToastLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlaint;

  @NonNull
  public final TextView tvMessage;

  private CommonToastLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlaint,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivPlaint = ivPlaint;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller gets an unattached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching is left to addView below, which
    // throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.common_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToastLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.iv_plaint;
      ImageView ivPlaint = rootView.findViewById(id);
      if (ivPlaint == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new CommonToastLayoutBinding((RelativeLayout) rootView, ivPlaint, tvMessage);
    }
    // If iv_plaint is found and tv_message is not, id was last set to R.id.tv_message, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
