/*
 * Binds the largest filter section, a LinearLayoutCompat root with fourteen required children:
 * eleven StandardFormControl views, two SwitchMaterial views and an AppCompatTextView. inflate
 * creates the tree and passes it to bind, which runs fourteen id lookups in a fixed order. bind
 * returns a binding only if every lookup succeeds; otherwise it throws with the resource name of
 * the first id it could not find. The fields are final and set once by the private constructor, so
 * code holding a binding can use all fourteen views without null checks.
 */
package com.melrazo.candidate.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.candidate.vacancies.R;
import com.melrazo.core.presentation.view.StandardFormControl;

/**
 * Instances come only from bind. Adding a view to this class means adding a field, a constructor
 * parameter, its assignment and a lookup in bind, and passing the new view in the matching
 * constructor position.
 */
public final class FragmentVacancyFilterRequirementBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StandardFormControl fragmentVacancyFilterArea;

  @NonNull
  public final StandardFormControl fragmentVacancyFilterEducation;

  @NonNull
  public final StandardFormControl fragmentVacancyFilterExperience;

  @NonNull
  public final SwitchMaterial fragmentVacancyFilterExperiencedStaffSwitch;

  @NonNull
  public final StandardFormControl fragmentVacancyFilterOccupationType;

  @NonNull
  public final StandardFormControl fragmentVacancyFilterPublicationSource;

  @NonNull
  public final AppCompatTextView fragmentVacancyFilterRequirements;

  @NonNull
  public final StandardFormControl fragmentVacancyFilterScheduleType;

  @NonNull
  public final StandardFormControl fragmentVacancyFilterSkills;

  @NonNull
  public final StandardFormControl itemAcademicDegree;

  @NonNull
  public final StandardFormControl itemBenefits;

  @NonNull
  public final StandardFormControl itemDriverLicense;

  @NonNull
  public final StandardFormControl itemShiftType;

  @NonNull
  public final SwitchMaterial switchHighRatingRequired;

  /**
   * Eleven parameters share the type StandardFormControl, so passing two of them in swapped order
   * compiles and runs but leaves the fields pointing at the wrong views. The call in bind must
   * follow this parameter order exactly.
   */
  private FragmentVacancyFilterRequirementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StandardFormControl fragmentVacancyFilterArea,
      @NonNull StandardFormControl fragmentVacancyFilterEducation,
      @NonNull StandardFormControl fragmentVacancyFilterExperience,
      @NonNull SwitchMaterial fragmentVacancyFilterExperiencedStaffSwitch,
      @NonNull StandardFormControl fragmentVacancyFilterOccupationType,
      @NonNull StandardFormControl fragmentVacancyFilterPublicationSource,
      @NonNull AppCompatTextView fragmentVacancyFilterRequirements,
      @NonNull StandardFormControl fragmentVacancyFilterScheduleType,
      @NonNull StandardFormControl fragmentVacancyFilterSkills,
      @NonNull StandardFormControl itemAcademicDegree, @NonNull StandardFormControl itemBenefits,
      @NonNull StandardFormControl itemDriverLicense, @NonNull StandardFormControl itemShiftType,
      @NonNull SwitchMaterial switchHighRatingRequired) {
    this.rootView = rootView;
    this.fragmentVacancyFilterArea = fragmentVacancyFilterArea;
    this.fragmentVacancyFilterEducation = fragmentVacancyFilterEducation;
    this.fragmentVacancyFilterExperience = fragmentVacancyFilterExperience;
    this.fragmentVacancyFilterExperiencedStaffSwitch = fragmentVacancyFilterExperiencedStaffSwitch;
    this.fragmentVacancyFilterOccupationType = fragmentVacancyFilterOccupationType;
    this.fragmentVacancyFilterPublicationSource = fragmentVacancyFilterPublicationSource;
    this.fragmentVacancyFilterRequirements = fragmentVacancyFilterRequirements;
    this.fragmentVacancyFilterScheduleType = fragmentVacancyFilterScheduleType;
    this.fragmentVacancyFilterSkills = fragmentVacancyFilterSkills;
    this.itemAcademicDegree = itemAcademicDegree;
    this.itemBenefits = itemBenefits;
    this.itemDriverLicense = itemDriverLicense;
    this.itemShiftType = itemShiftType;
    this.switchHighRatingRequired = switchHighRatingRequired;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // The root returned is the same object bind received, already cast once in bind.
    return rootView;
  }

  @NonNull
  public static FragmentVacancyFilterRequirementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are dropped and the view is returned unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyFilterRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, and attaching is left to the next step
    // so root stays the layout's root. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_vacancy_filter_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyFilterRequirementBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_vacancy_filter_area;
      // The assignment narrows the generic result, so a view found with this id but of another
      // class throws ClassCastException instead of reaching the missing-id path.
      StandardFormControl fragmentVacancyFilterArea = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterArea == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_filter_education;
      StandardFormControl fragmentVacancyFilterEducation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterEducation == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_filter_experience;
      StandardFormControl fragmentVacancyFilterExperience = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterExperience == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_filter_experienced_staff_switch;
      SwitchMaterial fragmentVacancyFilterExperiencedStaffSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterExperiencedStaffSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_filter_occupation_type;
      StandardFormControl fragmentVacancyFilterOccupationType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterOccupationType == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_filter_publication_source;
      StandardFormControl fragmentVacancyFilterPublicationSource = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterPublicationSource == null) {
        break missingId;
      }

      // This is the only AppCompatTextView in the set; a view with this id that is not an
      // AppCompatTextView fails the cast at this assignment.
      id = R.id.fragment_vacancy_filter_requirements;
      AppCompatTextView fragmentVacancyFilterRequirements = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterRequirements == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_filter_schedule_type;
      StandardFormControl fragmentVacancyFilterScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterScheduleType == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_filter_skills;
      StandardFormControl fragmentVacancyFilterSkills = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterSkills == null) {
        break missingId;
      }

      // The ids from here on use a camelCase style unlike the prefixed ones above, and the fields
      // bound to them carry the same names.
      id = R.id.itemAcademicDegree;
      StandardFormControl itemAcademicDegree = ViewBindings.findChildViewById(rootView, id);
      if (itemAcademicDegree == null) {
        break missingId;
      }

      id = R.id.itemBenefits;
      StandardFormControl itemBenefits = ViewBindings.findChildViewById(rootView, id);
      if (itemBenefits == null) {
        break missingId;
      }

      id = R.id.itemDriverLicense;
      StandardFormControl itemDriverLicense = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverLicense == null) {
        break missingId;
      }

      id = R.id.itemShiftType;
      StandardFormControl itemShiftType = ViewBindings.findChildViewById(rootView, id);
      if (itemShiftType == null) {
        break missingId;
      }

      // This is the last of fourteen checks. They run in sequence with none skipped, so a layout
      // missing several of these views is reported one id at a time, each run showing the earliest
      // missing one.
      id = R.id.switchHighRatingRequired;
      SwitchMaterial switchHighRatingRequired = ViewBindings.findChildViewById(rootView, id);
      if (switchHighRatingRequired == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded here; the root cast throws ClassCastException unless
      // the view passed to bind is a LinearLayoutCompat.
      return new FragmentVacancyFilterRequirementBinding((LinearLayoutCompat) rootView,
          fragmentVacancyFilterArea, fragmentVacancyFilterEducation, fragmentVacancyFilterExperience,
          fragmentVacancyFilterExperiencedStaffSwitch, fragmentVacancyFilterOccupationType,
          fragmentVacancyFilterPublicationSource, fragmentVacancyFilterRequirements,
          fragmentVacancyFilterScheduleType, fragmentVacancyFilterSkills, itemAcademicDegree,
          itemBenefits, itemDriverLicense, itemShiftType, switchHighRatingRequired);
    }
    // Example: area, education and experience are found but the experienced staff switch is not,
    // so id is R.id.fragment_vacancy_filter_experienced_staff_switch and its resource name is
    // concatenated after the fixed prefix. getResourceName throws Resources.NotFoundException for
    // an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
