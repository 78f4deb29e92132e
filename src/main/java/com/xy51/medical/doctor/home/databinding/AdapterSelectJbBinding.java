/*
 * Wraps a row with a frame layout, a check box and a text view under a linear layout root. inflate
 * builds the tree and calls bind. bind finds the three by ID in that order and returns a binding,
 * or throws at the first one missing.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of adapter_select_jb: a category or disease, with a check box.
 */
public final class AdapterSelectJbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed separately from itemCb, so callers reach the frame layout and the check box each
   * through its own field.
   */
  @NonNull
  public final FrameLayout itemFlCb;

  @NonNull
  public final CheckBox itemCb;

  @NonNull
  public final TextView itemTvContent;

  private AdapterSelectJbBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout itemFlCb, @NonNull CheckBox itemCb, @NonNull TextView itemTvContent) {
    this.rootView = rootView;
    this.itemFlCb = itemFlCb;
    this.itemCb = itemCb;
    this.itemTvContent = itemTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectJbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectJbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; addView below does, and only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_select_jb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectJbBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the throw name the first missing view. For example,
    // without itemCb the error names that ID and itemTvContent is not checked.
    missingId: {
      id = R.id.itemFlCb;
      FrameLayout itemFlCb = rootView.findViewById(id);
      if (itemFlCb == null) {
        break missingId;
      }

      id = R.id.itemCb;
      CheckBox itemCb = rootView.findViewById(id);
      if (itemCb == null) {
        break missingId;
      }

      id = R.id.itemTvContent;
      TextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      return new AdapterSelectJbBinding((LinearLayout) rootView, itemFlCb, itemCb, itemTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
