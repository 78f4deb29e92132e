/*
 * Collects the nine text views of one adapter_item_offline_details_preinfo row, the bill type plus
 * item code, name, spec, dose, single dose, frequency, route and period, into a holder so an
 * adapter sets text without searching the tree. inflate creates the layout and passes the root to
 * bind; bind resolves each child in alphabetical field order and constructs the binding only when
 * all nine are present. The object holds references to the inflated views themselves, so writes
 * through any field change what is on screen.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.xy51.medical.doctor.home.R;

public final class AdapterItemOfflineDetailsPreinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView billType;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final TextView itemDose;

  @NonNull
  public final TextView itemFrequency;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPeriod;

  @NonNull
  public final TextView itemRoute;

  @NonNull
  public final TextView itemSingleDose;

  @NonNull
  public final TextView itemSpec;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AdapterItemOfflineDetailsPreinfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView billType, @NonNull TextView itemCode, @NonNull TextView itemDose,
      @NonNull TextView itemFrequency, @NonNull TextView itemName, @NonNull TextView itemPeriod,
      @NonNull TextView itemRoute, @NonNull TextView itemSingleDose, @NonNull TextView itemSpec) {
    this.rootView = rootView;
    this.billType = billType;
    this.itemCode = itemCode;
    this.itemDose = itemDose;
    this.itemFrequency = itemFrequency;
    this.itemName = itemName;
    this.itemPeriod = itemPeriod;
    this.itemRoute = itemRoute;
    this.itemSingleDose = itemSingleDose;
    this.itemSpec = itemSpec;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemOfflineDetailsPreinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemOfflineDetailsPreinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false gives the root the parent's layout params
    // without adding it; the optional add below needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_offline_details_preinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemOfflineDetailsPreinfoBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so that the exception after the labeled block can report
    // which view was absent.
    int id;
    missingId: {
      id = R.id.billType;
      TextView billType = (TextView) rootView.findViewById(id);
      if (billType == null) {
        break missingId;
      }

      id = R.id.itemCode;
      TextView itemCode = (TextView) rootView.findViewById(id);
      if (itemCode == null) {
        break missingId;
      }

      id = R.id.itemDose;
      TextView itemDose = (TextView) rootView.findViewById(id);
      if (itemDose == null) {
        break missingId;
      }

      id = R.id.itemFrequency;
      TextView itemFrequency = (TextView) rootView.findViewById(id);
      if (itemFrequency == null) {
        break missingId;
      }

      // A miss here, for instance, means billType, itemCode, itemDose and itemFrequency were
      // found, and the error names itemName while the remaining four are never looked up.
      id = R.id.itemName;
      TextView itemName = (TextView) rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemPeriod;
      TextView itemPeriod = (TextView) rootView.findViewById(id);
      if (itemPeriod == null) {
        break missingId;
      }

      id = R.id.itemRoute;
      TextView itemRoute = (TextView) rootView.findViewById(id);
      if (itemRoute == null) {
        break missingId;
      }

      id = R.id.itemSingleDose;
      TextView itemSingleDose = (TextView) rootView.findViewById(id);
      if (itemSingleDose == null) {
        break missingId;
      }

      id = R.id.itemSpec;
      TextView itemSpec = (TextView) rootView.findViewById(id);
      if (itemSpec == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top element is not a
      // LinearLayoutCompat.
      return new AdapterItemOfflineDetailsPreinfoBinding((LinearLayoutCompat) rootView, billType,
          itemCode, itemDose, itemFrequency, itemName, itemPeriod, itemRoute, itemSingleDose,
          itemSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
