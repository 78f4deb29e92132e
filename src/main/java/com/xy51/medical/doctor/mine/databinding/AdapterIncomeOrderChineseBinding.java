/*
 * Wraps one row of adapter_income_order_chinese, whose single required child is a text view, so an
 * adapter can set it through itemTvName. Both inflate overloads end in bind, which returns the
 * binding or throws when that child is missing.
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
 * Views of adapter_income_order_chinese: one herb of a herbal prescription.
 */
public final class AdapterIncomeOrderChineseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvName;

  private AdapterIncomeOrderChineseBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTvName) {
    this.rootView = rootView;
    this.itemTvName = itemTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIncomeOrderChineseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIncomeOrderChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row rather than the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.adapter_income_order_chinese, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIncomeOrderChineseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemTvName;
      TextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AdapterIncomeOrderChineseBinding((LinearLayout) rootView, itemTvName);
    }
    // With one lookup, id can only be R.id.itemTvName when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
