/*
 * Wraps a drug row whose linear layout root contains one cover image view. inflate builds the
 * tree, and bind finds the image by ID, so this binding exposes no other child views.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of adapter_drug: the drug's cover (the texts are set through the holder).
 */
public final class AdapterDrugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvCover;

  private AdapterDrugBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIvCover) {
    this.rootView = rootView;
    this.itemIvCover = itemIvCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static AdapterDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDrugBinding bind(@NonNull View rootView) {
    // With only one view to find, the check is inline rather than a labeled block. A missing cover
    // ID throws with its resource name; otherwise the root must be a LinearLayout for the cast to
    // succeed.
    int id = R.id.itemIvCover;
    ImageView itemIvCover = rootView.findViewById(id);
    if (itemIvCover == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AdapterDrugBinding((LinearLayout) rootView, itemIvCover);
  }
}
