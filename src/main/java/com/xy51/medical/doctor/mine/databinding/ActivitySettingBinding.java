/*
 * Binds the settings screen, a linear root with rows for phone, password, version and logoff plus
 * a logout button, into typed fields. inflate creates the layout and calls bind, and bind finds
 * six children by id. bind yields a full binding or throws for the first child it cannot find.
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
 * Views of activity_setting: the settings entries.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four row fields are typed as plain View, so bind accepts any view type for them; tvVersion
   * and btnLogout must be TextView or a subclass.
   */
  @NonNull
  public final View llPhone;

  @NonNull
  public final View llPassword;

  @NonNull
  public final View llVersion;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View llLogoff;

  @NonNull
  public final TextView btnLogout;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull View llPhone, @NonNull View llPassword, @NonNull View llVersion, @NonNull TextView tvVersion, @NonNull View llLogoff, @NonNull TextView btnLogout) {
    this.rootView = rootView;
    this.llPhone = llPhone;
    this.llPassword = llPassword;
    this.llVersion = llVersion;
    this.tvVersion = tvVersion;
    this.llLogoff = llLogoff;
    this.btnLogout = btnLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is not attached by the inflater. It is added
    // below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in field order; the first null breaks out with its id kept. For
    // example, if llLogoff is absent, llPhone through tvVersion are found and the message names
    // llLogoff, and btnLogout is never checked.
    missingId: {
      id = R.id.llPhone;
      View llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llPassword;
      View llPassword = rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.llVersion;
      View llVersion = rootView.findViewById(id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.llLogoff;
      View llLogoff = rootView.findViewById(id);
      if (llLogoff == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      // findViewById returns its generic type, so a view with this id that is not a TextView
      // throws ClassCastException here instead of returning null.
      TextView btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, llPhone, llPassword, llVersion, tvVersion, llLogoff, btnLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
