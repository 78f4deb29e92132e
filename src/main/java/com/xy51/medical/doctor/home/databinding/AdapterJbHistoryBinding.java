/*
 * Binds the adapter_jb_history row, a delete button container and a content text view inside a
 * ConstraintLayout root. Both inflate overloads inflate the layout and call bind, which finds the
 * two children and either returns the holder or throws a NullPointerException naming the first
 * missing one.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xy51.medical.doctor.home.R;

public final class AdapterJbHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout deleteButton;

  @NonNull
  public final AppCompatTextView itemTvContent;

  private AdapterJbHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout deleteButton, @NonNull AppCompatTextView itemTvContent) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.itemTvContent = itemTvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterJbHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterJbHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here but is not attached to; the root is added below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_jb_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterJbHistoryBinding bind(@NonNull View rootView) {
    int id;
    // deleteButton is checked before itemTvContent, so when both are absent only deleteButton is
    // reported.
    missingId: {
      id = R.id.deleteButton;
      FrameLayout deleteButton = (FrameLayout) rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.itemTvContent;
      AppCompatTextView itemTvContent = (AppCompatTextView) rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      return new AdapterJbHistoryBinding((ConstraintLayout) rootView, deleteButton, itemTvContent);
    }
    // getResourceName yields the package:id/name string of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
