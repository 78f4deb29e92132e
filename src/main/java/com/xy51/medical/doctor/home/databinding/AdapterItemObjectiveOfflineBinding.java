/*
 * Gathers the header container and six text views of the adapter_item_objective_offline row, three
 * values for name, unit and value each paired with a title view, into one object. inflate creates
 * the tree and calls bind; bind looks up the seven children in a fixed order and stops at the
 * first one missing, raising an exception that names it. The fields are final and set once by the
 * private constructor, so a binding always matches the tree it was built from.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xy51.medical.doctor.home.R;

public final class AdapterItemObjectiveOfflineBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, typed as LinearLayoutCompat rather than
   * plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueTitle;

  private AdapterItemObjectiveOfflineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clHeader, @NonNull TextView tvName, @NonNull TextView tvNameTitle,
      @NonNull TextView tvUnit, @NonNull TextView tvUnitTitle, @NonNull TextView tvValue,
      @NonNull TextView tvValueTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvUnit = tvUnit;
    this.tvUnitTitle = tvUnitTitle;
    this.tvValue = tvValue;
    this.tvValueTitle = tvValueTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemObjectiveOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemObjectiveOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout params from it;
    // adding to the parent is done separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_objective_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemObjectiveOfflineBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and a break carries the failing ID out; e.g. a layout
    // lacking tvUnit stops after clHeader, tvName and tvNameTitle are found, the message names
    // tvUnit, and later IDs are never checked.
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = (ConstraintLayout) rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = (TextView) rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUnitTitle;
      TextView tvUnitTitle = (TextView) rootView.findViewById(id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = (TextView) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvValueTitle;
      TextView tvValueTitle = (TextView) rootView.findViewById(id);
      if (tvValueTitle == null) {
        break missingId;
      }

      return new AdapterItemObjectiveOfflineBinding((LinearLayoutCompat) rootView, clHeader, tvName,
          tvNameTitle, tvUnit, tvUnitTitle, tvValue, tvValueTitle);
    }
    // getResourceName turns the integer ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
