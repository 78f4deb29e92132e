/*
 * Binds one row of adapter_add_common_left: a tag View and a title TextView under a LinearLayout
 * root. To inflate a row for a RecyclerView, pass the list as parent with attachToParent false.
 * The parent then supplies layout params, and the list adds the row itself.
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
 * Views of adapter_add_common_left: one drug category of the left column, with the tag that marks the chosen one.
 */
public final class AdapterAddCommonLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods such as visibility or background can be used on it
   * without a cast.
   */
  @NonNull
  public final View itemViewTag;

  @NonNull
  public final TextView itemTvTitle;

  private AdapterAddCommonLeftBinding(@NonNull LinearLayout rootView, @NonNull View itemViewTag, @NonNull TextView itemTvTitle) {
    this.rootView = rootView;
    this.itemViewTag = itemViewTag;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddCommonLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddCommonLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the row here, which a RecyclerView would reject because it adds
    // rows itself.
    View root = inflater.inflate(R.layout.adapter_add_common_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddCommonLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tag is checked before the title, so a row lacking both reports itemViewTag.
      id = R.id.itemViewTag;
      View itemViewTag = rootView.findViewById(id);
      if (itemViewTag == null) {
        break missingId;
      }

      id = R.id.itemTvTitle;
      TextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or this cast throws.
      return new AdapterAddCommonLeftBinding((LinearLayout) rootView, itemViewTag, itemTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
