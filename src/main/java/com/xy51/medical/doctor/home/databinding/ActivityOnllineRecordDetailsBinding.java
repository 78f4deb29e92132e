/*
 * Binds the activity_onlline_record_details layout, whose root is a NestedScrollView, to a holder
 * that exposes twenty-eight child views as public final fields: text views, two
 * UnderlinedTextViews, a BLButton, a BLTextView, two LinearLayoutCompat containers and a
 * RecyclerView. The inflate overloads create the tree and delegate to bind. bind looks up every
 * child in a fixed order and builds the holder only when all are present. If any child is absent,
 * nothing is returned and a NullPointerException names the first missing id. The caller owns the
 * returned views and fills them in.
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

import com.noober.background.view.BLButton;
import com.noober.background.view.BLTextView;
import com.xy51.medical.doctor.home.R;
import com.xy51.medical.doctor.home.view.UnderlinedTextView;

/**
 * Holds no state beyond the view references; every field is assigned exactly once by the
 * constructor, which only bind calls.
 */
public final class ActivityOnllineRecordDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView allergicHistory;

  @NonNull
  public final UnderlinedTextView checkDocuments;

  @NonNull
  public final TextView checkDocumentsTitle;

  @NonNull
  public final TextView chiefComplaint;

  @NonNull
  public final TextView conditions;

  @NonNull
  public final TextView diagnosis;

  @NonNull
  public final TextView doctorAdvice;

  @NonNull
  public final TextView familyhis;

  @NonNull
  public final TextView fpFertility;

  @NonNull
  public final BLButton generateElectronicMedicalRecord;

  @NonNull
  public final TextView historyContent;

  @NonNull
  public final UnderlinedTextView imgUrl;

  @NonNull
  public final TextView imgUrlTitle;

  @NonNull
  public final TextView isDiabetes;

  @NonNull
  public final TextView isDislipidemia;

  @NonNull
  public final TextView isDrink;

  @NonNull
  public final TextView isFeritin;

  @NonNull
  public final TextView isSmoking;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llContentContainer;

  @NonNull
  public final TextView medicalInstitutions;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView piHistory;

  @NonNull
  public final RecyclerView rvTableLayout;

  @NonNull
  public final BLTextView seeElectronicMedicalRecord;

  @NonNull
  public final TextView seeElectronicMedicalRecordContent;

  @NonNull
  public final TextView symptomaticType;

  @NonNull
  public final TextView ttOpinion;

  /**
   * Parameters arrive in the same order bind finds them, so adding a view to the layout means
   * adding it here, to the field list, to the assignments and to bind's lookup chain together.
   */
  private ActivityOnllineRecordDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView allergicHistory, @NonNull UnderlinedTextView checkDocuments,
      @NonNull TextView checkDocumentsTitle, @NonNull TextView chiefComplaint,
      @NonNull TextView conditions, @NonNull TextView diagnosis, @NonNull TextView doctorAdvice,
      @NonNull TextView familyhis, @NonNull TextView fpFertility,
      @NonNull BLButton generateElectronicMedicalRecord, @NonNull TextView historyContent,
      @NonNull UnderlinedTextView imgUrl, @NonNull TextView imgUrlTitle,
      @NonNull TextView isDiabetes, @NonNull TextView isDislipidemia, @NonNull TextView isDrink,
      @NonNull TextView isFeritin, @NonNull TextView isSmoking,
      @NonNull LinearLayoutCompat llContent, @NonNull LinearLayoutCompat llContentContainer,
      @NonNull TextView medicalInstitutions, @NonNull TextView noData, @NonNull TextView piHistory,
      @NonNull RecyclerView rvTableLayout, @NonNull BLTextView seeElectronicMedicalRecord,
      @NonNull TextView seeElectronicMedicalRecordContent, @NonNull TextView symptomaticType,
      @NonNull TextView ttOpinion) {
    this.rootView = rootView;
    this.allergicHistory = allergicHistory;
    this.checkDocuments = checkDocuments;
    this.checkDocumentsTitle = checkDocumentsTitle;
    this.chiefComplaint = chiefComplaint;
    this.conditions = conditions;
    this.diagnosis = diagnosis;
    this.doctorAdvice = doctorAdvice;
    this.familyhis = familyhis;
    this.fpFertility = fpFertility;
    this.generateElectronicMedicalRecord = generateElectronicMedicalRecord;
    this.historyContent = historyContent;
    this.imgUrl = imgUrl;
    this.imgUrlTitle = imgUrlTitle;
    this.isDiabetes = isDiabetes;
    this.isDislipidemia = isDislipidemia;
    this.isDrink = isDrink;
    this.isFeritin = isFeritin;
    this.isSmoking = isSmoking;
    this.llContent = llContent;
    this.llContentContainer = llContentContainer;
    this.medicalInstitutions = medicalInstitutions;
    this.noData = noData;
    this.piHistory = piHistory;
    this.rvTableLayout = rvTableLayout;
    this.seeElectronicMedicalRecord = seeElectronicMedicalRecord;
    this.seeElectronicMedicalRecordContent = seeElectronicMedicalRecordContent;
    this.symptomaticType = symptomaticType;
    this.ttOpinion = ttOpinion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnllineRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching; the root then
    // carries only the layout params its XML implies.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnllineRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent produce layout params for the scroll
    // view without adding it, so root is always the NestedScrollView itself.
    View root = inflater.inflate(R.layout.activity_onlline_record_details, parent, false);
    // addView on a null parent would throw, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnllineRecordDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before the null check. That way, the break always leaves id
    // holding the one that failed.
    missingId: {
      id = R.id.allergicHistory;
      // findViewById searches rootView and all of its descendants, so the id may sit at any depth
      // inside the scroll view.
      TextView allergicHistory = rootView.findViewById(id);
      if (allergicHistory == null) {
        break missingId;
      }

      id = R.id.checkDocuments;
      // findViewById's result is cast to UnderlinedTextView on assignment; a different view class
      // under this id throws ClassCastException instead of reaching the null check.
      UnderlinedTextView checkDocuments = rootView.findViewById(id);
      if (checkDocuments == null) {
        break missingId;
      }

      id = R.id.checkDocumentsTitle;
      TextView checkDocumentsTitle = rootView.findViewById(id);
      if (checkDocumentsTitle == null) {
        break missingId;
      }

      id = R.id.chiefComplaint;
      TextView chiefComplaint = rootView.findViewById(id);
      if (chiefComplaint == null) {
        break missingId;
      }

      id = R.id.conditions;
      TextView conditions = rootView.findViewById(id);
      if (conditions == null) {
        break missingId;
      }

      id = R.id.diagnosis;
      TextView diagnosis = rootView.findViewById(id);
      if (diagnosis == null) {
        break missingId;
      }

      id = R.id.doctorAdvice;
      TextView doctorAdvice = rootView.findViewById(id);
      if (doctorAdvice == null) {
        break missingId;
      }

      id = R.id.familyhis;
      TextView familyhis = rootView.findViewById(id);
      if (familyhis == null) {
        break missingId;
      }

      id = R.id.fpFertility;
      TextView fpFertility = rootView.findViewById(id);
      if (fpFertility == null) {
        break missingId;
      }

      id = R.id.generateElectronicMedicalRecord;
      // Like the UnderlinedTextView lookups, this assignment casts to BLButton, so the layout must
      // declare that exact class (or a subclass) for this id.
      BLButton generateElectronicMedicalRecord = rootView.findViewById(id);
      if (generateElectronicMedicalRecord == null) {
        break missingId;
      }

      id = R.id.historyContent;
      TextView historyContent = rootView.findViewById(id);
      if (historyContent == null) {
        break missingId;
      }

      id = R.id.imgUrl;
      UnderlinedTextView imgUrl = rootView.findViewById(id);
      if (imgUrl == null) {
        break missingId;
      }

      id = R.id.imgUrlTitle;
      TextView imgUrlTitle = rootView.findViewById(id);
      if (imgUrlTitle == null) {
        break missingId;
      }

      id = R.id.isDiabetes;
      TextView isDiabetes = rootView.findViewById(id);
      if (isDiabetes == null) {
        break missingId;
      }

      id = R.id.isDislipidemia;
      TextView isDislipidemia = rootView.findViewById(id);
      if (isDislipidemia == null) {
        break missingId;
      }

      id = R.id.isDrink;
      TextView isDrink = rootView.findViewById(id);
      if (isDrink == null) {
        break missingId;
      }

      id = R.id.isFeritin;
      TextView isFeritin = rootView.findViewById(id);
      if (isFeritin == null) {
        break missingId;
      }

      id = R.id.isSmoking;
      TextView isSmoking = rootView.findViewById(id);
      if (isSmoking == null) {
        break missingId;
      }

      id = R.id.llContent;
      // llContent and llContentContainer are both required; a layout that drops either wrapper
      // fails the whole bind, not just that field.
      LinearLayoutCompat llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llContentContainer;
      LinearLayoutCompat llContentContainer = rootView.findViewById(id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.medicalInstitutions;
      TextView medicalInstitutions = rootView.findViewById(id);
      if (medicalInstitutions == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.piHistory;
      TextView piHistory = rootView.findViewById(id);
      if (piHistory == null) {
        break missingId;
      }

      id = R.id.rvTableLayout;
      // The RecyclerView is only located here; its adapter and layout manager must be set by the
      // caller before it shows rows.
      RecyclerView rvTableLayout = rootView.findViewById(id);
      if (rvTableLayout == null) {
        break missingId;
      }

      id = R.id.seeElectronicMedicalRecord;
      BLTextView seeElectronicMedicalRecord = rootView.findViewById(id);
      if (seeElectronicMedicalRecord == null) {
        break missingId;
      }

      id = R.id.seeElectronicMedicalRecordContent;
      TextView seeElectronicMedicalRecordContent = rootView.findViewById(id);
      if (seeElectronicMedicalRecordContent == null) {
        break missingId;
      }

      id = R.id.symptomaticType;
      TextView symptomaticType = rootView.findViewById(id);
      if (symptomaticType == null) {
        break missingId;
      }

      // This is the last check. A tree missing several ids, say noData and ttOpinion, reports only
      // noData, because the chain stops at the first gap.
      id = R.id.ttOpinion;
      TextView ttOpinion = rootView.findViewById(id);
      if (ttOpinion == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after every child lookup has passed, so a wrong
      // root type surfaces here as ClassCastException rather than a missing-id message.
      return new ActivityOnllineRecordDetailsBinding((NestedScrollView) rootView, allergicHistory,
          checkDocuments, checkDocumentsTitle, chiefComplaint, conditions, diagnosis, doctorAdvice,
          familyhis, fpFertility, generateElectronicMedicalRecord, historyContent, imgUrl,
          imgUrlTitle, isDiabetes, isDislipidemia, isDrink, isFeritin, isSmoking, llContent,
          llContentContainer, medicalInstitutions, noData, piHistory, rvTableLayout,
          seeElectronicMedicalRecord, seeElectronicMedicalRecordContent, symptomaticType, ttOpinion);
    }
    // Reached only through a break; id then names the failed lookup, and getResourceName turns it
    // into package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
