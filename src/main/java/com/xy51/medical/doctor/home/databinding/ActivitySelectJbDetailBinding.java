/*
 * Binds activity_select_jb_detail: a search field, a SmartRefreshLayout and RecyclerView pair, and
 * a confirm text view inside a LinearLayout root. Both inflate overloads end in bind, which
 * searches for etSearch, rootRefresh, rootRecycler and btnConfirm in that order. It stops at the
 * first miss and throws with that id's name; on success every field is non-null and final.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xy51.medical.doctor.home.R;

/**
 * Views of activity_select_jb_detail: search, the diseases of one category page by page, confirm.
 */
public final class ActivitySelectJbDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Typed as SmartRefreshLayout, so the view carrying rootRefresh must be that class for the
   * assignment from findViewById to hold; a different class there fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final RecyclerView rootRecycler;

  @NonNull
  public final TextView btnConfirm;

  private ActivitySelectJbDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull SmartRefreshLayout rootRefresh, @NonNull RecyclerView rootRecycler, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rootRefresh = rootRefresh;
    this.rootRecycler = rootRecycler;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectJbDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectJbDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the layout params match it; attachToParent decides attachment
    // afterwards.
    View root = inflater.inflate(R.layout.activity_select_jb_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectJbDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search field is checked first, so a layout missing both etSearch and btnConfirm
      // reports etSearch.
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rootRefresh;
      SmartRefreshLayout rootRefresh = rootView.findViewById(id);
      if (rootRefresh == null) {
        break missingId;
      }

      id = R.id.rootRecycler;
      RecyclerView rootRecycler = rootView.findViewById(id);
      if (rootRecycler == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // All four checks have passed; the root itself is cast to LinearLayout without a check.
      return new ActivitySelectJbDetailBinding((LinearLayout) rootView, etSearch, rootRefresh, rootRecycler, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
