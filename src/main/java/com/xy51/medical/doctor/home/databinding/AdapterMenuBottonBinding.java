/*
 * Holds the views of one adapter_menu_botton item: a badge, a cover image, a text and the
 * FrameLayout root. inflate builds the layout and calls bind; bind looks up the three inner views
 * by ID and reuses the root for llDiagnosis, so that field and getRoot return the same object.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.xy51.medical.doctor.home.R;

public final class AdapterMenuBottonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLTextView TvBadge;

  @NonNull
  public final AppCompatImageView itemIvCover;

  @NonNull
  public final AppCompatTextView itemTvContent;

  /**
   * Not a child view but the root itself, so it is never null once bind succeeds.
   */
  @NonNull
  public final FrameLayout llDiagnosis;

  private AdapterMenuBottonBinding(@NonNull FrameLayout rootView, @NonNull BLTextView TvBadge,
      @NonNull AppCompatImageView itemIvCover, @NonNull AppCompatTextView itemTvContent,
      @NonNull FrameLayout llDiagnosis) {
    this.rootView = rootView;
    this.TvBadge = TvBadge;
    this.itemIvCover = itemIvCover;
    this.itemTvContent = itemTvContent;
    this.llDiagnosis = llDiagnosis;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMenuBottonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMenuBottonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false yields the parent's layout params; a true
    // attachToParent then adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_menu_botton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMenuBottonBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run TvBadge, itemIvCover, itemTvContent; the first null breaks out with id still
    // holding that view's ID, e.g. a missing cover image yields a message naming itemIvCover.
    missingId: {
      id = R.id.TvBadge;
      BLTextView TvBadge = (BLTextView) rootView.findViewById(id);
      if (TvBadge == null) {
        break missingId;
      }

      id = R.id.itemIvCover;
      AppCompatImageView itemIvCover = (AppCompatImageView) rootView.findViewById(id);
      if (itemIvCover == null) {
        break missingId;
      }

      id = R.id.itemTvContent;
      AppCompatTextView itemTvContent = (AppCompatTextView) rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      // No findViewById is needed because llDiagnosis is the root view bind already holds; the
      // cast fails if the root is not a FrameLayout.
      FrameLayout llDiagnosis = (FrameLayout) rootView;

      return new AdapterMenuBottonBinding((FrameLayout) rootView, TvBadge, itemIvCover,
          itemTvContent, llDiagnosis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
