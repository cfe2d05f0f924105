/*
 * Gives typed access to the progress bar, title and progress text of the
 * common_layout_common_progressbar_dialog layout. inflate builds the tree from that layout and
 * calls bind. bind finds the three views by id, stops with an exception naming the first id it
 * cannot find, and otherwise wraps them with the LinearLayout root. Callers then set text and
 * progress through the public fields.
 */
package com.lanvivio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.lanvivio.common.R;

public final class CommonLayoutCommonProgressbarDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView tvCustomDialogTitle;

  @NonNull
  public final TextView tvProgress;

  private CommonLayoutCommonProgressbarDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView tvCustomDialogTitle,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvCustomDialogTitle = tvCustomDialogTitle;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutCommonProgressbarDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutCommonProgressbarDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below by addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_layout_common_progressbar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutCommonProgressbarDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.progress_bar;
      // The view behind progress_bar must be a ContentLoadingProgressBar, because the assignment
      // casts the result of findViewById to that type.
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_custom_dialog_title;
      TextView tvCustomDialogTitle = rootView.findViewById(id);
      if (tvCustomDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new CommonLayoutCommonProgressbarDialogBinding((LinearLayout) rootView, progressBar,
          tvCustomDialogTitle, tvProgress);
    }
    // id is the id of the lookup that failed. For example, if progress_bar and
    // tv_custom_dialog_title are found but tv_progress is not, the message names tv_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
