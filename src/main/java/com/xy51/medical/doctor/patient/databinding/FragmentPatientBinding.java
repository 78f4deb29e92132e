/*
 * Binds the fragment_patient layout: a LinearLayout holding a title, a search field, three group
 * action text views, a patient count, a SmartRefreshLayout and a RecyclerView. The inflate
 * overloads inflate this layout, attach it to the parent only when asked, and pass it to bind.
 * bind looks up the eight ids in a fixed order and returns a binding that holds them all. If any
 * id is not found, it stops at that id and throws a NullPointerException naming it.
 */
package com.xy51.medical.doctor.patient.databinding;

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
import com.xy51.medical.doctor.patient.R;

/**
 * Views of fragment_patient.
 */
public final class FragmentPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final TextView tvGroupManage;

  @NonNull
  public final TextView tvGroupSend;

  @NonNull
  public final TextView tvGroupHistory;

  @NonNull
  public final TextView tvPatientNum;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final RecyclerView rootRecycler;

  private FragmentPatientBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull EditText editSearch, @NonNull TextView tvGroupManage, @NonNull TextView tvGroupSend, @NonNull TextView tvGroupHistory, @NonNull TextView tvPatientNum, @NonNull SmartRefreshLayout rootRefresh, @NonNull RecyclerView rootRecycler) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.editSearch = editSearch;
    this.tvGroupManage = tvGroupManage;
    this.tvGroupSend = tvGroupSend;
    this.tvGroupHistory = tvGroupHistory;
    this.tvPatientNum = tvPatientNum;
    this.rootRefresh = rootRefresh;
    this.rootRecycler = rootRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the XML root are not resolved against any parent.
   * The caller must give the root its layout params if they matter.
   */
  @NonNull
  public static FragmentPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view by hand keeps parent-derived layout params
    // while adding the view at most once.
    View root = inflater.inflate(R.layout.fragment_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup and left unchanged on a break, so the error always
    // names the first missing view. For example, a layout without tvPatientNum fails on that id,
    // and rootRefresh and rootRecycler are never searched.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.editSearch;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.tvGroupManage;
      TextView tvGroupManage = rootView.findViewById(id);
      if (tvGroupManage == null) {
        break missingId;
      }

      id = R.id.tvGroupSend;
      TextView tvGroupSend = rootView.findViewById(id);
      if (tvGroupSend == null) {
        break missingId;
      }

      id = R.id.tvGroupHistory;
      TextView tvGroupHistory = rootView.findViewById(id);
      if (tvGroupHistory == null) {
        break missingId;
      }

      id = R.id.tvPatientNum;
      TextView tvPatientNum = rootView.findViewById(id);
      if (tvPatientNum == null) {
        break missingId;
      }

      id = R.id.rootRefresh;
      // findViewById returns the type of the local it is assigned to. A view with this id that is
      // not a SmartRefreshLayout therefore fails with a ClassCastException, not the missing-id
      // error.
      SmartRefreshLayout rootRefresh = rootView.findViewById(id);
      if (rootRefresh == null) {
        break missingId;
      }

      id = R.id.rootRecycler;
      RecyclerView rootRecycler = rootView.findViewById(id);
      if (rootRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast fails after all eight lookups have passed.
      return new FragmentPatientBinding((LinearLayout) rootView, tvTitle, editSearch, tvGroupManage, tvGroupSend, tvGroupHistory, tvPatientNum, rootRefresh, rootRecycler);
    }
    // getResourceName gives the package-qualified name of the id, so the message identifies which
    // view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
