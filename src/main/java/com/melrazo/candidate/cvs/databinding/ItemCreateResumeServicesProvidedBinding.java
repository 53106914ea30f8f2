/*
 * Holds typed references to the views of the services-provided form section, so callers need no
 * repeated lookups. inflate builds the layout and passes its root to bind. bind checks fifteen ids
 * in a fixed order and either returns a fully filled instance or throws, naming the first id it
 * could not find. Every field is final and non-null once construction succeeds, so callers need no
 * null checks on them.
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
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.Spinner;
import com.melrazo.core.presentation.view.SpinnerFormControl;
import com.melrazo.core.presentation.view.TextInputView;

public final class ItemCreateResumeServicesProvidedBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts to this type, so the layout root must be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonAddService;

  @NonNull
  public final TextInputView inputDescriptionOfTeam;

  @NonNull
  public final TextInputView inputProfession;

  @NonNull
  public final SpinnerFormControl itemEndDate;

  @NonNull
  public final SpinnerFormControl itemProfessionalSphere;

  @NonNull
  public final SpinnerFormControl itemStartDate;

  @NonNull
  public final AppCompatTextView labelServicesAndPrices;

  @NonNull
  public final AppCompatTextView labelServicesAndPricesError;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutServicesAndPrices;

  @NonNull
  public final Spinner spinnerCategory;

  @NonNull
  public final Spinner spinnerTaskType;

  @NonNull
  public final SwitchMaterial switchRemoteWork;

  @NonNull
  public final SwitchMaterial switchWorkWithTeam;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ItemCreateResumeServicesProvidedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonAddService,
      @NonNull TextInputView inputDescriptionOfTeam, @NonNull TextInputView inputProfession,
      @NonNull SpinnerFormControl itemEndDate,
      @NonNull SpinnerFormControl itemProfessionalSphere,
      @NonNull SpinnerFormControl itemStartDate, @NonNull AppCompatTextView labelServicesAndPrices,
      @NonNull AppCompatTextView labelServicesAndPricesError,
      @NonNull LinearLayoutCompat layoutContent,
      @NonNull LinearLayoutCompat layoutServicesAndPrices, @NonNull Spinner spinnerCategory,
      @NonNull Spinner spinnerTaskType, @NonNull SwitchMaterial switchRemoteWork,
      @NonNull SwitchMaterial switchWorkWithTeam, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.buttonAddService = buttonAddService;
    this.inputDescriptionOfTeam = inputDescriptionOfTeam;
    this.inputProfession = inputProfession;
    this.itemEndDate = itemEndDate;
    this.itemProfessionalSphere = itemProfessionalSphere;
    this.itemStartDate = itemStartDate;
    this.labelServicesAndPrices = labelServicesAndPrices;
    this.labelServicesAndPricesError = labelServicesAndPricesError;
    this.layoutContent = layoutContent;
    this.layoutServicesAndPrices = layoutServicesAndPrices;
    this.spinnerCategory = spinnerCategory;
    this.spinnerTaskType = spinnerTaskType;
    this.switchRemoteWork = switchRemoteWork;
    this.switchWorkWithTeam = switchWorkWithTeam;
    this.viewHeader = viewHeader;
  }

  /**
   * Returns the same root view that was inflated or passed to bind, the field itself.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Variant with no parent: the root gets no layout params from a parent and is not attached, so
   * the caller must add it somewhere itself.
   */
  @NonNull
  public static ItemCreateResumeServicesProvidedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateResumeServicesProvidedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added below with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_create_resume_services_provided, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a lookup failure throws with the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Can also bind a root inflated elsewhere, as long as all fifteen ids sit under it and it is a
   * LinearLayoutCompat.
   */
  @NonNull
  public static ItemCreateResumeServicesProvidedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, so breaking out leaves id pointing at the failed
    // view; for example, if both spinnerCategory and viewHeader are absent, the chain stops at
    // spinnerCategory and only that name is reported.
    missingId: {
      id = R.id.buttonAddService;
      // findChildViewById searches below rootView and returns null when the id is absent; its
      // generic result is assigned to AppCompatTextView, so a view of another class under this id
      // fails with ClassCastException instead of breaking out.
      AppCompatTextView buttonAddService = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddService == null) {
        break missingId;
      }

      id = R.id.inputDescriptionOfTeam;
      TextInputView inputDescriptionOfTeam = ViewBindings.findChildViewById(rootView, id);
      if (inputDescriptionOfTeam == null) {
        break missingId;
      }

      id = R.id.inputProfession;
      TextInputView inputProfession = ViewBindings.findChildViewById(rootView, id);
      if (inputProfession == null) {
        break missingId;
      }

      id = R.id.itemEndDate;
      SpinnerFormControl itemEndDate = ViewBindings.findChildViewById(rootView, id);
      if (itemEndDate == null) {
        break missingId;
      }

      id = R.id.itemProfessionalSphere;
      SpinnerFormControl itemProfessionalSphere = ViewBindings.findChildViewById(rootView, id);
      if (itemProfessionalSphere == null) {
        break missingId;
      }

      id = R.id.itemStartDate;
      SpinnerFormControl itemStartDate = ViewBindings.findChildViewById(rootView, id);
      if (itemStartDate == null) {
        break missingId;
      }

      id = R.id.labelServicesAndPrices;
      AppCompatTextView labelServicesAndPrices = ViewBindings.findChildViewById(rootView, id);
      if (labelServicesAndPrices == null) {
        break missingId;
      }

      id = R.id.labelServicesAndPricesError;
      AppCompatTextView labelServicesAndPricesError = ViewBindings.findChildViewById(rootView, id);
      if (labelServicesAndPricesError == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutServicesAndPrices;
      LinearLayoutCompat layoutServicesAndPrices = ViewBindings.findChildViewById(rootView, id);
      if (layoutServicesAndPrices == null) {
        break missingId;
      }

      id = R.id.spinnerCategory;
      Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.spinnerTaskType;
      Spinner spinnerTaskType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTaskType == null) {
        break missingId;
      }

      id = R.id.switchRemoteWork;
      SwitchMaterial switchRemoteWork = ViewBindings.findChildViewById(rootView, id);
      if (switchRemoteWork == null) {
        break missingId;
      }

      id = R.id.switchWorkWithTeam;
      SwitchMaterial switchWorkWithTeam = ViewBindings.findChildViewById(rootView, id);
      if (switchWorkWithTeam == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the arguments follow the constructor's
      // order, which matches the lookup order.
      return new ItemCreateResumeServicesProvidedBinding((LinearLayoutCompat) rootView,
          buttonAddService, inputDescriptionOfTeam, inputProfession, itemEndDate,
          itemProfessionalSphere, itemStartDate, labelServicesAndPrices,
          labelServicesAndPricesError, layoutContent, layoutServicesAndPrices, spinnerCategory,
          spinnerTaskType, switchRemoteWork, switchWorkWithTeam, viewHeader);
    }
    // getResourceName turns the stored integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, makes a missing view show up at bind time instead
    // of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
