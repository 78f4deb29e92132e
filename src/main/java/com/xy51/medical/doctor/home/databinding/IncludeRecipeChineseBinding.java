/*
 * Finds and holds the sixteen views of the include_recipe_chinese layout under a ConstraintLayout
 * root: entry texts, a RecyclerView of drugs, a price text, a ConstraintLayout Group, two
 * RadioGroups with two RadioButtons each, an EditText and three more text views. Inflating
 * delegates to bind, which looks up the ids in declaration order and throws a NullPointerException
 * naming the first one that is missing. The binding only captures views. It sets no adapter,
 * checked state, listeners or text, so all such wiring belongs to the caller. Adding a view means
 * adding a field, a constructor parameter, a lookup and an argument in the same position.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of include_recipe_chinese.
 */
public final class IncludeRecipeChineseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRecipeTemplate;

  @NonNull
  public final TextView tvRecipeHistory;

  @NonNull
  public final TextView tvAddDrug;

  /**
   * The drug list. No adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvDrug;

  @NonNull
  public final TextView tvPrice;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references, and it
   * is found by id like any other view.
   */
  @NonNull
  public final Group delGroup;

  /**
   * The first RadioGroup, exposed separately from its buttons checkOne and checkTwo. Its checked
   * state is left as the layout defines it.
   */
  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final RadioButton checkOne;

  @NonNull
  public final RadioButton checkTwo;

  /**
   * The second RadioGroup, paired with checkOne2 and checkTwo2 in the same way as rbGroup.
   */
  @NonNull
  public final RadioGroup rbGroup2;

  @NonNull
  public final RadioButton checkOne2;

  @NonNull
  public final RadioButton checkTwo2;

  /**
   * Editable input whose text is returned as entered. This binding does no parsing or range
   * checking.
   */
  @NonNull
  public final EditText etNum;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvJf;

  @NonNull
  public final TextView tvFf;

  /**
   * Takes seventeen arguments, the root plus sixteen views, in the same order as the fields. bind
   * passes them in that order.
   */
  private IncludeRecipeChineseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRecipeTemplate, @NonNull TextView tvRecipeHistory, @NonNull TextView tvAddDrug, @NonNull RecyclerView rvDrug, @NonNull TextView tvPrice, @NonNull Group delGroup, @NonNull RadioGroup rbGroup, @NonNull RadioButton checkOne, @NonNull RadioButton checkTwo, @NonNull RadioGroup rbGroup2, @NonNull RadioButton checkOne2, @NonNull RadioButton checkTwo2, @NonNull EditText etNum, @NonNull TextView tvFrequency, @NonNull TextView tvJf, @NonNull TextView tvFf) {
    this.rootView = rootView;
    this.tvRecipeTemplate = tvRecipeTemplate;
    this.tvRecipeHistory = tvRecipeHistory;
    this.tvAddDrug = tvAddDrug;
    this.rvDrug = rvDrug;
    this.tvPrice = tvPrice;
    this.delGroup = delGroup;
    this.rbGroup = rbGroup;
    this.checkOne = checkOne;
    this.checkTwo = checkTwo;
    this.rbGroup2 = rbGroup2;
    this.checkOne2 = checkOne2;
    this.checkTwo2 = checkTwo2;
    this.etNum = etNum;
    this.tvFrequency = tvFrequency;
    this.tvJf = tvJf;
    this.tvFf = tvFf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRecipeChineseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRecipeChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the include root itself. When attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.include_recipe_chinese, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRecipeChineseBinding bind(@NonNull View rootView) {
    // id is set before each of the sixteen lookups. A null result breaks out of the labelled
    // block, leaving id on the failing view, so only the first missing view is reported even if
    // several are absent.
    int id;
    missingId: {
      id = R.id.tvRecipeTemplate;
      TextView tvRecipeTemplate = rootView.findViewById(id);
      if (tvRecipeTemplate == null) {
        break missingId;
      }

      id = R.id.tvRecipeHistory;
      TextView tvRecipeHistory = rootView.findViewById(id);
      if (tvRecipeHistory == null) {
        break missingId;
      }

      id = R.id.tvAddDrug;
      TextView tvAddDrug = rootView.findViewById(id);
      if (tvAddDrug == null) {
        break missingId;
      }

      id = R.id.rvDrug;
      RecyclerView rvDrug = rootView.findViewById(id);
      if (rvDrug == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.delGroup;
      Group delGroup = rootView.findViewById(id);
      if (delGroup == null) {
        break missingId;
      }

      // Radio groups and their buttons are looked up independently from the root, so a button is
      // required even though it sits inside its group.
      id = R.id.rbGroup;
      RadioGroup rbGroup = rootView.findViewById(id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.checkOne;
      RadioButton checkOne = rootView.findViewById(id);
      if (checkOne == null) {
        break missingId;
      }

      id = R.id.checkTwo;
      RadioButton checkTwo = rootView.findViewById(id);
      if (checkTwo == null) {
        break missingId;
      }

      id = R.id.rbGroup2;
      RadioGroup rbGroup2 = rootView.findViewById(id);
      if (rbGroup2 == null) {
        break missingId;
      }

      id = R.id.checkOne2;
      RadioButton checkOne2 = rootView.findViewById(id);
      if (checkOne2 == null) {
        break missingId;
      }

      id = R.id.checkTwo2;
      RadioButton checkTwo2 = rootView.findViewById(id);
      if (checkTwo2 == null) {
        break missingId;
      }

      // etNum must be an EditText or a subclass. A view of another type with this id would fail
      // the assignment with a ClassCastException rather than be reported as missing.
      id = R.id.etNum;
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      TextView tvFrequency = rootView.findViewById(id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvJf;
      TextView tvJf = rootView.findViewById(id);
      if (tvJf == null) {
        break missingId;
      }

      id = R.id.tvFf;
      TextView tvFf = rootView.findViewById(id);
      if (tvFf == null) {
        break missingId;
      }

      // The ConstraintLayout cast and the argument order must both match the constructor, or
      // construction fails or assigns views to the wrong fields.
      return new IncludeRecipeChineseBinding((ConstraintLayout) rootView, tvRecipeTemplate, tvRecipeHistory, tvAddDrug, rvDrug, tvPrice, delGroup, rbGroup, checkOne, checkTwo, rbGroup2, checkOne2, checkTwo2, etNum, tvFrequency, tvJf, tvFf);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
