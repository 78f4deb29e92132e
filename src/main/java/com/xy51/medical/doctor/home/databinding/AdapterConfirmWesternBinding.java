/*
 * Binds the four required text views of the adapter_confirm_western layout, rooted at a
 * LinearLayoutCompat, to typed fields. Both inflate overloads hand the new tree to bind, which
 * finds the ids in declaration order and builds the binding only when all four exist.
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

import com.xy51.medical.doctor.home.R;

public final class AdapterConfirmWesternBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  @NonNull
  public final AppCompatTextView tvManufacturer;

  @NonNull
  public final AppCompatTextView tvSpecs;

  @NonNull
  public final AppCompatTextView tvUsage;

  private AdapterConfirmWesternBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView itemTvTitle, @NonNull AppCompatTextView tvManufacturer,
      @NonNull AppCompatTextView tvSpecs, @NonNull AppCompatTextView tvUsage) {
    this.rootView = rootView;
    this.itemTvTitle = itemTvTitle;
    this.tvManufacturer = tvManufacturer;
    this.tvSpecs = tvSpecs;
    this.tvUsage = tvUsage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConfirmWesternBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout_ attributes are ignored and attaching is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConfirmWesternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. Attaching follows by hand and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_confirm_western, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConfirmWesternBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a null result breaks out naming that view. If tvSpecs
    // is missing, itemTvTitle and tvManufacturer pass, id is R.id.tvSpecs, and tvUsage is never
    // checked.
    missingId: {
      id = R.id.itemTvTitle;
      AppCompatTextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.tvManufacturer;
      AppCompatTextView tvManufacturer = rootView.findViewById(id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tvSpecs;
      AppCompatTextView tvSpecs = rootView.findViewById(id);
      if (tvSpecs == null) {
        break missingId;
      }

      id = R.id.tvUsage;
      AppCompatTextView tvUsage = rootView.findViewById(id);
      if (tvUsage == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a LinearLayoutCompat.
      return new AdapterConfirmWesternBinding((LinearLayoutCompat) rootView, itemTvTitle,
          tvManufacturer, tvSpecs, tvUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
