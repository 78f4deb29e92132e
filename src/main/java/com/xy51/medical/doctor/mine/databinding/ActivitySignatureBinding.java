/*
 * Binds the signing screen, a linear root holding a SignatureView drawing pad with clear and save
 * actions, into typed fields. inflate builds the tree and calls bind, and bind checks all three
 * children. bind returns only when all are found; otherwise it throws NullPointerException with
 * the resource name of the first absent id.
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
import com.xy51.medical.doctor.mine.view.widget.SignatureView;

/**
 * Views of activity_signature: the signing pad.
 */
public final class ActivitySignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as this module's SignatureView, so the view with this id must be that class or a
   * subclass, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final SignatureView signatureView;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSave;

  private ActivitySignatureBinding(@NonNull LinearLayout rootView, @NonNull SignatureView signatureView, @NonNull TextView tvClear, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.signatureView = signatureView;
    this.tvClear = tvClear;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off during inflation so parent only shapes the root's layout params. It is
    // added below when requested, and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups is signatureView, tvClear, tvSave. If tvClear is absent, id is R.id.tvClear
    // at the break and tvSave is never looked up.
    missingId: {
      id = R.id.signatureView;
      SignatureView signatureView = rootView.findViewById(id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds and must be a LinearLayout.
      return new ActivitySignatureBinding((LinearLayout) rootView, signatureView, tvClear, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
