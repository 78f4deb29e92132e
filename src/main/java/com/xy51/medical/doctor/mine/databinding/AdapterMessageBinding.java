/*
 * Holds the dot view and the title, time and content text views of one message row. Inflating goes
 * through bind, which looks the four children up once in that order. It either returns a complete
 * binding or throws for the first one missing. itemDot is typed as a plain View, so any view type
 * with that id satisfies it, while the other three must be AppCompatTextView.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of adapter_message.
 */
public final class AdapterMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemDot;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  @NonNull
  public final AppCompatTextView itemTvTime;

  @NonNull
  public final AppCompatTextView itemTvContent;

  /**
   * Only bind calls this, with four views already checked for null.
   */
  private AdapterMessageBinding(@NonNull LinearLayout rootView, @NonNull View itemDot, @NonNull AppCompatTextView itemTvTitle, @NonNull AppCompatTextView itemTvTime, @NonNull AppCompatTextView itemTvContent) {
    this.rootView = rootView;
    this.itemDot = itemDot;
    this.itemTvTitle = itemTvTitle;
    this.itemTvTime = itemTvTime;
    this.itemTvContent = itemTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the row itself instead of the parent.
    View root = inflater.inflate(R.layout.adapter_message, parent, false);
    // parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemDot;
      View itemDot = rootView.findViewById(id);
      if (itemDot == null) {
        break missingId;
      }

      id = R.id.itemTvTitle;
      // findViewById is generic, so a view with this id that is not an AppCompatTextView throws
      // ClassCastException at this assignment rather than breaking out.
      AppCompatTextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.itemTvTime;
      AppCompatTextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.itemTvContent;
      AppCompatTextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      return new AdapterMessageBinding((LinearLayout) rootView, itemDot, itemTvTitle, itemTvTime, itemTvContent);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
