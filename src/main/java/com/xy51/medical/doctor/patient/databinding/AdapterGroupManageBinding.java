/*
 * Keeps typed references to the views of an adapter_group_manage row. Either inflate overload
 * passes the inflated root to bind, which requires tvName, tvNum, tvEdit and tvDelete in that
 * order. It builds the binding only when all four are found; a missing one makes bind throw a
 * NullPointerException naming its id.
 */
package com.xy51.medical.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.patient.R;

/**
 * One group of the group management list: name, size, rename and delete.
 */
public final class AdapterGroupManageBinding implements ViewBinding {
  /**
   * Row root returned by getRoot, cast to LinearLayout by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvDelete;

  private AdapterGroupManageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvEdit, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvEdit = tvEdit;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is called with attach set to false, so it returns the row root. When
   * attachToParent is true the row is then added to parent, which must be non-null.
   */
  @NonNull
  public static AdapterGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_group_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupManageBinding bind(@NonNull View rootView) {
    // Holds the most recent id looked up, which after a break is the missing one. With tvEdit
    // absent, the exception names R.id.tvEdit even if tvDelete is absent too.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      return new AdapterGroupManageBinding((LinearLayout) rootView, tvName, tvNum, tvEdit, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
