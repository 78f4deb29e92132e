/*
 * Binds the four views of the first forgot-password layout: the phone and code fields, the
 * send-code button and the next button. inflate creates the layout and passes its root to bind.
 * bind looks up each view by id and throws at the first one missing. The constructor only stores
 * what bind found.
 */
package com.xy51.medical.doctor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLTextView;
import com.xy51.medical.doctor.login.R;

/**
 * Views of activity_forget_pwd_one.
 */
public final class ActivityForgetPwdOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatEditText editPhoneCode;

  @NonNull
  public final BLTextView btnSendCode;

  @NonNull
  public final BLButton btnNext;

  private ActivityForgetPwdOneBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText editPhone, @NonNull AppCompatEditText editPhoneCode, @NonNull BLTextView btnSendCode, @NonNull BLButton btnNext) {
    this.rootView = rootView;
    this.editPhone = editPhone;
    this.editPhoneCode = editPhoneCode;
    this.btnSendCode = btnSendCode;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches the view. It is added afterwards only when asked, so parent
    // must not be null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_pwd_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdOneBinding bind(@NonNull View rootView) {
    // id holds the id being looked up. When a lookup fails, the labelled block is left with id
    // still naming the missing view for the exception.
    int id;
    missingId: {
      id = R.id.editPhone;
      AppCompatEditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.editPhoneCode;
      AppCompatEditText editPhoneCode = rootView.findViewById(id);
      if (editPhoneCode == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      BLTextView btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.btnNext;
      BLButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root is cast to LinearLayout, so a root
      // of any other type throws ClassCastException.
      return new ActivityForgetPwdOneBinding((LinearLayout) rootView, editPhone, editPhoneCode, btnSendCode, btnNext);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
