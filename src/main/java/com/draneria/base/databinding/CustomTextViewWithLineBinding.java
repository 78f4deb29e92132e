/*
 * Wraps a layout made of a line view and a text view under a LinearLayoutCompat root. Both inflate
 * overloads end in bind, which finds each required child by ID and either returns a binding
 * holding them all or throws, naming the first child it could not find.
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

public final class CustomTextViewWithLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View myLineView;

  @NonNull
  public final TextView myTextView;

  private CustomTextViewWithLineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View myLineView, @NonNull TextView myTextView) {
    this.rootView = rootView;
    this.myLineView = myLineView;
    this.myTextView = myTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTextViewWithLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its layout_ attributes have no parent to build
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextViewWithLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies LayoutParams. addView
    // then attaches on request, and a true flag with a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.custom_text_view_with_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextViewWithLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_line_view;
      View myLineView = rootView.findViewById(id);
      if (myLineView == null) {
        break missingId;
      }

      id = R.id.my_text_view;
      TextView myTextView = (TextView) rootView.findViewById(id);
      if (myTextView == null) {
        break missingId;
      }

      return new CustomTextViewWithLineBinding((LinearLayoutCompat) rootView, myLineView,
          myTextView);
    }
    // id still holds the last ID looked up, which is the missing one: if my_text_view is absent,
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
