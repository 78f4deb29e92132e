/*
 * Wraps a row of a title text view and a check box under a linear layout root. inflate builds it
 * from the layout and passes the root to bind. bind finds the title, then the check box, and
 * returns a binding holding both or throws naming the first missing ID.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of adapter_return_diagnosis.
 */
public final class AdapterReturnDiagnosisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvTitle;

  /**
   * Typed as CheckBox, so the view with this ID in the layout must be a CheckBox or a subclass of
   * it for the assignment in bind to succeed.
   */
  @NonNull
  public final CheckBox itemCheck;

  private AdapterReturnDiagnosisBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTvTitle, @NonNull CheckBox itemCheck) {
    this.rootView = rootView;
    this.itemTvTitle = itemTvTitle;
    this.itemCheck = itemCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReturnDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReturnDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_return_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReturnDiagnosisBinding bind(@NonNull View rootView) {
    int id;
    // If the title is absent, the check box is never looked up, since the break leaves the block
    // with id still set to the title's ID.
    missingId: {
      id = R.id.itemTvTitle;
      TextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.itemCheck;
      CheckBox itemCheck = rootView.findViewById(id);
      if (itemCheck == null) {
        break missingId;
      }

      return new AdapterReturnDiagnosisBinding((LinearLayout) rootView, itemTvTitle, itemCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
