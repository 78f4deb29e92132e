/*
 * Binds the adapter_quick_edit list-item layout. Its ConstraintLayout root also serves as the
 * itemClRoot field, alongside delete, drag and edit icons and a title text. inflate builds the row
 * and passes its root to bind. bind takes the root itself as itemClRoot without a lookup, then
 * finds the four children by ID and throws a NullPointerException naming the first one missing.
 * The root therefore appears twice: privately as rootView and publicly as itemClRoot.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xy51.medical.doctor.mine.R;

public final class AdapterQuickEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemClRoot;

  @NonNull
  public final AppCompatImageView itemIvDelete;

  @NonNull
  public final AppCompatImageView itemIvDrag;

  @NonNull
  public final AppCompatImageView itemIvEdit;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  private AdapterQuickEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemClRoot, @NonNull AppCompatImageView itemIvDelete,
      @NonNull AppCompatImageView itemIvDrag, @NonNull AppCompatImageView itemIvEdit,
      @NonNull AppCompatTextView itemTvTitle) {
    this.rootView = rootView;
    this.itemClRoot = itemClRoot;
    this.itemIvDelete = itemIvDelete;
    this.itemIvDrag = itemIvDrag;
    this.itemIvEdit = itemIvEdit;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuickEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the row gets layout params from that parent but is not
   * added to it. This is the form a RecyclerView adapter needs, since the list adds rows itself.
   */
  @NonNull
  public static AdapterQuickEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_quick_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuickEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException rather than the missing-ID error.
      ConstraintLayout itemClRoot = (ConstraintLayout) rootView;

      // Lookups follow field order: delete, drag, edit, then title.
      id = R.id.itemIvDelete;
      AppCompatImageView itemIvDelete = rootView.findViewById(id);
      if (itemIvDelete == null) {
        break missingId;
      }

      id = R.id.itemIvDrag;
      AppCompatImageView itemIvDrag = rootView.findViewById(id);
      if (itemIvDrag == null) {
        break missingId;
      }

      id = R.id.itemIvEdit;
      AppCompatImageView itemIvEdit = rootView.findViewById(id);
      if (itemIvEdit == null) {
        break missingId;
      }

      id = R.id.itemTvTitle;
      AppCompatTextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      // rootView and itemClRoot receive the same object.
      return new AdapterQuickEditBinding((ConstraintLayout) rootView, itemClRoot, itemIvDelete,
          itemIvDrag, itemIvEdit, itemTvTitle);
    }
    // Example: if itemIvDrag were absent, id still holds R.id.itemIvDrag, and the message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
