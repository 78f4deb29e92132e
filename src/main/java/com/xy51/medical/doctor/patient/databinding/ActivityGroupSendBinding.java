/*
 * Keeps typed references to the views of activity_group_send. bind looks up tvSelect, etContent,
 * tvTime and btnSend in that order and wraps them with the root, and both inflate overloads end in
 * bind. When a lookup returns null, bind throws a NullPointerException that names the resource of
 * that id.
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
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.patient.R;

/**
 * Views of activity_group_send: the recipients row, the text, the sending time and the send button.
 */
public final class ActivityGroupSendBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it has to be a LinearLayout because bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView btnSend;

  private ActivityGroupSendBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSelect, @NonNull EditText etContent, @NonNull TextView tvTime, @NonNull TextView btnSend) {
    this.rootView = rootView;
    this.tvSelect = tvSelect;
    this.etContent = etContent;
    this.tvTime = tvTime;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent and without attaching, so the resulting root stands
   * alone.
   */
  @NonNull
  public static ActivityGroupSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls the inflater with attach set to false so it returns the new root, whose layout params
   * come from parent if one is given. The root is added to parent only when attachToParent is
   * true.
   */
  @NonNull
  public static ActivityGroupSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSelect;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      return new ActivityGroupSendBinding((LinearLayout) rootView, tvSelect, etContent, tvTime, btnSend);
    }
    // id holds the id of the lookup that broke out of the block. For example, it is R.id.tvTime
    // when tvSelect and etContent were found but tvTime was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
