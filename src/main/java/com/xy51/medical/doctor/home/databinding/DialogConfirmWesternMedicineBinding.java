/*
 * Holds typed references to the views of the dialog_confirm_western_medicine layout, whose root is
 * a CardView: a header, a RecyclerView, a CommonTabLayout, cancel and save BLTextViews, two text
 * views and a BLView. Both inflate overloads expand the layout and pass the root to bind. bind
 * finds the eight children by id in a fixed order and builds the instance through the private
 * constructor. The only state is those final references.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.xy51.medical.doctor.home.R;

public final class DialogConfirmWesternMedicineBinding implements ViewBinding {
  /**
   * bind casts the view it is given to CardView, so this layout's root must stay a CardView, or
   * binding fails after the child lookups.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonTabLayout tlTabLayout;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvRp;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLView viewRpTag;

  private DialogConfirmWesternMedicineBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat llHeader, @NonNull RecyclerView rv,
      @NonNull CommonTabLayout tlTabLayout, @NonNull BLTextView tvCancel, @NonNull TextView tvRp,
      @NonNull BLTextView tvSave, @NonNull TextView tvTitle, @NonNull BLView viewRpTag) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.rv = rv;
    this.tlTabLayout = tlTabLayout;
    this.tvCancel = tvCancel;
    this.tvRp = tvRp;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.viewRpTag = viewRpTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmWesternMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. When attachToParent is true, the root is added with
   * parent.addView before binding, which requires a non-null parent. Otherwise a
   * NullPointerException is thrown.
   */
  @NonNull
  public static DialogConfirmWesternMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_western_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmWesternMedicineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run top to bottom and stop at the first null. If both rv and tvSave were
      // missing, the error names rv.
      id = R.id.llHeader;
      LinearLayoutCompat llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tlTabLayout;
      CommonTabLayout tlTabLayout = rootView.findViewById(id);
      if (tlTabLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BLTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvRp;
      TextView tvRp = rootView.findViewById(id);
      if (tvRp == null) {
        break missingId;
      }

      id = R.id.tvSave;
      BLTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewRpTag;
      BLView viewRpTag = rootView.findViewById(id);
      if (viewRpTag == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeeded. The cast to CardView is the
      // last requirement on the tree.
      return new DialogConfirmWesternMedicineBinding((CardView) rootView, llHeader, rv, tlTabLayout,
          tvCancel, tvRp, tvSave, tvTitle, viewRpTag);
    }
    // Turns the id of the failed lookup into its package:id/name resource name, so a missing
    // tvTitle gives a message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
