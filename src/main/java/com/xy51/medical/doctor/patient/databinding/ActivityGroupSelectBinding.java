/*
 * Keeps typed references to the views of activity_group_select. The inflate overloads create the
 * layout and delegate to bind, which looks up seven required views, from rootRefresh through
 * tvConfirm, in declaration order. It builds the binding only after every one is found. A null
 * lookup breaks out of the labeled block with id still set to that view's id, and bind throws a
 * NullPointerException naming it.
 */
package com.xy51.medical.doctor.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xy51.medical.doctor.patient.R;

/**
 * Views of activity_group_select: the group list, select-all, the counts and the confirm button.
 */
public final class ActivityGroupSelectBinding implements ViewBinding {
  /**
   * Root returned by getRoot. The constructor is private, so instances come only from bind, which
   * casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final RecyclerView rootRecycler;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvAllNum;

  @NonNull
  public final TextView tvConfirm;

  private ActivityGroupSelectBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout rootRefresh, @NonNull RecyclerView rootRecycler, @NonNull FrameLayout flView, @NonNull CheckBox cbAll, @NonNull TextView tvSelectNum, @NonNull TextView tvAllNum, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rootRefresh = rootRefresh;
    this.rootRecycler = rootRecycler;
    this.flView = flView;
    this.cbAll = cbAll;
    this.tvSelectNum = tvSelectNum;
    this.tvAllNum = tvAllNum;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the root's layout parameters, and the inflater is never asked to attach. The
   * root is added to parent only when attachToParent is true, which needs parent to be non-null.
   */
  @NonNull
  public static ActivityGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSelectBinding bind(@NonNull View rootView) {
    // Order matters for reporting: when several views are missing, the earliest in this sequence
    // is the one named. With cbAll and tvConfirm both absent, the message names cbAll.
    int id;
    missingId: {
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

      id = R.id.flView;
      FrameLayout flView = rootView.findViewById(id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.cbAll;
      CheckBox cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.tvSelectNum;
      TextView tvSelectNum = rootView.findViewById(id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tvAllNum;
      TextView tvAllNum = rootView.findViewById(id);
      if (tvAllNum == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // All seven lookups returned non-null here; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityGroupSelectBinding((LinearLayout) rootView, rootRefresh, rootRecycler, flView, cbAll, tvSelectNum, tvAllNum, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
