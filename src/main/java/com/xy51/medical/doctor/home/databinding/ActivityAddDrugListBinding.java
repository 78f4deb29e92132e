/*
 * Binds the single RecyclerView of an inflated activity_add_drug_list tree whose root is itself
 * the SmartRefreshLayout. inflate builds the tree and passes it to bind, which checks the one
 * required id and throws if it is absent.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xy51.medical.doctor.home.R;

/**
 * Views of activity_add_drug_list: the drugs found, page by page.
 */
public final class ActivityAddDrugListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rootRecycler;

  private ActivityAddDrugListBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rootRecycler) {
    this.rootView = rootView;
    this.rootRecycler = rootRecycler;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDrugListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDrugListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lends layout params here; attaching happens in the next step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_drug_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDrugListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rootRecycler;
      RecyclerView rootRecycler = rootView.findViewById(id);
      if (rootRecycler == null) {
        break missingId;
      }

      // The root is cast to SmartRefreshLayout, so the layout must use that as its top element;
      // getRoot returns it with that type.
      return new ActivityAddDrugListBinding((SmartRefreshLayout) rootView, rootRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
