/*
 * Wraps the root of activity_push. The binding holds no child views, so bind does no lookups and
 * only casts the root to FrameLayout. The inflate overloads inflate without attaching, attach when
 * asked, and hand the root to bind.
 */
package com.xy51.medical.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.R;

/**
 * Views of activity_push: only its root.
 */
public final class ActivityPushBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityPushBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException.
    return new ActivityPushBinding((FrameLayout) rootView);
  }
}
