/*
 * Binds the views of the adapter_diagnosis_select layout into one holder object, so callers reach
 * the delete container and the content text without repeated lookups. Either inflate overload
 * inflates the layout and hands the root to bind, which resolves each child by ID and builds the
 * instance through the private constructor.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.xy51.medical.doctor.home.R;

public final class AdapterDiagnosisSelectBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final FrameLayout ivDelete;

  @NonNull
  public final TextView tvContent;

  private AdapterDiagnosisSelectBinding(@NonNull BLConstraintLayout rootView,
      @NonNull FrameLayout ivDelete, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDiagnosisSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDiagnosisSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout params shape the root, while
    // adding it is left to the next step; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_diagnosis_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDiagnosisSelectBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first view not found; e.g. if
    // iv_delete exists but tv_content does not, the message names tv_content.
    int id;
    missingId: {
      id = R.id.iv_delete;
      FrameLayout ivDelete = (FrameLayout) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new AdapterDiagnosisSelectBinding((BLConstraintLayout) rootView, ivDelete, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
