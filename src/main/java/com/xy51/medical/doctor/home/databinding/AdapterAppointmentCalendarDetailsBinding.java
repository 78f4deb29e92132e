/*
 * Holds typed references to the eleven required views of the appointment calendar details item
 * layout, so an adapter can fill them without searching the tree each time. Either inflate
 * overload builds the view tree and passes its root to bind. bind can also be called directly on a
 * tree inflated elsewhere. It looks up every id under the root in a fixed order, casts the root to
 * ConstraintLayout and only then builds the object, so a layout lacking any required view fails at
 * once instead of when a field is later used.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.xy51.medical.doctor.home.R;

public final class AdapterAppointmentCalendarDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemTvAppointmentTime;

  @NonNull
  public final AppCompatTextView itemTvAppointmentTimeTitle;

  @NonNull
  public final AppCompatTextView itemTvContent;

  @NonNull
  public final AppCompatTextView itemTvContentTitle;

  @NonNull
  public final AppCompatTextView itemTvSexAge;

  @NonNull
  public final AppCompatTextView itemTvStatus;

  @NonNull
  public final AppCompatTextView itemTvTime;

  @NonNull
  public final AppCompatTextView itemTvTimeTitle;

  /**
   * Typed as BLTextView rather than AppCompatTextView; the assignment in bind checks that class,
   * so a layout declaring this id with another view class throws ClassCastException.
   */
  @NonNull
  public final BLTextView itemTvType;

  @NonNull
  public final AppCompatTextView itemTvUserName;

  @NonNull
  public final View itemViewBorder;

  /**
   * Private, so bind is the only producer and every field is non-null as annotated.
   */
  private AdapterAppointmentCalendarDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemTvAppointmentTime,
      @NonNull AppCompatTextView itemTvAppointmentTimeTitle,
      @NonNull AppCompatTextView itemTvContent, @NonNull AppCompatTextView itemTvContentTitle,
      @NonNull AppCompatTextView itemTvSexAge, @NonNull AppCompatTextView itemTvStatus,
      @NonNull AppCompatTextView itemTvTime, @NonNull AppCompatTextView itemTvTimeTitle,
      @NonNull BLTextView itemTvType, @NonNull AppCompatTextView itemTvUserName,
      @NonNull View itemViewBorder) {
    this.rootView = rootView;
    this.itemTvAppointmentTime = itemTvAppointmentTime;
    this.itemTvAppointmentTimeTitle = itemTvAppointmentTimeTitle;
    this.itemTvContent = itemTvContent;
    this.itemTvContentTitle = itemTvContentTitle;
    this.itemTvSexAge = itemTvSexAge;
    this.itemTvStatus = itemTvStatus;
    this.itemTvTime = itemTvTime;
    this.itemTvTimeTitle = itemTvTimeTitle;
    this.itemTvType = itemTvType;
    this.itemTvUserName = itemTvUserName;
    this.itemViewBorder = itemViewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAppointmentCalendarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAppointmentCalendarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root rather than the parent,
    // which is what bind needs; the parent only supplies layout params, and attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.adapter_appointment_calendar_details, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAppointmentCalendarDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves it naming that
    // view, and checks stop at the first gap. If itemTvContent were missing, the two appointment
    // time lookups pass, id holds R.id.itemTvContent and the thrown message names it, even if
    // later views are missing too.
    missingId: {
      id = R.id.itemTvAppointmentTime;
      AppCompatTextView itemTvAppointmentTime = rootView.findViewById(id);
      if (itemTvAppointmentTime == null) {
        break missingId;
      }

      id = R.id.itemTvAppointmentTimeTitle;
      AppCompatTextView itemTvAppointmentTimeTitle = rootView.findViewById(id);
      if (itemTvAppointmentTimeTitle == null) {
        break missingId;
      }

      id = R.id.itemTvContent;
      AppCompatTextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.itemTvContentTitle;
      AppCompatTextView itemTvContentTitle = rootView.findViewById(id);
      if (itemTvContentTitle == null) {
        break missingId;
      }

      id = R.id.itemTvSexAge;
      AppCompatTextView itemTvSexAge = rootView.findViewById(id);
      if (itemTvSexAge == null) {
        break missingId;
      }

      id = R.id.itemTvStatus;
      AppCompatTextView itemTvStatus = rootView.findViewById(id);
      if (itemTvStatus == null) {
        break missingId;
      }

      id = R.id.itemTvTime;
      AppCompatTextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.itemTvTimeTitle;
      AppCompatTextView itemTvTimeTitle = rootView.findViewById(id);
      if (itemTvTimeTitle == null) {
        break missingId;
      }

      id = R.id.itemTvType;
      BLTextView itemTvType = rootView.findViewById(id);
      if (itemTvType == null) {
        break missingId;
      }

      id = R.id.itemTvUserName;
      AppCompatTextView itemTvUserName = rootView.findViewById(id);
      if (itemTvUserName == null) {
        break missingId;
      }

      id = R.id.itemViewBorder;
      View itemViewBorder = rootView.findViewById(id);
      if (itemViewBorder == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException here, after all
      // views were found.
      return new AdapterAppointmentCalendarDetailsBinding((ConstraintLayout) rootView,
          itemTvAppointmentTime, itemTvAppointmentTimeTitle, itemTvContent, itemTvContentTitle,
          itemTvSexAge, itemTvStatus, itemTvTime, itemTvTimeTitle, itemTvType, itemTvUserName,
          itemViewBorder);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
