/*
 * Binds one row of adapter_audit_chinese_detail: a FrameLayout root with a single TextView,
 * itemTvContent. inflate builds the row and delegates to bind, which needs only that one id, so
 * the only error it can report is a missing itemTvContent.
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
import com.xy51.medical.doctor.home.R;

/**
 * Views of adapter_audit_chinese_detail.
 */
public final class AdapterAuditChineseDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemTvContent;

  private AdapterAuditChineseDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView itemTvContent) {
    this.rootView = rootView;
    this.itemTvContent = itemTvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAuditChineseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAuditChineseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent adds the row and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_audit_chinese_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAuditChineseDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemTvContent;
      TextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, matching the type getRoot returns, or this cast throws.
      return new AdapterAuditChineseDetailBinding((FrameLayout) rootView, itemTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
