/*
 * Wraps a row of four text views (name, sex, age and mobile) under a linear layout root. inflate
 * builds the tree from the layout and calls bind. bind finds each view by ID in that order and
 * returns a binding holding them all, or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of adapter_solicitation_detail: a doctor who joined a solicitation.
 */
public final class AdapterSolicitationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvName;

  @NonNull
  public final TextView itemTvSex;

  @NonNull
  public final TextView itemTvAge;

  @NonNull
  public final TextView itemTvMobile;

  /**
   * The constructor is private, so instances come only from bind, which checks every view first;
   * this keeps the NonNull fields non-null.
   */
  private AdapterSolicitationDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTvName, @NonNull TextView itemTvSex, @NonNull TextView itemTvAge, @NonNull TextView itemTvMobile) {
    this.rootView = rootView;
    this.itemTvName = itemTvName;
    this.itemTvSex = itemTvSex;
    this.itemTvAge = itemTvAge;
    this.itemTvMobile = itemTvMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSolicitationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSolicitationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_solicitation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSolicitationDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each findViewById so the error path can name the view. A missing itemTvSex,
    // for example, reports that ID and skips age and mobile.
    missingId: {
      id = R.id.itemTvName;
      TextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.itemTvSex;
      TextView itemTvSex = rootView.findViewById(id);
      if (itemTvSex == null) {
        break missingId;
      }

      id = R.id.itemTvAge;
      TextView itemTvAge = rootView.findViewById(id);
      if (itemTvAge == null) {
        break missingId;
      }

      id = R.id.itemTvMobile;
      TextView itemTvMobile = rootView.findViewById(id);
      if (itemTvMobile == null) {
        break missingId;
      }

      return new AdapterSolicitationDetailBinding((LinearLayout) rootView, itemTvName, itemTvSex, itemTvAge, itemTvMobile);
    }
    // getResourceName gives the package, type and entry of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
