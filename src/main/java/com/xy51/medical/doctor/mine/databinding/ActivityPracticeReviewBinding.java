/*
 * Wraps the root of activity_practice_review and names no child views, so binding amounts to
 * casting that root.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of activity_practice_review: a sample page with no bound views.
 */
public final class ActivityPracticeReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPracticeReviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout width and height attributes get no
    // LayoutParams until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_practice_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeReviewBinding bind(@NonNull View rootView) {
    // With no lookups to dereference rootView, this explicit check is what rejects null; the cast
    // below would otherwise let a null root through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityPracticeReviewBinding((LinearLayout) rootView);
  }
}
