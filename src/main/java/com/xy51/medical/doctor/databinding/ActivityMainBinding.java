/*
 * Holds typed references to the views of activity_main, looked up once in bind. Both inflate
 * overloads inflate the layout without attaching it, attach it by hand when asked, then pass the
 * root to bind. bind finds each required view by id and either builds the binding or throws,
 * naming the first missing id. The root must be a LinearLayout, since bind casts it.
 */
package com.xy51.medical.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.xy51.medical.doctor.R;

/**
 * Views of activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 vp2;

  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final LinearLayout btnPatient;

  @NonNull
  public final LinearLayout btnMine;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivPatient;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvPatient;

  @NonNull
  public final TextView tvMine;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 vp2, @NonNull LinearLayout btnHome, @NonNull LinearLayout btnPatient, @NonNull LinearLayout btnMine, @NonNull ImageView ivHome, @NonNull ImageView ivPatient, @NonNull ImageView ivMine, @NonNull TextView tvHome, @NonNull TextView tvPatient, @NonNull TextView tvMine) {
    this.rootView = rootView;
    this.vp2 = vp2;
    this.btnHome = btnHome;
    this.btnPatient = btnPatient;
    this.btnMine = btnMine;
    this.ivHome = ivHome;
    this.ivPatient = ivPatient;
    this.ivMine = ivMine;
    this.tvHome = tvHome;
    this.tvPatient = tvPatient;
    this.tvMine = tvMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout_ attributes take effect,
    // while attachToParent alone decides the attaching. parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the absent view's
    // id. One throw then reports whichever view is missing first, in the order vp2, the buttons,
    // the icons, the texts.
    missingId: {
      id = R.id.vp2;
      ViewPager2 vp2 = rootView.findViewById(id);
      if (vp2 == null) {
        break missingId;
      }

      id = R.id.btnHome;
      LinearLayout btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnPatient;
      LinearLayout btnPatient = rootView.findViewById(id);
      if (btnPatient == null) {
        break missingId;
      }

      id = R.id.btnMine;
      LinearLayout btnMine = rootView.findViewById(id);
      if (btnMine == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivPatient;
      ImageView ivPatient = rootView.findViewById(id);
      if (ivPatient == null) {
        break missingId;
      }

      id = R.id.ivMine;
      ImageView ivMine = rootView.findViewById(id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvPatient;
      TextView tvPatient = rootView.findViewById(id);
      if (tvPatient == null) {
        break missingId;
      }

      id = R.id.tvMine;
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, vp2, btnHome, btnPatient, btnMine, ivHome, ivPatient, ivMine, tvHome, tvPatient, tvMine);
    }
    // getResourceName gives the package:type/name form, so a missing tvMine makes the message end
    // with id/tvMine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
