/*
 * Wraps a record row with title, time and type text views under a linear layout root. inflate
 * makes the tree, and bind finds the three views. bind returns the binding only when all are
 * present and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of adapter_record.
 */
public final class AdapterRecordBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot, typed as the layout's root class so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvTitle;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final TextView itemTvType;

  private AdapterRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTvTitle, @NonNull TextView itemTvTime, @NonNull TextView itemTvType) {
    this.rootView = rootView;
    this.itemTvTitle = itemTvTitle;
    this.itemTvTime = itemTvTime;
    this.itemTvType = itemTvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The parent still decides the root's layout params,
    // and the manual addView below attaches only on request.
    View root = inflater.inflate(R.layout.adapter_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title, then time, then type; a break leaves id on the first missing one.
    missingId: {
      id = R.id.itemTvTitle;
      TextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.itemTvTime;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.itemTvType;
      TextView itemTvType = rootView.findViewById(id);
      if (itemTvType == null) {
        break missingId;
      }

      return new AdapterRecordBinding((LinearLayout) rootView, itemTvTitle, itemTvTime, itemTvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
