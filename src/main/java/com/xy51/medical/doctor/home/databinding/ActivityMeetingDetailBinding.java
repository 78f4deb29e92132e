/*
 * Wraps the inflated activity_meeting_detail view tree and exposes its status text and two lists
 * as typed fields. Both inflate overloads inflate the layout and then go through bind. bind looks
 * up each required id in turn and either builds the holder or throws, naming the first id it could
 * not find. All fields are final and set once in the private constructor.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of activity_meeting_detail: a meeting's programme by day.
 */
public final class ActivityMeetingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final RecyclerView rvDay;

  @NonNull
  public final RecyclerView rvRecord;

  private ActivityMeetingDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStatus, @NonNull RecyclerView rvDay, @NonNull RecyclerView rvRecord) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.rvDay = rvDay;
    this.rvRecord = rvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while also passing false lets the parent shape the root's layout params,
    // while attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.activity_meeting_detail, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it still holds the
    // id that failed; e.g. tvStatus found but rvDay missing reports rvDay.
    missingId: {
      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.rvDay;
      RecyclerView rvDay = rootView.findViewById(id);
      if (rvDay == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = rootView.findViewById(id);
      if (rvRecord == null) {
        break missingId;
      }

      return new ActivityMeetingDetailBinding((LinearLayout) rootView, tvStatus, rvDay, rvRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
