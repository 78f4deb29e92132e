/*
 * Typed references to the ViewPager2 splashVp, the text startMain and the CircleIndicator3, found
 * once in bind. inflate inflates activity_splash without attaching it, adds the root to parent
 * only when attachToParent is true, and passes it to bind. bind looks up the three views in order
 * and throws NullPointerException naming the first one missing.
 */
package com.xy51.medical.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.xy51.medical.doctor.R;
import me.relex.circleindicator.CircleIndicator3;

/**
 * Views of activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 splashVp;

  @NonNull
  public final AppCompatTextView startMain;

  @NonNull
  public final CircleIndicator3 indicator;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 splashVp, @NonNull AppCompatTextView startMain, @NonNull CircleIndicator3 indicator) {
    this.rootView = rootView;
    this.splashVp = splashVp;
    this.startMain = startMain;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent to get its layout params, but attached separately so
    // that attachToParent alone decides. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the view just missed. For example, if splashVp and startMain exist
    // but indicator does not, id is R.id.indicator and the message names it.
    missingId: {
      id = R.id.splashVp;
      ViewPager2 splashVp = rootView.findViewById(id);
      if (splashVp == null) {
        break missingId;
      }

      id = R.id.startMain;
      AppCompatTextView startMain = rootView.findViewById(id);
      if (startMain == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator3 indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a FrameLayout.
      return new ActivitySplashBinding((FrameLayout) rootView, splashVp, startMain, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
