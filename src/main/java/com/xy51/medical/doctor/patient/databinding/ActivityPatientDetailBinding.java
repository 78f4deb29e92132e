/*
 * Keeps typed references to the views of activity_patient_detail, whose root is a ScrollView. bind
 * looks up each required view in declaration order. For includeAllergy and includeHistory it finds
 * the included view and builds a nested binding from it with IncludeTabooBinding.bind and
 * IncludeTaboo1Binding.bind, so this binding exposes those bindings instead of raw views. The
 * first lookup that returns null ends bind with a NullPointerException naming its id.
 */
package com.xy51.medical.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.patient.R;

/**
 * Views of activity_patient_detail: the patient, the remark and group rows, the history tags and the records entry.
 */
public final class ActivityPatientDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to ScrollView, so only that class is
   * accepted.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSexAge;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView tvGroup;

  /**
   * Binding built from the view with id includeAllergy, giving typed access to the views inside
   * it.
   */
  @NonNull
  public final IncludeTabooBinding includeAllergy;

  /**
   * Binding built the same way from the includeHistory view, but with IncludeTaboo1Binding.
   */
  @NonNull
  public final IncludeTaboo1Binding includeHistory;

  @NonNull
  public final TextView tvRecord;

  private ActivityPatientDetailBinding(@NonNull ScrollView rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvSexAge, @NonNull LinearLayout llRemark, @NonNull TextView tvRemark, @NonNull LinearLayout llGroup, @NonNull TextView tvGroup, @NonNull IncludeTabooBinding includeAllergy, @NonNull IncludeTaboo1Binding includeHistory, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvSexAge = tvSexAge;
    this.llRemark = llRemark;
    this.tvRemark = tvRemark;
    this.llGroup = llGroup;
    this.tvGroup = tvGroup;
    this.includeAllergy = includeAllergy;
    this.includeHistory = includeHistory;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the root is added to parent afterwards only when attachToParent
   * is true. If a parent is given, it still supplies the root's layout parameters.
   */
  @NonNull
  public static ActivityPatientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_patient_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.llRemark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.llGroup;
      LinearLayout llGroup = rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      // The view with id includeAllergy is passed to IncludeTabooBinding.bind before any later
      // lookup, so tvRecord is checked only after both nested binds have returned.
      id = R.id.includeAllergy;
      View includeAllergy = rootView.findViewById(id);
      if (includeAllergy == null) {
        break missingId;
      }
      IncludeTabooBinding binding_includeAllergy = IncludeTabooBinding.bind(includeAllergy);

      id = R.id.includeHistory;
      View includeHistory = rootView.findViewById(id);
      if (includeHistory == null) {
        break missingId;
      }
      IncludeTaboo1Binding binding_includeHistory = IncludeTaboo1Binding.bind(includeHistory);

      id = R.id.tvRecord;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      return new ActivityPatientDetailBinding((ScrollView) rootView, ivAvatar, tvName, tvSexAge, llRemark, tvRemark, llGroup, tvGroup, binding_includeAllergy, binding_includeHistory, tvRecord);
    }
    // id is left at the failed lookup. For instance, a layout lacking tvRemark is reported by the
    // resource name of R.id.tvRemark, even though later views such as tvGroup may also be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
