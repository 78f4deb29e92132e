/*
 * Typed access to the views of activity_scheduling_history under a LinearLayout root. bind looks
 * up tvLast, tvTime, tvNext, rootRefresh and rootRecycler in that order and returns a binding only
 * when all five exist; otherwise it throws with the resource name of the first one missing.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of activity_scheduling_history: the week with its previous and next buttons, the week's days.
 */
public final class ActivitySchedulingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tvLast and tvNext are plain View fields, so any widget type at those ids is accepted; only
   * tvTime must be a TextView.
   */
  @NonNull
  public final View tvLast;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View tvNext;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final RecyclerView rootRecycler;

  private ActivitySchedulingHistoryBinding(@NonNull LinearLayout rootView, @NonNull View tvLast, @NonNull TextView tvTime, @NonNull View tvNext, @NonNull SmartRefreshLayout rootRefresh, @NonNull RecyclerView rootRecycler) {
    this.rootView = rootView;
    this.tvLast = tvLast;
    this.tvTime = tvTime;
    this.tvNext = tvNext;
    this.rootRefresh = rootRefresh;
    this.rootRecycler = rootRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the LinearLayout root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a given parent only supplies LayoutParams; attachToParent true then calls
    // addView, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_scheduling_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulingHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLast;
      View tvLast = rootView.findViewById(id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvNext;
      View tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.rootRefresh;
      // Unlike in activity_message, the refresh container here is a child found by id, not the
      // root, which is a LinearLayout.
      SmartRefreshLayout rootRefresh = rootView.findViewById(id);
      if (rootRefresh == null) {
        break missingId;
      }

      id = R.id.rootRecycler;
      // If the recycler is missing after the other four were found, id is R.id.rootRecycler when
      // the break happens.
      RecyclerView rootRecycler = rootView.findViewById(id);
      if (rootRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivitySchedulingHistoryBinding((LinearLayout) rootView, tvLast, tvTime, tvNext, rootRefresh, rootRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
