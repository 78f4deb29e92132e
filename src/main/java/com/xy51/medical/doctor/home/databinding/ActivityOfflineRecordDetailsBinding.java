/*
 * Binds the activity_offline_record_details layout, whose root is a NestedScrollView. bind finds
 * 18 child views by ID in a fixed order and passes them with the root to the private constructor.
 * If any lookup fails, bind throws and names the ID, so every public field of a constructed
 * instance is non-null. Callers show getRoot and fill the text and list views through the fields.
 */
package com.xy51.medical.doctor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xy51.medical.doctor.home.R;

public final class ActivityOfflineRecordDetailsBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot narrows the View declared by ViewBinding to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The first of fourteen TextView fields; sharing one type, they differ only by ID, and the
   * implicit cast in bind accepts any TextView subclass found under that ID.
   */
  @NonNull
  public final TextView allergicHistory;

  @NonNull
  public final TextView assessmentDesc;

  @NonNull
  public final TextView chiefComplaint;

  @NonNull
  public final TextView diagnosis;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView familyHistory;

  @NonNull
  public final TextView healthGuidance;

  @NonNull
  public final TextView historyContent;

  @NonNull
  public final TextView hospitalName;

  /**
   * The only LinearLayoutCompat field; its class must match the layout, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final TextView objectiveHistoryDesc;

  @NonNull
  public final TextView piHistory;

  /**
   * One of three RecyclerViews here; none gets an adapter or layout manager from this class, and
   * without both it draws nothing.
   */
  @NonNull
  public final RecyclerView rvObjectiveOffline;

  @NonNull
  public final RecyclerView rvRecipeList;

  @NonNull
  public final RecyclerView rvTableLayout;

  @NonNull
  public final TextView symptom;

  /**
   * Required like every other view, so the layout must contain it even when it is meant to stay
   * hidden; findViewById still finds views whose visibility is GONE.
   */
  @NonNull
  public final TextView tvObjectiveOfflineNoData;

  @NonNull
  public final TextView tvRecipeListNoData;

  /**
   * Arguments are matched by position, and many are TextViews, so the call in bind must follow
   * this exact order or text lands in the wrong view without any compile error.
   */
  private ActivityOfflineRecordDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView allergicHistory, @NonNull TextView assessmentDesc,
      @NonNull TextView chiefComplaint, @NonNull TextView diagnosis, @NonNull TextView doctorName,
      @NonNull TextView familyHistory, @NonNull TextView healthGuidance,
      @NonNull TextView historyContent, @NonNull TextView hospitalName,
      @NonNull LinearLayoutCompat llContent, @NonNull TextView objectiveHistoryDesc,
      @NonNull TextView piHistory, @NonNull RecyclerView rvObjectiveOffline,
      @NonNull RecyclerView rvRecipeList, @NonNull RecyclerView rvTableLayout,
      @NonNull TextView symptom, @NonNull TextView tvObjectiveOfflineNoData,
      @NonNull TextView tvRecipeListNoData) {
    this.rootView = rootView;
    this.allergicHistory = allergicHistory;
    this.assessmentDesc = assessmentDesc;
    this.chiefComplaint = chiefComplaint;
    this.diagnosis = diagnosis;
    this.doctorName = doctorName;
    this.familyHistory = familyHistory;
    this.healthGuidance = healthGuidance;
    this.historyContent = historyContent;
    this.hospitalName = hospitalName;
    this.llContent = llContent;
    this.objectiveHistoryDesc = objectiveHistoryDesc;
    this.piHistory = piHistory;
    this.rvObjectiveOffline = rvObjectiveOffline;
    this.rvRecipeList = rvRecipeList;
    this.rvTableLayout = rvTableLayout;
    this.symptom = symptom;
    this.tvObjectiveOfflineNoData = tvObjectiveOfflineNoData;
    this.tvRecipeListNoData = tvRecipeListNoData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the reference stored by the constructor, the same view that was given to bind.
    return rootView;
  }

  @NonNull
  public static ActivityOfflineRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, but attachToRoot is false, so the returned
    // view is the NestedScrollView itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_offline_record_details, parent, false);
    // With true and a null parent this throws NullPointerException; when it succeeds, the root is
    // attached before bind checks any IDs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineRecordDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one breaks out and its ID is reported.
    int id;
    // Lookups run alphabetically by ID. If diagnosis and symptom were both absent, diagnosis, the
    // fourth lookup, is reported and symptom is never checked.
    missingId: {
      id = R.id.allergicHistory;
      TextView allergicHistory = rootView.findViewById(id);
      if (allergicHistory == null) {
        break missingId;
      }

      id = R.id.assessmentDesc;
      TextView assessmentDesc = rootView.findViewById(id);
      if (assessmentDesc == null) {
        break missingId;
      }

      id = R.id.chiefComplaint;
      TextView chiefComplaint = rootView.findViewById(id);
      if (chiefComplaint == null) {
        break missingId;
      }

      id = R.id.diagnosis;
      TextView diagnosis = rootView.findViewById(id);
      if (diagnosis == null) {
        break missingId;
      }

      id = R.id.doctorName;
      TextView doctorName = rootView.findViewById(id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.familyHistory;
      TextView familyHistory = rootView.findViewById(id);
      if (familyHistory == null) {
        break missingId;
      }

      id = R.id.healthGuidance;
      TextView healthGuidance = rootView.findViewById(id);
      if (healthGuidance == null) {
        break missingId;
      }

      id = R.id.historyContent;
      TextView historyContent = rootView.findViewById(id);
      if (historyContent == null) {
        break missingId;
      }

      id = R.id.hospitalName;
      TextView hospitalName = rootView.findViewById(id);
      if (hospitalName == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.objectiveHistoryDesc;
      TextView objectiveHistoryDesc = rootView.findViewById(id);
      if (objectiveHistoryDesc == null) {
        break missingId;
      }

      id = R.id.piHistory;
      TextView piHistory = rootView.findViewById(id);
      if (piHistory == null) {
        break missingId;
      }

      id = R.id.rvObjectiveOffline;
      RecyclerView rvObjectiveOffline = rootView.findViewById(id);
      if (rvObjectiveOffline == null) {
        break missingId;
      }

      id = R.id.rvRecipeList;
      RecyclerView rvRecipeList = rootView.findViewById(id);
      if (rvRecipeList == null) {
        break missingId;
      }

      id = R.id.rvTableLayout;
      RecyclerView rvTableLayout = rootView.findViewById(id);
      if (rvTableLayout == null) {
        break missingId;
      }

      id = R.id.symptom;
      TextView symptom = rootView.findViewById(id);
      if (symptom == null) {
        break missingId;
      }

      id = R.id.tvObjectiveOfflineNoData;
      TextView tvObjectiveOfflineNoData = rootView.findViewById(id);
      if (tvObjectiveOfflineNoData == null) {
        break missingId;
      }

      id = R.id.tvRecipeListNoData;
      TextView tvRecipeListNoData = rootView.findViewById(id);
      if (tvRecipeListNoData == null) {
        break missingId;
      }

      // The cast runs after all 18 lookups pass; a root that is not a NestedScrollView throws
      // ClassCastException here instead of the missing-view message.
      return new ActivityOfflineRecordDetailsBinding((NestedScrollView) rootView, allergicHistory,
          assessmentDesc, chiefComplaint, diagnosis, doctorName, familyHistory, healthGuidance,
          historyContent, hospitalName, llContent, objectiveHistoryDesc, piHistory,
          rvObjectiveOffline, rvRecipeList, rvTableLayout, symptom, tvObjectiveOfflineNoData,
          tvRecipeListNoData);
    }
    // Only a break reaches this line; id holds the ID of the failed lookup, and getResourceName
    // renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
