/*
 * Finds and holds the two Buttons of the include_audit_wait layout, btnCancel and btnCommit, under
 * a LinearLayout root. Callers inflate the layout or bind an existing root, and bind throws a
 * NullPointerException naming the first of the two ids that is missing. No click listeners are set
 * here.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of include_audit_wait.
 */
public final class IncludeAuditWaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  private IncludeAuditWaitBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnCommit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAuditWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAuditWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the include root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.include_audit_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAuditWaitBinding bind(@NonNull View rootView) {
    int id;
    // btnCancel is checked before btnCommit, so if both are missing the message names btnCancel.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCommit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new IncludeAuditWaitBinding((LinearLayout) rootView, btnCancel, btnCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
