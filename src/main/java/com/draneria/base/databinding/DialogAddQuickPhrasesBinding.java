/*
 * Holds typed references to a dialog layout rooted in a ConstraintLayout: an edit field, a back
 * image, two text views and a save text view. inflate builds the view tree and hands it to bind.
 * bind resolves all five children by ID in a fixed order and returns a binding only when every one
 * is found, so callers can use each public field without null checks.
 */
package com.draneria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.draneria.base.R;

public final class DialogAddQuickPhrasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLEditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private DialogAddQuickPhrasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLEditText etContent, @NonNull ImageView ivBack, @NonNull TextView tvGroupName,
      @NonNull BLTextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.tvGroupName = tvGroupName;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddQuickPhrasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddQuickPhrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attachment, if wanted, happens through
    // addView right after, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_quick_phrases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddQuickPhrasesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break straight to the error path with id set to the
    // ID that failed. Lookups run in field order, so the first missing view is the one reported.
    missingId: {
      id = R.id.etContent;
      // The cast only fails for a non-null view of the wrong type, which throws ClassCastException
      // rather than the missing-view error. A null passes the cast and is caught below.
      BLEditText etContent = (BLEditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = (TextView) rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvSave;
      BLTextView tvSave = (BLTextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so binding a tree with a different root type
      // throws ClassCastException.
      return new DialogAddQuickPhrasesBinding((ConstraintLayout) rootView, etContent, ivBack,
          tvGroupName, tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
