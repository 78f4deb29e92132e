/*
 * Gives typed access to activity_recipe_card_info: a scrolling page of text views, a documents
 * container with its list, and an included block bound through ActivityWesternCardInfoBinding.
 * inflate creates the tree and calls bind, which checks seven ids in declaration order and throws
 * naming the first missing one. The included block is found as a plain View and then passed to the
 * nested binding's own bind, so the outer holder exposes it as one composite field.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of activity_recipe_card_info: status, patient, diagnosis, the prescription (includeRp, tvChinaInfo for herbs) and
 * the check documents.
 */
public final class ActivityRecipeCardInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvChinaInfo;

  @NonNull
  public final LinearLayout llDocuments;

  @NonNull
  public final RecyclerView rvDocuments;

  /**
   * Set from the view found at includeRp; its inner fields come from
   * ActivityWesternCardInfoBinding.bind, not from lookups in this class.
   */
  @NonNull
  public final ActivityWesternCardInfoBinding includeRp;

  private ActivityRecipeCardInfoBinding(@NonNull NestedScrollView rootView, @NonNull TextView tvStatus, @NonNull TextView tvUserInfo, @NonNull TextView tvDiagnosis, @NonNull TextView tvChinaInfo, @NonNull LinearLayout llDocuments, @NonNull RecyclerView rvDocuments, @NonNull ActivityWesternCardInfoBinding includeRp) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvUserInfo = tvUserInfo;
    this.tvDiagnosis = tvDiagnosis;
    this.tvChinaInfo = tvChinaInfo;
    this.llDocuments = llDocuments;
    this.rvDocuments = rvDocuments;
    this.includeRp = includeRp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params at this point; attaching is left to
    // the flag check, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.activity_recipe_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeCardInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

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

      id = R.id.tvChinaInfo;
      TextView tvChinaInfo = rootView.findViewById(id);
      if (tvChinaInfo == null) {
        break missingId;
      }

      id = R.id.llDocuments;
      LinearLayout llDocuments = rootView.findViewById(id);
      if (llDocuments == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = rootView.findViewById(id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.includeRp;
      // Fetched as View rather than a concrete type because only its presence is checked here;
      // what it must contain is decided by the nested bind on the next step.
      View includeRpView = rootView.findViewById(id);
      if (includeRpView == null) {
        break missingId;
      }
      // Runs only when includeRp exists; any failure raised inside this call about the included
      // layout's own views comes from that bind, not from the missingId path below.
      ActivityWesternCardInfoBinding includeRp = ActivityWesternCardInfoBinding.bind(includeRpView);

      return new ActivityRecipeCardInfoBinding((NestedScrollView) rootView, tvStatus, tvUserInfo, tvDiagnosis, tvChinaInfo, llDocuments, rvDocuments, includeRp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
