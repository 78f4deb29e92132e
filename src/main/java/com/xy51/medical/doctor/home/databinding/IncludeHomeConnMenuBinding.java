/*
 * Wraps the home menu card layout, a CardView holding a title text and a RecyclerView. inflate
 * creates the tree, and bind resolves both ids. Callers get either an instance with both views or
 * an exception naming the missing one.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xy51.medical.doctor.home.R;

public final class IncludeHomeConnMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvMenuTitle;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private IncludeHomeConnMenuBinding(@NonNull CardView rootView, @NonNull RecyclerView rvMenu,
      @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeConnMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeConnMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_home_conn_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeConnMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // rvMenu is looked up first, so when both ids are absent the error names rvMenu only.
    missingId: {
      id = R.id.rvMenu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = rootView.findViewById(id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      return new IncludeHomeConnMenuBinding((CardView) rootView, rvMenu, tvMenuTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    // Otherwise it returns the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
