/*
 * Binds the activity_wait_for screen: a ConstraintLayout holding status and countdown texts, a
 * card-info block, an electronic medical record block, an online-member list with an empty view,
 * hint texts, cancel, confirm and other texts, and a Group. Two of its parts come from included
 * layouts and are exposed as their own binding objects rather than as raw views. inflate builds
 * the tree and passes it to bind. bind looks up seventeen ids in a fixed order and throws on the
 * first one that is absent, so a returned binding has every field set.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of activity_wait_for.
 */
public final class ActivityWaitForBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitleStatus;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvFixHint;

  @NonNull
  public final ConstraintLayout clCardInfo;

  /**
   * Built by passing the included view to IncludeChatCardInfoBinding.bind, so the card-info views
   * are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final IncludeChatCardInfoBinding includeCardInfo;

  @NonNull
  public final TextView tvCheckCard;

  /**
   * Built the same way from the view that carries the includeEMRInfo id.
   */
  @NonNull
  public final IncludeElectronicMedicalRecordInfoBinding includeEMRInfo;

  @NonNull
  public final ConstraintLayout clOnlineMember;

  @NonNull
  public final TextView tvOnlineMember;

  @NonNull
  public final RecyclerView rvOnlineMember;

  /**
   * Looked up under the id empty_view, which differs from this field's name, so a missing-view
   * error for it shows empty_view.
   */
  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintNoStart;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOther;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references at once.
   */
  @NonNull
  public final Group waitGroup;

  private ActivityWaitForBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitleStatus, @NonNull TextView tvCountdown, @NonNull TextView tvFixHint, @NonNull ConstraintLayout clCardInfo, @NonNull IncludeChatCardInfoBinding includeCardInfo, @NonNull TextView tvCheckCard, @NonNull IncludeElectronicMedicalRecordInfoBinding includeEMRInfo, @NonNull ConstraintLayout clOnlineMember, @NonNull TextView tvOnlineMember, @NonNull RecyclerView rvOnlineMember, @NonNull FrameLayout emptyView, @NonNull TextView tvHint, @NonNull TextView tvHintNoStart, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvOther, @NonNull Group waitGroup) {
    this.rootView = rootView;
    this.tvTitleStatus = tvTitleStatus;
    this.tvCountdown = tvCountdown;
    this.tvFixHint = tvFixHint;
    this.clCardInfo = clCardInfo;
    this.includeCardInfo = includeCardInfo;
    this.tvCheckCard = tvCheckCard;
    this.includeEMRInfo = includeEMRInfo;
    this.clOnlineMember = clOnlineMember;
    this.tvOnlineMember = tvOnlineMember;
    this.rvOnlineMember = rvOnlineMember;
    this.emptyView = emptyView;
    this.tvHint = tvHint;
    this.tvHintNoStart = tvHintNoStart;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvOther = tvOther;
    this.waitGroup = waitGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitForBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params because attachToRoot is false. A true attachToParent
    // then adds the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wait_for, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitForBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break exits with id still naming the first view
    // that was not found.
    missingId: {
      id = R.id.tvTitleStatus;
      TextView tvTitleStatus = rootView.findViewById(id);
      if (tvTitleStatus == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvFixHint;
      TextView tvFixHint = rootView.findViewById(id);
      if (tvFixHint == null) {
        break missingId;
      }

      id = R.id.clCardInfo;
      ConstraintLayout clCardInfo = rootView.findViewById(id);
      if (clCardInfo == null) {
        break missingId;
      }

      id = R.id.includeCardInfo;
      // The null check comes before the nested bind, so an absent include is reported under its
      // own id by this method.
      View includeCardInfoView = rootView.findViewById(id);
      if (includeCardInfoView == null) {
        break missingId;
      }
      IncludeChatCardInfoBinding includeCardInfo = IncludeChatCardInfoBinding.bind(includeCardInfoView);

      id = R.id.tvCheckCard;
      TextView tvCheckCard = rootView.findViewById(id);
      if (tvCheckCard == null) {
        break missingId;
      }

      id = R.id.includeEMRInfo;
      View includeEMRInfoView = rootView.findViewById(id);
      if (includeEMRInfoView == null) {
        break missingId;
      }
      // The same order holds here: find the include root, check it, then build its binding.
      IncludeElectronicMedicalRecordInfoBinding includeEMRInfo = IncludeElectronicMedicalRecordInfoBinding.bind(includeEMRInfoView);

      id = R.id.clOnlineMember;
      ConstraintLayout clOnlineMember = rootView.findViewById(id);
      if (clOnlineMember == null) {
        break missingId;
      }

      id = R.id.tvOnlineMember;
      TextView tvOnlineMember = rootView.findViewById(id);
      if (tvOnlineMember == null) {
        break missingId;
      }

      id = R.id.rvOnlineMember;
      RecyclerView rvOnlineMember = rootView.findViewById(id);
      if (rvOnlineMember == null) {
        break missingId;
      }

      id = R.id.empty_view;
      FrameLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvHintNoStart;
      TextView tvHintNoStart = rootView.findViewById(id);
      if (tvHintNoStart == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.waitGroup;
      Group waitGroup = rootView.findViewById(id);
      if (waitGroup == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. The arguments follow the constructor's order, and
      // several neighbours share the TextView type, so swapping two of them would still compile
      // but bind the wrong views.
      return new ActivityWaitForBinding((ConstraintLayout) rootView, tvTitleStatus, tvCountdown, tvFixHint, clCardInfo, includeCardInfo, tvCheckCard, includeEMRInfo, clOnlineMember, tvOnlineMember, rvOnlineMember, emptyView, tvHint, tvHintNoStart, tvCancel, tvConfirm, tvOther, waitGroup);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
