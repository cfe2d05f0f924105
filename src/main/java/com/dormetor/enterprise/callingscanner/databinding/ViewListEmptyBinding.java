/*
 * Binds the view_list_empty layout, whose RelativeLayout root is exposed both through getRoot and
 * through the toolbar field. tv_empty_content is the only view looked up by id. inflate creates
 * the tree and bind checks that TextView before it builds the binding.
 */
package com.dormetor.enterprise.callingscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormetor.enterprise.callingscanner.R;

public final class ViewListEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvEmptyContent;

  private ViewListEmptyBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvEmptyContent) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvEmptyContent = tvEmptyContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself is used as toolbar, with no lookup, so toolbar and rootView refer to the
      // same object. A root that is not a RelativeLayout fails here before any id is checked.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      id = R.id.tv_empty_content;
      TextView tvEmptyContent = rootView.findViewById(id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      // This cast repeats the one above on the same view, so it cannot fail once that one has
      // passed.
      return new ViewListEmptyBinding((RelativeLayout) rootView, toolbar, tvEmptyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
