/*
 * Gives typed references to editGroup, the tab strip and its pager in activity_quick_manage. bind
 * checks editGroup, then tlTitle, then vpContent, and builds the binding only when all three are
 * found, so no field is ever null.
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
 * Views of activity_quick_manage: category tabs over their pages, and 编辑分组.
 */
public final class ActivityQuickManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editGroup;

  @NonNull
  public final SlidingTabLayout tlTitle;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityQuickManageBinding(@NonNull LinearLayout rootView, @NonNull TextView editGroup, @NonNull SlidingTabLayout tlTitle, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.editGroup = editGroup;
    this.tlTitle = tlTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so no LayoutParams are generated for the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only shapes the root's LayoutParams; the root is added to the parent
    // below, only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_quick_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editGroup;
      TextView editGroup = rootView.findViewById(id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.tlTitle;
      // Reaching this lookup means editGroup was found; a break from here reports tlTitle.
      SlidingTabLayout tlTitle = rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ActivityQuickManageBinding((LinearLayout) rootView, editGroup, tlTitle, vpContent);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
