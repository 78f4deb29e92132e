/*
 * Binds the adapter_patient_select layout, a LinearLayout row with a frame, a check box, an avatar
 * and two text views, each reached as a field. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent only on request and hand it to bind. bind checks the five ids
 * in a fixed order, flView first and tvSexAge last. It builds the binding only when every view is
 * found; otherwise it throws with the resource name of the first missing id.
 */
package com.xy51.medical.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.patient.R;

/**
 * One patient row with its check box (in flView), photo, name, sex and age.
 */
public final class AdapterPatientSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSexAge;

  private AdapterPatientSelectBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flView, @NonNull CheckBox cbSelect, @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvSexAge) {
    this.rootView = rootView;
    this.flView = flView;
    this.cbSelect = cbSelect;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvSexAge = tvSexAge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPatientSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPatientSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params. The explicit addView below is then
    // the only place the row joins the parent.
    View root = inflater.inflate(R.layout.adapter_patient_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPatientSelectBinding bind(@NonNull View rootView) {
    // id tracks the latest lookup, so the break leaves it on the missing view. For example, if
    // flView is found but cbSelect is not, id is R.id.cbSelect when the block is left, and the
    // three later ids are never checked.
    int id;
    missingId: {
      id = R.id.flView;
      // Each view is looked up from the root on its own, so bind checks only that cbSelect exists
      // somewhere under the row, not that it sits inside flView.
      FrameLayout flView = rootView.findViewById(id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.cbSelect;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSexAge;
      TextView tvSexAge = rootView.findViewById(id);
      if (tvSexAge == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, even after all five lookups
      // pass.
      return new AdapterPatientSelectBinding((LinearLayout) rootView, flView, cbSelect, ivAvatar, tvName, tvSexAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
