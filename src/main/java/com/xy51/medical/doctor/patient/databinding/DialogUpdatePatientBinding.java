/*
 * Binds the dialog_update_patient layout: two dividers, a BLEditText group-name field, a
 * LinearLayoutCompat content area, and title, cancel and confirm text views under a
 * ConstraintLayout root. The two inflate overloads create the view hierarchy and pass it to bind;
 * callers with an existing view call bind directly. bind checks the seven children one by one in
 * declaration order and builds the binding only when all are found. A missing child ends the
 * process with a NullPointerException carrying that child's resource name.
 */
package com.xy51.medical.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLEditText;
import com.xy51.medical.doctor.patient.R;

public final class DialogUpdatePatientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerH;

  @NonNull
  public final View dividerV;

  @NonNull
  public final BLEditText etGroupName;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogUpdatePatientBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerH,
      @NonNull View dividerV, @NonNull BLEditText etGroupName,
      @NonNull LinearLayoutCompat llContent, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerH = dividerH;
    this.dividerV = dividerV;
    this.etGroupName = etGroupName;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape layout params without
    // attaching. Attaching happens only below, and it needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePatientBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so when a break leaves the block it identifies the child
    // that was null. For example, a layout missing only etGroupName reports etGroupName, and
    // llContent is never searched.
    int id;
    missingId: {
      id = R.id.dividerH;
      View dividerH = rootView.findViewById(id);
      if (dividerH == null) {
        break missingId;
      }

      id = R.id.dividerV;
      View dividerV = rootView.findViewById(id);
      if (dividerV == null) {
        break missingId;
      }

      id = R.id.etGroupName;
      // findViewById infers its return type from this assignment, so a view of another class under
      // this id throws ClassCastException here rather than being reported as missing.
      BLEditText etGroupName = rootView.findViewById(id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the bound view itself to be a ConstraintLayout.
      return new DialogUpdatePatientBinding((ConstraintLayout) rootView, dividerH, dividerV,
          etGroupName, llContent, tvCancel, tvConfirm, tvTitle);
    }
    // Only reachable by a break. getResourceName turns the failing numeric id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
