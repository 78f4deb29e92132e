/*
 * Gives typed access to the text field and the category label of activity_quick_add. bind looks up
 * the field first, then the label, and throws naming whichever is missing first, so both fields
 * are non-null once constructed.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of activity_quick_add: a phrase's category and text.
 */
public final class ActivityQuickAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvGroup;

  private ActivityQuickAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quick_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etContent;
      // Assigning to an EditText inserts a cast, so a view of another type at this id throws
      // ClassCastException rather than reaching the break.
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast.
      return new ActivityQuickAddBinding((LinearLayout) rootView, etContent, tvGroup);
    }
    // id holds the failing lookup's value here, for example R.id.tvGroup if etContent was found
    // but the label was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
