/*
 * Maps an inflated activity_audit_detail tree onto typed fields: two text views, three
 * LinearLayout containers, two recyclers, another text view and a FrameLayout. inflate feeds the
 * tree to bind. bind looks up the nine ids in the order the fields are declared and throws at the
 * first missing one, so no instance is ever partly bound. The root is taken by cast rather than by
 * lookup.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of activity_audit_detail.
 */
public final class ActivityAuditDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvDiagnosis;

  /**
   * Typed as LinearLayout, so the view with this id must be one; the generic result of
   * findViewById is cast to the declared type and throws ClassCastException on a mismatch.
   */
  @NonNull
  public final LinearLayout llWestern;

  @NonNull
  public final RecyclerView rvRecipe;

  @NonNull
  public final LinearLayout llChina;

  @NonNull
  public final RecyclerView rvChinaRecipe;

  @NonNull
  public final TextView tvChinaInfo;

  @NonNull
  public final LinearLayout llDzcf;

  @NonNull
  public final FrameLayout flBottomView;

  private ActivityAuditDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUserInfo, @NonNull TextView tvDiagnosis, @NonNull LinearLayout llWestern, @NonNull RecyclerView rvRecipe, @NonNull LinearLayout llChina, @NonNull RecyclerView rvChinaRecipe, @NonNull TextView tvChinaInfo, @NonNull LinearLayout llDzcf, @NonNull FrameLayout flBottomView) {
    this.rootView = rootView;
    this.tvUserInfo = tvUserInfo;
    this.tvDiagnosis = tvDiagnosis;
    this.llWestern = llWestern;
    this.rvRecipe = rvRecipe;
    this.llChina = llChina;
    this.rvChinaRecipe = rvChinaRecipe;
    this.tvChinaInfo = tvChinaInfo;
    this.llDzcf = llDzcf;
    this.flBottomView = flBottomView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this point; adding to it happens in the next step
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_audit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditDetailBinding bind(@NonNull View rootView) {
    // Reassigned before each of the nine lookups; e.g. if only llDzcf is absent, the first seven
    // succeed and the message reports R.id.llDzcf.
    int id;
    missingId: {
      id = R.id.tvUserInfo;
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tvDiagnosis;
      TextView tvDiagnosis = rootView.findViewById(id);
      if (tvDiagnosis == null) {
        break missingId;
      }

      id = R.id.llWestern;
      LinearLayout llWestern = rootView.findViewById(id);
      if (llWestern == null) {
        break missingId;
      }

      id = R.id.rvRecipe;
      RecyclerView rvRecipe = rootView.findViewById(id);
      if (rvRecipe == null) {
        break missingId;
      }

      id = R.id.llChina;
      LinearLayout llChina = rootView.findViewById(id);
      if (llChina == null) {
        break missingId;
      }

      id = R.id.rvChinaRecipe;
      RecyclerView rvChinaRecipe = rootView.findViewById(id);
      if (rvChinaRecipe == null) {
        break missingId;
      }

      id = R.id.tvChinaInfo;
      TextView tvChinaInfo = rootView.findViewById(id);
      if (tvChinaInfo == null) {
        break missingId;
      }

      id = R.id.llDzcf;
      LinearLayout llDzcf = rootView.findViewById(id);
      if (llDzcf == null) {
        break missingId;
      }

      id = R.id.flBottomView;
      FrameLayout flBottomView = rootView.findViewById(id);
      if (flBottomView == null) {
        break missingId;
      }

      // All nine views were found; the root must also be a LinearLayout or this cast throws.
      return new ActivityAuditDetailBinding((LinearLayout) rootView, tvUserInfo, tvDiagnosis, llWestern, rvRecipe, llChina, rvChinaRecipe, tvChinaInfo, llDzcf, flBottomView);
    }
    // Resolves the failing id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
