/*
 * Gives typed, non-null references to the twenty-eight child views of the
 * item_create_vacancy_position_requirements layout, whose root is a LinearLayoutCompat. inflate
 * inflates the layout, optionally adds it to a parent and passes the root to bind; bind can also
 * be called directly on an already inflated view. bind resolves every child id under that root in
 * a fixed order and throws on the first one that is absent, so an instance exists only when all
 * views were found. Apart from those final references and the root returned by getRoot, the class
 * holds no state and sets no listeners, text or visibility.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.HardSkillsInfoView;
import com.melrazo.core.presentation.view.Spinner;
import com.melrazo.core.presentation.view.SpinnerFormControl;
import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.employer.vacancies.R;

/**
 * A view binding class for the layout file {@code item_create_vacancy_position_requirements.xml}.
 * <p>
 * Provides direct access to the views defined in that specific layout resource.
 */
public final class ItemCreateVacancyPositionRequirementsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to LinearLayoutCompat in bind and returned as is by getRoot;
   * all public fields are its descendants.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The three text inputs are bound by ids of the same names. Like every public field here they
   * are final and non-null, because the constructor runs only after bind found all twenty-eight
   * views.
   */
  @NonNull
  public final TextInputView inputQualification;

  @NonNull
  public final TextInputView inputRequirements;

  @NonNull
  public final TextInputView inputWorkExperienceOther;

  /**
   * These two fields use the custom view types SpinnerFormControl and HardSkillsInfoView. bind
   * checks only that a view with the id exists and assigns it to the declared type, so the layout
   * must declare those exact types at these ids.
   */
  @NonNull
  public final SpinnerFormControl itemEducationalSpecialty;

  @NonNull
  public final HardSkillsInfoView itemHardSkillsInfo;

  /**
   * labelAddLanguage is typed as AppCompatTextView. Any click behavior for it must be attached by
   * the holder of the binding, since nothing here does so.
   */
  @NonNull
  public final AppCompatTextView labelAddLanguage;

  @NonNull
  public final AppCompatTextView labelRecommendedSkills;

  @NonNull
  public final AppCompatTextView labelSkills;

  /**
   * Each labelSkills field has a layoutSkills field with the same suffix: KnowledgeRequirements,
   * Other, PersonalQualities, Requirements and ToolsAndEquipmentUsed. The binding keeps each pair
   * as two independent references and links them in no way, so keeping a label in step with its
   * container is up to callers.
   */
  @NonNull
  public final AppCompatTextView labelSkillsKnowledgeRequirements;

  @NonNull
  public final AppCompatTextView labelSkillsOther;

  @NonNull
  public final AppCompatTextView labelSkillsPersonalQualities;

  @NonNull
  public final AppCompatTextView labelSkillsRequirements;

  @NonNull
  public final AppCompatTextView labelSkillsToolsAndEquipmentUsed;

  @NonNull
  public final AppCompatTextView labelWorkExperienceOther;

  /**
   * layoutAddSkillButton and layoutEditSkillButton are typed as LinearLayoutCompat containers, not
   * button widgets, so click handling and enabled state have to be applied to these containers.
   */
  @NonNull
  public final LinearLayoutCompat layoutAddSkillButton;

  /**
   * The same R.id.layoutContent and R.id.viewHeader ids are also used by the vacancy details
   * binding. Because each bind searches only beneath its own root, both layouts can reuse the ids
   * without one binding picking up the other's views.
   */
  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutEditSkillButton;

  /**
   * Container views held only as references; this class never adds or removes their children, so
   * any rows placed inside them belong to the caller.
   */
  @NonNull
  public final LinearLayoutCompat layoutLanguages;

  @NonNull
  public final LinearLayoutCompat layoutSkillsKnowledgeRequirements;

  @NonNull
  public final LinearLayoutCompat layoutSkillsOther;

  @NonNull
  public final LinearLayoutCompat layoutSkillsPersonalQualities;

  @NonNull
  public final LinearLayoutCompat layoutSkillsRequirements;

  @NonNull
  public final LinearLayoutCompat layoutSkillsToolsAndEquipmentUsed;

  @NonNull
  public final LinearLayoutCompat layoutWorkExperienceOther;

  /**
   * The three Spinner fields are the core Spinner view type, not the platform spinner, and are
   * bound by ids of the same names.
   */
  @NonNull
  public final Spinner spinnerAcademicDegree;

  @NonNull
  public final Spinner spinnerEducation;

  @NonNull
  public final Spinner spinnerWorkExperience;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * Private, so only bind can create an instance, and only after all twenty-eight lookups
   * succeeded. Its arguments follow the same order as those lookups.
   */
  private ItemCreateVacancyPositionRequirementsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputView inputQualification, @NonNull TextInputView inputRequirements,
      @NonNull TextInputView inputWorkExperienceOther,
      @NonNull SpinnerFormControl itemEducationalSpecialty,
      @NonNull HardSkillsInfoView itemHardSkillsInfo, @NonNull AppCompatTextView labelAddLanguage,
      @NonNull AppCompatTextView labelRecommendedSkills, @NonNull AppCompatTextView labelSkills,
      @NonNull AppCompatTextView labelSkillsKnowledgeRequirements,
      @NonNull AppCompatTextView labelSkillsOther,
      @NonNull AppCompatTextView labelSkillsPersonalQualities,
      @NonNull AppCompatTextView labelSkillsRequirements,
      @NonNull AppCompatTextView labelSkillsToolsAndEquipmentUsed,
      @NonNull AppCompatTextView labelWorkExperienceOther,
      @NonNull LinearLayoutCompat layoutAddSkillButton,
      @NonNull LinearLayoutCompat layoutContent,
      @NonNull LinearLayoutCompat layoutEditSkillButton,
      @NonNull LinearLayoutCompat layoutLanguages,
      @NonNull LinearLayoutCompat layoutSkillsKnowledgeRequirements,
      @NonNull LinearLayoutCompat layoutSkillsOther,
      @NonNull LinearLayoutCompat layoutSkillsPersonalQualities,
      @NonNull LinearLayoutCompat layoutSkillsRequirements,
      @NonNull LinearLayoutCompat layoutSkillsToolsAndEquipmentUsed,
      @NonNull LinearLayoutCompat layoutWorkExperienceOther, @NonNull Spinner spinnerAcademicDegree,
      @NonNull Spinner spinnerEducation, @NonNull Spinner spinnerWorkExperience,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.inputQualification = inputQualification;
    this.inputRequirements = inputRequirements;
    this.inputWorkExperienceOther = inputWorkExperienceOther;
    this.itemEducationalSpecialty = itemEducationalSpecialty;
    this.itemHardSkillsInfo = itemHardSkillsInfo;
    this.labelAddLanguage = labelAddLanguage;
    this.labelRecommendedSkills = labelRecommendedSkills;
    this.labelSkills = labelSkills;
    this.labelSkillsKnowledgeRequirements = labelSkillsKnowledgeRequirements;
    this.labelSkillsOther = labelSkillsOther;
    this.labelSkillsPersonalQualities = labelSkillsPersonalQualities;
    this.labelSkillsRequirements = labelSkillsRequirements;
    this.labelSkillsToolsAndEquipmentUsed = labelSkillsToolsAndEquipmentUsed;
    this.labelWorkExperienceOther = labelWorkExperienceOther;
    this.layoutAddSkillButton = layoutAddSkillButton;
    this.layoutContent = layoutContent;
    this.layoutEditSkillButton = layoutEditSkillButton;
    this.layoutLanguages = layoutLanguages;
    this.layoutSkillsKnowledgeRequirements = layoutSkillsKnowledgeRequirements;
    this.layoutSkillsOther = layoutSkillsOther;
    this.layoutSkillsPersonalQualities = layoutSkillsPersonalQualities;
    this.layoutSkillsRequirements = layoutSkillsRequirements;
    this.layoutSkillsToolsAndEquipmentUsed = layoutSkillsToolsAndEquipmentUsed;
    this.layoutWorkExperienceOther = layoutWorkExperienceOther;
    this.spinnerAcademicDegree = spinnerAcademicDegree;
    this.spinnerEducation = spinnerEducation;
    this.spinnerWorkExperience = spinnerWorkExperience;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateVacancyPositionRequirementsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no container layout params;
    // the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateVacancyPositionRequirementsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it. Attach is false
    // here so that attaching happens once, in the explicit step below, and never twice.
    View root = inflater.inflate(R.layout.item_create_vacancy_position_requirements, parent, false);
    // Precondition: with attachToParent true, parent must be non-null; a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks whether the root was attached or not, so a layout missing any of the
    // twenty-eight ids fails on first inflation.
    return bind(root);
  }

  @NonNull
  public static ItemCreateVacancyPositionRequirementsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block's last statement returns, so control reaches the code after it only through a
    // break. A break skips the constructor and leaves id holding the lookup that just failed.
    missingId: {
      // Lookups run in field-name order. When several views are absent, only the earliest in this
      // order is reported. Example: if labelSkills and spinnerEducation are both missing, the
      // error names labelSkills.
      id = R.id.inputQualification;
      TextInputView inputQualification = ViewBindings.findChildViewById(rootView, id);
      if (inputQualification == null) {
        break missingId;
      }

      id = R.id.inputRequirements;
      TextInputView inputRequirements = ViewBindings.findChildViewById(rootView, id);
      if (inputRequirements == null) {
        break missingId;
      }

      id = R.id.inputWorkExperienceOther;
      TextInputView inputWorkExperienceOther = ViewBindings.findChildViewById(rootView, id);
      if (inputWorkExperienceOther == null) {
        break missingId;
      }

      id = R.id.itemEducationalSpecialty;
      SpinnerFormControl itemEducationalSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (itemEducationalSpecialty == null) {
        break missingId;
      }

      id = R.id.itemHardSkillsInfo;
      HardSkillsInfoView itemHardSkillsInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemHardSkillsInfo == null) {
        break missingId;
      }

      id = R.id.labelAddLanguage;
      AppCompatTextView labelAddLanguage = ViewBindings.findChildViewById(rootView, id);
      if (labelAddLanguage == null) {
        break missingId;
      }

      id = R.id.labelRecommendedSkills;
      AppCompatTextView labelRecommendedSkills = ViewBindings.findChildViewById(rootView, id);
      if (labelRecommendedSkills == null) {
        break missingId;
      }

      id = R.id.labelSkills;
      AppCompatTextView labelSkills = ViewBindings.findChildViewById(rootView, id);
      if (labelSkills == null) {
        break missingId;
      }

      id = R.id.labelSkillsKnowledgeRequirements;
      AppCompatTextView labelSkillsKnowledgeRequirements = ViewBindings.findChildViewById(rootView, id);
      if (labelSkillsKnowledgeRequirements == null) {
        break missingId;
      }

      id = R.id.labelSkillsOther;
      AppCompatTextView labelSkillsOther = ViewBindings.findChildViewById(rootView, id);
      if (labelSkillsOther == null) {
        break missingId;
      }

      id = R.id.labelSkillsPersonalQualities;
      AppCompatTextView labelSkillsPersonalQualities = ViewBindings.findChildViewById(rootView, id);
      if (labelSkillsPersonalQualities == null) {
        break missingId;
      }

      id = R.id.labelSkillsRequirements;
      AppCompatTextView labelSkillsRequirements = ViewBindings.findChildViewById(rootView, id);
      if (labelSkillsRequirements == null) {
        break missingId;
      }

      id = R.id.labelSkillsToolsAndEquipmentUsed;
      AppCompatTextView labelSkillsToolsAndEquipmentUsed = ViewBindings.findChildViewById(rootView, id);
      if (labelSkillsToolsAndEquipmentUsed == null) {
        break missingId;
      }

      id = R.id.labelWorkExperienceOther;
      AppCompatTextView labelWorkExperienceOther = ViewBindings.findChildViewById(rootView, id);
      if (labelWorkExperienceOther == null) {
        break missingId;
      }

      id = R.id.layoutAddSkillButton;
      LinearLayoutCompat layoutAddSkillButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddSkillButton == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutEditSkillButton;
      LinearLayoutCompat layoutEditSkillButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditSkillButton == null) {
        break missingId;
      }

      id = R.id.layoutLanguages;
      LinearLayoutCompat layoutLanguages = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguages == null) {
        break missingId;
      }

      id = R.id.layoutSkillsKnowledgeRequirements;
      LinearLayoutCompat layoutSkillsKnowledgeRequirements = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkillsKnowledgeRequirements == null) {
        break missingId;
      }

      id = R.id.layoutSkillsOther;
      LinearLayoutCompat layoutSkillsOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkillsOther == null) {
        break missingId;
      }

      id = R.id.layoutSkillsPersonalQualities;
      LinearLayoutCompat layoutSkillsPersonalQualities = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkillsPersonalQualities == null) {
        break missingId;
      }

      id = R.id.layoutSkillsRequirements;
      LinearLayoutCompat layoutSkillsRequirements = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkillsRequirements == null) {
        break missingId;
      }

      id = R.id.layoutSkillsToolsAndEquipmentUsed;
      LinearLayoutCompat layoutSkillsToolsAndEquipmentUsed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkillsToolsAndEquipmentUsed == null) {
        break missingId;
      }

      id = R.id.layoutWorkExperienceOther;
      LinearLayoutCompat layoutWorkExperienceOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkExperienceOther == null) {
        break missingId;
      }

      id = R.id.spinnerAcademicDegree;
      Spinner spinnerAcademicDegree = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAcademicDegree == null) {
        break missingId;
      }

      id = R.id.spinnerEducation;
      Spinner spinnerEducation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEducation == null) {
        break missingId;
      }

      id = R.id.spinnerWorkExperience;
      Spinner spinnerWorkExperience = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWorkExperience == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups returned non-null. The cast makes a root of
      // any other type throw ClassCastException instead of the missing-view error.
      return new ItemCreateVacancyPositionRequirementsBinding((LinearLayoutCompat) rootView,
          inputQualification, inputRequirements, inputWorkExperienceOther,
          itemEducationalSpecialty, itemHardSkillsInfo, labelAddLanguage, labelRecommendedSkills,
          labelSkills, labelSkillsKnowledgeRequirements, labelSkillsOther,
          labelSkillsPersonalQualities, labelSkillsRequirements,
          labelSkillsToolsAndEquipmentUsed, labelWorkExperienceOther, layoutAddSkillButton,
          layoutContent, layoutEditSkillButton, layoutLanguages, layoutSkillsKnowledgeRequirements,
          layoutSkillsOther, layoutSkillsPersonalQualities, layoutSkillsRequirements,
          layoutSkillsToolsAndEquipmentUsed, layoutWorkExperienceOther, spinnerAcademicDegree,
          spinnerEducation, spinnerWorkExperience, viewHeader);
    }
    // Converts the numeric id to its full resource name of the form package:type/entry. If
    // layoutLanguages were the first missing id, the message would end with id/layoutLanguages
    // after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares it; an incomplete layout surfaces as a
    // runtime crash on first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
