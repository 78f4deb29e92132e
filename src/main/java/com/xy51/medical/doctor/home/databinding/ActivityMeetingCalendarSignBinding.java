/*
 * Binds the meeting sign-up layout: a name label, a day list and a text button under a
 * LinearLayout root. inflate creates the tree and forwards the root to bind. bind resolves the
 * three views by id in order and throws on the first missing one, so a returned binding always
 * holds all three.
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
 * Views of activity_meeting_calendar_sign: 会议报名.
 */
public final class ActivityMeetingCalendarSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Found and checked for presence only; bind sets nothing on the list.
   */
  @NonNull
  public final RecyclerView rvDay;

  @NonNull
  public final TextView btnSign;

  private ActivityMeetingCalendarSignBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull RecyclerView rvDay, @NonNull TextView btnSign) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.rvDay = rvDay;
    this.btnSign = btnSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingCalendarSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingCalendarSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens through addView below when
    // requested.
    View root = inflater.inflate(R.layout.activity_meeting_calendar_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingCalendarSignBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. If rvDay is missing, tvName is found first and the
    // message names rvDay; btnSign is never checked.
    missingId: {
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.rvDay;
      RecyclerView rvDay = rootView.findViewById(id);
      if (rvDay == null) {
        break missingId;
      }

      id = R.id.btnSign;
      TextView btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivityMeetingCalendarSignBinding((LinearLayout) rootView, tvName, rvDay, btnSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
