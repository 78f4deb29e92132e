/*
 * Binds the five views of activity_income (two income TextViews, two LinearLayout rows and the
 * bank-card TextView) under a LinearLayout root. inflate builds the layout and calls bind, which
 * finds them by id in that order and throws NullPointerException for the first missing one.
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
 * Views of activity_income: the income in all and this month, the ways to the detail and to the bank card.
 */
public final class ActivityIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTotalIncome;

  @NonNull
  public final TextView tvMonthIncome;

  /**
   * llDetail and llBankCard are typed LinearLayout, so the row containers themselves are exposed,
   * for instance to take a click listener over their whole area.
   */
  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llBankCard;

  @NonNull
  public final TextView tvBankCard;

  private ActivityIncomeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTotalIncome, @NonNull TextView tvMonthIncome, @NonNull LinearLayout llDetail, @NonNull LinearLayout llBankCard, @NonNull TextView tvBankCard) {
    this.rootView = rootView;
    this.tvTotalIncome = tvTotalIncome;
    this.tvMonthIncome = tvMonthIncome;
    this.llDetail = llDetail;
    this.llBankCard = llBankCard;
    this.tvBankCard = tvBankCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_income, parent, false);
    if (attachToParent) {
      // The root is added to parent only after inflation with attachToRoot false, so bind gets the
      // layout root rather than parent; parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTotalIncome;
      TextView tvTotalIncome = rootView.findViewById(id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tvMonthIncome;
      TextView tvMonthIncome = rootView.findViewById(id);
      if (tvMonthIncome == null) {
        break missingId;
      }

      // If llDetail is missing, both income TextViews were already found and the message names
      // llDetail.
      id = R.id.llDetail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llBankCard;
      LinearLayout llBankCard = rootView.findViewById(id);
      if (llBankCard == null) {
        break missingId;
      }

      id = R.id.tvBankCard;
      TextView tvBankCard = rootView.findViewById(id);
      if (tvBankCard == null) {
        break missingId;
      }

      // All five views exist here; the LinearLayout cast on the root is the last check.
      return new ActivityIncomeBinding((LinearLayout) rootView, tvTotalIncome, tvMonthIncome, llDetail, llBankCard, tvBankCard);
    }
    // id still holds the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
