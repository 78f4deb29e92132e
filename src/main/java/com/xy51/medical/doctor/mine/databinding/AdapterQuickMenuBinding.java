/*
 * Binds one row of adapter_quick_menu, whose root is itself an EasySwipeMenuLayout, together with
 * its content container and text view. bind looks up only clContent and itemTvContent. The root is
 * cast rather than looked up, and is stored twice.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of adapter_quick_menu: one phrase in a swipeable row.
 */
public final class AdapterQuickMenuBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  /**
   * The same object as rootView and getRoot, since bind passes the root for both.
   */
  @NonNull
  public final EasySwipeMenuLayout rootSw;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView itemTvContent;

  /**
   * Called only from bind, with both swipe layout parameters set to the same root.
   */
  private AdapterQuickMenuBinding(@NonNull EasySwipeMenuLayout rootView, @NonNull EasySwipeMenuLayout rootSw, @NonNull ConstraintLayout clContent, @NonNull TextView itemTvContent) {
    this.rootView = rootView;
    this.rootSw = rootSw;
    this.clContent = clContent;
    this.itemTvContent = itemTvContent;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuickMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuickMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the swipe layout itself rather than the parent.
    View root = inflater.inflate(R.layout.adapter_quick_menu, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuickMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.itemTvContent;
      TextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      // Both casts throw ClassCastException if the root is not an EasySwipeMenuLayout; no id is
      // checked for it.
      return new AdapterQuickMenuBinding((EasySwipeMenuLayout) rootView, (EasySwipeMenuLayout) rootView, clContent, itemTvContent);
    }
    // id is R.id.clContent or R.id.itemTvContent, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
