/*
 * Binds one article row of adapter_article_list: a cover ImageView and title, preview and collect
 * TextViews under a ConstraintLayout root. inflate builds the row and passes it to bind, which
 * checks the four ids in order and throws on the first absent one. Adapters fill the fields for
 * each item without any further view lookups.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of adapter_article_list: an article row of 文章中心.
 */
public final class AdapterArticleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIvCover;

  @NonNull
  public final TextView itemTvTitle;

  @NonNull
  public final TextView itemTvPreview;

  @NonNull
  public final TextView itemTvCollect;

  private AdapterArticleListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemIvCover, @NonNull TextView itemTvTitle, @NonNull TextView itemTvPreview, @NonNull TextView itemTvCollect) {
    this.rootView = rootView;
    this.itemIvCover = itemIvCover;
    this.itemTvTitle = itemTvTitle;
    this.itemTvPreview = itemTvPreview;
    this.itemTvCollect = itemTvCollect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params; for RecyclerView rows
    // attachToParent should also be false, as the list adds rows itself.
    View root = inflater.inflate(R.layout.adapter_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArticleListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found, for example itemTvCollect when the first three exist.
    missingId: {
      id = R.id.itemIvCover;
      ImageView itemIvCover = rootView.findViewById(id);
      if (itemIvCover == null) {
        break missingId;
      }

      id = R.id.itemTvTitle;
      TextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.itemTvPreview;
      TextView itemTvPreview = rootView.findViewById(id);
      if (itemTvPreview == null) {
        break missingId;
      }

      id = R.id.itemTvCollect;
      TextView itemTvCollect = rootView.findViewById(id);
      if (itemTvCollect == null) {
        break missingId;
      }

      // Every field is non-null once this line is reached, so a returned binding never needs null
      // checks.
      return new AdapterArticleListBinding((ConstraintLayout) rootView, itemIvCover, itemTvTitle, itemTvPreview, itemTvCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
