/*
 * Wraps the adapter_add_prescribe layout, whose root ConstraintLayout is exposed twice: privately
 * as the root and publicly as clRoot. It also exposes a FrameLayout and a TextView. The inflate
 * overloads build the tree and delegate to bind. bind resolves the two children by id and returns
 * the holder, or throws naming the first id it could not find.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xy51.medical.doctor.home.R;

public final class AdapterAddPrescribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout ivDelete;

  @NonNull
  public final TextView tvContent;

  private AdapterAddPrescribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout ivDelete,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivDelete = ivDelete;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddPrescribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddPrescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets it supply layout params while still returning
    // the layout root itself.
    View root = inflater.inflate(R.layout.adapter_add_prescribe, parent, false);
    // Calling with attachToParent true and a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddPrescribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // clRoot is the root view itself, not a lookup, so it can never be missing and never sets
      // id. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // These ids are written in snake case, unlike the field names, so a renamed id in the layout
      // must be matched here.
      id = R.id.iv_delete;
      FrameLayout ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // Only iv_delete and tv_content are checked; if both are absent the message names iv_delete,
      // because it comes first.
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView and clRoot are the same object, so getRoot() and clRoot refer to one view.
      return new AdapterAddPrescribeBinding((ConstraintLayout) rootView, clRoot, ivDelete,
          tvContent);
    }
    // Reached only by a break; id names the failed lookup in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
