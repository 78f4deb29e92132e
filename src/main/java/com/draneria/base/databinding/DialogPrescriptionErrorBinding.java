/*
 * Binds a dialog layout with a CardView root holding a divider line, a RecyclerView, a
 * LinearLayout wrapper, a save text view, and tip and title texts. inflate turns the layout into
 * views and hands the root to bind. bind locates each of the six children by ID and returns a
 * binding only if all are present. Nothing here sets an adapter or layout manager on the
 * RecyclerView.
 */
package com.draneria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.draneria.base.R;

public final class DialogPrescriptionErrorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogPrescriptionErrorBinding(@NonNull CardView rootView, @NonNull View line,
      @NonNull RecyclerView listView, @NonNull LinearLayout llList, @NonNull BLTextView tvSave,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.listView = listView;
    this.llList = llList;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrescriptionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, to be added to a parent or shown as content afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrescriptionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets parent supply LayoutParams even
    // when attachment is not requested.
    View root = inflater.inflate(R.layout.dialog_prescription_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrescriptionErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listView;
      // listView is looked up as a RecyclerView here, and a view of another type under this ID
      // throws ClassCastException from the cast.
      RecyclerView listView = (RecyclerView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.llList;
      LinearLayout llList = (LinearLayout) rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.tvSave;
      BLTextView tvSave = (BLTextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the tree's top view to be a CardView. Calling bind on any other
      // root throws ClassCastException after all lookups succeed.
      return new DialogPrescriptionErrorBinding((CardView) rootView, line, listView, llList, tvSave,
          tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
