/*
 * Binds the adapter_quick_group_select item layout: a ConstraintLayout root, also exposed as
 * clContainer, with a title text and an image. inflate builds the view tree and calls bind. bind
 * reuses the root as clContainer, then looks up the title and the image by ID. It throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xy51.medical.doctor.mine.R;

public final class AdapterQuickGroupSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  @NonNull
  public final ImageView ivImage;

  private AdapterQuickGroupSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatTextView itemTvTitle,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.itemTvTitle = itemTvTitle;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuickGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuickGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item root; adding it to the parent is done
    // separately when asked.
    View root = inflater.inflate(R.layout.adapter_quick_group_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuickGroupSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for the container, because the root view itself fills this field. Only a
      // wrong root type can fail here, as a ClassCastException.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.itemTvTitle;
      AppCompatTextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as clContainer.
      return new AdapterQuickGroupSelectBinding((ConstraintLayout) rootView, clContainer,
          itemTvTitle, ivImage);
    }
    // This is reached only after a break, when id names either the title or the image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
