/*
 * Binds the dialog_complaint layout, a CardView that holds an EditText and a BLTextView, so dialog
 * code can read etContent and handle tvCancel without lookups. inflate and bind share one path:
 * inflate creates the tree, and bind finds both children by id and fails with the name of the
 * first missing one.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.xy51.medical.doctor.home.R;

public final class DialogComplaintBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final BLTextView tvCancel;

  /**
   * Private, so both fields are non-null once an instance exists.
   */
  private DialogComplaintBinding(@NonNull CardView rootView, @NonNull EditText etContent,
      @NonNull BLTextView tvCancel) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * etContent is checked before tvCancel, so when both are absent the message names etContent.
   */
  @NonNull
  public static DialogComplaintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BLTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casts the root to CardView. A root of another type throws ClassCastException here, after
      // both children were found.
      return new DialogComplaintBinding((CardView) rootView, etContent, tvCancel);
    }
    // Converts the saved id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
