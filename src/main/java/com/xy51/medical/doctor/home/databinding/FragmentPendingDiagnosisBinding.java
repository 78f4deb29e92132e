/*
 * Wraps the inflated pending-diagnosis screen layout and exposes its eight child views as typed,
 * non-null fields. Both inflate overloads end in bind. bind resolves every id under the root once
 * and either returns a fully populated instance or throws, naming the first id it could not find.
 * The view references captured at construction are the only state, and they never change.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.noober.background.view.BLTextView;
import com.xy51.medical.doctor.home.R;

public final class FragmentPendingDiagnosisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnMessage;

  @NonNull
  public final SlidingTabLayout tlTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final BLTextView tvUnRead;

  @NonNull
  public final View viewDivide;

  @NonNull
  public final View viewPadding;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked that
   * each argument is non-null.
   */
  private FragmentPendingDiagnosisBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnMessage, @NonNull SlidingTabLayout tlTitle,
      @NonNull TextView tvTip, @NonNull AppCompatTextView tvTitle, @NonNull BLTextView tvUnRead,
      @NonNull View viewDivide, @NonNull View viewPadding, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.btnMessage = btnMessage;
    this.tlTitle = tlTitle;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUnRead = tvUnRead;
    this.viewDivide = viewDivide;
    this.viewPadding = viewPadding;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML are not resolved against any
    // container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_pending_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingDiagnosisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each search, so on break it names the view that failed. If btnMessage and
    // tlTitle are found but tvTip is not, control leaves with id equal to R.id.tvTip, and the
    // later lookups never run.
    missingId: {
      id = R.id.btnMessage;
      AppCompatImageButton btnMessage = rootView.findViewById(id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.tlTitle;
      SlidingTabLayout tlTitle = rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnRead;
      BLTextView tvUnRead = rootView.findViewById(id);
      if (tvUnRead == null) {
        break missingId;
      }

      id = R.id.viewDivide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      id = R.id.viewPadding;
      View viewPadding = rootView.findViewById(id);
      if (viewPadding == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentPendingDiagnosisBinding((ConstraintLayout) rootView, btnMessage, tlTitle,
          tvTip, tvTitle, tvUnRead, viewDivide, viewPadding, vpContent);
    }
    // getResourceName gives the package:type/entry form, so in that case the message ends in
    // id/tvTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
