/*
 * Binds the item_vacancy_position_requirements layout to typed public fields: a header view, five
 * form controls, eight text labels and six linear containers. Either inflate overload creates the
 * tree and passes its root to bind. bind resolves all twenty children by id in a fixed order and
 * only then calls the private constructor, so every field of a returned instance holds a non-null
 * view. The instance keeps no other state, and each field matches the R.id entry of the same name.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.StandardFormControl;

public final class ItemVacancyPositionRequirementsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Five StandardFormControl children, each found by its matching R.id entry during bind.
   */
  @NonNull
  public final StandardFormControl itemEducation;

  @NonNull
  public final StandardFormControl itemExperience;

  @NonNull
  public final StandardFormControl itemLanguages;

  @NonNull
  public final StandardFormControl itemQualification;

  @NonNull
  public final StandardFormControl itemRequirements;

  /**
   * Eight text views; labelAcademicDegree and labelAcademicDegreeTitle are separate lookups with
   * separate ids.
   */
  @NonNull
  public final AppCompatTextView labelAcademicDegree;

  @NonNull
  public final AppCompatTextView labelAcademicDegreeTitle;

  @NonNull
  public final AppCompatTextView labelEducationalSpecialty;

  @NonNull
  public final AppCompatTextView labelKnowledgeRequirements;

  @NonNull
  public final AppCompatTextView labelOther;

  @NonNull
  public final AppCompatTextView labelPersonalQualities;

  @NonNull
  public final AppCompatTextView labelSkillsRequirements;

  @NonNull
  public final AppCompatTextView labelToolsAndEquipmentUsed;

  /**
   * Six LinearLayoutCompat containers, layoutContent among them; like every field here, each is
   * non-null once bind has returned.
   */
  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutKnowledgeRequirements;

  @NonNull
  public final LinearLayoutCompat layoutOther;

  @NonNull
  public final LinearLayoutCompat layoutPersonalQualities;

  @NonNull
  public final LinearLayoutCompat layoutSkillsRequirements;

  @NonNull
  public final LinearLayoutCompat layoutToolsAndEquipmentUsed;

  /**
   * The last view bind looks up. It is named in the error only when every earlier id was found.
   */
  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order must match the
   * field list: many parameters share a type, so a swapped pair would still compile but bind the
   * wrong views.
   */
  private ItemVacancyPositionRequirementsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StandardFormControl itemEducation, @NonNull StandardFormControl itemExperience,
      @NonNull StandardFormControl itemLanguages, @NonNull StandardFormControl itemQualification,
      @NonNull StandardFormControl itemRequirements, @NonNull AppCompatTextView labelAcademicDegree,
      @NonNull AppCompatTextView labelAcademicDegreeTitle,
      @NonNull AppCompatTextView labelEducationalSpecialty,
      @NonNull AppCompatTextView labelKnowledgeRequirements, @NonNull AppCompatTextView labelOther,
      @NonNull AppCompatTextView labelPersonalQualities,
      @NonNull AppCompatTextView labelSkillsRequirements,
      @NonNull AppCompatTextView labelToolsAndEquipmentUsed,
      @NonNull LinearLayoutCompat layoutContent,
      @NonNull LinearLayoutCompat layoutKnowledgeRequirements,
      @NonNull LinearLayoutCompat layoutOther, @NonNull LinearLayoutCompat layoutPersonalQualities,
      @NonNull LinearLayoutCompat layoutSkillsRequirements,
      @NonNull LinearLayoutCompat layoutToolsAndEquipmentUsed,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.itemEducation = itemEducation;
    this.itemExperience = itemExperience;
    this.itemLanguages = itemLanguages;
    this.itemQualification = itemQualification;
    this.itemRequirements = itemRequirements;
    this.labelAcademicDegree = labelAcademicDegree;
    this.labelAcademicDegreeTitle = labelAcademicDegreeTitle;
    this.labelEducationalSpecialty = labelEducationalSpecialty;
    this.labelKnowledgeRequirements = labelKnowledgeRequirements;
    this.labelOther = labelOther;
    this.labelPersonalQualities = labelPersonalQualities;
    this.labelSkillsRequirements = labelSkillsRequirements;
    this.labelToolsAndEquipmentUsed = labelToolsAndEquipmentUsed;
    this.layoutContent = layoutContent;
    this.layoutKnowledgeRequirements = layoutKnowledgeRequirements;
    this.layoutOther = layoutOther;
    this.layoutPersonalQualities = layoutPersonalQualities;
    this.layoutSkillsRequirements = layoutSkillsRequirements;
    this.layoutToolsAndEquipmentUsed = layoutToolsAndEquipmentUsed;
    this.viewHeader = viewHeader;
  }

  /**
   * Returns the same root that bind received, typed as LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater cannot build layout params for the root, so its XML
   * layout_width and layout_height are not applied until it is added to a container.
   */
  @NonNull
  public static ItemVacancyPositionRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyPositionRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and attaching happens
    // in the next step when asked.
    View root = inflater.inflate(R.layout.item_vacancy_position_requirements, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so the root is already inside parent when the ids are checked.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is this layout. It does no inflating and returns
   * a new wrapper on each call.
   */
  @NonNull
  public static ItemVacancyPositionRequirementsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the view that was not found. The return at the end is reached only when all twenty
    // lookups succeed.
    missingId: {
      // The lookup order follows the fields. When several ids are absent, the first in this order
      // is named: a layout missing both itemLanguages and viewHeader reports itemLanguages.
      id = R.id.itemEducation;
      StandardFormControl itemEducation = ViewBindings.findChildViewById(rootView, id);
      if (itemEducation == null) {
        break missingId;
      }

      id = R.id.itemExperience;
      StandardFormControl itemExperience = ViewBindings.findChildViewById(rootView, id);
      if (itemExperience == null) {
        break missingId;
      }

      id = R.id.itemLanguages;
      StandardFormControl itemLanguages = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguages == null) {
        break missingId;
      }

      id = R.id.itemQualification;
      StandardFormControl itemQualification = ViewBindings.findChildViewById(rootView, id);
      if (itemQualification == null) {
        break missingId;
      }

      id = R.id.itemRequirements;
      StandardFormControl itemRequirements = ViewBindings.findChildViewById(rootView, id);
      if (itemRequirements == null) {
        break missingId;
      }

      id = R.id.labelAcademicDegree;
      AppCompatTextView labelAcademicDegree = ViewBindings.findChildViewById(rootView, id);
      if (labelAcademicDegree == null) {
        break missingId;
      }

      id = R.id.labelAcademicDegreeTitle;
      AppCompatTextView labelAcademicDegreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelAcademicDegreeTitle == null) {
        break missingId;
      }

      id = R.id.labelEducationalSpecialty;
      AppCompatTextView labelEducationalSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (labelEducationalSpecialty == null) {
        break missingId;
      }

      id = R.id.labelKnowledgeRequirements;
      AppCompatTextView labelKnowledgeRequirements = ViewBindings.findChildViewById(rootView, id);
      if (labelKnowledgeRequirements == null) {
        break missingId;
      }

      id = R.id.labelOther;
      AppCompatTextView labelOther = ViewBindings.findChildViewById(rootView, id);
      if (labelOther == null) {
        break missingId;
      }

      id = R.id.labelPersonalQualities;
      AppCompatTextView labelPersonalQualities = ViewBindings.findChildViewById(rootView, id);
      if (labelPersonalQualities == null) {
        break missingId;
      }

      id = R.id.labelSkillsRequirements;
      AppCompatTextView labelSkillsRequirements = ViewBindings.findChildViewById(rootView, id);
      if (labelSkillsRequirements == null) {
        break missingId;
      }

      id = R.id.labelToolsAndEquipmentUsed;
      AppCompatTextView labelToolsAndEquipmentUsed = ViewBindings.findChildViewById(rootView, id);
      if (labelToolsAndEquipmentUsed == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutKnowledgeRequirements;
      LinearLayoutCompat layoutKnowledgeRequirements = ViewBindings.findChildViewById(rootView, id);
      if (layoutKnowledgeRequirements == null) {
        break missingId;
      }

      id = R.id.layoutOther;
      LinearLayoutCompat layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.layoutPersonalQualities;
      LinearLayoutCompat layoutPersonalQualities = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalQualities == null) {
        break missingId;
      }

      id = R.id.layoutSkillsRequirements;
      LinearLayoutCompat layoutSkillsRequirements = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkillsRequirements == null) {
        break missingId;
      }

      id = R.id.layoutToolsAndEquipmentUsed;
      LinearLayoutCompat layoutToolsAndEquipmentUsed = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolsAndEquipmentUsed == null) {
        break missingId;
      }

      // Final lookup; once it succeeds, all twenty views are known and the block ends in the
      // return below.
      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a LinearLayoutCompat. Any other
      // root type throws ClassCastException instead of the missing-view error.
      return new ItemVacancyPositionRequirementsBinding((LinearLayoutCompat) rootView,
          itemEducation, itemExperience, itemLanguages, itemQualification, itemRequirements,
          labelAcademicDegree, labelAcademicDegreeTitle, labelEducationalSpecialty,
          labelKnowledgeRequirements, labelOther, labelPersonalQualities, labelSkillsRequirements,
          labelToolsAndEquipmentUsed, layoutContent, layoutKnowledgeRequirements, layoutOther,
          layoutPersonalQualities, layoutSkillsRequirements, layoutToolsAndEquipmentUsed,
          viewHeader);
    }
    // getResourceName turns the stored int id into its package:type/entry form, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
