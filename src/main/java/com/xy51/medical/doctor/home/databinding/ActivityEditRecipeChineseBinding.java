/*
 * Binds the Chinese-prescription editing layout: two inputs, a diagnosis field, an included
 * prescription block and a send button, under a LinearLayout root. inflate builds the tree and
 * hands its root to bind. bind resolves each view by id. For the included block, it finds the
 * include's own root and delegates to IncludeRecipeChineseBinding.bind. A missing view at this
 * level stops binding with an exception that names it.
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
import androidx.viewbinding.ViewBinding;
import com.xy51.medical.doctor.home.R;

/**
 * Views of activity_edit_recipe_chinese: a Chinese prescription: complaint, diagnosis, herbs and their preparation, advice, send.
 */
public final class ActivityEditRecipeChineseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editAppeal;

  /**
   * Held as a TextView, unlike editAppeal and editAdvice, which are EditText. Callers get only
   * TextView methods through this field.
   */
  @NonNull
  public final TextView editDiagnosis;

  /**
   * Holds a nested binding rather than a view, so the block's inner views are reached through it.
   */
  @NonNull
  public final IncludeRecipeChineseBinding includeChinese;

  @NonNull
  public final EditText editAdvice;

  @NonNull
  public final TextView btnSend;

  private ActivityEditRecipeChineseBinding(@NonNull LinearLayout rootView, @NonNull EditText editAppeal, @NonNull TextView editDiagnosis, @NonNull IncludeRecipeChineseBinding includeChinese, @NonNull EditText editAdvice, @NonNull TextView btnSend) {
    this.rootView = rootView;
    this.editAppeal = editAppeal;
    this.editDiagnosis = editDiagnosis;
    this.includeChinese = includeChinese;
    this.editAdvice = editAdvice;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRecipeChineseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRecipeChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is done below, and only when
    // requested.
    View root = inflater.inflate(R.layout.activity_edit_recipe_chinese, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRecipeChineseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editAppeal;
      EditText editAppeal = rootView.findViewById(id);
      if (editAppeal == null) {
        break missingId;
      }

      id = R.id.editDiagnosis;
      TextView editDiagnosis = rootView.findViewById(id);
      if (editDiagnosis == null) {
        break missingId;
      }

      id = R.id.includeChinese;
      // The include is first found as a plain View by its include id. A null here breaks out with
      // this id. Checks on the views inside the block are left to
      // IncludeRecipeChineseBinding.bind.
      View includeChineseView = rootView.findViewById(id);
      if (includeChineseView == null) {
        break missingId;
      }
      // The nested bind gets only the include's view, not the whole screen root.
      IncludeRecipeChineseBinding includeChinese = IncludeRecipeChineseBinding.bind(includeChineseView);

      id = R.id.editAdvice;
      EditText editAdvice = rootView.findViewById(id);
      if (editAdvice == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      // The nested binding is built before editAdvice and btnSend are looked up. A missing
      // editAdvice therefore still throws after the include has been bound.
      return new ActivityEditRecipeChineseBinding((LinearLayout) rootView, editAppeal, editDiagnosis, includeChinese, editAdvice, btnSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
