/*
 * Wraps a feed tile under a constraint layout root: a cover image, title, preview, pentagram and
 * time text views, and a group. inflate builds the tree from the layout and passes it to bind.
 * bind runs six lookups in that order and builds the binding only when all succeed, throwing with
 * the first missing ID otherwise.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of adapter_strategy_fm: a tile of the knowledge feed.
 */
public final class AdapterStrategyFmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIvCover;

  @NonNull
  public final TextView itemTvTitle;

  @NonNull
  public final TextView itemTvPreview;

  @NonNull
  public final TextView itemTvPentagram;

  @NonNull
  public final TextView itemTvTime;

  /**
   * A ConstraintLayout Group. Setting its visibility applies that visibility to every view the
   * group references in the layout, so those views can be toggled together.
   */
  @NonNull
  public final Group groupTime;

  private AdapterStrategyFmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemIvCover, @NonNull TextView itemTvTitle, @NonNull TextView itemTvPreview, @NonNull TextView itemTvPentagram, @NonNull TextView itemTvTime, @NonNull Group groupTime) {
    this.rootView = rootView;
    this.itemIvCover = itemIvCover;
    this.itemTvTitle = itemTvTitle;
    this.itemTvPreview = itemTvPreview;
    this.itemTvPentagram = itemTvPentagram;
    this.itemTvTime = itemTvTime;
    this.groupTime = groupTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStrategyFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStrategyFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting the parent shape the root's
    // layout params. addView below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_strategy_fm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStrategyFmBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so after a break id holds the first missing view. For
    // example, a layout lacking both itemTvPreview and groupTime reports itemTvPreview.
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

      id = R.id.itemTvPreview;
      TextView itemTvPreview = rootView.findViewById(id);
      if (itemTvPreview == null) {
        break missingId;
      }

      id = R.id.itemTvPentagram;
      TextView itemTvPentagram = rootView.findViewById(id);
      if (itemTvPentagram == null) {
        break missingId;
      }

      id = R.id.itemTvTime;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.groupTime;
      Group groupTime = rootView.findViewById(id);
      if (groupTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new AdapterStrategyFmBinding((ConstraintLayout) rootView, itemIvCover, itemTvTitle, itemTvPreview, itemTvPentagram, itemTvTime, groupTime);
    }
    // The message names the failing ID by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
