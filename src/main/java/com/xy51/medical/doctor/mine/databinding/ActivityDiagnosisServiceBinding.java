/*
 * Keeps the ten views of activity_diagnosis_service as five LinearLayout and TextView pairs under
 * a LinearLayout root. inflate builds the layout and calls bind, which walks the ids pair by pair
 * in declaration order and throws NullPointerException naming the first one not found. The fields
 * are final, so a binding always points at the views of the one layout it was built from; a second
 * inflation needs a new binding.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of activity_diagnosis_service: one row per consultation service with its price or state.
 */
public final class ActivityDiagnosisServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields come in pairs, a LinearLayout then a TextView, in the same order that bind checks them.
   */
  @NonNull
  public final LinearLayout llSpeedPrice;

  @NonNull
  public final TextView tvSpeedPrice;

  @NonNull
  public final LinearLayout llImgPrice;

  @NonNull
  public final TextView tvImgPrice;

  @NonNull
  public final LinearLayout llAudioPrice;

  @NonNull
  public final TextView tvAudioPrice;

  @NonNull
  public final LinearLayout llVideoPrice;

  @NonNull
  public final TextView tvVideoPrice;

  @NonNull
  public final LinearLayout llRemoteDiagnosis;

  @NonNull
  public final TextView tvRemoteDiagnosis;

  private ActivityDiagnosisServiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSpeedPrice, @NonNull TextView tvSpeedPrice, @NonNull LinearLayout llImgPrice, @NonNull TextView tvImgPrice, @NonNull LinearLayout llAudioPrice, @NonNull TextView tvAudioPrice, @NonNull LinearLayout llVideoPrice, @NonNull TextView tvVideoPrice, @NonNull LinearLayout llRemoteDiagnosis, @NonNull TextView tvRemoteDiagnosis) {
    this.rootView = rootView;
    this.llSpeedPrice = llSpeedPrice;
    this.tvSpeedPrice = tvSpeedPrice;
    this.llImgPrice = llImgPrice;
    this.tvImgPrice = tvImgPrice;
    this.llAudioPrice = llAudioPrice;
    this.tvAudioPrice = tvAudioPrice;
    this.llVideoPrice = llVideoPrice;
    this.tvVideoPrice = tvVideoPrice;
    this.llRemoteDiagnosis = llRemoteDiagnosis;
    this.tvRemoteDiagnosis = tvRemoteDiagnosis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiagnosisServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and attachToParent is false, so the result stands alone until a caller adds
    // getRoot to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiagnosisServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides LayoutParams here; the addView that follows is what
    // attaches the root.
    View root = inflater.inflate(R.layout.activity_diagnosis_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiagnosisServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups sets id first, so on any failure the break lands after the block
    // with id still naming that view. For example, if llVideoPrice is missing, six views are
    // found, id is R.id.llVideoPrice and the message ends with id/llVideoPrice.
    missingId: {
      id = R.id.llSpeedPrice;
      LinearLayout llSpeedPrice = rootView.findViewById(id);
      if (llSpeedPrice == null) {
        break missingId;
      }

      id = R.id.tvSpeedPrice;
      TextView tvSpeedPrice = rootView.findViewById(id);
      if (tvSpeedPrice == null) {
        break missingId;
      }

      id = R.id.llImgPrice;
      LinearLayout llImgPrice = rootView.findViewById(id);
      if (llImgPrice == null) {
        break missingId;
      }

      id = R.id.tvImgPrice;
      TextView tvImgPrice = rootView.findViewById(id);
      if (tvImgPrice == null) {
        break missingId;
      }

      id = R.id.llAudioPrice;
      LinearLayout llAudioPrice = rootView.findViewById(id);
      if (llAudioPrice == null) {
        break missingId;
      }

      id = R.id.tvAudioPrice;
      TextView tvAudioPrice = rootView.findViewById(id);
      if (tvAudioPrice == null) {
        break missingId;
      }

      id = R.id.llVideoPrice;
      LinearLayout llVideoPrice = rootView.findViewById(id);
      if (llVideoPrice == null) {
        break missingId;
      }

      id = R.id.tvVideoPrice;
      TextView tvVideoPrice = rootView.findViewById(id);
      if (tvVideoPrice == null) {
        break missingId;
      }

      id = R.id.llRemoteDiagnosis;
      LinearLayout llRemoteDiagnosis = rootView.findViewById(id);
      if (llRemoteDiagnosis == null) {
        break missingId;
      }

      // This is the last lookup; if tvRemoteDiagnosis is the only view missing, the other nine
      // have been found and are dropped when the exception is thrown.
      id = R.id.tvRemoteDiagnosis;
      TextView tvRemoteDiagnosis = rootView.findViewById(id);
      if (tvRemoteDiagnosis == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the cast requires a LinearLayout root.
      return new ActivityDiagnosisServiceBinding((LinearLayout) rootView, llSpeedPrice, tvSpeedPrice, llImgPrice, tvImgPrice, llAudioPrice, tvAudioPrice, llVideoPrice, tvVideoPrice, llRemoteDiagnosis, tvRemoteDiagnosis);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
