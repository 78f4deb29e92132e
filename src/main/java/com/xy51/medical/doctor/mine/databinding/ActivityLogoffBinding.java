/*
 * Holds typed references to the notice text, checkbox and button of the inflated activity_logoff
 * tree. Both inflate overloads end in bind, which resolves every view by id once and throws if one
 * is absent, so a constructed binding never holds a null field.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of activity_logoff: the cancellation notice, its checkbox and the button.
 */
public final class ActivityLogoffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final TextView btnLogoff;

  private ActivityLogoffBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull CheckBox cbPrivacy, @NonNull TextView btnLogoff) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.cbPrivacy = cbPrivacy;
    this.btnLogoff = btnLogoff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no LayoutParams from a container, so its own layout
    // width and height attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoffBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view, which the message below reports.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.cbPrivacy;
      CheckBox cbPrivacy = rootView.findViewById(id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.btnLogoff;
      TextView btnLogoff = rootView.findViewById(id);
      if (btnLogoff == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityLogoffBinding((LinearLayout) rootView, tvContent, cbPrivacy, btnLogoff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
