/*
 * Keeps typed references to the three text views of an adapter_group_history row. bind looks up
 * tvContent, tvPatient and tvTime in order. It returns a binding around the LinearLayout root when
 * all are present and throws a NullPointerException naming the first absent id otherwise.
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
 * One sent group message: its text, its recipients and when it went.
 */
public final class AdapterGroupHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPatient;

  @NonNull
  public final TextView tvTime;

  private AdapterGroupHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvPatient, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvPatient = tvPatient;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a row with no parent, so its layout_ attributes have no parent to build LayoutParams
   * from.
   */
  @NonNull
  public static AdapterGroupHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater for layout parameters but never lets it attach, so the returned
   * view is the row root. The row is added to parent only when attachToParent is true.
   */
  @NonNull
  public static AdapterGroupHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_group_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPatient;
      TextView tvPatient = rootView.findViewById(id);
      if (tvPatient == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new AdapterGroupHistoryBinding((LinearLayout) rootView, tvContent, tvPatient, tvTime);
    }
    // id is the lookup that failed; a row lacking tvPatient is reported by R.id.tvPatient's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
