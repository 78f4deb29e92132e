/*
 * Holds the eleven child views of activity_auth along with its LinearLayout root. They are a
 * status text, a head image, a change text, and four text and RecyclerView pairs named Practice,
 * Schooling, Degree and Internet. The inflate methods build the layout and may attach it to a
 * parent. bind looks up every id in declaration order and throws at the first missing one.
 */
package com.xy51.medical.doctor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.mine.R;

/**
 * Views of activity_auth: the certification state and the documents on file.
 */
public final class ActivityAuthBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ImageView ivHead;

  /**
   * Each tv/rv pair shares only a name stem; each view is found independently, and nothing here
   * links a text to its list.
   */
  @NonNull
  public final TextView tvPractice;

  @NonNull
  public final RecyclerView rvPractice;

  @NonNull
  public final TextView tvSchooling;

  @NonNull
  public final RecyclerView rvSchooling;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final RecyclerView rvDegree;

  @NonNull
  public final TextView tvInternet;

  @NonNull
  public final RecyclerView rvInternet;

  @NonNull
  public final TextView tvChange;

  /**
   * Private, so only bind creates an instance, and only after all eleven child views have been
   * found.
   */
  private ActivityAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStatus, @NonNull ImageView ivHead, @NonNull TextView tvPractice, @NonNull RecyclerView rvPractice, @NonNull TextView tvSchooling, @NonNull RecyclerView rvSchooling, @NonNull TextView tvDegree, @NonNull RecyclerView rvDegree, @NonNull TextView tvInternet, @NonNull RecyclerView rvInternet, @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.ivHead = ivHead;
    this.tvPractice = tvPractice;
    this.rvPractice = rvPractice;
    this.tvSchooling = tvSchooling;
    this.rvSchooling = rvSchooling;
    this.tvDegree = tvDegree;
    this.rvDegree = rvDegree;
    this.tvInternet = tvInternet;
    this.rvInternet = rvInternet;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the parent's layout params,
    // and bind still receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id. Only the first missing
    // view is reported, even if later ones are also absent.
    missingId: {
      // The lookups run in field order. For example, if both tvDegree and tvChange are missing,
      // the error names tvDegree.
      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvPractice;
      TextView tvPractice = rootView.findViewById(id);
      if (tvPractice == null) {
        break missingId;
      }

      id = R.id.rvPractice;
      RecyclerView rvPractice = rootView.findViewById(id);
      if (rvPractice == null) {
        break missingId;
      }

      id = R.id.tvSchooling;
      TextView tvSchooling = rootView.findViewById(id);
      if (tvSchooling == null) {
        break missingId;
      }

      id = R.id.rvSchooling;
      RecyclerView rvSchooling = rootView.findViewById(id);
      if (rvSchooling == null) {
        break missingId;
      }

      id = R.id.tvDegree;
      TextView tvDegree = rootView.findViewById(id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.rvDegree;
      RecyclerView rvDegree = rootView.findViewById(id);
      if (rvDegree == null) {
        break missingId;
      }

      id = R.id.tvInternet;
      TextView tvInternet = rootView.findViewById(id);
      if (tvInternet == null) {
        break missingId;
      }

      id = R.id.rvInternet;
      RecyclerView rvInternet = rootView.findViewById(id);
      if (rvInternet == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      return new ActivityAuthBinding((LinearLayout) rootView, tvStatus, ivHead, tvPractice, rvPractice, tvSchooling, rvSchooling, tvDegree, rvDegree, tvInternet, rvInternet, tvChange);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
