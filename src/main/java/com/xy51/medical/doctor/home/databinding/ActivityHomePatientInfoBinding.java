/*
 * Binds the patient-information layout: six text views and a record list under a LinearLayout
 * root. inflate creates the tree and forwards its root to bind. bind finds the seven views by id
 * in order and builds the binding only when all exist; otherwise it throws, naming the first
 * missing id. getRoot returns the same view that was passed to bind.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of activity_home_patient_info.
 */
public final class ActivityHomePatientInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvAllergy;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvRemark;

  /**
   * The only RecyclerView here. bind checks that it exists but sets no adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvRecord;

  private ActivityHomePatientInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfo, @NonNull TextView tvConditions, @NonNull TextView tvHistory, @NonNull TextView tvAllergy, @NonNull TextView tvBirth, @NonNull TextView tvRemark, @NonNull RecyclerView rvRecord) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvConditions = tvConditions;
    this.tvHistory = tvHistory;
    this.tvAllergy = tvAllergy;
    this.tvBirth = tvBirth;
    this.tvRemark = tvRemark;
    this.rvRecord = rvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomePatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. When attachToParent is true, addView attaches the root
    // next, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_home_patient_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomePatientInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break reports the right one. For example, a
    // missing tvBirth is reported after tvInfo, tvConditions, tvHistory and tvAllergy have been
    // found, and tvRemark and rvRecord are never checked.
    missingId: {
      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvConditions;
      TextView tvConditions = rootView.findViewById(id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvAllergy;
      TextView tvAllergy = rootView.findViewById(id);
      if (tvAllergy == null) {
        break missingId;
      }

      id = R.id.tvBirth;
      TextView tvBirth = rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = rootView.findViewById(id);
      if (rvRecord == null) {
        break missingId;
      }

      // All seven views are non-null at this point. The cast is the last check: a root that is not
      // a LinearLayout throws ClassCastException.
      return new ActivityHomePatientInfoBinding((LinearLayout) rootView, tvInfo, tvConditions, tvHistory, tvAllergy, tvBirth, tvRemark, rvRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
