/*
 * Binds the month text view, the refresh layout and the list of one income-detail screen. Both
 * inflate overloads end in bind, which finds tvMonth, rootRefresh and rootRecycler in that order.
 * It returns only when all three exist and throws for the first one missing.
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
 * Views of fragment_income_detail: the month picked and the orders of that month.
 */
public final class FragmentIncomeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final RecyclerView rootRecycler;

  /**
   * Called only from bind, after each view was checked for null.
   */
  private FragmentIncomeDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMonth, @NonNull SmartRefreshLayout rootRefresh, @NonNull RecyclerView rootRecycler) {
    this.rootView = rootView;
    this.tvMonth = tvMonth;
    this.rootRefresh = rootRefresh;
    this.rootRecycler = rootRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the screen with no parent, attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind gets the screen's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_income_detail, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.rootRefresh;
      SmartRefreshLayout rootRefresh = rootView.findViewById(id);
      if (rootRefresh == null) {
        break missingId;
      }

      id = R.id.rootRecycler;
      // findViewById searches the whole subtree, so rootRecycler is found even when nested inside
      // rootRefresh.
      RecyclerView rootRecycler = rootView.findViewById(id);
      if (rootRecycler == null) {
        break missingId;
      }

      return new FragmentIncomeDetailBinding((LinearLayout) rootView, tvMonth, rootRefresh, rootRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if rootRefresh is missing, id is R.id.rootRefresh and rootRecycler is never looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
