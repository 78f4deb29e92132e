/*
 * Wraps a survey row under a constraint layout root: time, state, title and content text views, a
 * nested RecyclerView, two groups and a divider view. inflate builds the tree from the layout and
 * passes it to bind. bind looks the eight views up in that order and returns a binding only when
 * every one exists; otherwise it throws, naming the first ID not found.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of adapter_survey_list.
 */
public final class AdapterSurveyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final TextView itemTvState;

  @NonNull
  public final TextView itemTvTitle;

  @NonNull
  public final TextView itemTvContent;

  /**
   * A RecyclerView inside the row. Nothing here gives it an adapter or layout manager, and it
   * shows no items until both are set.
   */
  @NonNull
  public final RecyclerView itemRv;

  /**
   * ConstraintLayout Groups: changing a group's visibility applies it to all the views that group
   * references.
   */
  @NonNull
  public final Group groupPackUp;

  @NonNull
  public final Group groupAn;

  /**
   * Typed as plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View viewDivide;

  private AdapterSurveyListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemTvTime, @NonNull TextView itemTvState, @NonNull TextView itemTvTitle, @NonNull TextView itemTvContent, @NonNull RecyclerView itemRv, @NonNull Group groupPackUp, @NonNull Group groupAn, @NonNull View viewDivide) {
    this.rootView = rootView;
    this.itemTvTime = itemTvTime;
    this.itemTvState = itemTvState;
    this.itemTvTitle = itemTvTitle;
    this.itemTvContent = itemTvContent;
    this.itemRv = itemRv;
    this.groupPackUp = groupPackUp;
    this.groupAn = groupAn;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSurveyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSurveyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the parent only shapes its layout params, and addView
    // below attaches when requested.
    View root = inflater.inflate(R.layout.adapter_survey_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSurveyListBinding bind(@NonNull View rootView) {
    int id;
    // With eight lookups, the error names whichever ID was assigned last before the break. For
    // example, a missing itemRv stops the search before the groups and the divider are looked up.
    missingId: {
      id = R.id.itemTvTime;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.itemTvState;
      TextView itemTvState = rootView.findViewById(id);
      if (itemTvState == null) {
        break missingId;
      }

      id = R.id.itemTvTitle;
      TextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.itemTvContent;
      TextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.itemRv;
      RecyclerView itemRv = rootView.findViewById(id);
      if (itemRv == null) {
        break missingId;
      }

      id = R.id.groupPackUp;
      Group groupPackUp = rootView.findViewById(id);
      if (groupPackUp == null) {
        break missingId;
      }

      id = R.id.groupAn;
      Group groupAn = rootView.findViewById(id);
      if (groupAn == null) {
        break missingId;
      }

      id = R.id.viewDivide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      // All eight views were found; the cast still needs a ConstraintLayout root.
      return new AdapterSurveyListBinding((ConstraintLayout) rootView, itemTvTime, itemTvState, itemTvTitle, itemTvContent, itemRv, groupPackUp, groupAn, viewDivide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
