/*
 * Binds the itemTvName, itemTvNum and itemTvUsage text views of one drug row so an adapter can
 * fill them directly. The inflate overloads inflate adapter_income_order_western and defer to
 * bind. bind finds the three children in that order and returns only when all exist; otherwise it
 * throws naming the first absent one.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of adapter_income_order_western: one drug of a western prescription.
 */
public final class AdapterIncomeOrderWesternBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvName;

  @NonNull
  public final TextView itemTvNum;

  @NonNull
  public final TextView itemTvUsage;

  /**
   * bind is the only caller, so each field is non-null once constructed.
   */
  private AdapterIncomeOrderWesternBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTvName, @NonNull TextView itemTvNum, @NonNull TextView itemTvUsage) {
    this.rootView = rootView;
    this.itemTvName = itemTvName;
    this.itemTvNum = itemTvNum;
    this.itemTvUsage = itemTvUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIncomeOrderWesternBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent and no attaching: the row is returned free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIncomeOrderWesternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so that the row, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.adapter_income_order_western, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIncomeOrderWesternBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemTvName;
      TextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.itemTvNum;
      TextView itemTvNum = rootView.findViewById(id);
      if (itemTvNum == null) {
        break missingId;
      }

      id = R.id.itemTvUsage;
      TextView itemTvUsage = rootView.findViewById(id);
      if (itemTvUsage == null) {
        break missingId;
      }

      return new AdapterIncomeOrderWesternBinding((LinearLayout) rootView, itemTvName, itemTvNum, itemTvUsage);
    }
    // Example: itemTvName is found and itemTvNum is null, so id was last set to R.id.itemTvNum;
    // that name goes in the message and itemTvUsage is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
