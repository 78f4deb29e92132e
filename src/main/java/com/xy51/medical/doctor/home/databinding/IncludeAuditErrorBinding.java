/*
 * Finds and holds the views of the include_audit_error layout, which are a cover image and three
 * text views, under a LinearLayout root. It has the same lookups as the include_audit_success
 * binding plus tvReason, checked last. Inflating delegates to bind, which throws a
 * NullPointerException naming the first missing id. The binding sets no text or image itself.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of include_audit_error.
 */
public final class IncludeAuditErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAudit;

  /**
   * The one view this layout adds over the success variant. Because it is checked last, its
   * absence is reported only when the other three views are present.
   */
  @NonNull
  public final TextView tvReason;

  private IncludeAuditErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvName, @NonNull TextView tvAudit, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvAudit = tvAudit;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAuditErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAuditErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the include root. A true attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.include_audit_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAuditErrorBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the lookup that failed when the block is left through break, and the
    // message is built from it.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvAudit;
      TextView tvAudit = rootView.findViewById(id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new IncludeAuditErrorBinding((LinearLayout) rootView, ivCover, tvName, tvAudit, tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
