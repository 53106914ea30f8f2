/*
 * Gives typed access to the child views of the layout for a vacancy's performer requirements: text
 * inputs, a specialty control, a hard-skills view, labels, nested LinearLayoutCompat sections,
 * three spinners and a header. Both inflate overloads end in bind, which looks up each of the
 * twenty-eight children by id in declaration order. It builds the object only if every lookup
 * succeeds, and otherwise throws with the first missing id. Callers then read the public final
 * fields directly. The fields never change after construction, so re-inflating or rebinding means
 * creating a new instance.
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

public final class ItemVacancyRequirementsForPerformerBinding implements ViewBinding {
  /**
   * This holds the same view object that bind received, narrowed to LinearLayoutCompat. getRoot
   * returns it as is.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each of the public view fields is set once in the constructor from what bind found and is
   * never reassigned.
   */
  @NonNull
  public final TextInputView inputQualification;

  @NonNull
  public final TextInputView inputRequirements;

  @NonNull
  public final TextInputView inputWorkExperienceOther;

  /**
   * The declared type must match the view's class in the layout. The lookup result is cast to this
   * type, so a different class under the same id fails in bind.
   */
  @NonNull
  public final SpinnerFormControl itemEducationalSpecialty;

  @NonNull
  public final HardSkillsInfoView itemHardSkillsInfo;

  /**
   * These labels and the layout fields that follow are only handed out. This class never changes
   * their text or visibility.
   */
  @NonNull
  public final AppCompatTextView labelAddLanguage;

  @NonNull
  public final AppCompatTextView labelRecommendedSkills;

  @NonNull
  public final AppCompatTextView labelSkills;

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

  @NonNull
  public final LinearLayoutCompat layoutAddSkillButton;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutEditSkillButton;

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
   * Spinner here is the class imported from the core view package, so these three ids must resolve
   * to views of that class.
   */
  @NonNull
  public final Spinner spinnerAcademicDegree;

  @NonNull
  public final Spinner spinnerEducation;

  @NonNull
  public final Spinner spinnerWorkExperience;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemVacancyRequirementsForPerformerBinding(@NonNull LinearLayoutCompat rootView,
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
      @NonNull LinearLayoutCompat layoutContent, @NonNull LinearLayoutCompat layoutEditSkillButton,
      @NonNull LinearLayoutCompat layoutLanguages,
      @NonNull LinearLayoutCompat layoutSkillsKnowledgeRequirements,
      @NonNull LinearLayoutCompat layoutSkillsOther,
      @NonNull LinearLayoutCompat layoutSkillsPersonalQualities,
      @NonNull LinearLayoutCompat layoutSkillsRequirements,
      @NonNull LinearLayoutCompat layoutSkillsToolsAndEquipmentUsed,
      @NonNull LinearLayoutCompat layoutWorkExperienceOther,
      @NonNull Spinner spinnerAcademicDegree, @NonNull Spinner spinnerEducation,
      @NonNull Spinner spinnerWorkExperience, @NonNull FormHeaderView viewHeader) {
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
  public static ItemVacancyRequirementsForPerformerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attach false returns the root detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyRequirementsForPerformerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching is
    // done below, so the method returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_vacancy_requirements_for_performer, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    // Binding happens after any attach, so a layout missing a child can already have been added to
    // the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemVacancyRequirementsForPerformerBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      // id is assigned before every lookup. That way, when a lookup fails, the code after the
      // block reads the id of that failed view and not one from an earlier step.
      id = R.id.inputQualification;
      // findChildViewById is generic, so its result is cast to TextInputView when assigned here. A
      // view of another class under this id throws ClassCastException, not the missing-view
      // exception below.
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
      // The hard-skills view is resolved like any other child. Nothing here fills it; it only has
      // to exist under this id.
      HardSkillsInfoView itemHardSkillsInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemHardSkillsInfo == null) {
        break missingId;
      }

      // Only the first failure is reported. If both labelAddLanguage and labelSkills are missing,
      // the message names labelAddLanguage and the later lookups never run.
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

      // The layout lookups keep the same pattern: assign id, look up, leave the block on null.
      // Reordering them changes which id a broken layout reports, not the result when all are
      // present.
      id = R.id.layoutAddSkillButton;
      LinearLayoutCompat layoutAddSkillButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddSkillButton == null) {
        break missingId;
      }

      // layoutContent is looked up under rootView like the others, even though some of these views
      // may sit inside it. The lookup does not require a view to be a direct child.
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

      // Each spinner lookup is cast to the core Spinner type. A platform spinner placed under this
      // id would fail the cast.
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

      // viewHeader is checked last, so a layout missing only the header still runs all
      // twenty-seven earlier lookups before failing.
      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat runs only when every child was found. A root of another
      // class throws ClassCastException here, after all the lookups.
      return new ItemVacancyRequirementsForPerformerBinding((LinearLayoutCompat) rootView,
          inputQualification, inputRequirements, inputWorkExperienceOther, itemEducationalSpecialty,
          itemHardSkillsInfo, labelAddLanguage, labelRecommendedSkills, labelSkills,
          labelSkillsKnowledgeRequirements, labelSkillsOther, labelSkillsPersonalQualities,
          labelSkillsRequirements, labelSkillsToolsAndEquipmentUsed, labelWorkExperienceOther,
          layoutAddSkillButton, layoutContent, layoutEditSkillButton, layoutLanguages,
          layoutSkillsKnowledgeRequirements, layoutSkillsOther, layoutSkillsPersonalQualities,
          layoutSkillsRequirements, layoutSkillsToolsAndEquipmentUsed, layoutWorkExperienceOther,
          spinnerAcademicDegree, spinnerEducation, spinnerWorkExperience, viewHeader);
    }
    // Only reached by leaving the block early. getResourceName gives the "package:id/name" form,
    // so a missing qualification input shows a name ending in "id/inputQualification".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException with the resource name appended. Callers that catch it
    // see which view the layout lacks, not a generic null error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
