/*
 * Gives typed access to the sixteen views of the requirements filter layout: eleven form controls,
 * four switches and a title, under a LinearLayoutCompat root. Both inflate overloads inflate the
 * layout and hand its root to bind, and bind can also be called on an existing view of this
 * layout. bind resolves every id in a fixed order and builds the object only after all sixteen
 * lookups succeed. As a result, each public field is non-null and final for the life of the
 * binding. The first failed lookup ends the method with an exception that names the missing id.
 */
package com.melrazo.employer.candidates.databinding;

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
import com.melrazo.core.presentation.view.StandardFormControl;
import com.melrazo.employer.candidates.R;

public final class FragmentCandidatesFilterRequirementsMergeBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which narrows the return type so callers receive a
   * LinearLayoutCompat without casting.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The StandardFormControl fields are typed by the class the layout declares for each id. A
   * lookup that finds a view of another class fails with ClassCastException when it is assigned in
   * bind.
   */
  @NonNull
  public final StandardFormControl fragmentFilterBusinessArea;

  @NonNull
  public final StandardFormControl fragmentFilterChildPresence;

  @NonNull
  public final StandardFormControl fragmentFilterDrivingLicense;

  @NonNull
  public final StandardFormControl fragmentFilterEducation;

  @NonNull
  public final StandardFormControl fragmentFilterExperience;

  /**
   * The four SwitchMaterial fields are found the same way as the form controls.
   * switchAcademicDegree is read from an id written in a different naming style,
   * R.id.switchAcademicDegree, so a rename must change that exact id.
   */
  @NonNull
  public final SwitchMaterial fragmentFilterExperiencedStaffSwitch;

  @NonNull
  public final StandardFormControl fragmentFilterGender;

  @NonNull
  public final StandardFormControl fragmentFilterMaritalStatus;

  @NonNull
  public final StandardFormControl fragmentFilterNationality;

  @NonNull
  public final StandardFormControl fragmentFilterOccupationType;

  /**
   * The only AppCompatTextView in this binding. Its declared type must match the layout, or the
   * typed assignment in bind fails.
   */
  @NonNull
  public final AppCompatTextView fragmentFilterRequirementsTitle;

  @NonNull
  public final SwitchMaterial fragmentFilterRetrainingSwitch;

  @NonNull
  public final StandardFormControl fragmentFilterSchedule;

  @NonNull
  public final StandardFormControl fragmentFilterSkills;

  @NonNull
  public final StandardFormControl fragmentFilterStartingDate;

  @NonNull
  public final SwitchMaterial switchAcademicDegree;

  /**
   * Private and called only from bind. Argument order must follow the field order here, and since
   * nearly all arguments share one type, a swapped pair would compile and silently bind the wrong
   * views.
   */
  private FragmentCandidatesFilterRequirementsMergeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StandardFormControl fragmentFilterBusinessArea,
      @NonNull StandardFormControl fragmentFilterChildPresence,
      @NonNull StandardFormControl fragmentFilterDrivingLicense,
      @NonNull StandardFormControl fragmentFilterEducation,
      @NonNull StandardFormControl fragmentFilterExperience,
      @NonNull SwitchMaterial fragmentFilterExperiencedStaffSwitch,
      @NonNull StandardFormControl fragmentFilterGender,
      @NonNull StandardFormControl fragmentFilterMaritalStatus,
      @NonNull StandardFormControl fragmentFilterNationality,
      @NonNull StandardFormControl fragmentFilterOccupationType,
      @NonNull AppCompatTextView fragmentFilterRequirementsTitle,
      @NonNull SwitchMaterial fragmentFilterRetrainingSwitch,
      @NonNull StandardFormControl fragmentFilterSchedule,
      @NonNull StandardFormControl fragmentFilterSkills,
      @NonNull StandardFormControl fragmentFilterStartingDate,
      @NonNull SwitchMaterial switchAcademicDegree) {
    this.rootView = rootView;
    this.fragmentFilterBusinessArea = fragmentFilterBusinessArea;
    this.fragmentFilterChildPresence = fragmentFilterChildPresence;
    this.fragmentFilterDrivingLicense = fragmentFilterDrivingLicense;
    this.fragmentFilterEducation = fragmentFilterEducation;
    this.fragmentFilterExperience = fragmentFilterExperience;
    this.fragmentFilterExperiencedStaffSwitch = fragmentFilterExperiencedStaffSwitch;
    this.fragmentFilterGender = fragmentFilterGender;
    this.fragmentFilterMaritalStatus = fragmentFilterMaritalStatus;
    this.fragmentFilterNationality = fragmentFilterNationality;
    this.fragmentFilterOccupationType = fragmentFilterOccupationType;
    this.fragmentFilterRequirementsTitle = fragmentFilterRequirementsTitle;
    this.fragmentFilterRetrainingSwitch = fragmentFilterRetrainingSwitch;
    this.fragmentFilterSchedule = fragmentFilterSchedule;
    this.fragmentFilterSkills = fragmentFilterSkills;
    this.fragmentFilterStartingDate = fragmentFilterStartingDate;
    this.switchAcademicDegree = switchAcademicDegree;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidatesFilterRequirementsMergeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root has no parent layout params and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCandidatesFilterRequirementsMergeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than parent. Parent is
    // passed only so the root gets layout params for that container.
    View root = inflater.inflate(R.layout.fragment_candidates_filter_requirements_merge, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidatesFilterRequirementsMergeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Each step stores its id in id before the lookup, so a break always leaves the id of the view
    // that failed.
    missingId: {
      id = R.id.fragment_filter_business_area;
      // findChildViewById returns a generic type, so the cast to StandardFormControl happens on
      // this assignment; a view of the wrong class throws here, not the missing-view exception.
      StandardFormControl fragmentFilterBusinessArea = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterBusinessArea == null) {
        break missingId;
      }

      id = R.id.fragment_filter_child_presence;
      StandardFormControl fragmentFilterChildPresence = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterChildPresence == null) {
        break missingId;
      }

      id = R.id.fragment_filter_driving_license;
      StandardFormControl fragmentFilterDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterDrivingLicense == null) {
        break missingId;
      }

      id = R.id.fragment_filter_education;
      StandardFormControl fragmentFilterEducation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterEducation == null) {
        break missingId;
      }

      id = R.id.fragment_filter_experience;
      StandardFormControl fragmentFilterExperience = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterExperience == null) {
        break missingId;
      }

      id = R.id.fragment_filter_experienced_staff_switch;
      SwitchMaterial fragmentFilterExperiencedStaffSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterExperiencedStaffSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_filter_gender;
      StandardFormControl fragmentFilterGender = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterGender == null) {
        break missingId;
      }

      id = R.id.fragment_filter_marital_status;
      StandardFormControl fragmentFilterMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterMaritalStatus == null) {
        break missingId;
      }

      id = R.id.fragment_filter_nationality;
      StandardFormControl fragmentFilterNationality = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterNationality == null) {
        break missingId;
      }

      id = R.id.fragment_filter_occupation_type;
      StandardFormControl fragmentFilterOccupationType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterOccupationType == null) {
        break missingId;
      }

      id = R.id.fragment_filter_requirements_title;
      // The title is looked up as AppCompatTextView, unlike the plain TextView titles of the other
      // filter bindings.
      AppCompatTextView fragmentFilterRequirementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterRequirementsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_filter_retraining_switch;
      SwitchMaterial fragmentFilterRetrainingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterRetrainingSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_filter_schedule;
      StandardFormControl fragmentFilterSchedule = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterSchedule == null) {
        break missingId;
      }

      id = R.id.fragment_filter_skills;
      StandardFormControl fragmentFilterSkills = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterSkills == null) {
        break missingId;
      }

      id = R.id.fragment_filter_starting_date;
      StandardFormControl fragmentFilterStartingDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterStartingDate == null) {
        break missingId;
      }

      // The last check, so its id is reported only when all fifteen earlier views were found.
      id = R.id.switchAcademicDegree;
      SwitchMaterial switchAcademicDegree = ViewBindings.findChildViewById(rootView, id);
      if (switchAcademicDegree == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires rootView to be a
      // LinearLayoutCompat, or a ClassCastException is thrown even with every id present.
      return new FragmentCandidatesFilterRequirementsMergeBinding((LinearLayoutCompat) rootView,
          fragmentFilterBusinessArea, fragmentFilterChildPresence, fragmentFilterDrivingLicense,
          fragmentFilterEducation, fragmentFilterExperience, fragmentFilterExperiencedStaffSwitch,
          fragmentFilterGender, fragmentFilterMaritalStatus, fragmentFilterNationality,
          fragmentFilterOccupationType, fragmentFilterRequirementsTitle,
          fragmentFilterRetrainingSwitch, fragmentFilterSchedule, fragmentFilterSkills,
          fragmentFilterStartingDate, switchAcademicDegree);
    }
    // Runs only after a break. If, say, gender and skills are both missing, the message names
    // fragment_filter_gender, because that check runs earlier in the sequence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
