/*
 * Holds the appointment calendar info card layout, whose root is a CardView, with references to an
 * info container, an inner linear container and an expand label. inflate creates the tree, and
 * bind then resolves the three ids. An instance is returned only when all three are present.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.xy51.medical.doctor.home.R;

public final class IncludeAppointmentCalendarInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BLConstraintLayout llInfo;

  @NonNull
  public final LinearLayoutCompat llInfoView;

  @NonNull
  public final BLTextView tvExpand;

  /**
   * Reachable only through bind, so every field is set to a view found under the root.
   */
  private IncludeAppointmentCalendarInfoBinding(@NonNull CardView rootView,
      @NonNull BLConstraintLayout llInfo, @NonNull LinearLayoutCompat llInfoView,
      @NonNull BLTextView tvExpand) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.llInfoView = llInfoView;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAppointmentCalendarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout parameters from the XML are not applied, and the
    // result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAppointmentCalendarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_appointment_calendar_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAppointmentCalendarInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order is llInfo, llInfoView, tvExpand. The id variable is updated before each search,
    // so the error names exactly the first one that is absent.
    missingId: {
      id = R.id.llInfo;
      BLConstraintLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llInfoView;
      LinearLayoutCompat llInfoView = rootView.findViewById(id);
      if (llInfoView == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      BLTextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      return new IncludeAppointmentCalendarInfoBinding((CardView) rootView, llInfo, llInfoView,
          tvExpand);
    }
    // Converts the numeric id into its resource name for a readable message, then reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
