/*
 * Gives typed references to the tab strip, the pager under it and the menu row with its two
 * actions in activity_quick. inflate creates the tree and bind resolves all five children in a
 * fixed order; the first absent one stops the lookup and its resource name goes into the thrown
 * exception.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SlidingTabLayout;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of activity_quick: category tabs over their pages, and the add / manage menu.
 */
public final class ActivityQuickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final SlidingTabLayout tlTitle;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityQuickBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMenu, @NonNull SlidingTabLayout tlTitle, @NonNull TextView tvAdd, @NonNull TextView tvManager, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.llMenu = llMenu;
    this.tlTitle = tlTitle;
    this.tvAdd = tvAdd;
    this.tvManager = tvManager;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root receives no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is a separate addView, so the binding is built from the
    // same root either way.
    View root = inflater.inflate(R.layout.activity_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run llMenu, tlTitle, tvAdd, tvManager, vpContent; if tvAdd and vpContent are both
      // absent, the exception names only tvAdd.
      id = R.id.llMenu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.tlTitle;
      // A view of another class at this id, or at vpContent below, fails with ClassCastException
      // at the assignment rather than at the null check.
      SlidingTabLayout tlTitle = rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; llMenu is a separate LinearLayout found by id, not
      // the root.
      return new ActivityQuickBinding((LinearLayout) rootView, llMenu, tlTitle, tvAdd, tvManager, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
