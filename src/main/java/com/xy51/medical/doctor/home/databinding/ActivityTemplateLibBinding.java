/*
 * Wraps the activity_template_lib layout as a root LinearLayout, a FrameLayout flTemplate and a
 * TextView btnAdd. Inflating goes through the three-argument inflate and then bind, which rejects
 * a tree that lacks either view.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of activity_template_lib: the place of the system templates and the button that adds the chosen ones.
 */
public final class ActivityTemplateLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTemplate;

  @NonNull
  public final TextView btnAdd;

  private ActivityTemplateLibBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTemplate,
      @NonNull TextView btnAdd) {
    this.rootView = rootView;
    this.flTemplate = flTemplate;
    this.btnAdd = btnAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it receives the view solely through the addView
    // call below.
    View root = inflater.inflate(R.layout.activity_template_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateLibBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break the thrown message names the view that was
    // not found, for example btnAdd when the frame exists but the button does not.
    missingId: {
      id = R.id.flTemplate;
      FrameLayout flTemplate = rootView.findViewById(id);
      if (flTemplate == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      // flTemplate is returned with whatever children the layout gave it; anything else placed in
      // it is added by the caller.
      return new ActivityTemplateLibBinding((LinearLayout) rootView, flTemplate, btnAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
