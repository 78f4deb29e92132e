/*
 * Binds the invite layout: a radio group with two radio buttons, a refresh container and a list,
 * under a LinearLayout root. inflate builds the tree and passes its root to bind. bind resolves
 * the five views by id in order and builds the binding only when all are present; otherwise it
 * throws, naming the first missing id.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xy51.medical.doctor.home.R;

/**
 * Views of activity_invite: 邀请医生.
 */
public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rgType and its two buttons are found by separate lookups. bind checks only that each id exists
   * under the root, not that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RadioButton rbRegistered;

  @NonNull
  public final RadioButton rbCertified;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final RecyclerView rootRecycler;

  private ActivityInviteBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgType, @NonNull RadioButton rbRegistered, @NonNull RadioButton rbCertified, @NonNull SmartRefreshLayout rootRefresh, @NonNull RecyclerView rootRecycler) {
    this.rootView = rootView;
    this.rgType = rgType;
    this.rbRegistered = rbRegistered;
    this.rbCertified = rbCertified;
    this.rootRefresh = rootRefresh;
    this.rootRecycler = rootRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root detached and uses the parent only for layout parameters. addView
    // attaches it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    int id;
    // The order is rgType, rbRegistered, rbCertified, rootRefresh, rootRecycler. For example, a
    // missing rootRefresh is reported after the three radio views are found, and rootRecycler is
    // not checked.
    missingId: {
      id = R.id.rgType;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.rbRegistered;
      RadioButton rbRegistered = rootView.findViewById(id);
      if (rbRegistered == null) {
        break missingId;
      }

      id = R.id.rbCertified;
      RadioButton rbCertified = rootView.findViewById(id);
      if (rbCertified == null) {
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

      // The root is cast to LinearLayout only after all five lookups pass.
      return new ActivityInviteBinding((LinearLayout) rootView, rgType, rbRegistered, rbCertified, rootRefresh, rootRecycler);
    }
    // Reached only by a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
