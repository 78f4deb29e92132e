/*
 * Binds eighteen views of activity_income_order under a NestedScrollView root, unlike the
 * LinearLayout roots of the bindings beside it: sixteen TextViews, a ConstraintLayout Group and a
 * RecyclerView. inflate builds the layout and calls bind, which finds each view by id in field
 * order and throws NullPointerException naming the first one absent. getRoot returns the
 * NestedScrollView with that type, so callers can scroll it without a cast.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of activity_income_order: the patient, the order and its amounts, and for a drug order the prescription.
 */
public final class ActivityIncomeOrderBinding implements ViewBinding {
  /**
   * Typed NestedScrollView; bind casts the root to it, so the layout must keep a NestedScrollView
   * as its top element.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvDepartment;

  /**
   * tvPrice, tvPreferential and tvPay are separate TextViews; the binding computes nothing from
   * them, so any amount shown is whatever a caller writes.
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPreferential;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderPayTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvDrugInfoTitle;

  @NonNull
  public final TextView tvDrugInfo;

  /**
   * A ConstraintLayout Group applies its visibility to each view it references, so one call shows
   * or hides them all; it draws nothing of its own.
   */
  @NonNull
  public final Group groupDrugInfo;

  /**
   * A RecyclerView with no adapter or layout manager set by this class.
   */
  @NonNull
  public final RecyclerView rvDrug;

  private ActivityIncomeOrderBinding(@NonNull NestedScrollView rootView, @NonNull TextView tvName, @NonNull TextView tvSex, @NonNull TextView tvAge, @NonNull TextView tvPhone, @NonNull TextView tvType, @NonNull TextView tvPriceType, @NonNull TextView tvDepartment, @NonNull TextView tvPrice, @NonNull TextView tvPreferential, @NonNull TextView tvPay, @NonNull TextView tvOrderCode, @NonNull TextView tvOrderCreateTime, @NonNull TextView tvOrderPayTime, @NonNull TextView tvPayType, @NonNull TextView tvDrugInfoTitle, @NonNull TextView tvDrugInfo, @NonNull Group groupDrugInfo, @NonNull RecyclerView rvDrug) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvAge = tvAge;
    this.tvPhone = tvPhone;
    this.tvType = tvType;
    this.tvPriceType = tvPriceType;
    this.tvDepartment = tvDepartment;
    this.tvPrice = tvPrice;
    this.tvPreferential = tvPreferential;
    this.tvPay = tvPay;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderPayTime = tvOrderPayTime;
    this.tvPayType = tvPayType;
    this.tvDrugInfoTitle = tvDrugInfoTitle;
    this.tvDrugInfo = tvDrugInfo;
    this.groupDrugInfo = groupDrugInfo;
    this.rvDrug = rvDrug;
  }

  /**
   * Returns NestedScrollView rather than View, matching the cast done in bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the NestedScrollView; passing true would return
    // parent and make the cast in bind fail.
    View root = inflater.inflate(R.layout.activity_income_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eighteen lookups assigns id first, so a break at any of them skips the return
    // and leaves id on the missing view. For example, if tvOrderPayTime is missing, the twelve
    // views before it are found and the message names tvOrderPayTime.
    missingId: {
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvPriceType;
      TextView tvPriceType = rootView.findViewById(id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      TextView tvDepartment = rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPreferential;
      TextView tvPreferential = rootView.findViewById(id);
      if (tvPreferential == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvOrderCode;
      TextView tvOrderCode = rootView.findViewById(id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tvOrderCreateTime;
      TextView tvOrderCreateTime = rootView.findViewById(id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tvOrderPayTime;
      TextView tvOrderPayTime = rootView.findViewById(id);
      if (tvOrderPayTime == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvDrugInfoTitle;
      TextView tvDrugInfoTitle = rootView.findViewById(id);
      if (tvDrugInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvDrugInfo;
      TextView tvDrugInfo = rootView.findViewById(id);
      if (tvDrugInfo == null) {
        break missingId;
      }

      id = R.id.groupDrugInfo;
      // The Group is looked up like any view, so it needs its own id in the layout even though it
      // is not drawn.
      Group groupDrugInfo = rootView.findViewById(id);
      if (groupDrugInfo == null) {
        break missingId;
      }

      id = R.id.rvDrug;
      RecyclerView rvDrug = rootView.findViewById(id);
      if (rvDrug == null) {
        break missingId;
      }

      // The cast to NestedScrollView throws ClassCastException if the layout's root changes type,
      // even with every child present.
      return new ActivityIncomeOrderBinding((NestedScrollView) rootView, tvName, tvSex, tvAge, tvPhone, tvType, tvPriceType, tvDepartment, tvPrice, tvPreferential, tvPay, tvOrderCode, tvOrderCreateTime, tvOrderPayTime, tvPayType, tvDrugInfoTitle, tvDrugInfo, groupDrugInfo, rvDrug);
    }
    // getResourceName gives the package:id/entry name for the failed id, and the message appends
    // it to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
