/*
 * Binds a layout pairing two text views, tvTKey and tvValue, under a LinearLayoutCompat root.
 * inflate builds the tree, and bind resolves both text views by ID, key first. It returns a
 * binding with both set or throws a NullPointerException naming the first missing ID.
 */
package com.draneria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.draneria.base.R;

public final class ViewKvTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvTKey;

  @NonNull
  public final TextView tvValue;

  private ViewKvTextBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvTKey,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvTKey = tvTKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKvTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKvTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does so when attachToParent is true, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.view_kv_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKvTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTKey;
      TextView tvTKey = (TextView) rootView.findViewById(id);
      if (tvTKey == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = (TextView) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // Both lookups succeeded here, but the root cast still throws ClassCastException if the
      // tree's top view is not a LinearLayoutCompat.
      return new ViewKvTextBinding((LinearLayoutCompat) rootView, tvTKey, tvValue);
    }
    // If both IDs are missing, only tvTKey is reported, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
