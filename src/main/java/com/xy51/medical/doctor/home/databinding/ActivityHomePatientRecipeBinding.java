/*
 * Binds the patient prescription layout: thirteen direct views, including a CommonTabLayout, plus
 * a western and a Chinese prescription block as includes, all under a LinearLayout root. inflate
 * builds the tree and hands the root to bind. bind checks each view by id in a fixed order and
 * delegates each include to its own binding class. The first missing id ends binding with an
 * exception. Both prescription blocks must exist for any binding to be made.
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
import com.flyco.tablayout.CommonTabLayout;
import com.xy51.medical.doctor.home.R;

/**
 * Views of activity_home_patient_recipe.
 */
public final class ActivityHomePatientRecipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvAppealMore;

  @NonNull
  public final EditText editAppeal;

  /**
   * Typed as a TextView, while editAppeal, editAdvice and editSolve are EditText.
   */
  @NonNull
  public final TextView editDiagnosis;

  /**
   * A CommonTabLayout from the FlycoTabLayout library. The found view is assigned to this type, so
   * the layout must declare that class at this id or the assignment throws ClassCastException.
   */
  @NonNull
  public final CommonTabLayout tlTitle;

  /**
   * includeWest and includeChinese are separate nested bindings of different types. Every instance
   * holds both, since bind requires both include views.
   */
  @NonNull
  public final IncludeRecipeWestBinding includeWest;

  @NonNull
  public final IncludeRecipeChineseBinding includeChinese;

  @NonNull
  public final TextView tvAddRp;

  @NonNull
  public final EditText editAdvice;

  @NonNull
  public final TextView tvSolveMore;

  @NonNull
  public final EditText editSolve;

  @NonNull
  public final TextView btnSend;

  /**
   * Private, so every instance comes from bind with fifteen non-null fields plus the root.
   */
  private ActivityHomePatientRecipeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvSex, @NonNull TextView tvAge, @NonNull TextView tvTips, @NonNull TextView tvAppealMore, @NonNull EditText editAppeal, @NonNull TextView editDiagnosis, @NonNull CommonTabLayout tlTitle, @NonNull IncludeRecipeWestBinding includeWest, @NonNull IncludeRecipeChineseBinding includeChinese, @NonNull TextView tvAddRp, @NonNull EditText editAdvice, @NonNull TextView tvSolveMore, @NonNull EditText editSolve, @NonNull TextView btnSend) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvAge = tvAge;
    this.tvTips = tvTips;
    this.tvAppealMore = tvAppealMore;
    this.editAppeal = editAppeal;
    this.editDiagnosis = editDiagnosis;
    this.tlTitle = tlTitle;
    this.includeWest = includeWest;
    this.includeChinese = includeChinese;
    this.tvAddRp = tvAddRp;
    this.editAdvice = editAdvice;
    this.tvSolveMore = tvSolveMore;
    this.editSolve = editSolve;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomePatientRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePatientRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters. Attaching is done by addView below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_patient_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomePatientRecipeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view. For example, if tvAppealMore is missing, tvName,
    // tvSex, tvAge and tvTips are found and the message names tvAppealMore. editAppeal and
    // everything after are not checked.
    missingId: {
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvAppealMore;
      TextView tvAppealMore = rootView.findViewById(id);
      if (tvAppealMore == null) {
        break missingId;
      }

      id = R.id.editAppeal;
      EditText editAppeal = rootView.findViewById(id);
      if (editAppeal == null) {
        break missingId;
      }

      id = R.id.editDiagnosis;
      TextView editDiagnosis = rootView.findViewById(id);
      if (editDiagnosis == null) {
        break missingId;
      }

      id = R.id.tlTitle;
      CommonTabLayout tlTitle = rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.includeWest;
      // The include is found as a plain View by its tag id and then given to
      // IncludeRecipeWestBinding.bind. That call receives only this block's view.
      View includeWestView = rootView.findViewById(id);
      if (includeWestView == null) {
        break missingId;
      }
      IncludeRecipeWestBinding includeWest = IncludeRecipeWestBinding.bind(includeWestView);

      id = R.id.includeChinese;
      // Bound after includeWest. If includeWest's view is missing, this block is never looked up.
      View includeChineseView = rootView.findViewById(id);
      if (includeChineseView == null) {
        break missingId;
      }
      IncludeRecipeChineseBinding includeChinese = IncludeRecipeChineseBinding.bind(includeChineseView);

      id = R.id.tvAddRp;
      TextView tvAddRp = rootView.findViewById(id);
      if (tvAddRp == null) {
        break missingId;
      }

      id = R.id.editAdvice;
      EditText editAdvice = rootView.findViewById(id);
      if (editAdvice == null) {
        break missingId;
      }

      id = R.id.tvSolveMore;
      TextView tvSolveMore = rootView.findViewById(id);
      if (tvSolveMore == null) {
        break missingId;
      }

      id = R.id.editSolve;
      EditText editSolve = rootView.findViewById(id);
      if (editSolve == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      // Argument order matches the constructor. Many arguments share the TextView type, so a swap
      // would compile and wire the wrong view.
      return new ActivityHomePatientRecipeBinding((LinearLayout) rootView, tvName, tvSex, tvAge, tvTips, tvAppealMore, editAppeal, editDiagnosis, tlTitle, includeWest, includeChinese, tvAddRp, editAdvice, tvSolveMore, editSolve, btnSend);
    }
    // getResourceName turns the id stored at the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
