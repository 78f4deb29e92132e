/*
 * Binds one row of adapter_select_field, whose root is the CheckBox itself. bind looks up no
 * children, so it has no missing-view error, only a cast.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of adapter_select_field: one field of expertise.
 */
public final class AdapterSelectFieldBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  /**
   * The same object as rootView and getRoot.
   */
  @NonNull
  public final CheckBox itemCb;

  private AdapterSelectFieldBinding(@NonNull CheckBox rootView, @NonNull CheckBox itemCb) {
    this.rootView = rootView;
    this.itemCb = itemCb;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the CheckBox rather than the parent.
    View root = inflater.inflate(R.layout.adapter_select_field, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectFieldBinding bind(@NonNull View rootView) {
    // A root that is not a CheckBox throws ClassCastException here.
    CheckBox itemCb = (CheckBox) rootView;

    return new AdapterSelectFieldBinding((CheckBox) rootView, itemCb);
  }
}
