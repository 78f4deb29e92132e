/*
 * Gathers the nine views of an inflated activity_add_drugs_chinese tree into final fields. inflate
 * creates the tree and calls bind. bind resolves eight ids one after another, from etSearch
 * through btnConfirm, and stops at the first one not found; the root itself is taken by cast.
 * Since the constructor is private, every instance comes from bind with all fields non-null.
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
 * Views of activity_add_drugs_chinese: search, categories, herbs, amount and usage, the herbs picked.
 */
public final class ActivityAddDrugsChineseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvCate;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final RecyclerView rootRecycler;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final TextView tvUsage;

  @NonNull
  public final RecyclerView rvChosen;

  @NonNull
  public final TextView btnConfirm;

  private ActivityAddDrugsChineseBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull RecyclerView rvCate, @NonNull SmartRefreshLayout rootRefresh, @NonNull RecyclerView rootRecycler, @NonNull EditText etNum, @NonNull TextView tvUsage, @NonNull RecyclerView rvChosen, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvCate = rvCate;
    this.rootRefresh = rootRefresh;
    this.rootRecycler = rootRecycler;
    this.etNum = etNum;
    this.tvUsage = tvUsage;
    this.rvChosen = rvChosen;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDrugsChineseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDrugsChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; when true, the root is added to parent
    // afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_add_drugs_chinese, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDrugsChineseBinding bind(@NonNull View rootView) {
    // Written before each lookup, so on failure it holds the id that was not found; e.g. if only
    // tvUsage is missing, the first five lookups succeed and the message names R.id.tvUsage.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvCate;
      RecyclerView rvCate = rootView.findViewById(id);
      if (rvCate == null) {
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

      id = R.id.etNum;
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.tvUsage;
      TextView tvUsage = rootView.findViewById(id);
      if (tvUsage == null) {
        break missingId;
      }

      id = R.id.rvChosen;
      RecyclerView rvChosen = rootView.findViewById(id);
      if (rvChosen == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root must be a LinearLayout or the
      // cast throws.
      return new ActivityAddDrugsChineseBinding((LinearLayout) rootView, etSearch, rvCate, rootRefresh, rootRecycler, etNum, tvUsage, rvChosen, btnConfirm);
    }
    // Turns the int id into its resource name for the message; the exception is a
    // NullPointerException rather than a lookup error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
