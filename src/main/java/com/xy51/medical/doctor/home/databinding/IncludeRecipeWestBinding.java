/*
 * Binds the views of the western-prescription section layout: a LinearLayout root holding three
 * TextViews and the RecyclerView of drug rows. Callers either inflate the layout through an
 * inflate overload, which always ends in bind, or pass a root they already have straight to bind.
 * bind looks each child up by id and either returns a binding holding all four views or throws, so
 * a returned binding never holds a null view.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of include_recipe_west.
 */
public final class IncludeRecipeWestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecipeTemplate;

  @NonNull
  public final TextView tvRecipeHistory;

  @NonNull
  public final TextView tvAddDrug;

  @NonNull
  public final RecyclerView rvRp;

  /**
   * Private, so an instance comes only from bind, after every view has been found.
   */
  private IncludeRecipeWestBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRecipeTemplate, @NonNull TextView tvRecipeHistory, @NonNull TextView tvAddDrug, @NonNull RecyclerView rvRp) {
    this.rootView = rootView;
    this.tvRecipeTemplate = tvRecipeTemplate;
    this.tvRecipeHistory = tvRecipeHistory;
    this.tvAddDrug = tvAddDrug;
    this.rvRp = rvRp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRecipeWestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRecipeWestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; attaching
    // happens separately below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.include_recipe_west, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRecipeWestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves the
    // first missing view's id for the error below.
    missingId: {
      id = R.id.tvRecipeTemplate;
      TextView tvRecipeTemplate = rootView.findViewById(id);
      if (tvRecipeTemplate == null) {
        break missingId;
      }

      id = R.id.tvRecipeHistory;
      TextView tvRecipeHistory = rootView.findViewById(id);
      if (tvRecipeHistory == null) {
        break missingId;
      }

      id = R.id.tvAddDrug;
      TextView tvAddDrug = rootView.findViewById(id);
      if (tvAddDrug == null) {
        break missingId;
      }

      id = R.id.rvRp;
      RecyclerView rvRp = rootView.findViewById(id);
      if (rvRp == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new IncludeRecipeWestBinding((LinearLayout) rootView, tvRecipeTemplate, tvRecipeHistory, tvAddDrug, rvRp);
    }
    // getResourceName turns the id into its full resource name, so if rvRp is missing the message
    // ends in ":id/rvRp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
