/*
 * Gives the education profile dialog typed access to its layout: text inputs for diploma name,
 * number, series, faculty and qualification, autocomplete inputs for graduation year and
 * institute, two spinner form controls, two spinners, a help image button, clear and save buttons
 * and a nested toolbar binding. Callers use an inflate overload, which builds the view tree and
 * passes its root to bind. bind looks up the fifteen children in declaration order, binds the
 * toolbar view to its own binding and hands everything to the private constructor. A single absent
 * id aborts with a NullPointerException carrying that id's resource name, so an instance never has
 * a null field.
 */
package com.melrazo.candidate.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.profile.R;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.AutoCompleteTextInputView;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.OutlinedProgressButton;
import com.melrazo.core.presentation.view.Spinner;
import com.melrazo.core.presentation.view.SpinnerFormControl;
import com.melrazo.core.presentation.view.TextInputView;

/**
 * Implements ViewBinding, so code that only needs the root can call getRoot without knowing the
 * concrete binding type.
 */
public final class DialogFragmentProfileEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final OutlinedProgressButton buttonClear;

  /**
   * The only field typed with a stock appcompat widget rather than a project view class; bind
   * still requires the id to resolve to an AppCompatImageButton.
   */
  @NonNull
  public final AppCompatImageButton buttonDiplomaNameHelp;

  @NonNull
  public final FilledProgressButton buttonSave;

  @NonNull
  public final TextInputView inputDiplomaName;

  @NonNull
  public final TextInputView inputDiplomaNum;

  @NonNull
  public final TextInputView inputDiplomaSeries;

  @NonNull
  public final TextInputView inputFaculty;

  @NonNull
  public final AutoCompleteTextInputView inputGraduateYear;

  @NonNull
  public final AutoCompleteTextInputView inputInstituteName;

  @NonNull
  public final TextInputView inputQualification;

  /**
   * itemDiplomaDate and itemSpeciality are SpinnerFormControl, while spinnerAcademicDegree and
   * spinnerLevel below are Spinner, so the layout must use exactly these classes under these ids
   * or bind throws ClassCastException.
   */
  @NonNull
  public final SpinnerFormControl itemDiplomaDate;

  @NonNull
  public final SpinnerFormControl itemSpeciality;

  @NonNull
  public final Spinner spinnerAcademicDegree;

  @NonNull
  public final Spinner spinnerLevel;

  /**
   * A nested binding rather than a view; its own bind is applied to the view found under
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private so that instances come only from bind, which checks every argument for null first; the
   * constructor itself stores the values without checking.
   */
  private DialogFragmentProfileEducationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OutlinedProgressButton buttonClear,
      @NonNull AppCompatImageButton buttonDiplomaNameHelp,
      @NonNull FilledProgressButton buttonSave, @NonNull TextInputView inputDiplomaName,
      @NonNull TextInputView inputDiplomaNum, @NonNull TextInputView inputDiplomaSeries,
      @NonNull TextInputView inputFaculty, @NonNull AutoCompleteTextInputView inputGraduateYear,
      @NonNull AutoCompleteTextInputView inputInstituteName,
      @NonNull TextInputView inputQualification, @NonNull SpinnerFormControl itemDiplomaDate,
      @NonNull SpinnerFormControl itemSpeciality, @NonNull Spinner spinnerAcademicDegree,
      @NonNull Spinner spinnerLevel, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonDiplomaNameHelp = buttonDiplomaNameHelp;
    this.buttonSave = buttonSave;
    this.inputDiplomaName = inputDiplomaName;
    this.inputDiplomaNum = inputDiplomaNum;
    this.inputDiplomaSeries = inputDiplomaSeries;
    this.inputFaculty = inputFaculty;
    this.inputGraduateYear = inputGraduateYear;
    this.inputInstituteName = inputInstituteName;
    this.inputQualification = inputQualification;
    this.itemDiplomaDate = itemDiplomaDate;
    this.itemSpeciality = itemSpeciality;
    this.spinnerAcademicDegree = spinnerAcademicDegree;
    this.spinnerLevel = spinnerLevel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentProfileEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProfileEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its root even when parent is given;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_fragment_profile_education, parent, false);
    // Attaching by hand after inflation keeps one code path through bind; with a null parent and
    // attachToParent true, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProfileEducationBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its id can be reported.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below, skipping
    // the constructor.
    missingId: {
      id = R.id.buttonClear;
      OutlinedProgressButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonDiplomaNameHelp;
      // The assignment to AppCompatImageButton is an unchecked cast from the library's generic
      // return, so a mismatched class fails here, not at a later use.
      AppCompatImageButton buttonDiplomaNameHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonDiplomaNameHelp == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      FilledProgressButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.inputDiplomaName;
      TextInputView inputDiplomaName = ViewBindings.findChildViewById(rootView, id);
      if (inputDiplomaName == null) {
        break missingId;
      }

      id = R.id.inputDiplomaNum;
      TextInputView inputDiplomaNum = ViewBindings.findChildViewById(rootView, id);
      if (inputDiplomaNum == null) {
        break missingId;
      }

      id = R.id.inputDiplomaSeries;
      TextInputView inputDiplomaSeries = ViewBindings.findChildViewById(rootView, id);
      if (inputDiplomaSeries == null) {
        break missingId;
      }

      id = R.id.inputFaculty;
      TextInputView inputFaculty = ViewBindings.findChildViewById(rootView, id);
      if (inputFaculty == null) {
        break missingId;
      }

      id = R.id.inputGraduateYear;
      AutoCompleteTextInputView inputGraduateYear = ViewBindings.findChildViewById(rootView, id);
      if (inputGraduateYear == null) {
        break missingId;
      }

      id = R.id.inputInstituteName;
      AutoCompleteTextInputView inputInstituteName = ViewBindings.findChildViewById(rootView, id);
      if (inputInstituteName == null) {
        break missingId;
      }

      id = R.id.inputQualification;
      TextInputView inputQualification = ViewBindings.findChildViewById(rootView, id);
      if (inputQualification == null) {
        break missingId;
      }

      id = R.id.itemDiplomaDate;
      // Order of these lookups sets which id is reported: with both itemDiplomaDate and
      // spinnerLevel absent, the message names itemDiplomaDate.
      SpinnerFormControl itemDiplomaDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDiplomaDate == null) {
        break missingId;
      }

      id = R.id.itemSpeciality;
      SpinnerFormControl itemSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (itemSpeciality == null) {
        break missingId;
      }

      id = R.id.spinnerAcademicDegree;
      // Typed as Spinner, a project class, not the framework spinner.
      Spinner spinnerAcademicDegree = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAcademicDegree == null) {
        break missingId;
      }

      id = R.id.spinnerLevel;
      Spinner spinnerLevel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLevel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View until the null check passes, since the binding object, not the view,
      // is what the field holds.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only called with a found, non-null view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // rootView must be a LinearLayoutCompat; by the time this cast runs, all fifteen children
      // have already been found.
      return new DialogFragmentProfileEducationBinding((LinearLayoutCompat) rootView, buttonClear,
          buttonDiplomaNameHelp, buttonSave, inputDiplomaName, inputDiplomaNum, inputDiplomaSeries,
          inputFaculty, inputGraduateYear, inputInstituteName, inputQualification, itemDiplomaDate,
          itemSpeciality, spinnerAcademicDegree, spinnerLevel, binding_toolbar);
    }
    // Builds the message from the id of the lookup that broke out, e.g. a missing inputFaculty
    // ends it with a name of the form package:id/inputFaculty; getResourceName throws
    // Resources.NotFoundException instead if the int names no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
