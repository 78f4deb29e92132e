/*
 * Wraps a solicitation row under a constraint layout root: a cover image plus title, button and
 * time text views. inflate builds the tree from the layout and passes it to bind. bind looks the
 * four views up in that order and returns a binding only if every lookup succeeds; otherwise it
 * throws with the first missing ID's resource name.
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
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of adapter_solicitation: a solicitation row.
 */
public final class AdapterSolicitationBinding implements ViewBinding {
  /**
   * A ConstraintLayout from the constraintlayout library, so getRoot returns that type and callers
   * get it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIvCover;

  @NonNull
  public final TextView itemTvTitle;

  @NonNull
  public final TextView itemBtn;

  @NonNull
  public final TextView itemTvTime;

  private AdapterSolicitationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemIvCover, @NonNull TextView itemTvTitle, @NonNull TextView itemBtn, @NonNull TextView itemTvTime) {
    this.rootView = rootView;
    this.itemIvCover = itemIvCover;
    this.itemTvTitle = itemTvTitle;
    this.itemBtn = itemBtn;
    this.itemTvTime = itemTvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSolicitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSolicitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching waits for addView
    // below.
    View root = inflater.inflate(R.layout.adapter_solicitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSolicitationBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check leaves id at the failing ID. For example, a missing itemBtn is
    // reported even if itemTvTime is also absent.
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

      id = R.id.itemBtn;
      TextView itemBtn = rootView.findViewById(id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.itemTvTime;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout.
      return new AdapterSolicitationBinding((ConstraintLayout) rootView, itemIvCover, itemTvTitle, itemBtn, itemTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
