/*
 * Holds typed references to the ten required views of the adapter_calendar_detailsn layout, whose
 * root is a LinearLayoutCompat. The inflate overloads create the tree and delegate to bind, which
 * also serves trees inflated elsewhere. bind searches for each id under the root in the order the
 * fields are declared. The object is built only after all ten are found and the root has been
 * cast, so no half-filled binding is returned.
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

public final class AdapterCalendarDetailsnBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * itemIsHz and itemTvType are BLTextView and receivePatients is a BottomLineTextView; bind
   * assigns each lookup to that class, so the layout must declare these ids with matching view
   * classes or a ClassCastException follows.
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

  @NonNull
  public final BottomLineTextView receivePatients;

  /**
   * A separate id from itemTvDoctorName; bind requires both to be present.
   */
  @NonNull
  public final AppCompatTextView tvDoctorName;

  /**
   * Only bind calls this constructor, after every lookup has succeeded.
   */
  private AdapterCalendarDetailsnBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BLTextView itemIsHz, @NonNull AppCompatTextView itemTvAppointmentTime,
      @NonNull AppCompatTextView itemTvAppointmentTimeTitle,
      @NonNull AppCompatTextView itemTvContentTitle, @NonNull AppCompatTextView itemTvDoctorName,
      @NonNull AppCompatTextView itemTvSexAge, @NonNull BLTextView itemTvType,
      @NonNull AppCompatTextView itemTvUserName, @NonNull BottomLineTextView receivePatients,
      @NonNull AppCompatTextView tvDoctorName) {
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
    this.tvDoctorName = tvDoctorName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCalendarDetailsnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes from the XML are not turned into layout
    // params, and the caller must add the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCalendarDetailsnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attachToRoot false keeps the returned view the layout
    // root, which bind expects.
    View root = inflater.inflate(R.layout.adapter_calendar_detailsn, parent, false);
    // A null parent with attachToParent true fails with NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCalendarDetailsnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before looking up, and the first null breaks out with id still
    // naming that view. For example, if receivePatients is missing, the eight earlier lookups
    // succeed, id equals R.id.receivePatients, and tvDoctorName is never checked.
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

      id = R.id.tvDoctorName;
      AppCompatTextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new AdapterCalendarDetailsnBinding((LinearLayoutCompat) rootView, itemIsHz,
          itemTvAppointmentTime, itemTvAppointmentTimeTitle, itemTvContentTitle, itemTvDoctorName,
          itemTvSexAge, itemTvType, itemTvUserName, receivePatients, tvDoctorName);
    }
    // Reached only through break; the message carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
