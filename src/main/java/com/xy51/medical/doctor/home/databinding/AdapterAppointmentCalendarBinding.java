/*
 * Wraps the adapter_appointment_calendar layout, whose root is a LinearLayoutCompat, exposing a
 * nested LinearLayoutCompat and seven TextViews as public final fields. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up the eight children in declaration
 * order. It returns the holder only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id. Fields are assigned once in the private
 * constructor, so the holder always reflects the tree it was built from. Callers must fill and
 * show or hide the text views themselves.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.xy51.medical.doctor.home.R;

/**
 * Holds only references to views; reading a field never repeats the lookup.
 */
public final class AdapterAppointmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHz;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvWeek;

  /**
   * Arguments follow the lookup order in bind, so any change to the view list has to be made in
   * the fields, here, and in bind together.
   */
  private AdapterAppointmentCalendarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llDate, @NonNull TextView tvDate, @NonNull TextView tvHz,
      @NonNull TextView tvLunar, @NonNull TextView tvNull, @NonNull TextView tvVideo,
      @NonNull TextView tvVoice, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.tvDate = tvDate;
    this.tvHz = tvHz;
    this.tvLunar = tvLunar;
    this.tvNull = tvNull;
    this.tvVideo = tvVideo;
    this.tvVoice = tvVoice;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, which leaves the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row's root. A given parent still shapes
    // its layout params, which matters when the row is created for a list.
    View root = inflater.inflate(R.layout.adapter_appointment_calendar, parent, false);
    // A null parent with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAppointmentCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // llDate is a LinearLayoutCompat nested under the root. Because findViewById also matches
      // the root itself, the root's own id must differ for this to find the inner container.
      id = R.id.llDate;
      LinearLayoutCompat llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      // The seven TextView lookups follow; each stores its id first so a failure leaves id
      // pointing at that view.
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHz;
      TextView tvHz = rootView.findViewById(id);
      if (tvHz == null) {
        break missingId;
      }

      id = R.id.tvLunar;
      TextView tvLunar = rootView.findViewById(id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tvNull;
      TextView tvNull = rootView.findViewById(id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = rootView.findViewById(id);
      // tvWeek is the last check. A tree lacking tvNull and tvWeek reports only tvNull, since the
      // chain stops at the first gap.
      if (tvWeek == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all eight children resolve; a different
      // root type throws ClassCastException here.
      return new AdapterAppointmentCalendarBinding((LinearLayoutCompat) rootView, llDate, tvDate,
          tvHz, tvLunar, tvNull, tvVideo, tvVoice, tvWeek);
    }
    // id holds the failed lookup, shown as package:id/name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
