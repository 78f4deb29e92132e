/*
 * Binds the activity_diagnosis_price layout: the LinearLayout llPrice, the EditText etPrice and a
 * SwitchCompat, all under a LinearLayout root. inflate builds the views and bind looks them up in
 * that order, throwing NullPointerException with the resource name of the first one missing.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of activity_diagnosis_price: the price in yuan (hidden for the remote clinic) and the service's switch.
 */
public final class ActivityDiagnosisPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout; a view of another type under this id throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final EditText etPrice;

  /**
   * SwitchCompat keeps its checked state itself; the binding holds no copy, so callers read
   * isChecked from this field.
   */
  @NonNull
  public final SwitchCompat swStatus;

  private ActivityDiagnosisPriceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPrice, @NonNull EditText etPrice, @NonNull SwitchCompat swStatus) {
    this.rootView = rootView;
    this.llPrice = llPrice;
    this.etPrice = etPrice;
    this.swStatus = swStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiagnosisPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiagnosisPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diagnosis_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiagnosisPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llPrice;
      // The lookup order (llPrice, etPrice, swStatus) decides which id is named when more than one
      // is missing.
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.etPrice;
      EditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.swStatus;
      SwitchCompat swStatus = rootView.findViewById(id);
      if (swStatus == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after the three lookups, so a wrong root type is
      // reported only when all the child views exist.
      return new ActivityDiagnosisPriceBinding((LinearLayout) rootView, llPrice, etPrice, swStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
