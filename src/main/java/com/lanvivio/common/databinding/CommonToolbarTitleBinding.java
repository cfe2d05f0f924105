/*
 * Binds the common_toolbar_title layout: a RelativeLayout root holding a back image, a title, a
 * button text and an edit text. inflate builds that tree and hands it to bind. bind finds the four
 * children by id, uses the root itself as the toolbar field, and returns the holder. The first
 * child id that cannot be found ends bind with an exception naming it. toolbar and getRoot() are
 * the same object.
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

public final class CommonToolbarTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commonTvButton;

  @NonNull
  public final TextView commonTvTitle;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvEdit;

  private CommonToolbarTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commonTvButton, @NonNull TextView commonTvTitle,
      @NonNull ImageView ivBackBtn, @NonNull RelativeLayout toolbar, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.commonTvButton = commonTvButton;
    this.commonTvTitle = commonTvTitle;
    this.ivBackBtn = ivBackBtn;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and attaching is done by addView below. Calling with
    // attachToParent true and a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.common_toolbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolbarTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.common_tv_button;
      TextView commonTvButton = rootView.findViewById(id);
      if (commonTvButton == null) {
        break missingId;
      }

      id = R.id.common_tv_title;
      TextView commonTvTitle = rootView.findViewById(id);
      if (commonTvTitle == null) {
        break missingId;
      }

      id = R.id.ivBackBtn;
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      // toolbar is the root, taken between lookups without changing id. The cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      // id is reassigned before this lookup, so a missing tv_edit is reported under its own id,
      // not that of ivBackBtn.
      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      return new CommonToolbarTitleBinding((RelativeLayout) rootView, commonTvButton, commonTvTitle,
          ivBackBtn, toolbar, tvEdit);
    }
    // The lookups run common_tv_button, common_tv_title, ivBackBtn, tv_edit, and the message names
    // the first of these that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
