/*
 * Keeps typed references to the views of an adapter_group_select row. bind looks up flView,
 * cbSelect, tvName and tvNum in that order and wraps them with the LinearLayout root. A null
 * lookup breaks out with id set to that view's id, and bind throws a NullPointerException naming
 * it. The inflate overloads inflate the row and delegate to bind.
 */
package com.xy51.medical.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.patient.R;

/**
 * One group row with its check box (in flView), name and size.
 */
public final class AdapterGroupSelectBinding implements ViewBinding {
  /**
   * Row root returned by getRoot; bind accepts only a LinearLayout here because it casts.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private AdapterGroupSelectBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flView, @NonNull CheckBox cbSelect, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.flView = flView;
    this.cbSelect = cbSelect;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Row inflated with no parent and not attached to anything.
   */
  @NonNull
  public static AdapterGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation rather than by the inflater, so the view passed
   * to bind is always the row root, not parent.
   */
  @NonNull
  public static AdapterGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_group_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flView;
      FrameLayout flView = rootView.findViewById(id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.cbSelect;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new AdapterGroupSelectBinding((LinearLayout) rootView, flView, cbSelect, tvName, tvNum);
    }
    // Example: if flView is found but cbSelect is not, id is R.id.cbSelect and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
