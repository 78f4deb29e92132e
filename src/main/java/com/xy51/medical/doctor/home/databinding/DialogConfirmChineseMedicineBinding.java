/*
 * Holds typed references to the views of the dialog_confirm_chinese_medicine layout, whose root is
 * a CardView: a header, eight KeyValueTextView rows, a RecyclerView, a CommonTabLayout, cancel and
 * save BLTextViews and several text views. Either inflate overload expands the layout and passes
 * its root to bind. bind looks up every child by id once and hands the results to the private
 * constructor, so callers read fields instead of repeating findViewById. bind can also wrap a view
 * tree inflated elsewhere, as long as it holds every listed id. The only state is the final fields
 * set at construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.xy51.medical.doctor.home.R;
import com.draneria.base.widget.KeyValueTextView;

public final class DialogConfirmChineseMedicineBinding implements ViewBinding {
  /**
   * The root view of the layout; bind casts whatever view it receives to CardView, so a tree with
   * another root type fails with a ClassCastException after all twenty child lookups have
   * succeeded.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final KeyValueTextView kvFf;

  @NonNull
  public final KeyValueTextView kvFrequency;

  @NonNull
  public final KeyValueTextView kvGf;

  @NonNull
  public final KeyValueTextView kvJf;

  @NonNull
  public final KeyValueTextView kvJs;

  @NonNull
  public final KeyValueTextView kvJx;

  @NonNull
  public final KeyValueTextView kvMedicationDays;

  @NonNull
  public final KeyValueTextView kvType;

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
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final View viewLine;

  @NonNull
  public final BLView viewRpTag;

  private DialogConfirmChineseMedicineBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clHeader, @NonNull KeyValueTextView kvFf,
      @NonNull KeyValueTextView kvFrequency, @NonNull KeyValueTextView kvGf,
      @NonNull KeyValueTextView kvJf, @NonNull KeyValueTextView kvJs, @NonNull KeyValueTextView kvJx,
      @NonNull KeyValueTextView kvMedicationDays, @NonNull KeyValueTextView kvType,
      @NonNull LinearLayoutCompat llHeader, @NonNull RecyclerView rv,
      @NonNull CommonTabLayout tlTabLayout, @NonNull BLTextView tvCancel, @NonNull TextView tvRp,
      @NonNull BLTextView tvSave, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPrice, @NonNull View viewLine, @NonNull BLView viewRpTag) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.kvFf = kvFf;
    this.kvFrequency = kvFrequency;
    this.kvGf = kvGf;
    this.kvJf = kvJf;
    this.kvJs = kvJs;
    this.kvJx = kvJx;
    this.kvMedicationDays = kvMedicationDays;
    this.kvType = kvType;
    this.llHeader = llHeader;
    this.rv = rv;
    this.tlTabLayout = tlTabLayout;
    this.tvCancel = tvCancel;
    this.tvRp = tvRp;
    this.tvSave = tvSave;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.viewLine = viewLine;
    this.viewRpTag = viewRpTag;
  }

  /**
   * Returns the same CardView instance that bind received; calling it again never inflates
   * anything new.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until some container adds it.
   */
  @NonNull
  public static DialogConfirmChineseMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater, so the inflater never attaches the root itself;
   * attaching is done only through parent.addView. A non-null parent still lets the inflater build
   * the root's layout params from the XML attributes. Calling with attachToParent true and a null
   * parent throws a NullPointerException at addView.
   */
  @NonNull
  public static DialogConfirmChineseMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_chinese_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if an id is missing the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static DialogConfirmChineseMedicineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If both kvGf and rv were absent,
      // the break at kvGf fires first, and the message names kvGf and never rv.
      id = R.id.clHeader;
      // findViewById searches rootView and all of its descendants, so the view may sit at any
      // depth. A view with this id but of an incompatible type fails with a ClassCastException at
      // this assignment.
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.kvFf;
      KeyValueTextView kvFf = rootView.findViewById(id);
      if (kvFf == null) {
        break missingId;
      }

      id = R.id.kvFrequency;
      KeyValueTextView kvFrequency = rootView.findViewById(id);
      if (kvFrequency == null) {
        break missingId;
      }

      id = R.id.kvGf;
      KeyValueTextView kvGf = rootView.findViewById(id);
      if (kvGf == null) {
        break missingId;
      }

      id = R.id.kvJf;
      KeyValueTextView kvJf = rootView.findViewById(id);
      if (kvJf == null) {
        break missingId;
      }

      id = R.id.kvJs;
      KeyValueTextView kvJs = rootView.findViewById(id);
      if (kvJs == null) {
        break missingId;
      }

      id = R.id.kvJx;
      KeyValueTextView kvJx = rootView.findViewById(id);
      if (kvJx == null) {
        break missingId;
      }

      id = R.id.kvMedicationDays;
      KeyValueTextView kvMedicationDays = rootView.findViewById(id);
      if (kvMedicationDays == null) {
        break missingId;
      }

      id = R.id.kvType;
      KeyValueTextView kvType = rootView.findViewById(id);
      if (kvType == null) {
        break missingId;
      }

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

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewRpTag;
      BLView viewRpTag = rootView.findViewById(id);
      if (viewRpTag == null) {
        break missingId;
      }

      // This line is reached only when all twenty lookups returned non-null views; a successful
      // bind always returns from inside the block.
      return new DialogConfirmChineseMedicineBinding((CardView) rootView, clHeader, kvFf,
          kvFrequency, kvGf, kvJf, kvJs, kvJx, kvMedicationDays, kvType, llHeader, rv, tlTabLayout,
          tvCancel, tvRp, tvSave, tvTips, tvTitle, tvTotalPrice, viewLine, viewRpTag);
    }
    // id still holds the value from the lookup that failed. getResourceName turns it into the
    // package:id/name form, so a missing viewLine gives a message ending in id/viewLine.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the name of the first absent view, not a
    // null return, so a layout missing any listed id cannot produce a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
