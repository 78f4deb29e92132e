/*
 * Wraps activity_western_template: a LinearLayout root and one FrameLayout, flTemplate, which is
 * the only view it exposes. bind needs just that one id, so the only failure it reports is a
 * missing flTemplate. inflate builds the tree and delegates to bind.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of activity_western_template: the place of the template list.
 */
public final class ActivityWesternTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTemplate;

  private ActivityWesternTemplateBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTemplate) {
    this.rootView = rootView;
    this.flTemplate = flTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWesternTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWesternTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent, if given, only shapes the layout params until
    // addView runs on request.
    View root = inflater.inflate(R.layout.activity_western_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWesternTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flTemplate;
      FrameLayout flTemplate = rootView.findViewById(id);
      if (flTemplate == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a LinearLayout.
      return new ActivityWesternTemplateBinding((LinearLayout) rootView, flTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
