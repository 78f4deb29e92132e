/*
 * Binds the signature-management screen, a linear root showing a stored signature image and a
 * re-sign action, into typed fields. inflate creates the layout and then calls bind, and bind
 * looks up two children by id. It throws instead of returning when either one is absent.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of activity_signature_manager: the stored signature.
 */
public final class ActivitySignatureManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an ImageView or a subclass, since the lookup result is assigned to that type.
   */
  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final TextView tvResign;

  private ActivitySignatureManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSignature, @NonNull TextView tvResign) {
    this.rootView = rootView;
    this.ivSignature = ivSignature;
    this.tvResign = tvResign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root layout params but does not receive it during inflation. The block
    // below adds it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_signature_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureManagerBinding bind(@NonNull View rootView) {
    int id;
    // ivSignature is checked before tvResign. A miss on either breaks out with that id kept, and
    // the throw after the block reports it.
    missingId: {
      id = R.id.ivSignature;
      ImageView ivSignature = rootView.findViewById(id);
      if (ivSignature == null) {
        break missingId;
      }

      id = R.id.tvResign;
      TextView tvResign = rootView.findViewById(id);
      if (tvResign == null) {
        break missingId;
      }

      // Reached only with both children found; the root must be a LinearLayout or this cast
      // throws.
      return new ActivitySignatureManagerBinding((LinearLayout) rootView, ivSignature, tvResign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
