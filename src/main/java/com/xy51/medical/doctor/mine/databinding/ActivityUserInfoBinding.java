/*
 * Binds the doctor-information screen, a scrolling root with a tip, avatar, several read-only text
 * rows, a specialty row and an editable introduction, into typed fields. inflate builds the tree
 * and hands it to bind, and bind can also be applied to a tree built elsewhere. bind finds eleven
 * children by id in declaration order and stops at the first absent one, so a caller either gets
 * every field non-null or an exception naming the gap.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of activity_user_info: the doctor's information.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and set once by the private constructor, so views can only be
   * rebound by calling bind again for a new instance.
   */
  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvBirthday;

  /**
   * Declared as plain View, so the layout may use any view type for this id; the text beside it is
   * bound separately as tvSpecialty.
   */
  @NonNull
  public final View llSpecialty;

  @NonNull
  public final TextView tvSpecialty;

  /**
   * The only editable field on this screen; every other text child is bound as TextView.
   */
  @NonNull
  public final EditText etIntro;

  private ActivityUserInfoBinding(@NonNull ScrollView rootView, @NonNull TextView tvTip, @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvHospital, @NonNull TextView tvDepartment, @NonNull TextView tvTitleName, @NonNull TextView tvEducation, @NonNull TextView tvBirthday, @NonNull View llSpecialty, @NonNull TextView tvSpecialty, @NonNull EditText etIntro) {
    this.rootView = rootView;
    this.tvTip = tvTip;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvHospital = tvHospital;
    this.tvDepartment = tvDepartment;
    this.tvTitleName = tvTitleName;
    this.tvEducation = tvEducation;
    this.tvBirthday = tvBirthday;
    this.llSpecialty = llSpecialty;
    this.tvSpecialty = tvSpecialty;
    this.etIntro = etIntro;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to create layout params for the root, with attachment left
    // false. The root is added to parent below when requested, so attachToParent true with a null
    // parent is not allowed.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tvTip, ivAvatar, tvName, tvHospital, tvDepartment, tvTitleName, tvEducation,
    // tvBirthday, llSpecialty, tvSpecialty, etIntro. If tvEducation is missing, the first six are
    // found, id is R.id.tvEducation at the break, and the last four are never looked up.
    missingId: {
      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // Typed lookups throw ClassCastException when a view with this id exists but is not an
      // ImageView; only an absent id takes the break path.
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvHospital;
      TextView tvHospital = rootView.findViewById(id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      TextView tvDepartment = rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvEducation;
      TextView tvEducation = rootView.findViewById(id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.llSpecialty;
      View llSpecialty = rootView.findViewById(id);
      if (llSpecialty == null) {
        break missingId;
      }

      id = R.id.tvSpecialty;
      TextView tvSpecialty = rootView.findViewById(id);
      if (tvSpecialty == null) {
        break missingId;
      }

      id = R.id.etIntro;
      EditText etIntro = rootView.findViewById(id);
      if (etIntro == null) {
        break missingId;
      }

      // Root cast happens last, so a root that is not a ScrollView fails only after all eleven
      // children are found.
      return new ActivityUserInfoBinding((ScrollView) rootView, tvTip, ivAvatar, tvName, tvHospital, tvDepartment, tvTitleName, tvEducation, tvBirthday, llSpecialty, tvSpecialty, etIntro);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
