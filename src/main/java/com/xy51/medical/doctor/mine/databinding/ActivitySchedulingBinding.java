/*
 * Exposes eleven typed views of activity_scheduling, whose root is a NestedScrollView, including
 * the message button with its unread label and a SchedulingCalendarView. bind resolves the eleven
 * views in the same order the constructor takes them and stops at the first one missing, so a
 * binding is only built when the layout has them all.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.xy51.medical.doctor.mine.view.widget.SchedulingCalendarView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of activity_scheduling (SchedulingActivity and SchedulingFragment): the month, the calendar, the slot rows and the actions.
 */
public final class ActivitySchedulingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as plain View: whatever widget the layout places at this id is accepted, and callers
   * get only View methods without a cast; btnMessage, ivInsert and tvNext are the same.
   */
  @NonNull
  public final View viewPadding;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View btnMessage;

  @NonNull
  public final TextView tvUnRead;

  @NonNull
  public final SchedulingCalendarView calendarView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final RecyclerView rvAdd;

  @NonNull
  public final View ivInsert;

  @NonNull
  public final TextView tvSaveSetting;

  @NonNull
  public final TextView tvCloseOpen;

  @NonNull
  public final View tvNext;

  private ActivitySchedulingBinding(@NonNull NestedScrollView rootView, @NonNull View viewPadding, @NonNull TextView tvTime, @NonNull View btnMessage, @NonNull TextView tvUnRead, @NonNull SchedulingCalendarView calendarView, @NonNull TextView tvTips, @NonNull RecyclerView rvAdd, @NonNull View ivInsert, @NonNull TextView tvSaveSetting, @NonNull TextView tvCloseOpen, @NonNull View tvNext) {
    this.rootView = rootView;
    this.viewPadding = viewPadding;
    this.tvTime = tvTime;
    this.btnMessage = btnMessage;
    this.tvUnRead = tvUnRead;
    this.calendarView = calendarView;
    this.tvTips = tvTips;
    this.rvAdd = rvAdd;
    this.ivInsert = ivInsert;
    this.tvSaveSetting = tvSaveSetting;
    this.tvCloseOpen = tvCloseOpen;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the NestedScrollView root's layout width and height attributes
    // produce no LayoutParams until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false; the optional addView below is the only way the root is attached, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scheduling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first of eleven lookups; each sets id before searching so the exception names exactly
      // the first view not found.
      id = R.id.viewPadding;
      View viewPadding = rootView.findViewById(id);
      if (viewPadding == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      View btnMessage = rootView.findViewById(id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.tvUnRead;
      TextView tvUnRead = rootView.findViewById(id);
      if (tvUnRead == null) {
        break missingId;
      }

      id = R.id.calendarView;
      // Assigning to SchedulingCalendarView inserts a cast, so a different view class at this id
      // fails here with ClassCastException rather than through the break.
      SchedulingCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.rvAdd;
      RecyclerView rvAdd = rootView.findViewById(id);
      if (rvAdd == null) {
        break missingId;
      }

      id = R.id.ivInsert;
      // Any View subclass passes here, since the local is typed View.
      View ivInsert = rootView.findViewById(id);
      if (ivInsert == null) {
        break missingId;
      }

      id = R.id.tvSaveSetting;
      TextView tvSaveSetting = rootView.findViewById(id);
      if (tvSaveSetting == null) {
        break missingId;
      }

      id = R.id.tvCloseOpen;
      TextView tvCloseOpen = rootView.findViewById(id);
      if (tvCloseOpen == null) {
        break missingId;
      }

      id = R.id.tvNext;
      View tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root itself must be a
      // NestedScrollView for the cast.
      return new ActivitySchedulingBinding((NestedScrollView) rootView, viewPadding, tvTime, btnMessage, tvUnRead, calendarView, tvTips, rvAdd, ivInsert, tvSaveSetting, tvCloseOpen, tvNext);
    }
    // Only reached via break, with id set to the failed lookup, for example R.id.tvNext when the
    // first ten were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
