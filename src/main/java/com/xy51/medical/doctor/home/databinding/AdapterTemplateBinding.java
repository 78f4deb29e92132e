/*
 * Finds and holds the views of the adapter_template layout: three text fields, a subtitle, a
 * nested RecyclerView and two BLTextView buttons. Callers inflate the layout through either
 * inflate overload, which delegates to bind, or they bind an existing root. bind checks seven ids
 * in declaration order and stops at the first one that is missing. Because the nested list is
 * found the same way as any other view, findViewById searches the whole subtree under the root,
 * not just its direct children.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.noober.background.view.BLTextView;
import com.xy51.medical.doctor.home.R;

/**
 * Views of adapter_template: one template with its drugs.
 */
public final class AdapterTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvTitle;

  @NonNull
  public final TextView itemTvName;

  @NonNull
  public final TextView itemTvNum;

  @NonNull
  public final TextView itemTvSubTitle;

  /**
   * The nested list inside each template item. The binding only locates it and sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView itemListInfo;

  @NonNull
  public final BLTextView itemBtnEditDosage;

  @NonNull
  public final BLTextView itemBtnDelete;

  private AdapterTemplateBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTvTitle, @NonNull TextView itemTvName, @NonNull TextView itemTvNum, @NonNull TextView itemTvSubTitle, @NonNull RecyclerView itemListInfo, @NonNull BLTextView itemBtnEditDosage, @NonNull BLTextView itemBtnDelete) {
    this.rootView = rootView;
    this.itemTvTitle = itemTvTitle;
    this.itemTvName = itemTvName;
    this.itemTvNum = itemTvNum;
    this.itemTvSubTitle = itemTvSubTitle;
    this.itemListInfo = itemListInfo;
    this.itemBtnEditDosage = itemBtnEditDosage;
    this.itemBtnDelete = itemBtnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the adapter_template root itself. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTemplateBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before calling findViewById, so on a break, id identifies the view
    // that failed. For example, if itemTvNum is absent, the lookups for itemTvTitle and itemTvName
    // succeed and the exception names itemTvNum.
    int id;
    missingId: {
      id = R.id.itemTvTitle;
      TextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.itemTvName;
      TextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.itemTvNum;
      TextView itemTvNum = rootView.findViewById(id);
      if (itemTvNum == null) {
        break missingId;
      }

      id = R.id.itemTvSubTitle;
      TextView itemTvSubTitle = rootView.findViewById(id);
      if (itemTvSubTitle == null) {
        break missingId;
      }

      id = R.id.itemListInfo;
      RecyclerView itemListInfo = rootView.findViewById(id);
      if (itemListInfo == null) {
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

      // Constructor arguments follow the field order, and the root must actually be a LinearLayout
      // for this cast to succeed.
      return new AdapterTemplateBinding((LinearLayout) rootView, itemTvTitle, itemTvName, itemTvNum, itemTvSubTitle, itemListInfo, itemBtnEditDosage, itemBtnDelete);
    }
    // This line is reached only through a break, and the resource name is resolved from the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
