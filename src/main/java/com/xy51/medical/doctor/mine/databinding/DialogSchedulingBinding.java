/*
 * Binds the dialog_scheduling layout. Its NestedScrollView root holds three parallel groups named
 * Am, Pm and Night, each with a LinearLayoutCompat, a RecyclerView, a SwitchCompat, start and end
 * BLTextViews, Num and title texts and a plain View. Shared title, cancel and confirm texts sit
 * beside these groups. inflate builds the tree, and bind looks up all twenty-seven children in
 * turn and stops at the first one absent. The binding is built only when all are found, so every
 * public field is non-null from construction on.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.xy51.medical.doctor.mine.R;

public final class DialogSchedulingBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as NestedScrollView, the layout's root class; it is the same object
   * bind received.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * One LinearLayoutCompat per group; the three ll fields differ only in the Am, Night or Pm id
   * they were found by.
   */
  @NonNull
  public final LinearLayoutCompat llAmTime;

  @NonNull
  public final LinearLayoutCompat llNightTime;

  @NonNull
  public final LinearLayoutCompat llPmTime;

  /**
   * Three separate RecyclerView instances, one per group. Nothing in this class sets an adapter or
   * layout manager on them, so the caller must.
   */
  @NonNull
  public final RecyclerView rvAm;

  @NonNull
  public final RecyclerView rvNight;

  @NonNull
  public final RecyclerView rvPm;

  /**
   * This class reads no state from the switches; any link between a switch and the other views of
   * its group is left to the caller.
   */
  @NonNull
  public final SwitchCompat switchAm;

  @NonNull
  public final SwitchCompat switchNight;

  @NonNull
  public final SwitchCompat switchPm;

  /**
   * Start and end times are BLTextView, while Num and title texts are AppCompatTextView, so only
   * the time fields expose BLTextView's own API.
   */
  @NonNull
  public final BLTextView tvAmEndTime;

  @NonNull
  public final AppCompatTextView tvAmNum;

  @NonNull
  public final BLTextView tvAmStartTime;

  @NonNull
  public final AppCompatTextView tvAmTitle;

  /**
   * tvCancel and tvConfirm are single views shared by all three groups.
   */
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final BLTextView tvNightEndTime;

  @NonNull
  public final AppCompatTextView tvNightNum;

  @NonNull
  public final BLTextView tvNightStartTime;

  @NonNull
  public final AppCompatTextView tvNightTitle;

  @NonNull
  public final BLTextView tvPmEndTime;

  @NonNull
  public final AppCompatTextView tvPmNum;

  @NonNull
  public final BLTextView tvPmStartTime;

  @NonNull
  public final AppCompatTextView tvPmTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * viewAm, viewNight and viewPm are typed as plain View, so callers get only the base View API
   * from them.
   */
  @NonNull
  public final View viewAm;

  @NonNull
  public final View viewNight;

  @NonNull
  public final View viewPm;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private DialogSchedulingBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat llAmTime, @NonNull LinearLayoutCompat llNightTime,
      @NonNull LinearLayoutCompat llPmTime, @NonNull RecyclerView rvAm,
      @NonNull RecyclerView rvNight, @NonNull RecyclerView rvPm, @NonNull SwitchCompat switchAm,
      @NonNull SwitchCompat switchNight, @NonNull SwitchCompat switchPm,
      @NonNull BLTextView tvAmEndTime, @NonNull AppCompatTextView tvAmNum,
      @NonNull BLTextView tvAmStartTime, @NonNull AppCompatTextView tvAmTitle,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull BLTextView tvNightEndTime, @NonNull AppCompatTextView tvNightNum,
      @NonNull BLTextView tvNightStartTime, @NonNull AppCompatTextView tvNightTitle,
      @NonNull BLTextView tvPmEndTime, @NonNull AppCompatTextView tvPmNum,
      @NonNull BLTextView tvPmStartTime, @NonNull AppCompatTextView tvPmTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewAm, @NonNull View viewNight,
      @NonNull View viewPm) {
    this.rootView = rootView;
    this.llAmTime = llAmTime;
    this.llNightTime = llNightTime;
    this.llPmTime = llPmTime;
    this.rvAm = rvAm;
    this.rvNight = rvNight;
    this.rvPm = rvPm;
    this.switchAm = switchAm;
    this.switchNight = switchNight;
    this.switchPm = switchPm;
    this.tvAmEndTime = tvAmEndTime;
    this.tvAmNum = tvAmNum;
    this.tvAmStartTime = tvAmStartTime;
    this.tvAmTitle = tvAmTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNightEndTime = tvNightEndTime;
    this.tvNightNum = tvNightNum;
    this.tvNightStartTime = tvNightStartTime;
    this.tvNightTitle = tvNightTitle;
    this.tvPmEndTime = tvPmEndTime;
    this.tvPmNum = tvPmNum;
    this.tvPmStartTime = tvPmStartTime;
    this.tvPmTitle = tvPmTitle;
    this.tvTitle = tvTitle;
    this.viewAm = viewAm;
    this.viewNight = viewNight;
    this.viewPm = viewPm;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.dialog_scheduling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSchedulingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the exception with id set to the
    // view that was not found; a run where every lookup succeeds leaves through the return inside.
    missingId: {
      // Ids are checked in alphabetical field order, not group by group. If both switchPm and
      // tvAmNum were missing, switchPm would be reported, since it is checked first.
      id = R.id.llAmTime;
      LinearLayoutCompat llAmTime = rootView.findViewById(id);
      if (llAmTime == null) {
        break missingId;
      }

      id = R.id.llNightTime;
      LinearLayoutCompat llNightTime = rootView.findViewById(id);
      if (llNightTime == null) {
        break missingId;
      }

      id = R.id.llPmTime;
      LinearLayoutCompat llPmTime = rootView.findViewById(id);
      if (llPmTime == null) {
        break missingId;
      }

      id = R.id.rvAm;
      RecyclerView rvAm = rootView.findViewById(id);
      if (rvAm == null) {
        break missingId;
      }

      id = R.id.rvNight;
      RecyclerView rvNight = rootView.findViewById(id);
      if (rvNight == null) {
        break missingId;
      }

      id = R.id.rvPm;
      RecyclerView rvPm = rootView.findViewById(id);
      if (rvPm == null) {
        break missingId;
      }

      id = R.id.switchAm;
      SwitchCompat switchAm = rootView.findViewById(id);
      if (switchAm == null) {
        break missingId;
      }

      id = R.id.switchNight;
      SwitchCompat switchNight = rootView.findViewById(id);
      if (switchNight == null) {
        break missingId;
      }

      id = R.id.switchPm;
      SwitchCompat switchPm = rootView.findViewById(id);
      if (switchPm == null) {
        break missingId;
      }

      id = R.id.tvAmEndTime;
      BLTextView tvAmEndTime = rootView.findViewById(id);
      if (tvAmEndTime == null) {
        break missingId;
      }

      id = R.id.tvAmNum;
      AppCompatTextView tvAmNum = rootView.findViewById(id);
      if (tvAmNum == null) {
        break missingId;
      }

      id = R.id.tvAmStartTime;
      BLTextView tvAmStartTime = rootView.findViewById(id);
      if (tvAmStartTime == null) {
        break missingId;
      }

      id = R.id.tvAmTitle;
      AppCompatTextView tvAmTitle = rootView.findViewById(id);
      if (tvAmTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvNightEndTime;
      BLTextView tvNightEndTime = rootView.findViewById(id);
      if (tvNightEndTime == null) {
        break missingId;
      }

      id = R.id.tvNightNum;
      AppCompatTextView tvNightNum = rootView.findViewById(id);
      if (tvNightNum == null) {
        break missingId;
      }

      id = R.id.tvNightStartTime;
      BLTextView tvNightStartTime = rootView.findViewById(id);
      if (tvNightStartTime == null) {
        break missingId;
      }

      id = R.id.tvNightTitle;
      AppCompatTextView tvNightTitle = rootView.findViewById(id);
      if (tvNightTitle == null) {
        break missingId;
      }

      id = R.id.tvPmEndTime;
      BLTextView tvPmEndTime = rootView.findViewById(id);
      if (tvPmEndTime == null) {
        break missingId;
      }

      id = R.id.tvPmNum;
      AppCompatTextView tvPmNum = rootView.findViewById(id);
      if (tvPmNum == null) {
        break missingId;
      }

      id = R.id.tvPmStartTime;
      BLTextView tvPmStartTime = rootView.findViewById(id);
      if (tvPmStartTime == null) {
        break missingId;
      }

      id = R.id.tvPmTitle;
      AppCompatTextView tvPmTitle = rootView.findViewById(id);
      if (tvPmTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The plain View lookups still require a match, and any widget type carrying these ids
      // passes.
      id = R.id.viewAm;
      View viewAm = rootView.findViewById(id);
      if (viewAm == null) {
        break missingId;
      }

      id = R.id.viewNight;
      View viewNight = rootView.findViewById(id);
      if (viewNight == null) {
        break missingId;
      }

      id = R.id.viewPm;
      View viewPm = rootView.findViewById(id);
      if (viewPm == null) {
        break missingId;
      }

      // The cast to NestedScrollView throws ClassCastException for a layout with another root
      // type, even when all children were found.
      return new DialogSchedulingBinding((NestedScrollView) rootView, llAmTime, llNightTime,
          llPmTime, rvAm, rvNight, rvPm, switchAm, switchNight, switchPm, tvAmEndTime, tvAmNum,
          tvAmStartTime, tvAmTitle, tvCancel, tvConfirm, tvNightEndTime, tvNightNum,
          tvNightStartTime, tvNightTitle, tvPmEndTime, tvPmNum, tvPmStartTime, tvPmTitle, tvTitle,
          viewAm, viewNight, viewPm);
    }
    // getResourceName turns the int id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
