/*
 * Binds one weekday row of adapter_scheduling_week: a vertical line view, the weekday text view
 * and five numbered slot text views. Both inflate overloads end in bind, which finds the seven
 * children in a fixed order and returns only when each one exists. The slots are held as five
 * separate fields, tvItem1 to tvItem5, not as an array.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of adapter_scheduling_week: a weekday and up to five of its time slots.
 */
public final class AdapterSchedulingWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewVerticalLine;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvItem5;

  /**
   * Private; bind is its only caller, so all eight fields are non-null.
   */
  private AdapterSchedulingWeekBinding(@NonNull LinearLayout rootView, @NonNull View viewVerticalLine, @NonNull TextView tvWeek, @NonNull TextView tvItem1, @NonNull TextView tvItem2, @NonNull TextView tvItem3, @NonNull TextView tvItem4, @NonNull TextView tvItem5) {
    this.rootView = rootView;
    this.viewVerticalLine = viewVerticalLine;
    this.tvWeek = tvWeek;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSchedulingWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a row attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSchedulingWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that the returned view is the row itself, which bind then searches.
    View root = inflater.inflate(R.layout.adapter_scheduling_week, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSchedulingWeekBinding bind(@NonNull View rootView) {
    // Updated before each of the seven lookups to name the one in progress.
    int id;
    missingId: {
      id = R.id.viewVerticalLine;
      View viewVerticalLine = rootView.findViewById(id);
      if (viewVerticalLine == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // The slot views are checked in order 1 to 5; the first missing one ends the search.
      id = R.id.tvItem1;
      TextView tvItem1 = rootView.findViewById(id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tvItem2;
      TextView tvItem2 = rootView.findViewById(id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tvItem3;
      TextView tvItem3 = rootView.findViewById(id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tvItem4;
      TextView tvItem4 = rootView.findViewById(id);
      if (tvItem4 == null) {
        break missingId;
      }

      id = R.id.tvItem5;
      TextView tvItem5 = rootView.findViewById(id);
      if (tvItem5 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterSchedulingWeekBinding((LinearLayout) rootView, viewVerticalLine, tvWeek, tvItem1, tvItem2, tvItem3, tvItem4, tvItem5);
    }
    // Example: if tvItem4 is missing, the line, weekday and slots 1 to 3 were found, id is
    // R.id.tvItem4, and tvItem5 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
