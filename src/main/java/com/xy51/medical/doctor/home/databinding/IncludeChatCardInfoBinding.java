/*
 * Finds and holds the views of the include_chat_card_info layout: three nested LinearLayouts and
 * four text views under a LinearLayout root. findViewById searches the whole subtree, so views
 * inside llInfoView, llInfo or llTime are all found from the root. Both inflate overloads end in
 * bind, which checks the seven ids in declaration order and throws a NullPointerException naming
 * the first missing one. The binding sets no text or visibility, so any expand or collapse
 * behaviour is up to the caller.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of include_chat_card_info.
 */
public final class IncludeChatCardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container, not text, found by id like the other views so callers can show or hide it as a
   * block.
   */
  @NonNull
  public final LinearLayout llInfoView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvDescribe;

  /**
   * Holds tvTime. Having both fields lets callers hide the whole row or just set the text.
   */
  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvTime;

  private IncludeChatCardInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llInfoView, @NonNull TextView tvInfo, @NonNull TextView tvExpand, @NonNull LinearLayout llInfo, @NonNull TextView tvDescribe, @NonNull LinearLayout llTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llInfoView = llInfoView;
    this.tvInfo = tvInfo;
    this.tvExpand = tvExpand;
    this.llInfo = llInfo;
    this.tvDescribe = tvDescribe;
    this.llTime = llTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the include root. Attaching to a null parent when attachToParent is
    // true throws.
    View root = inflater.inflate(R.layout.include_chat_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatCardInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on a break the message names the first missing view. For
    // example, a layout without tvExpand passes llInfoView and tvInfo and reports tvExpand.
    missingId: {
      id = R.id.llInfoView;
      LinearLayout llInfoView = rootView.findViewById(id);
      if (llInfoView == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The arguments follow the field order, and the root must be a LinearLayout for the cast.
      return new IncludeChatCardInfoBinding((LinearLayout) rootView, llInfoView, tvInfo, tvExpand, llInfo, tvDescribe, llTime, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
