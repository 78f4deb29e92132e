/*
 * Binds the department-picking screen, a refresh layout holding two lists, into typed fields.
 * inflate builds the layout and passes the tree to bind, and bind can also take a tree inflated
 * elsewhere. bind fills every field or throws, so an instance never holds a null view.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of activity_select_department: departments and their sub-departments.
 */
public final class ActivitySelectDepartmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Same object as rootView, because the refresh layout is the root itself; bind fills both fields
   * from one cast.
   */
  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  private ActivitySelectDepartmentBinding(@NonNull SmartRefreshLayout rootView, @NonNull SmartRefreshLayout rootRefresh, @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight) {
    this.rootView = rootView;
    this.rootRefresh = rootRefresh;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from parent without
    // attaching it; the attach below adds it once. parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_select_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDepartmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw after this block while id still holds the id just tried.
    // So if rvLeft is found but rvRight is not, the message names rvRight.
    missingId: {
      // Throws ClassCastException when the given root is not a SmartRefreshLayout.
      SmartRefreshLayout rootRefresh = (SmartRefreshLayout) rootView;

      id = R.id.rvLeft;
      RecyclerView rvLeft = rootView.findViewById(id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rvRight;
      RecyclerView rvRight = rootView.findViewById(id);
      if (rvRight == null) {
        break missingId;
      }

      return new ActivitySelectDepartmentBinding((SmartRefreshLayout) rootView, rootRefresh, rvLeft, rvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
