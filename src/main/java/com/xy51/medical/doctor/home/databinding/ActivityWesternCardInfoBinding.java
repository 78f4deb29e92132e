/*
 * Wraps the activity_western_card_info layout, giving typed access to its root ConstraintLayout, a
 * RecyclerView and two BLTextViews. The inflate overloads create the view tree and pass its root
 * to bind. bind checks the children in a fixed order and either returns the holder or throws
 * naming the first id not found. Fields are final and set once, so each binding stays tied to the
 * tree it was built from.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.xy51.medical.doctor.home.R;

public final class ActivityWesternCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRp;

  @NonNull
  public final BLTextView tvCheckPdf;

  @NonNull
  public final BLTextView tvRp;

  private ActivityWesternCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRp, @NonNull BLTextView tvCheckPdf, @NonNull BLTextView tvRp) {
    this.rootView = rootView;
    this.rvRp = rvRp;
    this.tvCheckPdf = tvCheckPdf;
    this.tvRp = tvRp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWesternCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root keeps no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWesternCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching, if asked for, happens separately so
    // the return value is always the layout root.
    View root = inflater.inflate(R.layout.activity_western_card_info, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWesternCardInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run rvRp, tvCheckPdf, tvRp. If rvRp and tvRp are both missing, only rvRp is
      // reported.
      id = R.id.rvRp;
      RecyclerView rvRp = rootView.findViewById(id);
      if (rvRp == null) {
        break missingId;
      }

      id = R.id.tvCheckPdf;
      // Assignment casts to BLTextView, so a plain TextView under this id throws
      // ClassCastException rather than the missing-id exception.
      BLTextView tvCheckPdf = rootView.findViewById(id);
      if (tvCheckPdf == null) {
        break missingId;
      }

      id = R.id.tvRp;
      BLTextView tvRp = rootView.findViewById(id);
      if (tvRp == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout fails with ClassCastException if the layout's root is
      // another type.
      return new ActivityWesternCardInfoBinding((ConstraintLayout) rootView, rvRp, tvCheckPdf,
          tvRp);
    }
    // id still holds the lookup that broke out, and getResourceName renders it as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
