/*
 * Binds one picture tile from adapter_auth, a frame root holding a cover image and a close button,
 * into typed fields. inflate makes the tile and calls bind, and bind can also bind a tile view
 * inflated elsewhere. It fails fast when either child is absent.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of adapter_auth: one picture tile with its close button.
 */
public final class AdapterAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemIvCover;

  /**
   * Bound as ImageButton, unlike the plain ImageView cover, so the view with this id must be an
   * ImageButton or a subclass.
   */
  @NonNull
  public final ImageButton ivbClose;

  private AdapterAuthBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemIvCover, @NonNull ImageButton ivbClose) {
    this.rootView = rootView;
    this.itemIvCover = itemIvCover;
    this.ivbClose = ivbClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Called with a parent and attachToParent false, the tile gets layout params from that parent
    // but stays unattached, leaving the add to the caller. With true, it is added below and parent
    // must be non-null.
    View root = inflater.inflate(R.layout.adapter_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAuthBinding bind(@NonNull View rootView) {
    int id;
    // itemIvCover is checked first; if it is missing, ivbClose is never looked up and the message
    // names itemIvCover.
    missingId: {
      id = R.id.itemIvCover;
      ImageView itemIvCover = rootView.findViewById(id);
      if (itemIvCover == null) {
        break missingId;
      }

      id = R.id.ivbClose;
      ImageButton ivbClose = rootView.findViewById(id);
      if (ivbClose == null) {
        break missingId;
      }

      // Both children were found; the root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new AdapterAuthBinding((FrameLayout) rootView, itemIvCover, ivbClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
