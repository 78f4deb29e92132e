/*
 * Holds typed references to the dialog_end_consult layout: a CardView root with three button views
 * and two text views. The inflate overloads expand the layout and defer to bind. bind finds each
 * child by id, stops at the first one that is absent, and otherwise builds the instance through
 * the private constructor.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.xy51.medical.doctor.home.R;

public final class DialogEndConsultBinding implements ViewBinding {
  /**
   * The cast in bind requires this root to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final TextView btnGo;

  @NonNull
  public final BLTextView btnLater;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogEndConsultBinding(@NonNull CardView rootView, @NonNull BLTextView btnCancel,
      @NonNull TextView btnGo, @NonNull BLTextView btnLater, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGo = btnGo;
    this.btnLater = btnLater;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEndConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by the inflater. With attachToParent true it is added through
   * parent.addView, so parent must then be non-null. A non-null parent with false only supplies
   * layout params.
   */
  @NonNull
  public static DialogEndConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_end_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndConsultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The checks run in order, so if btnGo and tvTip are both missing, the error names btnGo.
      id = R.id.btnCancel;
      BLTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGo;
      TextView btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btnLater;
      BLTextView btnLater = rootView.findViewById(id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all five children were found.
      return new DialogEndConsultBinding((CardView) rootView, btnCancel, btnGo, btnLater, tvTip,
          tvTitle);
    }
    // The id left from the failed lookup becomes a package:id/name string, for example one ending
    // in id/btnLater, in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
