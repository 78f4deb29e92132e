/*
 * Binds the activity_login layout, either right after inflation or from an existing view tree.
 * bind resolves eighteen views by id in a fixed order and stores them, with the root, in final
 * fields of one holder object. The lookups stop at the first absent id, whose resource name is
 * reported through a NullPointerException, so a partly bound object is never returned.
 */
package com.xy51.medical.doctor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLButton;
import com.noober.background.view.BLTextView;
import com.xy51.medical.doctor.login.R;

/**
 * Instances come only from bind, because the constructor is private. Each public field is a direct
 * handle on a view inside the tree returned by getRoot.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BLButton btnLogin;

  @NonNull
  public final BLTextView btnSendCode;

  @NonNull
  public final AppCompatCheckBox cbPrivacy;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatEditText editUsername;

  @NonNull
  public final AppCompatImageView ivWeChatLogin;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final AppCompatTextView pwdHint;

  @NonNull
  public final AppCompatTextView tvLoginType;

  @NonNull
  public final AppCompatTextView tvNewUser;

  @NonNull
  public final TextView tvProtocolPrivacy;

  @NonNull
  public final TextView tvProtocolUser;

  /**
   * Declared as AppCompatButton, so the layout's view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton tvRetPassword;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWechatTitle;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewDis1;

  @NonNull
  public final View viewDis2;

  /**
   * Does no checking of its own. bind calls it only after confirming every argument is non-null.
   */
  private ActivityLoginBinding(@NonNull NestedScrollView rootView, @NonNull BLButton btnLogin,
      @NonNull BLTextView btnSendCode, @NonNull AppCompatCheckBox cbPrivacy,
      @NonNull AppCompatEditText editPassword, @NonNull AppCompatEditText editUsername,
      @NonNull AppCompatImageView ivWeChatLogin, @NonNull LinearLayout llProtocol,
      @NonNull AppCompatTextView pwdHint, @NonNull AppCompatTextView tvLoginType,
      @NonNull AppCompatTextView tvNewUser, @NonNull TextView tvProtocolPrivacy,
      @NonNull TextView tvProtocolUser, @NonNull AppCompatButton tvRetPassword,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWechatTitle, @NonNull View viewDis1, @NonNull View viewDis2) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSendCode = btnSendCode;
    this.cbPrivacy = cbPrivacy;
    this.editPassword = editPassword;
    this.editUsername = editUsername;
    this.ivWeChatLogin = ivWeChatLogin;
    this.llProtocol = llProtocol;
    this.pwdHint = pwdHint;
    this.tvLoginType = tvLoginType;
    this.tvNewUser = tvNewUser;
    this.tvProtocolPrivacy = tvProtocolPrivacy;
    this.tvProtocolUser = tvProtocolUser;
    this.tvRetPassword = tvRetPassword;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvWechatTitle = tvWechatTitle;
    this.viewDis1 = viewDis1;
    this.viewDis2 = viewDis2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller is then responsible for
    // placing getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so layout parameters come from the parent.
    // Attachment is then a separate, explicit step.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump with break straight to the error code after
    // it, skipping the constructor. Success always leaves the block through the return inside it.
    missingId: {
      id = R.id.btnLogin;
      // findViewById searches rootView and its descendants. Its generic result is cast to the
      // declared type at this assignment, so a view of the wrong class throws ClassCastException
      // here rather than returning null.
      BLButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      BLTextView btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.cbPrivacy;
      AppCompatCheckBox cbPrivacy = rootView.findViewById(id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.editPassword;
      AppCompatEditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.editUsername;
      AppCompatEditText editUsername = rootView.findViewById(id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.ivWeChatLogin;
      AppCompatImageView ivWeChatLogin = rootView.findViewById(id);
      if (ivWeChatLogin == null) {
        break missingId;
      }

      id = R.id.llProtocol;
      LinearLayout llProtocol = rootView.findViewById(id);
      if (llProtocol == null) {
        break missingId;
      }

      // The layout id pwd_hint is stored in the field pwdHint. Renaming the id in the layout
      // changes this lookup, not the field name.
      id = R.id.pwd_hint;
      AppCompatTextView pwdHint = rootView.findViewById(id);
      if (pwdHint == null) {
        break missingId;
      }

      // Example: if every earlier view is found but tvLoginType is not, the break leaves id at
      // R.id.tvLoginType. The nine lookups after it are skipped, and the message names
      // tvLoginType's resource.
      id = R.id.tvLoginType;
      AppCompatTextView tvLoginType = rootView.findViewById(id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tvNewUser;
      AppCompatTextView tvNewUser = rootView.findViewById(id);
      if (tvNewUser == null) {
        break missingId;
      }

      id = R.id.tvProtocolPrivacy;
      TextView tvProtocolPrivacy = rootView.findViewById(id);
      if (tvProtocolPrivacy == null) {
        break missingId;
      }

      id = R.id.tvProtocolUser;
      TextView tvProtocolUser = rootView.findViewById(id);
      if (tvProtocolUser == null) {
        break missingId;
      }

      id = R.id.tvRetPassword;
      AppCompatButton tvRetPassword = rootView.findViewById(id);
      if (tvRetPassword == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWechatTitle;
      AppCompatTextView tvWechatTitle = rootView.findViewById(id);
      if (tvWechatTitle == null) {
        break missingId;
      }

      id = R.id.viewDis1;
      View viewDis1 = rootView.findViewById(id);
      if (viewDis1 == null) {
        break missingId;
      }

      id = R.id.viewDis2;
      View viewDis2 = rootView.findViewById(id);
      if (viewDis2 == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a NestedScrollView. Otherwise a
      // ClassCastException is thrown here after all eighteen lookups have passed.
      return new ActivityLoginBinding((NestedScrollView) rootView, btnLogin, btnSendCode, cbPrivacy,
          editPassword, editUsername, ivWeChatLogin, llProtocol, pwdHint, tvLoginType, tvNewUser,
          tvProtocolPrivacy, tvProtocolUser, tvRetPassword, tvSubTitle, tvTitle, tvWechatTitle,
          viewDis1, viewDis2);
    }
    // getResourceName expands the int id into its package:type/entry form, which is appended to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
