/*
 * Binds the home screen layout, whose root is a NestedScrollView. The layout holds sixteen direct
 * views (image views, text views and one LinearLayout) and two included menu blocks. Either
 * inflate overload builds the tree and passes its root to bind. bind resolves every view and both
 * includes in a fixed order and throws on the first one absent. The two includes share one binding
 * type, and each is bound from its own include view, so the bindings wrap separate subtrees.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of activity_home.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The root here is a NestedScrollView, and getRoot returns it with that type, not LinearLayout
   * as in the other bindings.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWestDoctor;

  @NonNull
  public final TextView tvChineseTag;

  @NonNull
  public final TextView tvUserJobName;

  @NonNull
  public final TextView tvUserHospital;

  @NonNull
  public final TextView tvAuth;

  /**
   * btnMessage is an ImageView, not a TextView like the other btn fields in these bindings.
   */
  @NonNull
  public final ImageView btnMessage;

  @NonNull
  public final TextView tvUnRead;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  /**
   * The only container field besides the root and the includes.
   */
  @NonNull
  public final LinearLayout llHeadInfo;

  @NonNull
  public final TextView tvReTimeValue;

  @NonNull
  public final TextView tvReceiveNumberValue;

  @NonNull
  public final TextView tvEvaluateValue;

  /**
   * includeMenu and includeCommSetting share IncludeHomeConnMenuBinding. They are told apart only
   * by the include ids used in bind.
   */
  @NonNull
  public final IncludeHomeConnMenuBinding includeMenu;

  @NonNull
  public final IncludeHomeConnMenuBinding includeCommSetting;

  private ActivityHomeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivUser, @NonNull TextView tvUserName, @NonNull TextView tvWestDoctor, @NonNull TextView tvChineseTag, @NonNull TextView tvUserJobName, @NonNull TextView tvUserHospital, @NonNull TextView tvAuth, @NonNull ImageView btnMessage, @NonNull TextView tvUnRead, @NonNull TextView tvTip, @NonNull TextView tvTip2, @NonNull TextView tvTip3, @NonNull LinearLayout llHeadInfo, @NonNull TextView tvReTimeValue, @NonNull TextView tvReceiveNumberValue, @NonNull TextView tvEvaluateValue, @NonNull IncludeHomeConnMenuBinding includeMenu, @NonNull IncludeHomeConnMenuBinding includeCommSetting) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvUserName = tvUserName;
    this.tvWestDoctor = tvWestDoctor;
    this.tvChineseTag = tvChineseTag;
    this.tvUserJobName = tvUserJobName;
    this.tvUserHospital = tvUserHospital;
    this.tvAuth = tvAuth;
    this.btnMessage = btnMessage;
    this.tvUnRead = tvUnRead;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.llHeadInfo = llHeadInfo;
    this.tvReTimeValue = tvReTimeValue;
    this.tvReceiveNumberValue = tvReceiveNumberValue;
    this.tvEvaluateValue = tvEvaluateValue;
    this.includeMenu = includeMenu;
    this.includeCommSetting = includeCommSetting;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. A true attachToParent needs a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from ivUser down to includeCommSetting. For example, if tvTip2 is absent, the
    // first ten views are found and id becomes R.id.tvTip2. The exception then names it without
    // checking tvTip3 or anything after.
    missingId: {
      id = R.id.ivUser;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWestDoctor;
      TextView tvWestDoctor = rootView.findViewById(id);
      if (tvWestDoctor == null) {
        break missingId;
      }

      id = R.id.tvChineseTag;
      TextView tvChineseTag = rootView.findViewById(id);
      if (tvChineseTag == null) {
        break missingId;
      }

      id = R.id.tvUserJobName;
      TextView tvUserJobName = rootView.findViewById(id);
      if (tvUserJobName == null) {
        break missingId;
      }

      id = R.id.tvUserHospital;
      TextView tvUserHospital = rootView.findViewById(id);
      if (tvUserHospital == null) {
        break missingId;
      }

      id = R.id.tvAuth;
      TextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      ImageView btnMessage = rootView.findViewById(id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.tvUnRead;
      TextView tvUnRead = rootView.findViewById(id);
      if (tvUnRead == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTip3;
      TextView tvTip3 = rootView.findViewById(id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.llHeadInfo;
      // llHeadInfo is found as a LinearLayout. A different view type at this id would make the
      // assignment throw ClassCastException.
      LinearLayout llHeadInfo = rootView.findViewById(id);
      if (llHeadInfo == null) {
        break missingId;
      }

      id = R.id.tvReTimeValue;
      TextView tvReTimeValue = rootView.findViewById(id);
      if (tvReTimeValue == null) {
        break missingId;
      }

      id = R.id.tvReceiveNumberValue;
      TextView tvReceiveNumberValue = rootView.findViewById(id);
      if (tvReceiveNumberValue == null) {
        break missingId;
      }

      id = R.id.tvEvaluateValue;
      TextView tvEvaluateValue = rootView.findViewById(id);
      if (tvEvaluateValue == null) {
        break missingId;
      }

      id = R.id.includeMenu;
      // The include is located by the id on its include tag. That single view is then handed to
      // IncludeHomeConnMenuBinding.bind, not the screen root.
      View includeMenuView = rootView.findViewById(id);
      if (includeMenuView == null) {
        break missingId;
      }
      IncludeHomeConnMenuBinding includeMenu = IncludeHomeConnMenuBinding.bind(includeMenuView);

      id = R.id.includeCommSetting;
      // Same steps as includeMenu. Because the two ids differ, the two bind calls receive
      // different views, and the bindings wrap different subtrees even though they share a type.
      View includeCommSettingView = rootView.findViewById(id);
      if (includeCommSettingView == null) {
        break missingId;
      }
      IncludeHomeConnMenuBinding includeCommSetting = IncludeHomeConnMenuBinding.bind(includeCommSettingView);

      // The root is cast to NestedScrollView. Passing any other root type to bind throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityHomeBinding((NestedScrollView) rootView, ivUser, tvUserName, tvWestDoctor, tvChineseTag, tvUserJobName, tvUserHospital, tvAuth, btnMessage, tvUnRead, tvTip, tvTip2, tvTip3, llHeadInfo, tvReTimeValue, tvReceiveNumberValue, tvEvaluateValue, includeMenu, includeCommSetting);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
