/*
 * Binds dialog_selector_one, a ConstraintLayout root holding a WheelView and three
 * AppCompatTextViews. inflate builds the tree and routes it through bind. bind confirms that all
 * four children exist before the private constructor stores them.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.xy51.medical.doctor.mine.R;

public final class DialogSelectorOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvOne;

  /**
   * This binding only stores the WheelView; setting its items, adapter and listeners is left to
   * the caller.
   */
  @NonNull
  public final WheelView wheelOne;

  private DialogSelectorOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvOne, @NonNull WheelView wheelOne) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvOne = tvOne;
    this.wheelOne = wheelOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectorOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectorOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params without attaching; attaching, when
    // asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_selector_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectorOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order tvCancel, tvConfirm, tvOne, wheelOne. With tvOne and wheelOne both
      // missing, the exception names tvOne.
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

      id = R.id.tvOne;
      AppCompatTextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.wheelOne;
      WheelView wheelOne = rootView.findViewById(id);
      if (wheelOne == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a layout whose root is not a ConstraintLayout.
      return new DialogSelectorOneBinding((ConstraintLayout) rootView, tvCancel, tvConfirm, tvOne,
          wheelOne);
    }
    // The message carries the readable resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
