/*
 * Binds activity_pdf, whose root must be a NestedScrollView containing a LinearLayout with the id
 * llPages. Both inflate forms end in bind, which looks the child up and throws a
 * NullPointerException naming the missing id when the child is absent.
 */
package com.draneria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.draneria.base.R;

/**
 * Views of activity_pdf.
 */
public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llPages;

  private ActivityPdfBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout llPages) {
    this.rootView = rootView;
    this.llPages = llPages;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that its own root reaches bind. With attachToParent it
    // is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labelled block is the only way to reach the throw below it.
    missingId: {
      id = R.id.llPages;
      LinearLayout llPages = rootView.findViewById(id);
      if (llPages == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a NestedScrollView.
      return new ActivityPdfBinding((NestedScrollView) rootView, llPages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
