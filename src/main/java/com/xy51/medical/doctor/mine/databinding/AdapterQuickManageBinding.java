/*
 * Keeps the delete and edit image views and the title text view of one category row, so an adapter
 * can reach them without repeated lookups. The inflate overloads inflate adapter_quick_manage and
 * delegate to bind. bind checks itemIvDelete, itemIvEdit and itemTvTitle in that order and throws
 * at the first one absent.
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
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of adapter_quick_manage: a category's name with edit and delete.
 */
public final class AdapterQuickManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvDelete;

  @NonNull
  public final ImageView itemIvEdit;

  @NonNull
  public final TextView itemTvTitle;

  /**
   * Called only by bind, so all three fields are non-null.
   */
  private AdapterQuickManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIvDelete, @NonNull ImageView itemIvEdit, @NonNull TextView itemTvTitle) {
    this.rootView = rootView;
    this.itemIvDelete = itemIvDelete;
    this.itemIvEdit = itemIvEdit;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuickManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a free-standing row with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuickManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row, which bind needs; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.adapter_quick_manage, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuickManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemIvDelete;
      // A view with this id that is not an ImageView makes this assignment throw
      // ClassCastException.
      ImageView itemIvDelete = rootView.findViewById(id);
      if (itemIvDelete == null) {
        break missingId;
      }

      id = R.id.itemIvEdit;
      ImageView itemIvEdit = rootView.findViewById(id);
      if (itemIvEdit == null) {
        break missingId;
      }

      id = R.id.itemTvTitle;
      TextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      return new AdapterQuickManageBinding((LinearLayout) rootView, itemIvDelete, itemIvEdit, itemTvTitle);
    }
    // id here is the lookup that failed; a missing itemIvEdit gives R.id.itemIvEdit and skips the
    // title lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
