/*
 * Binds the education dialog layout, the largest of these forms. It holds diploma series, number
 * and last name inputs with a checkbox, autocomplete inputs for institute and graduate year, and a
 * qualification input. It also holds SpinnerFormControl items for diploma date and speciality, two
 * Spinner fields, an error label, a notification view, a nested number container, a ready button
 * and the toolbar. The inflate overloads produce the view tree and call bind, which resolves
 * sixteen ids one after another and passes them, with the wrapped toolbar, to the private
 * constructor. Any missing id aborts binding with an exception naming it.
 */
package com.melrazo.candidate.cvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.cvs.R;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.AutoCompleteTextInputView;
import com.melrazo.core.presentation.view.CheckBox;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.NotificationView;
import com.melrazo.core.presentation.view.Spinner;
import com.melrazo.core.presentation.view.SpinnerFormControl;
import com.melrazo.core.presentation.view.TextInputView;

/**
 * Класс разметки диалога образования
 */

public final class DialogFragmentResumeEducationBinding implements ViewBinding {
  /**
   * Outer root of the layout, returned by getRoot; distinct from layoutDiplomaNumber, which has
   * the same class but is a child found by id.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  /**
   * The checkbox and inputDiplomaLastName are bound as separate fields; this class adds no link
   * between them.
   */
  @NonNull
  public final CheckBox checkBoxDiplomaLastName;

  @NonNull
  public final TextInputView inputDiplomaLastName;

  @NonNull
  public final TextInputView inputDiplomaNum;

  @NonNull
  public final TextInputView inputDiplomaSeries;

  /**
   * Graduate year here is an AutoCompleteTextInputView, while the course dialog uses a
   * SpinnerFormControl for its year, so the two year fields have different types.
   */
  @NonNull
  public final AutoCompleteTextInputView inputGraduateYear;

  @NonNull
  public final AutoCompleteTextInputView inputInstitute;

  @NonNull
  public final TextInputView inputQualification;

  @NonNull
  public final SpinnerFormControl itemDiplomaDate;

  @NonNull
  public final SpinnerFormControl itemSpeciality;

  @NonNull
  public final AppCompatTextView labelDiplomaNumError;

  /**
   * A nested LinearLayoutCompat found by id like the other children; holding it lets callers act
   * on that container as a whole.
   */
  @NonNull
  public final LinearLayoutCompat layoutDiplomaNumber;

  @NonNull
  public final NotificationView notificationDiplomaInfo;

  @NonNull
  public final Spinner spinnerAcademicDegree;

  @NonNull
  public final Spinner spinnerLevel;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Seventeen parameters in the same order as bind's final call. Several share a type (four
   * TextInputView, two AutoCompleteTextInputView, two SpinnerFormControl, two Spinner, two
   * LinearLayoutCompat), so swapping two of them still compiles; edits must keep both lists
   * aligned.
   */
  private DialogFragmentResumeEducationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady, @NonNull CheckBox checkBoxDiplomaLastName,
      @NonNull TextInputView inputDiplomaLastName, @NonNull TextInputView inputDiplomaNum,
      @NonNull TextInputView inputDiplomaSeries,
      @NonNull AutoCompleteTextInputView inputGraduateYear,
      @NonNull AutoCompleteTextInputView inputInstitute, @NonNull TextInputView inputQualification,
      @NonNull SpinnerFormControl itemDiplomaDate, @NonNull SpinnerFormControl itemSpeciality,
      @NonNull AppCompatTextView labelDiplomaNumError,
      @NonNull LinearLayoutCompat layoutDiplomaNumber,
      @NonNull NotificationView notificationDiplomaInfo,
      @NonNull Spinner spinnerAcademicDegree, @NonNull Spinner spinnerLevel,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.checkBoxDiplomaLastName = checkBoxDiplomaLastName;
    this.inputDiplomaLastName = inputDiplomaLastName;
    this.inputDiplomaNum = inputDiplomaNum;
    this.inputDiplomaSeries = inputDiplomaSeries;
    this.inputGraduateYear = inputGraduateYear;
    this.inputInstitute = inputInstitute;
    this.inputQualification = inputQualification;
    this.itemDiplomaDate = itemDiplomaDate;
    this.itemSpeciality = itemSpeciality;
    this.labelDiplomaNumError = labelDiplomaNumError;
    this.layoutDiplomaNumber = layoutDiplomaNumber;
    this.notificationDiplomaInfo = notificationDiplomaInfo;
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
  public static DialogFragmentResumeEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so attachToParent is false and the parent-dependent branch is
    // skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentResumeEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params while
    // still returning the root, which bind must receive; if attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.dialog_fragment_resume_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentResumeEducationBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups run in declaration order. Each sets id first, so a break reports the
    // earliest missing view in that order, and the return is reached only if all succeed.
    missingId: {
      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.checkBoxDiplomaLastName;
      CheckBox checkBoxDiplomaLastName = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDiplomaLastName == null) {
        break missingId;
      }

      id = R.id.inputDiplomaLastName;
      TextInputView inputDiplomaLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputDiplomaLastName == null) {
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

      id = R.id.inputGraduateYear;
      AutoCompleteTextInputView inputGraduateYear = ViewBindings.findChildViewById(rootView, id);
      if (inputGraduateYear == null) {
        break missingId;
      }

      id = R.id.inputInstitute;
      AutoCompleteTextInputView inputInstitute = ViewBindings.findChildViewById(rootView, id);
      if (inputInstitute == null) {
        break missingId;
      }

      id = R.id.inputQualification;
      TextInputView inputQualification = ViewBindings.findChildViewById(rootView, id);
      if (inputQualification == null) {
        break missingId;
      }

      id = R.id.itemDiplomaDate;
      SpinnerFormControl itemDiplomaDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDiplomaDate == null) {
        break missingId;
      }

      id = R.id.itemSpeciality;
      SpinnerFormControl itemSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (itemSpeciality == null) {
        break missingId;
      }

      id = R.id.labelDiplomaNumError;
      AppCompatTextView labelDiplomaNumError = ViewBindings.findChildViewById(rootView, id);
      if (labelDiplomaNumError == null) {
        break missingId;
      }

      id = R.id.layoutDiplomaNumber;
      LinearLayoutCompat layoutDiplomaNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiplomaNumber == null) {
        break missingId;
      }

      id = R.id.notificationDiplomaInfo;
      NotificationView notificationDiplomaInfo = ViewBindings.findChildViewById(rootView, id);
      if (notificationDiplomaInfo == null) {
        break missingId;
      }

      id = R.id.spinnerAcademicDegree;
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar is wrapped: the binding stores ToolbarBinding.bind of the found view
      // instead of the view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast needs rootView to be a LinearLayoutCompat; otherwise ClassCastException is thrown
      // instead of the missing-id exception.
      return new DialogFragmentResumeEducationBinding((LinearLayoutCompat) rootView, buttonReady,
          checkBoxDiplomaLastName, inputDiplomaLastName, inputDiplomaNum, inputDiplomaSeries,
          inputGraduateYear, inputInstitute, inputQualification, itemDiplomaDate, itemSpeciality,
          labelDiplomaNumError, layoutDiplomaNumber, notificationDiplomaInfo, spinnerAcademicDegree,
          spinnerLevel, binding_toolbar);
    }
    // Example: if spinnerAcademicDegree were absent, the thirteen earlier lookups succeed and
    // spinnerLevel and toolbar are never searched. The break leaves id at spinnerAcademicDegree's
    // id, and the thrown NullPointerException message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
