package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of adapter_img: a picture or video tile.
 */
public final class AdapterImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIvCover;

  @NonNull
  public final ImageButton itemIvbClose;

  @NonNull
  public final ImageButton itemIvbPlay;

  private AdapterImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemIvCover, @NonNull ImageButton itemIvbClose, @NonNull ImageButton itemIvbPlay) {
    this.rootView = rootView;
    this.itemIvCover = itemIvCover;
    this.itemIvbClose = itemIvbClose;
    this.itemIvbPlay = itemIvbPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemIvCover;
      ImageView itemIvCover = rootView.findViewById(id);
      if (itemIvCover == null) {
        break missingId;
      }

      id = R.id.itemIvbClose;
      ImageButton itemIvbClose = rootView.findViewById(id);
      if (itemIvbClose == null) {
        break missingId;
      }

      id = R.id.itemIvbPlay;
      ImageButton itemIvbPlay = rootView.findViewById(id);
      if (itemIvbPlay == null) {
        break missingId;
      }

      return new AdapterImgBinding((ConstraintLayout) rootView, itemIvCover, itemIvbClose, itemIvbPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
