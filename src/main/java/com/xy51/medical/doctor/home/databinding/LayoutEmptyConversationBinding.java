/*
 * Binds the empty-conversation layout, an image and a text under a ConstraintLayout root. It uses
 * the ids iv_empty_pending_diagnosis and tv_empty_pending_diagnosis, the same ones
 * LayoutEmptyPendingDiagnosisBinding looks for, but inflates its own layout resource, so the two
 * bindings stay independent. bind requires both views and fails on the first one missing.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xy51.medical.doctor.home.R;

public final class LayoutEmptyConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptyPendingDiagnosis;

  @NonNull
  public final TextView tvEmptyPendingDiagnosis;

  private LayoutEmptyConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmptyPendingDiagnosis, @NonNull TextView tvEmptyPendingDiagnosis) {
    this.rootView = rootView;
    this.ivEmptyPendingDiagnosis = ivEmptyPendingDiagnosis;
    this.tvEmptyPendingDiagnosis = tvEmptyPendingDiagnosis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout parameters unresolved and the view detached;
    // callers attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned, then attaches it only on request.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyConversationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The image is checked before the text, so the text's id is reported only when the image was
    // found.
    missingId: {
      id = R.id.iv_empty_pending_diagnosis;
      ImageView ivEmptyPendingDiagnosis = rootView.findViewById(id);
      if (ivEmptyPendingDiagnosis == null) {
        break missingId;
      }

      id = R.id.tv_empty_pending_diagnosis;
      TextView tvEmptyPendingDiagnosis = rootView.findViewById(id);
      if (tvEmptyPendingDiagnosis == null) {
        break missingId;
      }

      return new LayoutEmptyConversationBinding((ConstraintLayout) rootView, ivEmptyPendingDiagnosis,
          tvEmptyPendingDiagnosis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
