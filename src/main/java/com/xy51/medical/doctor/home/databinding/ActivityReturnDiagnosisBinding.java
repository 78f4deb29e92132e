/*
 * Binds activity_return_diagnosis, a LinearLayout holding a reason list and a confirm text view,
 * and returns them as final fields. Callers use either inflate overload, and both end in bind.
 * bind needs rvReason and then tvConfirm, and throws a NullPointerException naming the first id it
 * cannot find.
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
 * Views of activity_return_diagnosis.
 */
public final class ActivityReturnDiagnosisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final TextView tvConfirm;

  private ActivityReturnDiagnosisBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvReason, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rvReason = rvReason;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with parent null from the one-argument overload, the root gets
    // no parent-derived layout params.
    View root = inflater.inflate(R.layout.activity_return_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnDiagnosisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvReason;
      RecyclerView rvReason = rootView.findViewById(id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityReturnDiagnosisBinding((LinearLayout) rootView, rvReason, tvConfirm);
    }
    // getResourceName turns the failing numeric id into its resource name for the message, e.g. a
    // missing rvReason yields a message ending in that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
