/*
 * Binds the layout_scan_result_error layout: a LinearLayout root, a QMUIRoundButton, a PathView
 * and a TextView. The binding keeps typed references to them. inflate creates the views and hands
 * them to bind, which resolves every required id before it builds the object. Any code that takes
 * an instance can therefore use all three fields without null checks.
 */
package com.dormetor.enterprise.callingscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormetor.enterprise.callingscanner.R;
import com.eftimoff.androipathview.PathView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class LayoutScanResultErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnOk;

  @NonNull
  public final PathView pvError;

  @NonNull
  public final TextView tvTipsText;

  private LayoutScanResultErrorBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnOk, @NonNull PathView pvError, @NonNull TextView tvTipsText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.pvError = pvError;
    this.tvTipsText = tvTipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanResultErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanResultErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here stops the inflater from attaching the view; parent only supplies layout
    // params. Attaching then depends on attachToParent alone, and a true value with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_scan_result_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btn_ok, then pv_error, then tv_tips_text, and stops at the first missing one. The
   * root is cast to LinearLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  public static LayoutScanResultErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_ok;
      QMUIRoundButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.pv_error;
      PathView pvError = rootView.findViewById(id);
      if (pvError == null) {
        break missingId;
      }

      id = R.id.tv_tips_text;
      TextView tvTipsText = rootView.findViewById(id);
      if (tvTipsText == null) {
        break missingId;
      }

      return new LayoutScanResultErrorBinding((LinearLayout) rootView, btnOk, pvError, tvTipsText);
    }
    // Because id is reassigned before each lookup, a missing pv_error after a found btn_ok reports
    // pv_error, not btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
