/*
 * Binds the adapter_temp_menu layout, whose root is a FrameLayout, to four typed child views plus
 * the root. Both inflate methods pass the inflated root to bind, which finds each child by id,
 * stops at the first absent one and throws with its name, and otherwise builds the binding.
 * llDiagnosis is not looked up as a child: it is the root itself, so it and getRoot return the
 * same object.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.xy51.medical.doctor.home.R;

public final class AdapterTempMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView itemIvCover;

  @NonNull
  public final AppCompatTextView itemTvContent;

  @NonNull
  public final BLTextView itemTvRedDot;

  /**
   * Typed as a plain TextView, so bind accepts any TextView subclass under this id.
   */
  @NonNull
  public final TextView itemTvUnSchedule;

  /**
   * The same instance as rootView, so a change made through one shows through the other.
   */
  @NonNull
  public final FrameLayout llDiagnosis;

  private AdapterTempMenuBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView itemIvCover, @NonNull AppCompatTextView itemTvContent,
      @NonNull BLTextView itemTvRedDot, @NonNull TextView itemTvUnSchedule,
      @NonNull FrameLayout llDiagnosis) {
    this.rootView = rootView;
    this.itemIvCover = itemIvCover;
    this.itemTvContent = itemTvContent;
    this.itemTvRedDot = itemTvRedDot;
    this.itemTvUnSchedule = itemTvUnSchedule;
    this.llDiagnosis = llDiagnosis;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTempMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTempMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is done by addView below, so that bind
    // receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.adapter_temp_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTempMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemIvCover;
      AppCompatImageView itemIvCover = rootView.findViewById(id);
      if (itemIvCover == null) {
        break missingId;
      }

      id = R.id.itemTvContent;
      AppCompatTextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.itemTvRedDot;
      BLTextView itemTvRedDot = rootView.findViewById(id);
      if (itemTvRedDot == null) {
        break missingId;
      }

      id = R.id.itemTvUnSchedule;
      TextView itemTvUnSchedule = rootView.findViewById(id);
      if (itemTvUnSchedule == null) {
        break missingId;
      }

      // This step has no findViewById and cannot report a missing id. Its only failure is the
      // cast, which throws ClassCastException when the root is not a FrameLayout.
      FrameLayout llDiagnosis = (FrameLayout) rootView;

      return new AdapterTempMenuBinding((FrameLayout) rootView, itemIvCover, itemTvContent,
          itemTvRedDot, itemTvUnSchedule, llDiagnosis);
    }
    // Only the first missing id reaches this point. For example, with itemTvContent and
    // itemTvRedDot both absent, the message names itemTvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
