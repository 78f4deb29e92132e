/*
 * Keeps typed references to the two views of activity_node_change. bind requires etContent and
 * then btnSave. If both are found it returns a binding around the LinearLayout root; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.xy51.medical.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.patient.R;

/**
 * Views of activity_node_change: the remark text and its save button.
 */
public final class ActivityNodeChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView btnSave;

  private ActivityNodeChangeBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull TextView btnSave) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNodeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent but never attached by the inflater. addView runs only
   * when attachToParent is true, so parent may be null only when the flag is false.
   */
  @NonNull
  public static ActivityNodeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_node_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNodeChangeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left by a break, id is the one not found. A
    // layout without btnSave ends with id equal to R.id.btnSave.
    int id;
    missingId: {
      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      return new ActivityNodeChangeBinding((LinearLayout) rootView, etContent, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
