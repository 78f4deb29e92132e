/*
 * Holds the five views of the activity_forget_pwd_two layout, so that ForgetPwdTwoActivity can
 * read its two password fields and its confirm button without looking them up itself. The
 * two-argument inflate builds the layout and, when asked, attaches it to a parent; it then hands
 * the layout root to bind. bind looks up each required view by id and stops at the first one
 * missing.
 */
package com.xy51.medical.doctor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.noober.background.view.BLButton;
import com.xy51.medical.doctor.login.R;

/**
 * Views of activity_forget_pwd_two.
 */
public final class ActivityForgetPwdTwoBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so a layout whose root has another type fails
   * with ClassCastException instead of reaching this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatEditText editPasswordAgain;

  @NonNull
  public final AppCompatTextView pwdHint;

  @NonNull
  public final BLButton btnConfirm;

  /**
   * Private, so only bind creates an instance, and only after all four child views have been
   * found.
   */
  private ActivityForgetPwdTwoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText editPassword, @NonNull AppCompatEditText editPasswordAgain, @NonNull AppCompatTextView pwdHint, @NonNull BLButton btnConfirm) {
    this.rootView = rootView;
    this.editPassword = editPassword;
    this.editPasswordAgain = editPasswordAgain;
    this.pwdHint = pwdHint;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the layout params derived
    // from the parent, while bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_forget_pwd_two, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding that view's id,
    // so the exception below names the first missing view.
    missingId: {
      id = R.id.editPassword;
      AppCompatEditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.editPasswordAgain;
      AppCompatEditText editPasswordAgain = rootView.findViewById(id);
      if (editPasswordAgain == null) {
        break missingId;
      }

      id = R.id.pwd_hint;
      AppCompatTextView pwdHint = rootView.findViewById(id);
      if (pwdHint == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      BLButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new ActivityForgetPwdTwoBinding((LinearLayout) rootView, editPassword, editPasswordAgain, pwdHint, btnConfirm);
    }
    // getResourceName gives the full resource name, such as package:id/btnConfirm, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
