/*
 * Binds activity_solicitation_detail into final fields under a LinearLayout root: a cover image,
 * name, time and content texts, a participation list and a join text view. inflate produces the
 * tree and passes it to bind. bind requires all six ids in the order ivCover, tvName, tvTime,
 * tvContent, rvJoin, btnJoin and throws naming the first absent one.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of activity_solicitation_detail: one solicitation.
 */
public final class ActivitySolicitationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RecyclerView rvJoin;

  /**
   * Declared as TextView, so the view with id btnJoin must be a TextView or a subclass of it;
   * another type there fails with ClassCastException at the lookup.
   */
  @NonNull
  public final TextView btnJoin;

  private ActivitySolicitationDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvContent, @NonNull RecyclerView rvJoin, @NonNull TextView btnJoin) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
    this.rvJoin = rvJoin;
    this.btnJoin = btnJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySolicitationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySolicitationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root, which bind
    // needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_solicitation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySolicitationDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so the id left after a break is the one that failed; with
    // tvContent absent, the message names tvContent and rvJoin and btnJoin are not searched.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.rvJoin;
      RecyclerView rvJoin = rootView.findViewById(id);
      if (rvJoin == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      TextView btnJoin = rootView.findViewById(id);
      if (btnJoin == null) {
        break missingId;
      }

      return new ActivitySolicitationDetailBinding((LinearLayout) rootView, ivCover, tvName, tvTime, tvContent, rvJoin, btnJoin);
    }
    // Builds the message from the resource name of the failing id rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
