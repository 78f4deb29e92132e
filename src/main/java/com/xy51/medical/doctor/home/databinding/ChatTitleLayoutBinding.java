/*
 * Wraps the chat_title_layout view tree in an object that exposes its two image buttons and three
 * text views under a ConstraintLayout root. inflate builds the tree and passes its root to bind,
 * and bind can also be called directly on a tree of the same layout inflated elsewhere. Each field
 * is found once at bind time, and the binding does not follow later changes to the tree, so a view
 * removed afterwards stays referenced.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xy51.medical.doctor.home.R;

public final class ChatTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibBarBack;

  @NonNull
  public final AppCompatImageButton ibBarRight;

  @NonNull
  public final AppCompatTextView tvBarRight;

  @NonNull
  public final AppCompatTextView tvBarRightRight;

  @NonNull
  public final AppCompatTextView tvBarTitle;

  /**
   * Private, so an instance is made only after bind has found all five children.
   */
  private ChatTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ibBarBack, @NonNull AppCompatImageButton ibBarRight,
      @NonNull AppCompatTextView tvBarRight, @NonNull AppCompatTextView tvBarRightRight,
      @NonNull AppCompatTextView tvBarTitle) {
    this.rootView = rootView;
    this.ibBarBack = ibBarBack;
    this.ibBarRight = ibBarRight;
    this.tvBarRight = tvBarRight;
    this.tvBarRightRight = tvBarRightRight;
    this.tvBarTitle = tvBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_title_layout, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only tvBarRightRight is absent, the first three lookups succeed, id becomes
   * R.id.tvBarRightRight, and the null check breaks out. The exception then names that id, and
   * tvBarTitle is never looked up.
   */
  @NonNull
  public static ChatTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ibBarBack;
      AppCompatImageButton ibBarBack = rootView.findViewById(id);
      if (ibBarBack == null) {
        break missingId;
      }

      id = R.id.ibBarRight;
      AppCompatImageButton ibBarRight = rootView.findViewById(id);
      if (ibBarRight == null) {
        break missingId;
      }

      id = R.id.tvBarRight;
      AppCompatTextView tvBarRight = rootView.findViewById(id);
      if (tvBarRight == null) {
        break missingId;
      }

      id = R.id.tvBarRightRight;
      AppCompatTextView tvBarRightRight = rootView.findViewById(id);
      if (tvBarRightRight == null) {
        break missingId;
      }

      id = R.id.tvBarTitle;
      AppCompatTextView tvBarTitle = rootView.findViewById(id);
      if (tvBarTitle == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, and the cast throws
      // ClassCastException unless the root is a ConstraintLayout.
      return new ChatTitleLayoutBinding((ConstraintLayout) rootView, ibBarBack, ibBarRight,
          tvBarRight, tvBarRightRight, tvBarTitle);
    }
    // getResourceName needs the id to exist in the root's resources, and it throws
    // Resources.NotFoundException otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
