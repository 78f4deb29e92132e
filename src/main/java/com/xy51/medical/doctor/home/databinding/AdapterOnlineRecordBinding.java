/*
 * Holds the five inner views of one adapter_online_record card: title, content, state and time
 * text views plus a BLTextView for the detail entry. inflate creates the layout and gives its root
 * to bind, which looks the children up in a fixed order, builds the binding through the private
 * constructor when all exist, and otherwise throws a NullPointerException with the missing view's
 * resource name.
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

public final class AdapterOnlineRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView itemTvContent;

  @NonNull
  public final BLTextView itemTvDetail;

  @NonNull
  public final AppCompatTextView itemTvState;

  @NonNull
  public final AppCompatTextView itemTvTime;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  /**
   * Private so that every instance comes out of bind with all five views checked non-null.
   */
  private AdapterOnlineRecordBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView itemTvContent, @NonNull BLTextView itemTvDetail,
      @NonNull AppCompatTextView itemTvState, @NonNull AppCompatTextView itemTvTime,
      @NonNull AppCompatTextView itemTvTitle) {
    this.rootView = rootView;
    this.itemTvContent = itemTvContent;
    this.itemTvDetail = itemTvDetail;
    this.itemTvState = itemTvState;
    this.itemTvTime = itemTvTime;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOnlineRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOnlineRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; adding the root happens below
    // when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_online_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOnlineRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check jump to the error code with id still set; e.g. if
    // itemTvState is absent, itemTvContent and itemTvDetail were found, and the message names
    // itemTvState.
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

      id = R.id.itemTvState;
      AppCompatTextView itemTvState = (AppCompatTextView) rootView.findViewById(id);
      if (itemTvState == null) {
        break missingId;
      }

      id = R.id.itemTvTime;
      AppCompatTextView itemTvTime = (AppCompatTextView) rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.itemTvTitle;
      AppCompatTextView itemTvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      return new AdapterOnlineRecordBinding((CardView) rootView, itemTvContent, itemTvDetail,
          itemTvState, itemTvTime, itemTvTitle);
    }
    // getResourceName expands the integer ID into its package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
