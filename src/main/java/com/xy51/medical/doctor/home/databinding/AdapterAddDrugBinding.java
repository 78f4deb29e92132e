/*
 * Binds one row of adapter_add_drug: a cover ImageView and four TextViews for title, content,
 * amount and tag under a LinearLayout root. inflate builds the row and bind checks all five ids in
 * order, throwing on the first absent one. A row adapter can create it with the three-argument
 * inflate and later reach every view through the fields, with no further lookups.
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
 * Views of adapter_add_drug: one drug: picture, name and pack, maker, price, prescription or OTC.
 */
public final class AdapterAddDrugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Left as the layout set it; bind loads no image, so any cover picture is set by the caller.
   */
  @NonNull
  public final ImageView itemIvCover;

  @NonNull
  public final TextView itemTvTitle;

  @NonNull
  public final TextView itemTvContent;

  @NonNull
  public final TextView itemTvAmount;

  @NonNull
  public final TextView itemTvTag;

  private AdapterAddDrugBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIvCover, @NonNull TextView itemTvTitle, @NonNull TextView itemTvContent, @NonNull TextView itemTvAmount, @NonNull TextView itemTvTag) {
    this.rootView = rootView;
    this.itemIvCover = itemIvCover;
    this.itemTvTitle = itemTvTitle;
    this.itemTvContent = itemTvContent;
    this.itemTvAmount = itemTvAmount;
    this.itemTvTag = itemTvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For RecyclerView rows, pass the list as parent and attachToParent false, so the row gets the
    // list's layout params and is added by the list rather than here.
    View root = inflater.inflate(R.layout.adapter_add_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddDrugBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order cover, title, content, amount, tag. For example, a row
    // missing both itemTvAmount and itemTvTag reports only itemTvAmount.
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

      id = R.id.itemTvAmount;
      TextView itemTvAmount = rootView.findViewById(id);
      if (itemTvAmount == null) {
        break missingId;
      }

      id = R.id.itemTvTag;
      TextView itemTvTag = rootView.findViewById(id);
      if (itemTvTag == null) {
        break missingId;
      }

      // All five views are non-null at this point, so callers can use the fields without null
      // checks.
      return new AdapterAddDrugBinding((LinearLayout) rootView, itemIvCover, itemTvTitle, itemTvContent, itemTvAmount, itemTvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
