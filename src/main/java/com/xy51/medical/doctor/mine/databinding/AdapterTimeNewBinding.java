/*
 * Gives typed, non-null access to the five children of an adapter_time_new row under its
 * ConstraintLayout root, so callers can reach them without their own lookups. inflate creates the
 * tree and hands it to bind. bind resolves and checks every child before the private constructor
 * runs, so any binding it returns never holds a missing view.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.xy51.medical.doctor.mine.R;

public final class AdapterTimeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView endTime;

  @NonNull
  public final BLEditText etContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final BLTextView line;

  @NonNull
  public final BLTextView startTime;

  private AdapterTimeNewBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView endTime,
      @NonNull BLEditText etContent, @NonNull ImageView ivDelete, @NonNull BLTextView line,
      @NonNull BLTextView startTime) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.etContent = etContent;
    this.ivDelete = ivDelete;
    this.line = line;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTimeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTimeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step so that a non-null
    // parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_time_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTimeNewBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in a fixed order: endTime, etContent, ivDelete, line, startTime. If both
    // etContent and line were absent, only etContent would be reported, because the first null
    // breaks out of the block.
    missingId: {
      id = R.id.endTime;
      BLTextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.etContent;
      BLEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.line;
      BLTextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.startTime;
      BLTextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new AdapterTimeNewBinding((ConstraintLayout) rootView, endTime, etContent, ivDelete,
          line, startTime);
    }
    // getResourceName turns the int id back into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
