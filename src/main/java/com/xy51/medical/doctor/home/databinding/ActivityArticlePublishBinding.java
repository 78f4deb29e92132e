/*
 * Collects the title and content fields, category label, photo list and the draft and publish
 * buttons of an inflated activity_article_publish tree. inflate creates the tree and calls bind.
 * bind resolves the six ids in a fixed order, ending with btnPublish, and throws on the first one
 * absent. Instances come only from bind, since the constructor is private.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of activity_article_publish: 发布文章.
 */
public final class ActivityArticlePublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final TextView tvCate;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView btnDraft;

  @NonNull
  public final TextView btnPublish;

  private ActivityArticlePublishBinding(@NonNull LinearLayout rootView, @NonNull EditText editTitle, @NonNull TextView tvCate, @NonNull EditText editContent, @NonNull RecyclerView rvPhoto, @NonNull TextView btnDraft, @NonNull TextView btnPublish) {
    this.rootView = rootView;
    this.editTitle = editTitle;
    this.tvCate = tvCate;
    this.editContent = editContent;
    this.rvPhoto = rvPhoto;
    this.btnDraft = btnDraft;
    this.btnPublish = btnPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticlePublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticlePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; if attachToParent is true the root is added to parent
    // afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_article_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticlePublishBinding bind(@NonNull View rootView) {
    // Tracks the id under test; e.g. if rvPhoto is missing, editTitle, tvCate and editContent are
    // found first and the message names R.id.rvPhoto.
    int id;
    missingId: {
      id = R.id.editTitle;
      EditText editTitle = rootView.findViewById(id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.tvCate;
      TextView tvCate = rootView.findViewById(id);
      if (tvCate == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.btnDraft;
      TextView btnDraft = rootView.findViewById(id);
      if (btnDraft == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      TextView btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new ActivityArticlePublishBinding((LinearLayout) rootView, editTitle, tvCate, editContent, rvPhoto, btnDraft, btnPublish);
    }
    // The thrown type is NullPointerException even though the cause is a view missing from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
