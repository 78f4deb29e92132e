/*
 * Holds the name, price, code and time views of one income row, found once when the row is built.
 * Each inflate overload ends in bind, which checks the four children in that order and stops at
 * the first one missing. A binding it returns therefore has all four views set.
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
 * Views of adapter_income_detail: one paid order.
 */
public final class AdapterIncomeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvName;

  @NonNull
  public final TextView itemTvPrice;

  @NonNull
  public final TextView itemTvCode;

  @NonNull
  public final TextView itemTvTime;

  /**
   * Reached only from bind, after every argument was checked for null.
   */
  private AdapterIncomeDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTvName, @NonNull TextView itemTvPrice, @NonNull TextView itemTvCode, @NonNull TextView itemTvTime) {
    this.rootView = rootView;
    this.itemTvName = itemTvName;
    this.itemTvPrice = itemTvPrice;
    this.itemTvCode = itemTvCode;
    this.itemTvTime = itemTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row itself; attaching, when asked for,
    // is done by hand below.
    View root = inflater.inflate(R.layout.adapter_income_detail, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIncomeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemTvName;
      TextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.itemTvPrice;
      TextView itemTvPrice = rootView.findViewById(id);
      if (itemTvPrice == null) {
        break missingId;
      }

      id = R.id.itemTvCode;
      TextView itemTvCode = rootView.findViewById(id);
      if (itemTvCode == null) {
        break missingId;
      }

      id = R.id.itemTvTime;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterIncomeDetailBinding((LinearLayout) rootView, itemTvName, itemTvPrice, itemTvCode, itemTvTime);
    }
    // Only a break reaches here; for example, a missing itemTvCode leaves id at R.id.itemTvCode,
    // and itemTvTime is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
