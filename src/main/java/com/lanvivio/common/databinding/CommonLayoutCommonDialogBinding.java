/*
 * Holds typed references to the four text views of the common_layout_common_dialog layout: title,
 * message, confirm and cancel. Both inflate overloads build the tree from that layout and hand it
 * to bind. bind looks up each view by id in a fixed order and returns a holder whose root is the
 * LinearLayout passed in. A missing view ends the call with an exception carrying the resource
 * name of its id, so a layout that lacks one of these ids fails at bind time, not later at first
 * use.
 */
package com.lanvivio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvivio.common.R;

public final class CommonLayoutCommonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomDialogCancel;

  @NonNull
  public final TextView tvCustomDialogConfirm;

  @NonNull
  public final TextView tvCustomDialogMessage;

  @NonNull
  public final TextView tvCustomDialogTitle;

  private CommonLayoutCommonDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCustomDialogCancel, @NonNull TextView tvCustomDialogConfirm,
      @NonNull TextView tvCustomDialogMessage, @NonNull TextView tvCustomDialogTitle) {
    this.rootView = rootView;
    this.tvCustomDialogCancel = tvCustomDialogCancel;
    this.tvCustomDialogConfirm = tvCustomDialogConfirm;
    this.tvCustomDialogMessage = tvCustomDialogMessage;
    this.tvCustomDialogTitle = tvCustomDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and the caller must
    // attach it, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without attaching it. The attach step below then calls addView, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.common_layout_common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutCommonDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // The lookups run cancel, confirm, message, title. Only the first missing one is reported,
    // because each failed check leaves the block at once with id still set to that view's id.
    missingId: {
      id = R.id.tv_custom_dialog_cancel;
      TextView tvCustomDialogCancel = rootView.findViewById(id);
      if (tvCustomDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_custom_dialog_confirm;
      TextView tvCustomDialogConfirm = rootView.findViewById(id);
      if (tvCustomDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_custom_dialog_message;
      TextView tvCustomDialogMessage = rootView.findViewById(id);
      if (tvCustomDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_custom_dialog_title;
      TextView tvCustomDialogTitle = rootView.findViewById(id);
      if (tvCustomDialogTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CommonLayoutCommonDialogBinding((LinearLayout) rootView, tvCustomDialogCancel,
          tvCustomDialogConfirm, tvCustomDialogMessage, tvCustomDialogTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the error text
    // names the view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
