/*
 * Gives typed access to the seven required views of the adapter_chinese_card layout, rooted at a
 * ConstraintLayout. Both inflate overloads end in bind, which can also be used on a tree inflated
 * elsewhere. It looks up the ids in declaration order and returns a binding whose fields never
 * change, but only when all of them are found.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.xy51.medical.doctor.home.R;

public final class AdapterChineseCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemTvPlace;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  /**
   * itemTvTszb and tvTszb are separate ids of different classes: this one is an AppCompatTextView
   * and tvTszb is a BLTextView, and bind enforces each class at assignment.
   */
  @NonNull
  public final AppCompatTextView itemTvTszb;

  @NonNull
  public final AppCompatTextView tvPlace;

  @NonNull
  public final AppCompatTextView tvSpecNumber;

  @NonNull
  public final BLTextView tvTszb;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * Private; instances come only from bind, after every lookup succeeded.
   */
  private AdapterChineseCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemTvPlace, @NonNull AppCompatTextView itemTvTitle,
      @NonNull AppCompatTextView itemTvTszb, @NonNull AppCompatTextView tvPlace,
      @NonNull AppCompatTextView tvSpecNumber, @NonNull BLTextView tvTszb,
      @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.itemTvPlace = itemTvPlace;
    this.itemTvTitle = itemTvTitle;
    this.itemTvTszb = itemTvTszb;
    this.tvPlace = tvPlace;
    this.tvSpecNumber = tvSpecNumber;
    this.tvTszb = tvTszb;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChineseCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are dropped and attaching is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChineseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root instead of the parent.
    // Attaching happens on the next lines and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_chinese_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChineseCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so the break keeps the id of the first view not found. If
    // tvSpecNumber is absent, four lookups succeed, id is R.id.tvSpecNumber, and tvTszb and tvUnit
    // are not checked.
    missingId: {
      id = R.id.itemTvPlace;
      AppCompatTextView itemTvPlace = rootView.findViewById(id);
      if (itemTvPlace == null) {
        break missingId;
      }

      id = R.id.itemTvTitle;
      AppCompatTextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.itemTvTszb;
      AppCompatTextView itemTvTszb = rootView.findViewById(id);
      if (itemTvTszb == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      AppCompatTextView tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvSpecNumber;
      AppCompatTextView tvSpecNumber = rootView.findViewById(id);
      if (tvSpecNumber == null) {
        break missingId;
      }

      id = R.id.tvTszb;
      BLTextView tvTszb = rootView.findViewById(id);
      if (tvTszb == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      AppCompatTextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new AdapterChineseCardBinding((ConstraintLayout) rootView, itemTvPlace, itemTvTitle,
          itemTvTszb, tvPlace, tvSpecNumber, tvTszb, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
