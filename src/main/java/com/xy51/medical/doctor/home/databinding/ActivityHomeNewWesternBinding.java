/*
 * Binds the activity_home_new_western layout: inflate builds the tree, bind finds four child views
 * by ID in order, and the private constructor stores them with the ConstraintLayout root. A failed
 * lookup throws before any instance exists, so each public field is non-null.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.xy51.medical.doctor.home.R;

public final class ActivityHomeNewWesternBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPrescribeTitleList;

  @NonNull
  public final RecyclerView rvRp;

  @NonNull
  public final BLTextView tvAddDrug;

  @NonNull
  public final TextView tvAddPrescribe;

  /**
   * Two RecyclerView parameters sit side by side, so swapping them in the bind call would compile
   * and bind each list to the other field.
   */
  private ActivityHomeNewWesternBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPrescribeTitleList, @NonNull RecyclerView rvRp,
      @NonNull BLTextView tvAddDrug, @NonNull TextView tvAddPrescribe) {
    this.rootView = rootView;
    this.rvPrescribeTitleList = rvPrescribeTitleList;
    this.rvRp = rvRp;
    this.tvAddDrug = tvAddDrug;
    this.tvAddPrescribe = tvAddPrescribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeNewWesternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNewWesternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; it is attached separately below, and a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_home_new_western, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeNewWesternBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Checked first, so it is the one reported if both RecyclerViews are missing.
      id = R.id.rvPrescribeTitleList;
      RecyclerView rvPrescribeTitleList = rootView.findViewById(id);
      if (rvPrescribeTitleList == null) {
        break missingId;
      }

      id = R.id.rvRp;
      RecyclerView rvRp = rootView.findViewById(id);
      if (rvRp == null) {
        break missingId;
      }

      id = R.id.tvAddDrug;
      BLTextView tvAddDrug = rootView.findViewById(id);
      if (tvAddDrug == null) {
        break missingId;
      }

      id = R.id.tvAddPrescribe;
      TextView tvAddPrescribe = rootView.findViewById(id);
      if (tvAddPrescribe == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup has passed; a root of any
      // other type fails here with ClassCastException.
      return new ActivityHomeNewWesternBinding((ConstraintLayout) rootView, rvPrescribeTitleList,
          rvRp, tvAddDrug, tvAddPrescribe);
    }
    // The failing ID is converted to its resource name, ending in id/ plus the entry, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
