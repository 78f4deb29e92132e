/*
 * Wraps the question popup layout. Its root is a LinearLayoutCompat with no child views exposed,
 * so the binding carries only the root.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.xy51.medical.doctor.home.R;

public final class PopupQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private PopupQuestionBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupQuestionBinding bind(@NonNull View rootView) {
    // No ids are looked up here. The only checks are this null test and the cast below, which
    // throws ClassCastException if the root has another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupQuestionBinding((LinearLayoutCompat) rootView);
  }
}
