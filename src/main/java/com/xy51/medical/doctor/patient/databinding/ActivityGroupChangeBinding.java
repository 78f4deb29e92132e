/*
 * Keeps typed references to the views of activity_group_change. Each inflate overload inflates the
 * layout and passes its root to bind. bind looks up tvTitle, rootRefresh, rootRecycler and btnSave
 * in that order and builds the binding only when all four are found. The first lookup that returns
 * null ends the search with a NullPointerException naming that id.
 */
package com.xy51.medical.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xy51.medical.doctor.patient.R;

/**
 * Views of activity_group_change: the hint, the group list and the save button.
 */
public final class ActivityGroupChangeBinding implements ViewBinding {
  /**
   * The layout root handed to bind and returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final RecyclerView rootRecycler;

  @NonNull
  public final TextView btnSave;

  private ActivityGroupChangeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull SmartRefreshLayout rootRefresh, @NonNull RecyclerView rootRecycler, @NonNull TextView btnSave) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rootRefresh = rootRefresh;
    this.rootRecycler = rootRecycler;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from.
   */
  @NonNull
  public static ActivityGroupChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root rather than parent.
   * The root is then added by hand, and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityGroupChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rootRefresh;
      SmartRefreshLayout rootRefresh = rootView.findViewById(id);
      if (rootRefresh == null) {
        break missingId;
      }

      id = R.id.rootRecycler;
      RecyclerView rootRecycler = rootView.findViewById(id);
      if (rootRecycler == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      return new ActivityGroupChangeBinding((LinearLayout) rootView, tvTitle, rootRefresh, rootRecycler, btnSave);
    }
    // id still holds the last id looked up. If tvTitle is found but rootRefresh is not, the
    // message ends with rootRefresh's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
