/*
 * Holds typed references to the fragment_appointment_calendar layout: a ConstraintLayout root with
 * two RecyclerViews, a SmartRefreshLayout and a title TextView. The inflate overloads expand the
 * layout and pass the root to bind. bind finds the four children by id in a fixed order and builds
 * the instance through the private constructor. The two RecyclerViews are distinct fields, so code
 * using this binding has to pick calendarRecycler or rootRecycler explicitly.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xy51.medical.doctor.home.R;

public final class FragmentAppointmentCalendarBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so changing the layout's root element type
   * breaks binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView calendarRecycler;

  @NonNull
  public final RecyclerView rootRecycler;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final TextView tvAppointmentDetailTitle;

  private FragmentAppointmentCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView calendarRecycler, @NonNull RecyclerView rootRecycler,
      @NonNull SmartRefreshLayout rootRefresh, @NonNull TextView tvAppointmentDetailTitle) {
    this.rootView = rootView;
    this.calendarRecycler = calendarRecycler;
    this.rootRecycler = rootRecycler;
    this.rootRefresh = rootRefresh;
    this.tvAppointmentDetailTitle = tvAppointmentDetailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_appointment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookup order sets the reported id: if rootRefresh and tvAppointmentDetailTitle are
      // both absent, the message names rootRefresh.
      id = R.id.calendarRecycler;
      // findViewById searches the whole subtree, so calendarRecycler may be nested inside
      // rootRefresh or elsewhere. Each id only has to be present somewhere below the root.
      RecyclerView calendarRecycler = rootView.findViewById(id);
      if (calendarRecycler == null) {
        break missingId;
      }

      id = R.id.rootRecycler;
      RecyclerView rootRecycler = rootView.findViewById(id);
      if (rootRecycler == null) {
        break missingId;
      }

      id = R.id.rootRefresh;
      SmartRefreshLayout rootRefresh = rootView.findViewById(id);
      if (rootRefresh == null) {
        break missingId;
      }

      id = R.id.tvAppointmentDetailTitle;
      TextView tvAppointmentDetailTitle = rootView.findViewById(id);
      if (tvAppointmentDetailTitle == null) {
        break missingId;
      }

      // This line is reached only after all four lookups returned views.
      return new FragmentAppointmentCalendarBinding((ConstraintLayout) rootView, calendarRecycler,
          rootRecycler, rootRefresh, tvAppointmentDetailTitle);
    }
    // Converts the id of the failed lookup into its package:id/name string, for example one ending
    // in id/calendarRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
