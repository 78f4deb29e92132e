/*
 * Binds the activity_home_new_chinese layout to a typed holder. Either inflate method builds the
 * view tree, and bind then finds 32 child views by ID in a fixed order. The private constructor
 * stores those views together with the ConstraintLayout root. Every field is final and set only in
 * the constructor, and bind throws before constructing when any lookup fails, so an instance
 * always holds every view. Callers take getRoot as the tree to show and reach its children through
 * the public fields, with no further findViewById calls.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.xy51.medical.doctor.home.R;

/**
 * Instances come only from bind, because the constructor is private; both inflate methods end by
 * calling bind.
 */
public final class ActivityHomeNewChineseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose ConstraintLayout return type narrows the View
   * declared by the ViewBinding interface, so callers get layout-specific methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: a visibility set on it is applied to every view it references, so
   * toggling it shows or hides those views together.
   */
  @NonNull
  public final Group delGroup;

  /**
   * findViewById is generic, so assigning its result to a BLEditText is an unchecked cast. The
   * layout must declare this ID on a view of that class, or bind fails with ClassCastException
   * rather than the missing-view message.
   */
  @NonNull
  public final BLEditText etMedicineDays;

  @NonNull
  public final BLEditText etNum;

  /**
   * One of eight LinearLayoutCompat fields looked up below; they share one type, so only their IDs
   * tell them apart.
   */
  @NonNull
  public final LinearLayoutCompat llDecoctionFee;

  @NonNull
  public final LinearLayoutCompat llInfo2;

  @NonNull
  public final LinearLayoutCompat llInfo3;

  @NonNull
  public final LinearLayoutCompat llInfo4;

  @NonNull
  public final LinearLayoutCompat llMedicineFee;

  @NonNull
  public final LinearLayoutCompat llTotalContainer;

  @NonNull
  public final LinearLayoutCompat llTotalFee;

  @NonNull
  public final LinearLayoutCompat llType;

  /**
   * One of two RecyclerViews here. A RecyclerView draws nothing until it has an adapter and a
   * layout manager, and this class sets neither.
   */
  @NonNull
  public final RecyclerView rvDrug;

  @NonNull
  public final RecyclerView rvPrescribeTitleList;

  /**
   * Declared as BLTextView, while tvAddPrescribe below is a plain TextView; each field type must
   * match the view class used in the layout, or the implicit cast in bind fails.
   */
  @NonNull
  public final BLTextView tvAddChinaRp;

  @NonNull
  public final TextView tvAddPrescribe;

  @NonNull
  public final BLTextView tvCreamFormulaFlag;

  /**
   * Many AppCompatTextView fields follow, each with its own ID. Because they share one type, an ID
   * swapped in bind would still compile and would only show up as text in the wrong place.
   */
  @NonNull
  public final AppCompatTextView tvDecoctionFee;

  @NonNull
  public final AppCompatTextView tvDecoctionFeeUnit;

  @NonNull
  public final AppCompatTextView tvDecoctionFeeValue;

  @NonNull
  public final BLTextView tvDosageType;

  @NonNull
  public final BLTextView tvFf;

  @NonNull
  public final BLTextView tvFrequency;

  @NonNull
  public final BLTextView tvJf;

  @NonNull
  public final AppCompatTextView tvMedicineDaysTitle;

  @NonNull
  public final AppCompatTextView tvMedicineFee;

  @NonNull
  public final AppCompatTextView tvMedicineFeeValue;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceTitle;

  @NonNull
  public final AppCompatTextView tvPriceUnit;

  @NonNull
  public final AppCompatTextView tvTotalFee;

  @NonNull
  public final AppCompatTextView tvTotalFeeValue;

  @NonNull
  public final BLTextView tvType;

  /**
   * Parameters are positional and many share a type, so the argument order in bind must match this
   * list exactly. Swapping two AppCompatTextView or BLTextView arguments compiles but stores the
   * wrong views in those fields.
   */
  private ActivityHomeNewChineseBinding(@NonNull ConstraintLayout rootView, @NonNull Group delGroup,
      @NonNull BLEditText etMedicineDays, @NonNull BLEditText etNum,
      @NonNull LinearLayoutCompat llDecoctionFee, @NonNull LinearLayoutCompat llInfo2,
      @NonNull LinearLayoutCompat llInfo3, @NonNull LinearLayoutCompat llInfo4,
      @NonNull LinearLayoutCompat llMedicineFee, @NonNull LinearLayoutCompat llTotalContainer,
      @NonNull LinearLayoutCompat llTotalFee, @NonNull LinearLayoutCompat llType,
      @NonNull RecyclerView rvDrug, @NonNull RecyclerView rvPrescribeTitleList,
      @NonNull BLTextView tvAddChinaRp, @NonNull TextView tvAddPrescribe,
      @NonNull BLTextView tvCreamFormulaFlag, @NonNull AppCompatTextView tvDecoctionFee,
      @NonNull AppCompatTextView tvDecoctionFeeUnit,
      @NonNull AppCompatTextView tvDecoctionFeeValue, @NonNull BLTextView tvDosageType,
      @NonNull BLTextView tvFf, @NonNull BLTextView tvFrequency, @NonNull BLTextView tvJf,
      @NonNull AppCompatTextView tvMedicineDaysTitle, @NonNull AppCompatTextView tvMedicineFee,
      @NonNull AppCompatTextView tvMedicineFeeValue, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPriceTitle, @NonNull AppCompatTextView tvPriceUnit,
      @NonNull AppCompatTextView tvTotalFee, @NonNull AppCompatTextView tvTotalFeeValue,
      @NonNull BLTextView tvType) {
    this.rootView = rootView;
    this.delGroup = delGroup;
    this.etMedicineDays = etMedicineDays;
    this.etNum = etNum;
    this.llDecoctionFee = llDecoctionFee;
    this.llInfo2 = llInfo2;
    this.llInfo3 = llInfo3;
    this.llInfo4 = llInfo4;
    this.llMedicineFee = llMedicineFee;
    this.llTotalContainer = llTotalContainer;
    this.llTotalFee = llTotalFee;
    this.llType = llType;
    this.rvDrug = rvDrug;
    this.rvPrescribeTitleList = rvPrescribeTitleList;
    this.tvAddChinaRp = tvAddChinaRp;
    this.tvAddPrescribe = tvAddPrescribe;
    this.tvCreamFormulaFlag = tvCreamFormulaFlag;
    this.tvDecoctionFee = tvDecoctionFee;
    this.tvDecoctionFeeUnit = tvDecoctionFeeUnit;
    this.tvDecoctionFeeValue = tvDecoctionFeeValue;
    this.tvDosageType = tvDosageType;
    this.tvFf = tvFf;
    this.tvFrequency = tvFrequency;
    this.tvJf = tvJf;
    this.tvMedicineDaysTitle = tvMedicineDaysTitle;
    this.tvMedicineFee = tvMedicineFee;
    this.tvMedicineFeeValue = tvMedicineFeeValue;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPriceUnit = tvPriceUnit;
    this.tvTotalFee = tvTotalFee;
    this.tvTotalFeeValue = tvTotalFeeValue;
    this.tvType = tvType;
  }

  /**
   * Returns the same reference that bind received, so it is the tree that contains every bound
   * field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes have no parent
   * to be resolved against until the caller adds the root somewhere.
   */
  @NonNull
  public static ActivityHomeNewChineseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because parent.addView is then
   * called on it; a null parent with true throws NullPointerException after inflation.
   */
  @NonNull
  public static ActivityHomeNewChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams type is generated for the root, while attachToRoot
    // is false so the inflater returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_home_new_chinese, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a view is missing the exception is thrown with
      // the root already attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree carrying these IDs, not only one built by inflate, but the root passed
   * in must itself be a ConstraintLayout.
   */
  @NonNull
  public static ActivityHomeNewChineseBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one breaks out and its ID is reported.
    int id;
    // Each break jumps past the return to the code after the block, and id still holds the ID of
    // the lookup that failed.
    missingId: {
      // Order only affects which ID is reported. If etNum and rvDrug were both absent, the search
      // stops at etNum, the third lookup, and rvDrug is never checked.
      id = R.id.delGroup;
      // findViewById searches rootView and all its descendants, so a match nested at any depth
      // satisfies the lookup, and views with GONE visibility are still found.
      Group delGroup = rootView.findViewById(id);
      if (delGroup == null) {
        break missingId;
      }

      id = R.id.etMedicineDays;
      BLEditText etMedicineDays = rootView.findViewById(id);
      if (etMedicineDays == null) {
        break missingId;
      }

      id = R.id.etNum;
      BLEditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.llDecoctionFee;
      LinearLayoutCompat llDecoctionFee = rootView.findViewById(id);
      if (llDecoctionFee == null) {
        break missingId;
      }

      id = R.id.llInfo2;
      LinearLayoutCompat llInfo2 = rootView.findViewById(id);
      if (llInfo2 == null) {
        break missingId;
      }

      id = R.id.llInfo3;
      LinearLayoutCompat llInfo3 = rootView.findViewById(id);
      if (llInfo3 == null) {
        break missingId;
      }

      id = R.id.llInfo4;
      LinearLayoutCompat llInfo4 = rootView.findViewById(id);
      if (llInfo4 == null) {
        break missingId;
      }

      id = R.id.llMedicineFee;
      LinearLayoutCompat llMedicineFee = rootView.findViewById(id);
      if (llMedicineFee == null) {
        break missingId;
      }

      id = R.id.llTotalContainer;
      LinearLayoutCompat llTotalContainer = rootView.findViewById(id);
      if (llTotalContainer == null) {
        break missingId;
      }

      id = R.id.llTotalFee;
      LinearLayoutCompat llTotalFee = rootView.findViewById(id);
      if (llTotalFee == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayoutCompat llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rvDrug;
      RecyclerView rvDrug = rootView.findViewById(id);
      if (rvDrug == null) {
        break missingId;
      }

      id = R.id.rvPrescribeTitleList;
      RecyclerView rvPrescribeTitleList = rootView.findViewById(id);
      if (rvPrescribeTitleList == null) {
        break missingId;
      }

      id = R.id.tvAddChinaRp;
      BLTextView tvAddChinaRp = rootView.findViewById(id);
      if (tvAddChinaRp == null) {
        break missingId;
      }

      id = R.id.tvAddPrescribe;
      TextView tvAddPrescribe = rootView.findViewById(id);
      if (tvAddPrescribe == null) {
        break missingId;
      }

      id = R.id.tvCreamFormulaFlag;
      BLTextView tvCreamFormulaFlag = rootView.findViewById(id);
      if (tvCreamFormulaFlag == null) {
        break missingId;
      }

      id = R.id.tvDecoctionFee;
      AppCompatTextView tvDecoctionFee = rootView.findViewById(id);
      if (tvDecoctionFee == null) {
        break missingId;
      }

      id = R.id.tvDecoctionFeeUnit;
      AppCompatTextView tvDecoctionFeeUnit = rootView.findViewById(id);
      if (tvDecoctionFeeUnit == null) {
        break missingId;
      }

      id = R.id.tvDecoctionFeeValue;
      AppCompatTextView tvDecoctionFeeValue = rootView.findViewById(id);
      if (tvDecoctionFeeValue == null) {
        break missingId;
      }

      id = R.id.tvDosageType;
      BLTextView tvDosageType = rootView.findViewById(id);
      if (tvDosageType == null) {
        break missingId;
      }

      id = R.id.tvFf;
      BLTextView tvFf = rootView.findViewById(id);
      if (tvFf == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      BLTextView tvFrequency = rootView.findViewById(id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvJf;
      BLTextView tvJf = rootView.findViewById(id);
      if (tvJf == null) {
        break missingId;
      }

      id = R.id.tvMedicineDaysTitle;
      AppCompatTextView tvMedicineDaysTitle = rootView.findViewById(id);
      if (tvMedicineDaysTitle == null) {
        break missingId;
      }

      id = R.id.tvMedicineFee;
      AppCompatTextView tvMedicineFee = rootView.findViewById(id);
      if (tvMedicineFee == null) {
        break missingId;
      }

      id = R.id.tvMedicineFeeValue;
      AppCompatTextView tvMedicineFeeValue = rootView.findViewById(id);
      if (tvMedicineFeeValue == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      AppCompatTextView tvPriceTitle = rootView.findViewById(id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      AppCompatTextView tvPriceUnit = rootView.findViewById(id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvTotalFee;
      AppCompatTextView tvTotalFee = rootView.findViewById(id);
      if (tvTotalFee == null) {
        break missingId;
      }

      id = R.id.tvTotalFeeValue;
      AppCompatTextView tvTotalFeeValue = rootView.findViewById(id);
      if (tvTotalFeeValue == null) {
        break missingId;
      }

      id = R.id.tvType;
      BLTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast runs only after all 32 lookups succeed, so a root of another type passes
      // every check and then fails here with ClassCastException.
      return new ActivityHomeNewChineseBinding((ConstraintLayout) rootView, delGroup, etMedicineDays,
          etNum, llDecoctionFee, llInfo2, llInfo3, llInfo4, llMedicineFee, llTotalContainer,
          llTotalFee, llType, rvDrug, rvPrescribeTitleList, tvAddChinaRp, tvAddPrescribe,
          tvCreamFormulaFlag, tvDecoctionFee, tvDecoctionFeeUnit, tvDecoctionFeeValue, tvDosageType,
          tvFf, tvFrequency, tvJf, tvMedicineDaysTitle, tvMedicineFee, tvMedicineFeeValue, tvPrice,
          tvPriceTitle, tvPriceUnit, tvTotalFee, tvTotalFeeValue, tvType);
    }
    // Reached only through a break. getResourceName turns the numeric ID into package:type/entry
    // text, so a missing etNum is reported with a name ending in id/etNum.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
