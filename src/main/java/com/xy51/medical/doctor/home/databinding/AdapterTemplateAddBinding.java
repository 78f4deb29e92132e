/*
 * Finds and holds the views of the adapter_template_add layout so that callers reach its title,
 * overdue image, content text and two BLTextView buttons without repeating findViewById. The
 * inflate overloads build the layout and hand the root to bind, and callers that already have a
 * root can call bind directly. bind looks up the five child ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Once built, the object only returns
 * the views it captured.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.noober.background.view.BLTextView;
import com.xy51.medical.doctor.home.R;

/**
 * Views of adapter_template_add.
 */
public final class AdapterTemplateAddBinding implements ViewBinding {
  /**
   * The layout root after the cast in bind, returned by getRoot so it can serve as an item view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvTitle;

  @NonNull
  public final ImageView ivOverdue;

  @NonNull
  public final TextView itemTvContent;

  @NonNull
  public final BLTextView itemBtnEditDosage;

  @NonNull
  public final BLTextView itemBtnDelete;

  private AdapterTemplateAddBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTvTitle, @NonNull ImageView ivOverdue, @NonNull TextView itemTvContent, @NonNull BLTextView itemBtnEditDosage, @NonNull BLTextView itemBtnDelete) {
    this.rootView = rootView;
    this.itemTvTitle = itemTvTitle;
    this.ivOverdue = ivOverdue;
    this.itemTvContent = itemTvContent;
    this.itemBtnEditDosage = itemBtnEditDosage;
    this.itemBtnDelete = itemBtnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTemplateAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built without parent layout params and is never attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTemplateAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, and attaching is
    // done below. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.adapter_template_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTemplateAddBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up. A null result breaks out of the labelled block
    // with id still set, so the error message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.itemTvTitle;
      TextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.ivOverdue;
      ImageView ivOverdue = rootView.findViewById(id);
      if (ivOverdue == null) {
        break missingId;
      }

      id = R.id.itemTvContent;
      TextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.itemBtnEditDosage;
      BLTextView itemBtnEditDosage = rootView.findViewById(id);
      if (itemBtnEditDosage == null) {
        break missingId;
      }

      id = R.id.itemBtnDelete;
      BLTextView itemBtnDelete = rootView.findViewById(id);
      if (itemBtnDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterTemplateAddBinding((LinearLayout) rootView, itemTvTitle, ivOverdue, itemTvContent, itemBtnEditDosage, itemBtnDelete);
    }
    // getResourceName returns the package-qualified name, for example a form like
    // package:id/ivOverdue, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
