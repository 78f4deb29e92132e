/*
 * Binds the single EditText of activity_edit_quick_activity under a LinearLayout root. inflate
 * builds the layout and bind finds etContent or throws NullPointerException with its resource
 * name.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of activity_edit_quick_activity: the text of one phrase.
 */
public final class ActivityEditQuickActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding keeps no text of its own; content is read from and written to this view directly.
   */
  @NonNull
  public final EditText etContent;

  private ActivityEditQuickActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent) {
    this.rootView = rootView;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditQuickActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditQuickActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_quick_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditQuickActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one view the labeled block has a single exit, so a failure here always names
      // etContent.
      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException for a root of another type.
      return new ActivityEditQuickActivityBinding((LinearLayout) rootView, etContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
