/*
 * Wraps activity_select_article_cate, whose whole layout is a single RecyclerView, so the root
 * itself is the only view exposed.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of activity_select_article_cate: 选择分类.
 */
public final class ActivitySelectArticleCateBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ActivitySelectArticleCateBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectArticleCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectArticleCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-bind path as the other bindings; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_select_article_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectArticleCateBinding bind(@NonNull View rootView) {
    // No ids are looked up, so bind never throws NullPointerException; the only check is the cast,
    // which fails with ClassCastException if the given view is not a RecyclerView.
    return new ActivitySelectArticleCateBinding((RecyclerView) rootView);
  }
}
