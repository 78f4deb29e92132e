/*
 * Wraps a frame layout holding a cover image and two image buttons, play and close. inflate
 * creates the tree and passes it to bind. bind finds the cover first, then play, then close, and
 * returns a binding holding all three or throws on the first one absent.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of adapter_img.
 */
public final class AdapterImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemIvCover;

  @NonNull
  public final ImageButton itemIvbPlay;

  @NonNull
  public final ImageButton itemIvbClose;

  private AdapterImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemIvCover, @NonNull ImageButton itemIvbPlay, @NonNull ImageButton itemIvbClose) {
    this.rootView = rootView;
    this.itemIvCover = itemIvCover;
    this.itemIvbPlay = itemIvbPlay;
    this.itemIvbClose = itemIvbClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means the root is attached at most once, and
    // only when the caller asks. With attachToParent true, the parent passed in must be non-null.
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

      id = R.id.itemIvbPlay;
      ImageButton itemIvbPlay = rootView.findViewById(id);
      if (itemIvbPlay == null) {
        break missingId;
      }

      id = R.id.itemIvbClose;
      ImageButton itemIvbClose = rootView.findViewById(id);
      if (itemIvbClose == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded. The root must also be a FrameLayout,
      // otherwise the cast throws ClassCastException.
      return new AdapterImgBinding((FrameLayout) rootView, itemIvCover, itemIvbPlay, itemIvbClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the ID's full resource name, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
