/*
 * Wraps the adapter_card_check_documents layout: inflate builds the tree and bind finds its single
 * required ImageView, ivDocument, under a BLConstraintLayout root.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.xy51.medical.doctor.home.R;

public final class AdapterCardCheckDocumentsBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivDocument;

  private AdapterCardCheckDocumentsBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivDocument) {
    this.rootView = rootView;
    this.ivDocument = ivDocument;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCardCheckDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCardCheckDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; the caller's attachToParent flag
    // is applied by hand, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.adapter_card_check_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCardCheckDocumentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, the only missing-view error is for ivDocument; a root that is not a
    // BLConstraintLayout throws ClassCastException at the cast instead.
    missingId: {
      id = R.id.ivDocument;
      ImageView ivDocument = rootView.findViewById(id);
      if (ivDocument == null) {
        break missingId;
      }

      return new AdapterCardCheckDocumentsBinding((BLConstraintLayout) rootView, ivDocument);
    }
    // Converts the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
