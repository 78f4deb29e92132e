/*
 * Binds the electronic medical record info card, a CardView root holding the btnEmr text view and
 * a linear container. bind maps the layout's snake_case ids btn_emr and ll_emr_info onto the
 * camelCase fields and fails on the first one missing. Both inflate overloads end in bind.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.xy51.medical.doctor.home.R;

public final class IncludeElectronicMedicalRecordInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BLTextView btnEmr;

  @NonNull
  public final BLLinearLayout llEmrInfo;

  private IncludeElectronicMedicalRecordInfoBinding(@NonNull CardView rootView,
      @NonNull BLTextView btnEmr, @NonNull BLLinearLayout llEmrInfo) {
    this.rootView = rootView;
    this.btnEmr = btnEmr;
    this.llEmrInfo = llEmrInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeElectronicMedicalRecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeElectronicMedicalRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.include_electronic_medical_record_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeElectronicMedicalRecordInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If btn_emr is found but ll_emr_info is not, id holds R.id.ll_emr_info on exit, and the
    // message ends in id/ll_emr_info.
    missingId: {
      id = R.id.btn_emr;
      BLTextView btnEmr = rootView.findViewById(id);
      if (btnEmr == null) {
        break missingId;
      }

      id = R.id.ll_emr_info;
      BLLinearLayout llEmrInfo = rootView.findViewById(id);
      if (llEmrInfo == null) {
        break missingId;
      }

      // The cast requires a CardView root; a layout with a different top element throws
      // ClassCastException here.
      return new IncludeElectronicMedicalRecordInfoBinding((CardView) rootView, btnEmr, llEmrInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
