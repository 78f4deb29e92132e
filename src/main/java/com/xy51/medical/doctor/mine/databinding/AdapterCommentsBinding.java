/*
 * Keeps direct references to the six text views of one review row so they can be filled without
 * searching the view tree again. Both inflate overloads inflate adapter_comments and hand the root
 * to bind, which can also be called on a row inflated elsewhere. bind looks each child up once, in
 * field order. It either returns a binding with every field set or throws naming the first view it
 * could not find.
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
 * Views of adapter_comments: one review.
 */
public final class AdapterCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvName;

  @NonNull
  public final TextView itemTvScore;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final TextView itemTvContent;

  @NonNull
  public final TextView itemTvReply;

  @NonNull
  public final TextView itemBtnReply;

  /**
   * Private, so bind is the only caller and every view it passes has already passed a null check.
   */
  private AdapterCommentsBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTvName, @NonNull TextView itemTvScore, @NonNull TextView itemTvTime, @NonNull TextView itemTvContent, @NonNull TextView itemTvReply, @NonNull TextView itemBtnReply) {
    this.rootView = rootView;
    this.itemTvName = itemTvName;
    this.itemTvScore = itemTvScore;
    this.itemTvTime = itemTvTime;
    this.itemTvContent = itemTvContent;
    this.itemTvReply = itemTvReply;
    this.itemBtnReply = itemBtnReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row is attached to nothing and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted, because with attachToRoot
    // true it would return the parent instead of the row that bind needs.
    View root = inflater.inflate(R.layout.adapter_comments, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommentsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it holds the id that came back null.
    int id;
    missingId: {
      id = R.id.itemTvName;
      TextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.itemTvScore;
      TextView itemTvScore = rootView.findViewById(id);
      if (itemTvScore == null) {
        break missingId;
      }

      id = R.id.itemTvTime;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.itemTvContent;
      TextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.itemTvReply;
      TextView itemTvReply = rootView.findViewById(id);
      if (itemTvReply == null) {
        break missingId;
      }

      id = R.id.itemBtnReply;
      TextView itemBtnReply = rootView.findViewById(id);
      if (itemBtnReply == null) {
        break missingId;
      }

      return new AdapterCommentsBinding((LinearLayout) rootView, itemTvName, itemTvScore, itemTvTime, itemTvContent, itemTvReply, itemBtnReply);
    }
    // Example: if itemTvTime is absent, name and score were found, id is R.id.itemTvTime, and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
