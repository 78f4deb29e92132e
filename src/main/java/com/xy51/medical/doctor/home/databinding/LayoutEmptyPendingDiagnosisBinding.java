/*
 * Binds the empty pending-diagnosis placeholder layout: an image and a text inside a
 * ConstraintLayout root. Either inflate overload builds the tree, and bind resolves the two ids.
 * An instance is returned only when both views exist.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xy51.medical.doctor.home.R;

public final class LayoutEmptyPendingDiagnosisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptyPendingDiagnosis;

  @NonNull
  public final TextView tvEmptyPendingDiagnosis;

  /**
   * The two child fields are assigned once here and never change, so a binding stays tied to the
   * views of one inflation.
   */
  private LayoutEmptyPendingDiagnosisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmptyPendingDiagnosis, @NonNull TextView tvEmptyPendingDiagnosis) {
    this.rootView = rootView;
    this.ivEmptyPendingDiagnosis = ivEmptyPendingDiagnosis;
    this.tvEmptyPendingDiagnosis = tvEmptyPendingDiagnosis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyPendingDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyPendingDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates layout_empty_pending_diagnosis, not layout_empty_conversation, even though the
    // field ids match that other binding.
    View root = inflater.inflate(R.layout.layout_empty_pending_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyPendingDiagnosisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If the image is present but the text is not, id is left at R.id.tv_empty_pending_diagnosis,
    // and the thrown message ends with id/tv_empty_pending_diagnosis.
    missingId: {
      id = R.id.iv_empty_pending_diagnosis;
      ImageView ivEmptyPendingDiagnosis = rootView.findViewById(id);
      if (ivEmptyPendingDiagnosis == null) {
        break missingId;
      }

      id = R.id.tv_empty_pending_diagnosis;
      TextView tvEmptyPendingDiagnosis = rootView.findViewById(id);
      if (tvEmptyPendingDiagnosis == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other type throws ClassCastException.
      return new LayoutEmptyPendingDiagnosisBinding((ConstraintLayout) rootView,
          ivEmptyPendingDiagnosis, tvEmptyPendingDiagnosis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
