/*
 * Binds the common-drugs layout: a refresh container, a list and a text button, all under a
 * LinearLayout root. A caller can use an inflate overload, which builds the tree and passes its
 * root to bind, or can pass an already inflated root to bind directly. bind looks up each required
 * view by id and throws a NullPointerException naming the first id it cannot find. A constructed
 * binding therefore holds every view.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xy51.medical.doctor.home.R;

/**
 * Views of activity_common_drugs: the doctor's common drugs and the button that adds one.
 */
public final class ActivityCommonDrugsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final RecyclerView rootRecycler;

  @NonNull
  public final TextView btnAdd;

  private ActivityCommonDrugsBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout rootRefresh, @NonNull RecyclerView rootRecycler, @NonNull TextView btnAdd) {
    this.rootView = rootView;
    this.rootRefresh = rootRefresh;
    this.rootRecycler = rootRecycler;
    this.btnAdd = btnAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonDrugsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonDrugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when a parent is given, so the parent
    // only supplies layout parameters. Attaching happens next through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_common_drugs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonDrugsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id first, so a break leaves id holding the id of the view that
    // was missing. Lookups run in order and stop at the first absent view.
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

      id = R.id.btnAdd;
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      // The root itself is cast, so the view passed to bind must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityCommonDrugsBinding((LinearLayout) rootView, rootRefresh, rootRecycler, btnAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
