/*
 * Gives typed access to ten child views of the adapter_template_new layout under a
 * ConstraintLayout root. Callers get an instance only through inflate or bind: the two inflate
 * methods create the view tree and hand its root to bind, which looks up each child in turn and
 * builds the binding once all of them are found. The binding holds references only and sets no
 * text, adapter or listener, so callers fill the views themselves, including the nested
 * itemListInfo list.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.xy51.medical.doctor.home.R;

public final class AdapterTemplateNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView itemBtnDelete;

  @NonNull
  public final BLTextView itemBtnEditDosage;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this id, and only absence
   * makes it fail.
   */
  @NonNull
  public final View itemDivide;

  /**
   * A RecyclerView nested in the item layout. This class sets no layout manager or adapter on it,
   * so the caller must attach them before it shows anything.
   */
  @NonNull
  public final RecyclerView itemListInfo;

  @NonNull
  public final AppCompatImageView itemNext;

  /**
   * A BLView, so the view under this id must be of that class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final BLView itemTitleTag;

  @NonNull
  public final AppCompatTextView itemTvName;

  @NonNull
  public final AppCompatTextView itemTvNum;

  @NonNull
  public final AppCompatTextView itemTvSubTitle;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  /**
   * Private, so instances come only from bind after all ten lookups have returned non-null.
   */
  private AdapterTemplateNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView itemBtnDelete, @NonNull BLTextView itemBtnEditDosage,
      @NonNull View itemDivide, @NonNull RecyclerView itemListInfo,
      @NonNull AppCompatImageView itemNext, @NonNull BLView itemTitleTag,
      @NonNull AppCompatTextView itemTvName, @NonNull AppCompatTextView itemTvNum,
      @NonNull AppCompatTextView itemTvSubTitle, @NonNull AppCompatTextView itemTvTitle) {
    this.rootView = rootView;
    this.itemBtnDelete = itemBtnDelete;
    this.itemBtnEditDosage = itemBtnEditDosage;
    this.itemDivide = itemDivide;
    this.itemListInfo = itemListInfo;
    this.itemNext = itemNext;
    this.itemTitleTag = itemTitleTag;
    this.itemTvName = itemTvName;
    this.itemTvNum = itemTvNum;
    this.itemTvSubTitle = itemTvSubTitle;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTemplateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTemplateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, because attach true would make
    // inflate return parent, which bind cannot use as this layout's root.
    View root = inflater.inflate(R.layout.adapter_template_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, from itemBtnDelete first to itemTvTitle last. The first null ends
   * the block while id still holds that view's id. A view of the wrong class under a known id
   * fails earlier, with a ClassCastException at its assignment.
   */
  @NonNull
  public static AdapterTemplateNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemBtnDelete;
      BLTextView itemBtnDelete = rootView.findViewById(id);
      if (itemBtnDelete == null) {
        break missingId;
      }

      id = R.id.itemBtnEditDosage;
      BLTextView itemBtnEditDosage = rootView.findViewById(id);
      if (itemBtnEditDosage == null) {
        break missingId;
      }

      id = R.id.itemDivide;
      View itemDivide = rootView.findViewById(id);
      if (itemDivide == null) {
        break missingId;
      }

      id = R.id.itemListInfo;
      RecyclerView itemListInfo = rootView.findViewById(id);
      if (itemListInfo == null) {
        break missingId;
      }

      id = R.id.itemNext;
      AppCompatImageView itemNext = rootView.findViewById(id);
      if (itemNext == null) {
        break missingId;
      }

      id = R.id.itemTitleTag;
      BLView itemTitleTag = rootView.findViewById(id);
      if (itemTitleTag == null) {
        break missingId;
      }

      id = R.id.itemTvName;
      AppCompatTextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.itemTvNum;
      AppCompatTextView itemTvNum = rootView.findViewById(id);
      if (itemTvNum == null) {
        break missingId;
      }

      id = R.id.itemTvSubTitle;
      AppCompatTextView itemTvSubTitle = rootView.findViewById(id);
      if (itemTvSubTitle == null) {
        break missingId;
      }

      id = R.id.itemTvTitle;
      AppCompatTextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked last, after all ten children, and throws
      // ClassCastException for any other root class.
      return new AdapterTemplateNewBinding((ConstraintLayout) rootView, itemBtnDelete,
          itemBtnEditDosage, itemDivide, itemListInfo, itemNext, itemTitleTag, itemTvName, itemTvNum,
          itemTvSubTitle, itemTvTitle);
    }
    // Turns the numeric id saved at the break into its resource name, so the message shows a
    // readable entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
