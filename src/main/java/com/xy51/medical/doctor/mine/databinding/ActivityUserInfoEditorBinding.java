/*
 * Binds the doctor-information editing form, a scrolling root with clickable rows, their value
 * texts, two text inputs, two images and a submit button, into typed fields. inflate builds the
 * form and calls bind, and bind can also take a tree inflated elsewhere. bind looks up eighteen
 * children in a fixed order and throws for the first it cannot find, so a returned binding has
 * every field non-null.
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
 * Views of activity_user_info_editor: the form of the doctor's information.
 */
public final class ActivityUserInfoEditorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The row fields (llAvatar, llName, llBirthday, llHospital, llDepartment, llEducation,
   * llSpecialty) are typed as plain View, so any view type with these ids passes the lookup. Each
   * is paired with the value view declared right after it.
   */
  @NonNull
  public final View llAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final View llName;

  @NonNull
  public final TextView tvName;

  /**
   * One of two text inputs on the form, with etIntro; the name is shown in a TextView, not typed
   * in here.
   */
  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final View llBirthday;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final View llHospital;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final View llDepartment;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final View llEducation;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final View llSpecialty;

  @NonNull
  public final TextView tvSpecialty;

  /**
   * An image bound separately from the avatar pair, with no row field of its own.
   */
  @NonNull
  public final ImageView ivPractice;

  @NonNull
  public final EditText etIntro;

  /**
   * Typed as TextView, so the view with this id can be a TextView or any subclass, such as a
   * Button.
   */
  @NonNull
  public final TextView btnSubmit;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null in the same
   * order as the fields.
   */
  private ActivityUserInfoEditorBinding(@NonNull ScrollView rootView, @NonNull View llAvatar, @NonNull ImageView ivAvatar, @NonNull View llName, @NonNull TextView tvName, @NonNull EditText etIdCard, @NonNull View llBirthday, @NonNull TextView tvBirthday, @NonNull View llHospital, @NonNull TextView tvHospital, @NonNull View llDepartment, @NonNull TextView tvDepartment, @NonNull View llEducation, @NonNull TextView tvEducation, @NonNull View llSpecialty, @NonNull TextView tvSpecialty, @NonNull ImageView ivPractice, @NonNull EditText etIntro, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.llAvatar = llAvatar;
    this.ivAvatar = ivAvatar;
    this.llName = llName;
    this.tvName = tvName;
    this.etIdCard = etIdCard;
    this.llBirthday = llBirthday;
    this.tvBirthday = tvBirthday;
    this.llHospital = llHospital;
    this.tvHospital = tvHospital;
    this.llDepartment = llDepartment;
    this.tvDepartment = tvDepartment;
    this.llEducation = llEducation;
    this.tvEducation = tvEducation;
    this.llSpecialty = llSpecialty;
    this.tvSpecialty = tvSpecialty;
    this.ivPractice = ivPractice;
    this.etIntro = etIntro;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation, so parent only supplies layout params for the root. The
    // root is added below when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_user_info_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoEditorBinding bind(@NonNull View rootView) {
    int id;
    // Children are fetched in field order, llAvatar first and btnSubmit last. Each miss breaks out
    // with its id kept, so if llHospital is absent the first seven are found, the message names
    // llHospital, and the remaining ten are skipped.
    missingId: {
      id = R.id.llAvatar;
      View llAvatar = rootView.findViewById(id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llName;
      View llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.etIdCard;
      // A view with this id that is not an EditText throws ClassCastException on assignment; only
      // a null result reaches the break.
      EditText etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.llBirthday;
      View llBirthday = rootView.findViewById(id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.llHospital;
      View llHospital = rootView.findViewById(id);
      if (llHospital == null) {
        break missingId;
      }

      id = R.id.tvHospital;
      TextView tvHospital = rootView.findViewById(id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.llDepartment;
      View llDepartment = rootView.findViewById(id);
      if (llDepartment == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      TextView tvDepartment = rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.llEducation;
      View llEducation = rootView.findViewById(id);
      if (llEducation == null) {
        break missingId;
      }

      id = R.id.tvEducation;
      TextView tvEducation = rootView.findViewById(id);
      if (tvEducation == null) {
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

      id = R.id.ivPractice;
      ImageView ivPractice = rootView.findViewById(id);
      if (ivPractice == null) {
        break missingId;
      }

      id = R.id.etIntro;
      EditText etIntro = rootView.findViewById(id);
      if (etIntro == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root must be a ScrollView or this
      // cast throws.
      return new ActivityUserInfoEditorBinding((ScrollView) rootView, llAvatar, ivAvatar, llName, tvName, etIdCard, llBirthday, tvBirthday, llHospital, tvHospital, llDepartment, tvDepartment, llEducation, tvEducation, llSpecialty, tvSpecialty, ivPractice, etIntro, btnSubmit);
    }
    // Resolves the kept integer id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
