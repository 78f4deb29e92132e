/*
 * Binds the activity_template_add layout: the name field, diagnosis text, drug list, add-drug view
 * and save view become final fields that are checked when bind runs. inflate builds the layout and
 * delegates to bind, and bind can also wrap a tree the caller has already inflated. The binding
 * keeps no state beyond these references, so it is usable for as long as the view tree is.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of activity_template_add: name, diagnosis and drugs of a template.
 */
public final class ActivityTemplateAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final RecyclerView rvDrug;

  @NonNull
  public final TextView tvAddDrug;

  @NonNull
  public final TextView btnSave;

  private ActivityTemplateAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull TextView tvDiagnosis, @NonNull RecyclerView rvDrug, @NonNull TextView tvAddDrug, @NonNull TextView btnSave) {
    this.rootView = rootView;
    this.etName = etName;
    this.tvDiagnosis = tvDiagnosis;
    this.rvDrug = rvDrug;
    this.tvAddDrug = tvAddDrug;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the view is
    // added only through attachToParent. Calling with attachToParent true and a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.activity_template_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and only the first absent id is reported. For example, a missing
    // rvDrug stops the search before tvAddDrug and btnSave are checked.
    missingId: {
      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tvDiagnosis;
      TextView tvDiagnosis = rootView.findViewById(id);
      if (tvDiagnosis == null) {
        break missingId;
      }

      id = R.id.rvDrug;
      RecyclerView rvDrug = rootView.findViewById(id);
      if (rvDrug == null) {
        break missingId;
      }

      id = R.id.tvAddDrug;
      TextView tvAddDrug = rootView.findViewById(id);
      if (tvAddDrug == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // Nothing here sets an adapter or layout manager on rvDrug, so the caller supplies both
      // before the list can show rows.
      return new ActivityTemplateAddBinding((LinearLayout) rootView, etName, tvDiagnosis, rvDrug, tvAddDrug, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
