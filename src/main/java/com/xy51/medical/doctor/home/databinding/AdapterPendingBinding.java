/*
 * Holds typed references to the views of the adapter_pending layout, so callers reach each child
 * without looking it up again. An instance is made only through bind: both inflate methods build
 * the view tree and then pass its root to bind, which looks up each required child by id in a
 * fixed order before calling the private constructor. The root must be a LinearLayoutCompat
 * because bind casts it. If any child is absent, construction fails with an exception naming the
 * first missing id, so every binding that exists has all nine child fields set.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.xy51.medical.doctor.home.R;
import com.draneria.base.widget.BottomLineTextView;

public final class AdapterPendingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A BLTextView, so the view under this id must be of that class; a view of another class fails
   * with a ClassCastException at the assignment in bind, not with the missing-view exception.
   */
  @NonNull
  public final BLTextView itemIsHz;

  @NonNull
  public final AppCompatTextView itemTvAppointmentTime;

  @NonNull
  public final AppCompatTextView itemTvAppointmentTimeTitle;

  @NonNull
  public final AppCompatTextView itemTvContentTitle;

  @NonNull
  public final AppCompatTextView itemTvDoctorName;

  @NonNull
  public final AppCompatTextView itemTvSexAge;

  @NonNull
  public final BLTextView itemTvType;

  @NonNull
  public final AppCompatTextView itemTvUserName;

  /**
   * A BottomLineTextView from the base widget package; bind holds it to the same class rule as the
   * other typed fields.
   */
  @NonNull
  public final BottomLineTextView receivePatients;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private AdapterPendingBinding(@NonNull LinearLayoutCompat rootView, @NonNull BLTextView itemIsHz,
      @NonNull AppCompatTextView itemTvAppointmentTime,
      @NonNull AppCompatTextView itemTvAppointmentTimeTitle,
      @NonNull AppCompatTextView itemTvContentTitle, @NonNull AppCompatTextView itemTvDoctorName,
      @NonNull AppCompatTextView itemTvSexAge, @NonNull BLTextView itemTvType,
      @NonNull AppCompatTextView itemTvUserName, @NonNull BottomLineTextView receivePatients) {
    this.rootView = rootView;
    this.itemIsHz = itemIsHz;
    this.itemTvAppointmentTime = itemTvAppointmentTime;
    this.itemTvAppointmentTimeTitle = itemTvAppointmentTimeTitle;
    this.itemTvContentTitle = itemTvContentTitle;
    this.itemTvDoctorName = itemTvDoctorName;
    this.itemTvSexAge = itemTvSexAge;
    this.itemTvType = itemTvType;
    this.itemTvUserName = itemTvUserName;
    this.receivePatients = receivePatients;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayoutCompat, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no container to resolve against, and
   * the returned root is detached.
   */
  @NonNull
  public static AdapterPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static AdapterPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, because inflating with attach true would
    // return parent instead of the layout's own root, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.adapter_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in field order, and that order decides which id is reported when several views
   * are absent. Example: if itemTvSexAge and receivePatients are both missing, id holds
   * R.id.itemTvSexAge at the break, so only that name appears in the message and receivePatients
   * is never looked up.
   */
  @NonNull
  public static AdapterPendingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemIsHz;
      BLTextView itemIsHz = rootView.findViewById(id);
      if (itemIsHz == null) {
        break missingId;
      }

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

      id = R.id.itemTvContentTitle;
      AppCompatTextView itemTvContentTitle = rootView.findViewById(id);
      if (itemTvContentTitle == null) {
        break missingId;
      }

      id = R.id.itemTvDoctorName;
      AppCompatTextView itemTvDoctorName = rootView.findViewById(id);
      if (itemTvDoctorName == null) {
        break missingId;
      }

      id = R.id.itemTvSexAge;
      AppCompatTextView itemTvSexAge = rootView.findViewById(id);
      if (itemTvSexAge == null) {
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

      id = R.id.receivePatients;
      BottomLineTextView receivePatients = rootView.findViewById(id);
      if (receivePatients == null) {
        break missingId;
      }

      // The cast runs only after all nine children are found, and it throws ClassCastException if
      // the view given to bind is not a LinearLayoutCompat.
      return new AdapterPendingBinding((LinearLayoutCompat) rootView, itemIsHz,
          itemTvAppointmentTime, itemTvAppointmentTimeTitle, itemTvContentTitle, itemTvDoctorName,
          itemTvSexAge, itemTvType, itemTvUserName, receivePatients);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, and it throws Resources.NotFoundException for an id those resources
    // do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
