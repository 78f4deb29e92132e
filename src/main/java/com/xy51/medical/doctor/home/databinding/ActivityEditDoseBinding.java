/*
 * Binds the dose-editing layout: nine views (name, total and its unit, frequency, dosage and its
 * unit, usage, days, save) under a LinearLayout root. The inflate overloads create the view tree
 * and pass its root to bind. bind resolves the nine views in a fixed order and builds the binding
 * only when all are found. The fields are final and set once in the private constructor, so a
 * binding keeps pointing at the same views for as long as it lives.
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
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of activity_edit_dose: one drug's amount and usage.
 */
public final class ActivityEditDoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final EditText etTotal;

  @NonNull
  public final TextView tvTotalUnit;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final EditText etDosage;

  @NonNull
  public final EditText etDosageUnit;

  @NonNull
  public final TextView tvUsage;

  @NonNull
  public final EditText etDays;

  @NonNull
  public final TextView btnSave;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private ActivityEditDoseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull EditText etTotal, @NonNull TextView tvTotalUnit, @NonNull TextView tvFrequency, @NonNull EditText etDosage, @NonNull EditText etDosageUnit, @NonNull TextView tvUsage, @NonNull EditText etDays, @NonNull TextView btnSave) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.etTotal = etTotal;
    this.tvTotalUnit = tvTotalUnit;
    this.tvFrequency = tvFrequency;
    this.etDosage = etDosage;
    this.etDosageUnit = etDosageUnit;
    this.tvUsage = tvUsage;
    this.etDays = etDays;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDoseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView still attaches the root when asked. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_dose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDoseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block takes the place of a separate flag: a break reaches the error path with id
    // still set to the missing view's id. For example, if etDosage is absent, tvName through
    // tvFrequency are found, id becomes R.id.etDosage, the lookup returns null, and the message
    // names that resource.
    missingId: {
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.etTotal;
      EditText etTotal = rootView.findViewById(id);
      if (etTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalUnit;
      TextView tvTotalUnit = rootView.findViewById(id);
      if (tvTotalUnit == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      TextView tvFrequency = rootView.findViewById(id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.etDosage;
      EditText etDosage = rootView.findViewById(id);
      if (etDosage == null) {
        break missingId;
      }

      id = R.id.etDosageUnit;
      EditText etDosageUnit = rootView.findViewById(id);
      if (etDosageUnit == null) {
        break missingId;
      }

      id = R.id.tvUsage;
      TextView tvUsage = rootView.findViewById(id);
      if (tvUsage == null) {
        break missingId;
      }

      id = R.id.etDays;
      EditText etDays = rootView.findViewById(id);
      if (etDays == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // The views are passed in the same order as the constructor's parameters. Several share the
      // TextView or EditText type, so swapping two arguments would still compile.
      return new ActivityEditDoseBinding((LinearLayout) rootView, tvName, etTotal, tvTotalUnit, tvFrequency, etDosage, etDosageUnit, tvUsage, etDays, btnSave);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
