/*
 * Gives typed, non-null access to the six children of the dialog_scheduling_new layout under its
 * NestedScrollView root. Both inflate overloads create the tree and pass it to bind. bind resolves
 * the children one by one in a fixed order and throws on the first one absent, so any binding it
 * returns is complete.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xy51.medical.doctor.mine.R;

public final class DialogSchedulingNewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  /**
   * This layout has only one RecyclerView, named rvAm, with no Pm or Night counterpart.
   */
  @NonNull
  public final RecyclerView rvAm;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTimeTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only place instances are made, after its null checks.
   */
  private DialogSchedulingNewBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull RecyclerView rvAm,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTimeTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.rvAm = rvAm;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSchedulingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSchedulingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the root itself; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_scheduling_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSchedulingNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order ivAdd, rvAm, tvCancel, tvConfirm, tvTimeTitle, tvTitle decides which id is
      // reported when several are absent. With tvConfirm and tvTitle both missing, the message
      // names tvConfirm.
      id = R.id.ivAdd;
      AppCompatImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.rvAm;
      RecyclerView rvAm = rootView.findViewById(id);
      if (rvAm == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      AppCompatTextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a NestedScrollView.
      return new DialogSchedulingNewBinding((NestedScrollView) rootView, ivAdd, rvAm, tvCancel,
          tvConfirm, tvTimeTitle, tvTitle);
    }
    // id still holds the lookup that failed; its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
