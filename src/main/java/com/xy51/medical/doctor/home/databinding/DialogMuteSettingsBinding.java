/*
 * Holds typed references to the dialog_mute_settings layout: a LinearLayoutCompat root with three
 * TextViews. The inflate overloads expand the layout and call bind, which finds each TextView by
 * id and builds the instance. If any of the three is absent, bind throws instead of returning a
 * binding.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.xy51.medical.doctor.home.R;

public final class DialogMuteSettingsBinding implements ViewBinding {
  /**
   * bind casts the received view to LinearLayoutCompat, unlike the CardView roots of the dialog
   * bindings above.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvTitle;

  private DialogMuteSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvMute, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMute = tvMute;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMuteSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens only through parent.addView when attachToParent is true, which needs a
   * non-null parent. Otherwise parent only shapes the layout params.
   */
  @NonNull
  public static DialogMuteSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mute_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMuteSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order matters for the error: if tvMute and tvTitle are both missing, the message names
      // tvMute.
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMute;
      TextView tvMute = rootView.findViewById(id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all three TextViews were found; a root of another type
      // fails at the cast.
      return new DialogMuteSettingsBinding((LinearLayoutCompat) rootView, tvCancel, tvMute, tvTitle);
    }
    // Reports the first missing view as its package:id/name resource name, for example one ending
    // in id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
