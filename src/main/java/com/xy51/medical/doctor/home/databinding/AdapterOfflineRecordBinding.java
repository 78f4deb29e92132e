/*
 * Binds a card-shaped row from adapter_offline_record, with text views for content, doctor and
 * time and a BLTextView for the detail entry. inflate builds the tree and passes the root to bind,
 * which finds the four children in order and either returns the binding or throws naming the
 * absent one. Fields are final, so a binding always points at the views of the tree bind received.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.xy51.medical.doctor.home.R;

public final class AdapterOfflineRecordBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot returns it without a cast; bind casts the inflated root to this
   * type and fails if the layout's top element differs.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView itemTvContent;

  @NonNull
  public final BLTextView itemTvDetail;

  @NonNull
  public final AppCompatTextView itemTvDoctor;

  @NonNull
  public final AppCompatTextView itemTvTime;

  private AdapterOfflineRecordBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView itemTvContent, @NonNull BLTextView itemTvDetail,
      @NonNull AppCompatTextView itemTvDoctor, @NonNull AppCompatTextView itemTvTime) {
    this.rootView = rootView;
    this.itemTvContent = itemTvContent;
    this.itemTvDetail = itemTvDetail;
    this.itemTvDoctor = itemTvDoctor;
    this.itemTvTime = itemTvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOfflineRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOfflineRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params during inflation, but joining it is a separate step taken
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.adapter_offline_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOfflineRecordBinding bind(@NonNull View rootView) {
    int id;
    // E.g. with itemTvDetail absent, the block exits after the second lookup with id equal to
    // R.id.itemTvDetail, and itemTvDoctor and itemTvTime are never searched.
    missingId: {
      id = R.id.itemTvContent;
      AppCompatTextView itemTvContent = (AppCompatTextView) rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.itemTvDetail;
      BLTextView itemTvDetail = (BLTextView) rootView.findViewById(id);
      if (itemTvDetail == null) {
        break missingId;
      }

      id = R.id.itemTvDoctor;
      AppCompatTextView itemTvDoctor = (AppCompatTextView) rootView.findViewById(id);
      if (itemTvDoctor == null) {
        break missingId;
      }

      id = R.id.itemTvTime;
      AppCompatTextView itemTvTime = (AppCompatTextView) rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      return new AdapterOfflineRecordBinding((CardView) rootView, itemTvContent, itemTvDetail,
          itemTvDoctor, itemTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
