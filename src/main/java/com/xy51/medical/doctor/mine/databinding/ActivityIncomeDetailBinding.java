/*
 * Binds the SlidingTabLayout and ViewPager2 of activity_income_detail under a LinearLayout root.
 * inflate builds the layout and bind finds tlTitle, then vpContent, throwing NullPointerException
 * naming the first one missing.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SlidingTabLayout;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of activity_income_detail: one tab per consultation type.
 */
public final class ActivityIncomeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SlidingTabLayout comes from a third-party tab library; nothing here links it to vpContent, so
   * tabs and pages stay unconnected until a caller joins them.
   */
  @NonNull
  public final SlidingTabLayout tlTitle;

  /**
   * ViewPager2 shows no pages until a caller sets an adapter on it.
   */
  @NonNull
  public final ViewPager2 vpContent;

  private ActivityIncomeDetailBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout tlTitle, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.tlTitle = tlTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_income_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tlTitle;
      SlidingTabLayout tlTitle = rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Both views were found; only the root cast remains, and it throws ClassCastException for a
      // root that is not a LinearLayout.
      return new ActivityIncomeDetailBinding((LinearLayout) rootView, tlTitle, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
