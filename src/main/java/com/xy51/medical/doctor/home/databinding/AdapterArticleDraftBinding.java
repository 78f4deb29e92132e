/*
 * Binds one article row of adapter_article_draft: a cover ImageView, title and time TextViews, and
 * edit and delete ImageButtons under a ConstraintLayout root. inflate builds the row and hands it
 * to bind, which verifies the five ids and throws a NullPointerException naming the first one
 * missing. The row's actions are reached through itemIvbEdit and itemIvbDelete, which need
 * listeners from the caller.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of adapter_article_draft: an article row of 我的文章 and 草稿箱.
 */
public final class AdapterArticleDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIvCover;

  @NonNull
  public final TextView itemTvTitle;

  @NonNull
  public final TextView itemTvTime;

  /**
   * bind attaches no click listener; the caller sets the edit action on this button.
   */
  @NonNull
  public final ImageButton itemIvbEdit;

  /**
   * Like the edit button, this one has no listener until the caller sets one for delete.
   */
  @NonNull
  public final ImageButton itemIvbDelete;

  private AdapterArticleDraftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemIvCover, @NonNull TextView itemTvTitle, @NonNull TextView itemTvTime, @NonNull ImageButton itemIvbEdit, @NonNull ImageButton itemIvbDelete) {
    this.rootView = rootView;
    this.itemIvCover = itemIvCover;
    this.itemTvTitle = itemTvTitle;
    this.itemTvTime = itemTvTime;
    this.itemIvbEdit = itemIvbEdit;
    this.itemIvbDelete = itemIvbDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArticleDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArticleDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Pass the list as parent with attachToParent false for a RecyclerView row, so the list, not
    // this method, adds the row.
    View root = inflater.inflate(R.layout.adapter_article_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArticleDraftBinding bind(@NonNull View rootView) {
    int id;
    // The time text is checked before both buttons, so a row lacking itemTvTime reports that id
    // even if the buttons are also absent.
    missingId: {
      id = R.id.itemIvCover;
      ImageView itemIvCover = rootView.findViewById(id);
      if (itemIvCover == null) {
        break missingId;
      }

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

      id = R.id.itemIvbEdit;
      ImageButton itemIvbEdit = rootView.findViewById(id);
      if (itemIvbEdit == null) {
        break missingId;
      }

      id = R.id.itemIvbDelete;
      ImageButton itemIvbDelete = rootView.findViewById(id);
      if (itemIvbDelete == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching the type getRoot returns; any other root
      // throws a ClassCastException here.
      return new AdapterArticleDraftBinding((ConstraintLayout) rootView, itemIvCover, itemTvTitle, itemTvTime, itemIvbEdit, itemIvbDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
