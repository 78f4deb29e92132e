/*
 * Gives direct references to the ten views of the activity_auth_change layout, so callers use
 * fields instead of searching the view tree. Both inflate methods build the layout and hand its
 * root to bind, which looks each view up by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The root must be a LinearLayout, because bind casts it to
 * one.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of activity_auth_change: the avatar and the four certificate groups.
 */
public final class ActivityAuthChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvPracticeSample;

  @NonNull
  public final RecyclerView rvPractice;

  @NonNull
  public final TextView tvSchoolingSample;

  @NonNull
  public final RecyclerView rvSchooling;

  @NonNull
  public final TextView tvDegreeSample;

  @NonNull
  public final RecyclerView rvDegree;

  @NonNull
  public final TextView tvInternetSample;

  @NonNull
  public final RecyclerView rvInternet;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so every instance comes from bind, after each view has been found.
   */
  private ActivityAuthChangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead, @NonNull TextView tvPracticeSample, @NonNull RecyclerView rvPractice, @NonNull TextView tvSchoolingSample, @NonNull RecyclerView rvSchooling, @NonNull TextView tvDegreeSample, @NonNull RecyclerView rvDegree, @NonNull TextView tvInternetSample, @NonNull RecyclerView rvInternet, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvPracticeSample = tvPracticeSample;
    this.rvPractice = rvPractice;
    this.tvSchoolingSample = tvSchoolingSample;
    this.rvSchooling = rvSchooling;
    this.tvDegreeSample = tvDegreeSample;
    this.rvDegree = rvDegree;
    this.tvInternetSample = tvInternetSample;
    this.rvInternet = rvInternet;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies LayoutParams and the call returns the
    // layout's own root, which bind needs; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_auth_change, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthChangeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view, and only the first
    // gap in field order is reported. If rvSchooling is absent, ivHead through tvSchoolingSample
    // are found and the message names rvSchooling.
    missingId: {
      id = R.id.ivHead;
      // findViewById searches rootView and its descendants; if an id is repeated, the first match
      // in tree order is taken.
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvPracticeSample;
      TextView tvPracticeSample = rootView.findViewById(id);
      if (tvPracticeSample == null) {
        break missingId;
      }

      id = R.id.rvPractice;
      RecyclerView rvPractice = rootView.findViewById(id);
      if (rvPractice == null) {
        break missingId;
      }

      id = R.id.tvSchoolingSample;
      TextView tvSchoolingSample = rootView.findViewById(id);
      if (tvSchoolingSample == null) {
        break missingId;
      }

      id = R.id.rvSchooling;
      RecyclerView rvSchooling = rootView.findViewById(id);
      if (rvSchooling == null) {
        break missingId;
      }

      id = R.id.tvDegreeSample;
      TextView tvDegreeSample = rootView.findViewById(id);
      if (tvDegreeSample == null) {
        break missingId;
      }

      id = R.id.rvDegree;
      RecyclerView rvDegree = rootView.findViewById(id);
      if (rvDegree == null) {
        break missingId;
      }

      id = R.id.tvInternetSample;
      TextView tvInternetSample = rootView.findViewById(id);
      if (tvInternetSample == null) {
        break missingId;
      }

      id = R.id.rvInternet;
      RecyclerView rvInternet = rootView.findViewById(id);
      if (rvInternet == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all ten views were
      // found.
      return new ActivityAuthChangeBinding((LinearLayout) rootView, ivHead, tvPracticeSample, rvPractice, tvSchoolingSample, rvSchooling, tvDegreeSample, rvDegree, tvInternetSample, rvInternet, tvNext);
    }
    // The String shares the label's name without a clash, because Java keeps labels apart from
    // variables; getResourceName gives the name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
