/*
 * Gathers the count TextView, the SmartRefreshLayout and the RecyclerView of activity_comments
 * under a LinearLayout root. inflate builds the layout and calls bind, which finds each view by id
 * in that order and throws NullPointerException naming the first one absent.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of activity_comments: the review count and the reviews.
 */
public final class ActivityCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  /**
   * SmartRefreshLayout is a pull-to-refresh container from a third-party library; the binding only
   * holds it and attaches no listeners.
   */
  @NonNull
  public final SmartRefreshLayout rootRefresh;

  /**
   * No adapter or layout manager is set here, so the RecyclerView shows nothing until a caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView rootRecycler;

  private ActivityCommentsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount, @NonNull SmartRefreshLayout rootRefresh, @NonNull RecyclerView rootRecycler) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.rootRefresh = rootRefresh;
    this.rootRecycler = rootRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.rootRefresh;
      // Searched from rootView like the rest, so nesting depth does not matter; the id only has to
      // be unique enough that the first match is the intended view.
      SmartRefreshLayout rootRefresh = rootView.findViewById(id);
      if (rootRefresh == null) {
        break missingId;
      }

      id = R.id.rootRecycler;
      RecyclerView rootRecycler = rootView.findViewById(id);
      if (rootRecycler == null) {
        break missingId;
      }

      // All three views exist at this point; only the root cast can still fail.
      return new ActivityCommentsBinding((LinearLayout) rootView, tvCount, rootRefresh, rootRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
