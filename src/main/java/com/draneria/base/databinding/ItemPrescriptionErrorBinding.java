/*
 * Binds a one-row layout, a LinearLayout root with a single text view. inflate creates the row,
 * and bind resolves that text view by ID, throwing a NullPointerException that names the ID if it
 * is missing.
 */
package com.draneria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draneria.base.R;

public final class ItemPrescriptionErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSkuName;

  private ItemPrescriptionErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrescriptionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrescriptionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_prescription_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrescriptionErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSkuName;
      TextView tvSkuName = (TextView) rootView.findViewById(id);
      if (tvSkuName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other root type makes this cast throw
      // ClassCastException.
      return new ItemPrescriptionErrorBinding((LinearLayout) rootView, tvSkuName);
    }
    // With one lookup, the error can only name R.id.tvSkuName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
