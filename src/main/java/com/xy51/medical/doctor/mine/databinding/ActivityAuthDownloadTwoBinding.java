/*
 * Binds the three TextViews of activity_auth_download_two to final fields under a LinearLayout
 * root. inflate creates the layout and calls bind, which searches for tvPhoneCode, btnSendCode and
 * tvConfirm in that order and throws NullPointerException for the first one not found.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of activity_auth_download_two: certification finished, the SMS code.
 */
public final class ActivityAuthDownloadTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPhoneCode;

  /**
   * Typed TextView, so bind accepts any TextView subclass under this id, a Button included, while
   * a view of an unrelated type throws ClassCastException at the assignment.
   */
  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final TextView tvConfirm;

  private ActivityAuthDownloadTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPhoneCode, @NonNull TextView btnSendCode, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvPhoneCode = tvPhoneCode;
    this.btnSendCode = btnSendCode;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthDownloadTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthDownloadTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auth_download_two, parent, false);
    if (attachToParent) {
      // addView runs after inflation, so bind still receives the inflated root and not parent; a
      // null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthDownloadTwoBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return below and leaves id holding the view that was not found.
    missingId: {
      id = R.id.tvPhoneCode;
      TextView tvPhoneCode = rootView.findViewById(id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      TextView btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new ActivityAuthDownloadTwoBinding((LinearLayout) rootView, tvPhoneCode, btnSendCode, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
