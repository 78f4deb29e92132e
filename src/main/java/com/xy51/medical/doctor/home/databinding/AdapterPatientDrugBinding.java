/*
 * Wraps a drug row with a cover image and title, content, tag and amount text views under a linear
 * layout root. inflate builds the view tree from the layout and passes its root to bind. bind runs
 * five lookups in declaration order and stops at the first that fails; only a full set yields a
 * binding.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of adapter_patient_drug: a drug's picture, name, shop, kind and price.
 */
public final class AdapterPatientDrugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvCover;

  @NonNull
  public final TextView itemTvTitle;

  @NonNull
  public final TextView itemTvContent;

  @NonNull
  public final TextView itemTvTag;

  @NonNull
  public final TextView itemTvAmount;

  private AdapterPatientDrugBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIvCover, @NonNull TextView itemTvTitle, @NonNull TextView itemTvContent, @NonNull TextView itemTvTag, @NonNull TextView itemTvAmount) {
    this.rootView = rootView;
    this.itemIvCover = itemIvCover;
    this.itemTvTitle = itemTvTitle;
    this.itemTvContent = itemTvContent;
    this.itemTvTag = itemTvTag;
    this.itemTvAmount = itemTvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPatientDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without layout params from any container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPatientDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_patient_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPatientDrugBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so the break path can report which view was missing.
    // findViewById searches the root and all its descendants, so the views may sit at any depth.
    missingId: {
      id = R.id.itemIvCover;
      ImageView itemIvCover = rootView.findViewById(id);
      if (itemIvCover == null) {
        break missingId;
      }

      id = R.id.itemTvTitle;
      TextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.itemTvContent;
      TextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.itemTvTag;
      TextView itemTvTag = rootView.findViewById(id);
      if (itemTvTag == null) {
        break missingId;
      }

      id = R.id.itemTvAmount;
      TextView itemTvAmount = rootView.findViewById(id);
      if (itemTvAmount == null) {
        break missingId;
      }

      // The five views are passed in the same order as the constructor's parameters; the root cast
      // needs a LinearLayout.
      return new AdapterPatientDrugBinding((LinearLayout) rootView, itemIvCover, itemTvTitle, itemTvContent, itemTvTag, itemTvAmount);
    }
    // getResourceName maps the failing ID to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
