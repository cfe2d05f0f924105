/*
 * Binds the layout_scan_result_success layout: a LinearLayout root holding a QMUIRoundButton and a
 * PathView. inflate creates the view tree and bind checks btn_back and then pv_success. The
 * binding is built only if both are present, so its two public fields are never null.
 */
package com.dormetor.enterprise.callingscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormetor.enterprise.callingscanner.R;
import com.eftimoff.androipathview.PathView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class LayoutScanResultSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnBack;

  @NonNull
  public final PathView pvSuccess;

  private LayoutScanResultSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnBack, @NonNull PathView pvSuccess) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pvSuccess = pvSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanResultSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent serves only for layout params. The
    // attachToParent branch does the adding and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_scan_result_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches btn_back first and pv_success second; the first one not found decides the error
   * message. rootView must be a LinearLayout.
   */
  @NonNull
  public static LayoutScanResultSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      QMUIRoundButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pv_success;
      PathView pvSuccess = rootView.findViewById(id);
      if (pvSuccess == null) {
        break missingId;
      }

      return new LayoutScanResultSuccessBinding((LinearLayout) rootView, btnBack, pvSuccess);
    }
    // If btn_back exists but pv_success does not, id equals R.id.pv_success here, and the
    // exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
