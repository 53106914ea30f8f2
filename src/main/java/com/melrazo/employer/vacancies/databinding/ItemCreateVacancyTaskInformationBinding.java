/*
 * Binds the item_create_vacancy_task_information layout into 23 typed public fields under a
 * LinearLayoutCompat root. The fields include six TextInputView inputs, seven SpinnerFormControl
 * items, four Spinner views, three LinearLayoutCompat containers, a text label, a SwitchMaterial
 * and a FormHeaderView. inflate builds the view tree and may attach it, then hands the root to
 * bind. bind checks each child in a fixed order before calling the private constructor. A caller
 * therefore gets either a fully populated binding or a NullPointerException naming the first view
 * the layout lacks. Code that fills or reads this form goes through these fields, not through its
 * own lookups.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.Spinner;
import com.melrazo.core.presentation.view.SpinnerFormControl;
import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.employer.vacancies.R;

/**
 * All fields are final and set once in the constructor, so one instance stays tied to one inflated
 * tree. A newly inflated layout needs a new binding.
 */
public final class ItemCreateVacancyTaskInformationBinding implements ViewBinding {
  /**
   * The root stays private and is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputView inputAddressAdditionalInfo;

  @NonNull
  public final TextInputView inputHouse;

  @NonNull
  public final TextInputView inputSalaryMin;

  @NonNull
  public final TextInputView inputSocialProtected;

  @NonNull
  public final TextInputView inputTaskDescription;

  @NonNull
  public final TextInputView inputTaskName;

  @NonNull
  public final SpinnerFormControl itemEndOfWork;

  @NonNull
  public final SpinnerFormControl itemMetro;

  @NonNull
  public final SpinnerFormControl itemProfessionalSphere;

  @NonNull
  public final SpinnerFormControl itemRegion;

  @NonNull
  public final SpinnerFormControl itemSocialProtected;

  @NonNull
  public final SpinnerFormControl itemStartOfWork;

  @NonNull
  public final SpinnerFormControl itemWorkAddress;

  @NonNull
  public final AppCompatTextView labelCompanyName;

  @NonNull
  public final LinearLayoutCompat layoutAddTaskPhoto;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutTaskPhotos;

  @NonNull
  public final Spinner spinnerBusyKind;

  @NonNull
  public final Spinner spinnerCategory;

  @NonNull
  public final Spinner spinnerDisabilityGroup;

  @NonNull
  public final Spinner spinnerPaymentMethods;

  @NonNull
  public final SwitchMaterial switchTaskRemoteJob;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * The parameter order must match the argument list at the end of bind. Many parameters share a
   * type: six TextInputView, seven SpinnerFormControl and four Spinner. Swapping two of the same
   * type compiles but wires a field to the wrong view, so the two lists must change together.
   */
  private ItemCreateVacancyTaskInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputView inputAddressAdditionalInfo, @NonNull TextInputView inputHouse,
      @NonNull TextInputView inputSalaryMin, @NonNull TextInputView inputSocialProtected,
      @NonNull TextInputView inputTaskDescription, @NonNull TextInputView inputTaskName,
      @NonNull SpinnerFormControl itemEndOfWork, @NonNull SpinnerFormControl itemMetro,
      @NonNull SpinnerFormControl itemProfessionalSphere, @NonNull SpinnerFormControl itemRegion,
      @NonNull SpinnerFormControl itemSocialProtected, @NonNull SpinnerFormControl itemStartOfWork,
      @NonNull SpinnerFormControl itemWorkAddress, @NonNull AppCompatTextView labelCompanyName,
      @NonNull LinearLayoutCompat layoutAddTaskPhoto, @NonNull LinearLayoutCompat layoutContent,
      @NonNull LinearLayoutCompat layoutTaskPhotos, @NonNull Spinner spinnerBusyKind,
      @NonNull Spinner spinnerCategory, @NonNull Spinner spinnerDisabilityGroup,
      @NonNull Spinner spinnerPaymentMethods, @NonNull SwitchMaterial switchTaskRemoteJob,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.inputAddressAdditionalInfo = inputAddressAdditionalInfo;
    this.inputHouse = inputHouse;
    this.inputSalaryMin = inputSalaryMin;
    this.inputSocialProtected = inputSocialProtected;
    this.inputTaskDescription = inputTaskDescription;
    this.inputTaskName = inputTaskName;
    this.itemEndOfWork = itemEndOfWork;
    this.itemMetro = itemMetro;
    this.itemProfessionalSphere = itemProfessionalSphere;
    this.itemRegion = itemRegion;
    this.itemSocialProtected = itemSocialProtected;
    this.itemStartOfWork = itemStartOfWork;
    this.itemWorkAddress = itemWorkAddress;
    this.labelCompanyName = labelCompanyName;
    this.layoutAddTaskPhoto = layoutAddTaskPhoto;
    this.layoutContent = layoutContent;
    this.layoutTaskPhotos = layoutTaskPhotos;
    this.spinnerBusyKind = spinnerBusyKind;
    this.spinnerCategory = spinnerCategory;
    this.spinnerDisabilityGroup = spinnerDisabilityGroup;
    this.spinnerPaymentMethods = spinnerPaymentMethods;
    this.switchTaskRemoteJob = switchTaskRemoteJob;
    this.viewHeader = viewHeader;
  }

  /**
   * getRoot narrows the interface's View return type to LinearLayoutCompat, so callers can use
   * container methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateVacancyTaskInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates a detached root with no parent layout params. The caller must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateVacancyTaskInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the parent, when non-null, only supplies layout params. Attachment
    // happens below instead, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_create_vacancy_task_information, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateVacancyTaskInformationBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and can be
    // reported.
    int id;
    // Each of the 23 lookups records its id before searching, and any null jumps straight past the
    // return. For example, if spinnerCategory and viewHeader are both absent, the loop stops at
    // spinnerCategory and only that name appears in the message. viewHeader is reported on a later
    // run, once spinnerCategory exists.
    missingId: {
      id = R.id.inputAddressAdditionalInfo;
      // findChildViewById infers its return type from this variable. A view with the right id but
      // a different class throws ClassCastException here instead of taking the null branch.
      TextInputView inputAddressAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.inputHouse;
      TextInputView inputHouse = ViewBindings.findChildViewById(rootView, id);
      if (inputHouse == null) {
        break missingId;
      }

      id = R.id.inputSalaryMin;
      TextInputView inputSalaryMin = ViewBindings.findChildViewById(rootView, id);
      if (inputSalaryMin == null) {
        break missingId;
      }

      id = R.id.inputSocialProtected;
      TextInputView inputSocialProtected = ViewBindings.findChildViewById(rootView, id);
      if (inputSocialProtected == null) {
        break missingId;
      }

      id = R.id.inputTaskDescription;
      TextInputView inputTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputTaskDescription == null) {
        break missingId;
      }

      id = R.id.inputTaskName;
      TextInputView inputTaskName = ViewBindings.findChildViewById(rootView, id);
      if (inputTaskName == null) {
        break missingId;
      }

      id = R.id.itemEndOfWork;
      SpinnerFormControl itemEndOfWork = ViewBindings.findChildViewById(rootView, id);
      if (itemEndOfWork == null) {
        break missingId;
      }

      id = R.id.itemMetro;
      SpinnerFormControl itemMetro = ViewBindings.findChildViewById(rootView, id);
      if (itemMetro == null) {
        break missingId;
      }

      id = R.id.itemProfessionalSphere;
      SpinnerFormControl itemProfessionalSphere = ViewBindings.findChildViewById(rootView, id);
      if (itemProfessionalSphere == null) {
        break missingId;
      }

      id = R.id.itemRegion;
      SpinnerFormControl itemRegion = ViewBindings.findChildViewById(rootView, id);
      if (itemRegion == null) {
        break missingId;
      }

      id = R.id.itemSocialProtected;
      SpinnerFormControl itemSocialProtected = ViewBindings.findChildViewById(rootView, id);
      if (itemSocialProtected == null) {
        break missingId;
      }

      id = R.id.itemStartOfWork;
      SpinnerFormControl itemStartOfWork = ViewBindings.findChildViewById(rootView, id);
      if (itemStartOfWork == null) {
        break missingId;
      }

      id = R.id.itemWorkAddress;
      SpinnerFormControl itemWorkAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkAddress == null) {
        break missingId;
      }

      id = R.id.labelCompanyName;
      AppCompatTextView labelCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (labelCompanyName == null) {
        break missingId;
      }

      id = R.id.layoutAddTaskPhoto;
      LinearLayoutCompat layoutAddTaskPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddTaskPhoto == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutTaskPhotos;
      LinearLayoutCompat layoutTaskPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskPhotos == null) {
        break missingId;
      }

      id = R.id.spinnerBusyKind;
      // Spinner and SpinnerFormControl are separate classes here. A layout that swaps one for the
      // other at these ids fails at the assignment, not at the null check.
      Spinner spinnerBusyKind = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBusyKind == null) {
        break missingId;
      }

      id = R.id.spinnerCategory;
      Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.spinnerDisabilityGroup;
      Spinner spinnerDisabilityGroup = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDisabilityGroup == null) {
        break missingId;
      }

      id = R.id.spinnerPaymentMethods;
      Spinner spinnerPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentMethods == null) {
        break missingId;
      }

      id = R.id.switchTaskRemoteJob;
      // The assignment requires this view to be a SwitchMaterial.
      SwitchMaterial switchTaskRemoteJob = ViewBindings.findChildViewById(rootView, id);
      if (switchTaskRemoteJob == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayoutCompat. The found
      // views are passed in the same order as the constructor's parameters.
      return new ItemCreateVacancyTaskInformationBinding((LinearLayoutCompat) rootView,
          inputAddressAdditionalInfo, inputHouse, inputSalaryMin, inputSocialProtected,
          inputTaskDescription, inputTaskName, itemEndOfWork, itemMetro, itemProfessionalSphere,
          itemRegion, itemSocialProtected, itemStartOfWork, itemWorkAddress, labelCompanyName,
          layoutAddTaskPhoto, layoutContent, layoutTaskPhotos, spinnerBusyKind, spinnerCategory,
          spinnerDisabilityGroup, spinnerPaymentMethods, switchTaskRemoteJob, viewHeader);
    }
    // Reached only after a break, when id holds the id of the first missing view. getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
