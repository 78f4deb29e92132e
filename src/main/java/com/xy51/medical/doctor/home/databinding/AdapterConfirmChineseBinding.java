/*
 * Maps the adapter_confirm_chinese layout to eight typed fields, four KeyValueTextView and four
 * TextView, under a ConstraintLayout root. Callers inflate through either overload or pass an
 * existing tree to bind. bind searches for each id in declaration order and constructs the binding
 * only after every view is found, so the layout must keep all eight ids.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xy51.medical.doctor.home.R;
import com.draneria.base.widget.KeyValueTextView;

public final class AdapterConfirmChineseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four kv fields must be KeyValueTextView in the layout; bind's assignment checks that class
   * and throws ClassCastException otherwise.
   */
  @NonNull
  public final KeyValueTextView kvPlace;

  @NonNull
  public final KeyValueTextView kvPrice;

  @NonNull
  public final KeyValueTextView kvPriceUnit;

  @NonNull
  public final KeyValueTextView kvSpecialPreparation;

  /**
   * The tv fields are typed as plain TextView, so the layout may use TextView or any subclass
   * under these ids.
   */
  @NonNull
  public final TextView tvEighteen;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvUSITip;

  /**
   * Only bind calls this, once all eight views are found.
   */
  private AdapterConfirmChineseBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyValueTextView kvPlace, @NonNull KeyValueTextView kvPrice,
      @NonNull KeyValueTextView kvPriceUnit, @NonNull KeyValueTextView kvSpecialPreparation,
      @NonNull TextView tvEighteen, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvUSITip) {
    this.rootView = rootView;
    this.kvPlace = kvPlace;
    this.kvPrice = kvPrice;
    this.kvPriceUnit = kvPriceUnit;
    this.kvSpecialPreparation = kvSpecialPreparation;
    this.tvEighteen = tvEighteen;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvUSITip = tvUSITip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConfirmChineseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout params from the XML are not applied and the
    // caller must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConfirmChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind needs. Attaching is
    // done by hand and requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.adapter_confirm_chinese, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConfirmChineseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a null result breaks out with id naming that view and
    // skips the rest. If tvName is missing, five lookups succeed, id holds R.id.tvName, and
    // tvNumber and tvUSITip go unchecked.
    missingId: {
      id = R.id.kvPlace;
      KeyValueTextView kvPlace = rootView.findViewById(id);
      if (kvPlace == null) {
        break missingId;
      }

      id = R.id.kvPrice;
      KeyValueTextView kvPrice = rootView.findViewById(id);
      if (kvPrice == null) {
        break missingId;
      }

      id = R.id.kvPriceUnit;
      KeyValueTextView kvPriceUnit = rootView.findViewById(id);
      if (kvPriceUnit == null) {
        break missingId;
      }

      id = R.id.kvSpecialPreparation;
      KeyValueTextView kvSpecialPreparation = rootView.findViewById(id);
      if (kvSpecialPreparation == null) {
        break missingId;
      }

      id = R.id.tvEighteen;
      TextView tvEighteen = rootView.findViewById(id);
      if (tvEighteen == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvUSITip;
      TextView tvUSITip = rootView.findViewById(id);
      if (tvUSITip == null) {
        break missingId;
      }

      return new AdapterConfirmChineseBinding((ConstraintLayout) rootView, kvPlace, kvPrice,
          kvPriceUnit, kvSpecialPreparation, tvEighteen, tvName, tvNumber, tvUSITip);
    }
    // The message uses the resource name of the first missing view, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
