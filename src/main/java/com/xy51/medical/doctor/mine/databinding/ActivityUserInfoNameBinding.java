/*
 * Binds the name-editing screen, a linear root holding one text input for the name, into a typed
 * field. inflate creates the layout and calls bind, which looks up the input by id. bind throws
 * NullPointerException naming the id when the input is absent.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of activity_user_info_name: the name field.
 */
public final class ActivityUserInfoNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an EditText or a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final EditText etName;

  private ActivityUserInfoNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName) {
    this.rootView = rootView;
    this.etName = etName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params, but the root is attached only by the explicit add
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoNameBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out through the break is a missing etName, so the message
    // always names that id.
    missingId: {
      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      // Root must be a LinearLayout for this cast.
      return new ActivityUserInfoNameBinding((LinearLayout) rootView, etName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
