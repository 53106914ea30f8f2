/*
 * Binds the shared CV form layout, which holds salary inputs, employment-type checkboxes, schedule
 * and profession pickers and the related error labels. inflate creates the layout and passes its
 * root to bind. ItemCreateResumePreferredJobBinding also calls bind directly on its included forms
 * view, so this class serves both as a stand-alone layout and as an included block. bind checks
 * twenty-one ids in order and throws on the first one it cannot find, so a partly bound instance
 * is never returned.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.candidate.cvs.R;
import com.melrazo.core.presentation.view.CheckBox;
import com.melrazo.core.presentation.view.MedianSalaryInfoView;
import com.melrazo.core.presentation.view.Spinner;
import com.melrazo.core.presentation.view.SpinnerFormControl;
import com.melrazo.core.presentation.view.TextInputView;

public final class ItemCvCreateFormsBinding implements ViewBinding {
  /**
   * The root that bind cast to LinearLayoutCompat; when bound through an include, it is the
   * included view itself, not the outer layout's root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The four busy-type checkboxes are separate fields, and each one is looked up and null-checked
   * on its own.
   */
  @NonNull
  public final CheckBox checkBoxBusyTypeProbation;

  @NonNull
  public final CheckBox checkBoxBusyTypeProject;

  @NonNull
  public final CheckBox checkBoxBusyTypeRemote;

  @NonNull
  public final CheckBox checkBoxBusyTypeSeasonal;

  @NonNull
  public final TextInputView inputPosition;

  @NonNull
  public final TextInputView inputSalary;

  @NonNull
  public final TextInputView inputSalaryMax;

  @NonNull
  public final TextInputView inputScheduleComment;

  @NonNull
  public final SpinnerFormControl itemProfession;

  @NonNull
  public final SpinnerFormControl itemProfessionalSphere;

  @NonNull
  public final SpinnerFormControl itemReleaseDate;

  @NonNull
  public final SpinnerFormControl itemShiftTypes;

  @NonNull
  public final SpinnerFormControl itemTypicalPosition;

  @NonNull
  public final AppCompatTextView labelSalary;

  /**
   * Three salary error labels are bound, each under its own id; bind fails if any one of them is
   * absent from the layout, even if the screen never shows it.
   */
  @NonNull
  public final AppCompatTextView labelSalaryBiggerError;

  @NonNull
  public final AppCompatTextView labelSalaryBiggerSalaryMaxError;

  @NonNull
  public final AppCompatTextView labelSalaryMrotError;

  @NonNull
  public final Spinner spinnerSchedule;

  @NonNull
  public final SwitchMaterial switchBusinessTrip;

  @NonNull
  public final SwitchMaterial switchRetraining;

  @NonNull
  public final MedianSalaryInfoView viewMedianSalaryInfo;

  /**
   * Takes every view in bind's lookup order, which is alphabetical by id name; adding a view means
   * adding a field, a parameter here and a lookup in bind, all kept in the same order.
   */
  private ItemCvCreateFormsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox checkBoxBusyTypeProbation, @NonNull CheckBox checkBoxBusyTypeProject,
      @NonNull CheckBox checkBoxBusyTypeRemote, @NonNull CheckBox checkBoxBusyTypeSeasonal,
      @NonNull TextInputView inputPosition, @NonNull TextInputView inputSalary,
      @NonNull TextInputView inputSalaryMax, @NonNull TextInputView inputScheduleComment,
      @NonNull SpinnerFormControl itemProfession,
      @NonNull SpinnerFormControl itemProfessionalSphere,
      @NonNull SpinnerFormControl itemReleaseDate, @NonNull SpinnerFormControl itemShiftTypes,
      @NonNull SpinnerFormControl itemTypicalPosition, @NonNull AppCompatTextView labelSalary,
      @NonNull AppCompatTextView labelSalaryBiggerError,
      @NonNull AppCompatTextView labelSalaryBiggerSalaryMaxError,
      @NonNull AppCompatTextView labelSalaryMrotError, @NonNull Spinner spinnerSchedule,
      @NonNull SwitchMaterial switchBusinessTrip, @NonNull SwitchMaterial switchRetraining,
      @NonNull MedianSalaryInfoView viewMedianSalaryInfo) {
    this.rootView = rootView;
    this.checkBoxBusyTypeProbation = checkBoxBusyTypeProbation;
    this.checkBoxBusyTypeProject = checkBoxBusyTypeProject;
    this.checkBoxBusyTypeRemote = checkBoxBusyTypeRemote;
    this.checkBoxBusyTypeSeasonal = checkBoxBusyTypeSeasonal;
    this.inputPosition = inputPosition;
    this.inputSalary = inputSalary;
    this.inputSalaryMax = inputSalaryMax;
    this.inputScheduleComment = inputScheduleComment;
    this.itemProfession = itemProfession;
    this.itemProfessionalSphere = itemProfessionalSphere;
    this.itemReleaseDate = itemReleaseDate;
    this.itemShiftTypes = itemShiftTypes;
    this.itemTypicalPosition = itemTypicalPosition;
    this.labelSalary = labelSalary;
    this.labelSalaryBiggerError = labelSalaryBiggerError;
    this.labelSalaryBiggerSalaryMaxError = labelSalaryBiggerSalaryMaxError;
    this.labelSalaryMrotError = labelSalaryMrotError;
    this.spinnerSchedule = spinnerSchedule;
    this.switchBusinessTrip = switchBusinessTrip;
    this.switchRetraining = switchRetraining;
    this.viewMedianSalaryInfo = viewMedianSalaryInfo;
  }

  /**
   * In the included case, this is the same view as the root of
   * ItemCreateResumePreferredJobBinding.includeForms.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is created without parent layout params and left detached.
   */
  @NonNull
  public static ItemCvCreateFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvCreateFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root, while attaching waits for the
    // explicit addView below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cv_create_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called on an include, rootView must be the included layout's root; lookups then search
   * only below that view, so matching ids elsewhere on the screen cannot satisfy them.
   */
  @NonNull
  public static ItemCvCreateFormsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the lookup in progress; with inputSalary and labelSalaryMrotError both missing,
    // the chain breaks at inputSalary, the sixth lookup, and only inputSalary is named.
    missingId: {
      id = R.id.checkBoxBusyTypeProbation;
      // The result type is inferred from the variable, so a view of a different class under this
      // id fails with ClassCastException rather than breaking out.
      CheckBox checkBoxBusyTypeProbation = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxBusyTypeProbation == null) {
        break missingId;
      }

      id = R.id.checkBoxBusyTypeProject;
      CheckBox checkBoxBusyTypeProject = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxBusyTypeProject == null) {
        break missingId;
      }

      id = R.id.checkBoxBusyTypeRemote;
      CheckBox checkBoxBusyTypeRemote = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxBusyTypeRemote == null) {
        break missingId;
      }

      id = R.id.checkBoxBusyTypeSeasonal;
      CheckBox checkBoxBusyTypeSeasonal = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxBusyTypeSeasonal == null) {
        break missingId;
      }

      id = R.id.inputPosition;
      TextInputView inputPosition = ViewBindings.findChildViewById(rootView, id);
      if (inputPosition == null) {
        break missingId;
      }

      id = R.id.inputSalary;
      TextInputView inputSalary = ViewBindings.findChildViewById(rootView, id);
      if (inputSalary == null) {
        break missingId;
      }

      id = R.id.inputSalaryMax;
      TextInputView inputSalaryMax = ViewBindings.findChildViewById(rootView, id);
      if (inputSalaryMax == null) {
        break missingId;
      }

      id = R.id.inputScheduleComment;
      TextInputView inputScheduleComment = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleComment == null) {
        break missingId;
      }

      id = R.id.itemProfession;
      SpinnerFormControl itemProfession = ViewBindings.findChildViewById(rootView, id);
      if (itemProfession == null) {
        break missingId;
      }

      id = R.id.itemProfessionalSphere;
      // ItemCreateResumeServicesProvidedBinding looks up an id of the same name in its own layout;
      // the two never clash because each search stays under its own root.
      SpinnerFormControl itemProfessionalSphere = ViewBindings.findChildViewById(rootView, id);
      if (itemProfessionalSphere == null) {
        break missingId;
      }

      id = R.id.itemReleaseDate;
      SpinnerFormControl itemReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (itemReleaseDate == null) {
        break missingId;
      }

      id = R.id.itemShiftTypes;
      SpinnerFormControl itemShiftTypes = ViewBindings.findChildViewById(rootView, id);
      if (itemShiftTypes == null) {
        break missingId;
      }

      id = R.id.itemTypicalPosition;
      SpinnerFormControl itemTypicalPosition = ViewBindings.findChildViewById(rootView, id);
      if (itemTypicalPosition == null) {
        break missingId;
      }

      id = R.id.labelSalary;
      AppCompatTextView labelSalary = ViewBindings.findChildViewById(rootView, id);
      if (labelSalary == null) {
        break missingId;
      }

      id = R.id.labelSalaryBiggerError;
      AppCompatTextView labelSalaryBiggerError = ViewBindings.findChildViewById(rootView, id);
      if (labelSalaryBiggerError == null) {
        break missingId;
      }

      id = R.id.labelSalaryBiggerSalaryMaxError;
      AppCompatTextView labelSalaryBiggerSalaryMaxError = ViewBindings.findChildViewById(rootView, id);
      if (labelSalaryBiggerSalaryMaxError == null) {
        break missingId;
      }

      id = R.id.labelSalaryMrotError;
      AppCompatTextView labelSalaryMrotError = ViewBindings.findChildViewById(rootView, id);
      if (labelSalaryMrotError == null) {
        break missingId;
      }

      id = R.id.spinnerSchedule;
      Spinner spinnerSchedule = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSchedule == null) {
        break missingId;
      }

      id = R.id.switchBusinessTrip;
      SwitchMaterial switchBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (switchBusinessTrip == null) {
        break missingId;
      }

      id = R.id.switchRetraining;
      SwitchMaterial switchRetraining = ViewBindings.findChildViewById(rootView, id);
      if (switchRetraining == null) {
        break missingId;
      }

      id = R.id.viewMedianSalaryInfo;
      // Last lookup; getting past it proves that all twenty-one views exist.
      MedianSalaryInfoView viewMedianSalaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewMedianSalaryInfo == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since many neighbouring
      // parameters share a type and a swap would still compile.
      return new ItemCvCreateFormsBinding((LinearLayoutCompat) rootView, checkBoxBusyTypeProbation,
          checkBoxBusyTypeProject, checkBoxBusyTypeRemote, checkBoxBusyTypeSeasonal, inputPosition,
          inputSalary, inputSalaryMax, inputScheduleComment, itemProfession, itemProfessionalSphere,
          itemReleaseDate, itemShiftTypes, itemTypicalPosition, labelSalary, labelSalaryBiggerError,
          labelSalaryBiggerSalaryMaxError, labelSalaryMrotError, spinnerSchedule, switchBusinessTrip,
          switchRetraining, viewMedianSalaryInfo);
    }
    // Converts the saved id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // When this block is bound as an include, the exception also passes up through
    // ItemCreateResumePreferredJobBinding.bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
