/*
 * Binds the dialog_date_select layout. Its ConstraintLayout root holds a date picker, horizontal
 * and vertical divider views, a LinearLayoutCompat content area, cancel and confirm texts, and a
 * title. inflate builds the tree and hands its root to bind. bind finds all seven children by ID
 * in field order and stops at the first missing one with a NullPointerException naming it. The
 * dividers are typed as plain View, so any view class with those IDs satisfies the lookup.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xy51.medical.doctor.mine.R;

import top.leefeng.datepicker.DatePickerView;

public final class DialogDateSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePickerView datePickerView;

  @NonNull
  public final View dividerH;

  @NonNull
  public final View dividerV;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogDateSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePickerView datePickerView, @NonNull View dividerH, @NonNull View dividerV,
      @NonNull LinearLayoutCompat llContent, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.datePickerView = datePickerView;
    this.dividerH = dividerH;
    this.dividerV = dividerV;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. Attachment, if asked for, follows as a
    // separate addView, so bind searches from the dialog's own root.
    View root = inflater.inflate(R.layout.dialog_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateSelectBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups share one id variable. When a break occurs, the ID assigned last is the
    // one reported.
    missingId: {
      id = R.id.datePickerView;
      DatePickerView datePickerView = rootView.findViewById(id);
      if (datePickerView == null) {
        break missingId;
      }

      id = R.id.dividerH;
      // Declared as View, so this lookup accepts any view type for the divider.
      View dividerH = rootView.findViewById(id);
      if (dividerH == null) {
        break missingId;
      }

      id = R.id.dividerV;
      View dividerV = rootView.findViewById(id);
      if (dividerV == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is built only after all seven lookups succeed, and the root must be a
      // ConstraintLayout for the cast.
      return new DialogDateSelectBinding((ConstraintLayout) rootView, datePickerView, dividerH,
          dividerV, llContent, tvCancel, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tvConfirm were missing, datePickerView through tvCancel would resolve, id would
    // be R.id.tvConfirm, and the message would name that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
