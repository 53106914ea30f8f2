/*
 * Gives typed access to the views of the item_vacancy_details layout: a LinearLayoutCompat root
 * containing eleven StandardFormControl views, an inner LinearLayoutCompat and a FormHeaderView.
 * Every instance is built through bind, called directly or from either inflate overload. bind
 * resolves all thirteen children before it builds the object, so no field is ever null on a
 * returned binding. A missing child stops the whole bind with a NullPointerException that names
 * the layout id. A root of the wrong type fails with ClassCastException at the final cast. Callers
 * read the public final fields after one inflate or bind call.
 */
package com.melrazo.candidate.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.vacancies.R;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.StandardFormControl;

public final class ItemVacancyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StandardFormControl itemBusyType;

  @NonNull
  public final StandardFormControl itemHireDate;

  @NonNull
  public final StandardFormControl itemProfStandard;

  @NonNull
  public final StandardFormControl itemProfession;

  @NonNull
  public final StandardFormControl itemProfessionalSphere;

  @NonNull
  public final StandardFormControl itemTypeOfWorkplace;

  @NonNull
  public final StandardFormControl itemTypicalPosition;

  @NonNull
  public final StandardFormControl itemWorkAddress;

  @NonNull
  public final StandardFormControl itemWorkPlaces;

  @NonNull
  public final StandardFormControl itemWorkSchedule;

  @NonNull
  public final StandardFormControl itemWorkingConditions;

  /**
   * layoutContent is a separate LinearLayoutCompat found by id beneath the root. It is not the
   * root itself, which getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * The references arrive by position, and eleven of them share the StandardFormControl type.
   * Swapping two of them in the call from bind would still compile but would wire the wrong view
   * to a field.
   */
  private ItemVacancyDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StandardFormControl itemBusyType, @NonNull StandardFormControl itemHireDate,
      @NonNull StandardFormControl itemProfStandard, @NonNull StandardFormControl itemProfession,
      @NonNull StandardFormControl itemProfessionalSphere,
      @NonNull StandardFormControl itemTypeOfWorkplace,
      @NonNull StandardFormControl itemTypicalPosition,
      @NonNull StandardFormControl itemWorkAddress, @NonNull StandardFormControl itemWorkPlaces,
      @NonNull StandardFormControl itemWorkSchedule,
      @NonNull StandardFormControl itemWorkingConditions,
      @NonNull LinearLayoutCompat layoutContent, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.itemBusyType = itemBusyType;
    this.itemHireDate = itemHireDate;
    this.itemProfStandard = itemProfStandard;
    this.itemProfession = itemProfession;
    this.itemProfessionalSphere = itemProfessionalSphere;
    this.itemTypeOfWorkplace = itemTypeOfWorkplace;
    this.itemTypicalPosition = itemTypicalPosition;
    this.itemWorkAddress = itemWorkAddress;
    this.itemWorkPlaces = itemWorkPlaces;
    this.itemWorkSchedule = itemWorkSchedule;
    this.itemWorkingConditions = itemWorkingConditions;
    this.layoutContent = layoutContent;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which bind
    // needs. The parent supplies only layout parameters, and the root is added to it by hand when
    // asked. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_vacancy_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyDetailsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups run in field order, and id is updated before each one, so a break leaves the id of
    // the earliest absent view. For example, if only itemWorkAddress is missing, seven lookups
    // succeed, the eighth breaks, and the message names itemWorkAddress.
    missingId: {
      id = R.id.itemBusyType;
      StandardFormControl itemBusyType = ViewBindings.findChildViewById(rootView, id);
      if (itemBusyType == null) {
        break missingId;
      }

      id = R.id.itemHireDate;
      StandardFormControl itemHireDate = ViewBindings.findChildViewById(rootView, id);
      if (itemHireDate == null) {
        break missingId;
      }

      id = R.id.itemProfStandard;
      StandardFormControl itemProfStandard = ViewBindings.findChildViewById(rootView, id);
      if (itemProfStandard == null) {
        break missingId;
      }

      id = R.id.itemProfession;
      StandardFormControl itemProfession = ViewBindings.findChildViewById(rootView, id);
      if (itemProfession == null) {
        break missingId;
      }

      id = R.id.itemProfessionalSphere;
      StandardFormControl itemProfessionalSphere = ViewBindings.findChildViewById(rootView, id);
      if (itemProfessionalSphere == null) {
        break missingId;
      }

      id = R.id.itemTypeOfWorkplace;
      StandardFormControl itemTypeOfWorkplace = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeOfWorkplace == null) {
        break missingId;
      }

      id = R.id.itemTypicalPosition;
      StandardFormControl itemTypicalPosition = ViewBindings.findChildViewById(rootView, id);
      if (itemTypicalPosition == null) {
        break missingId;
      }

      id = R.id.itemWorkAddress;
      StandardFormControl itemWorkAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkAddress == null) {
        break missingId;
      }

      id = R.id.itemWorkPlaces;
      StandardFormControl itemWorkPlaces = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkPlaces == null) {
        break missingId;
      }

      id = R.id.itemWorkSchedule;
      StandardFormControl itemWorkSchedule = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkSchedule == null) {
        break missingId;
      }

      id = R.id.itemWorkingConditions;
      StandardFormControl itemWorkingConditions = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkingConditions == null) {
        break missingId;
      }

      // The inner container and the header are checked last. A layout missing both of them and
      // also a form control reports the form control.
      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The cast runs after every child is found. A root that is not a LinearLayoutCompat throws
      // ClassCastException here instead of the missing-view error.
      return new ItemVacancyDetailsBinding((LinearLayoutCompat) rootView, itemBusyType,
          itemHireDate, itemProfStandard, itemProfession, itemProfessionalSphere,
          itemTypeOfWorkplace, itemTypicalPosition, itemWorkAddress, itemWorkPlaces,
          itemWorkSchedule, itemWorkingConditions, layoutContent, viewHeader);
    }
    // Reached only by a break. The id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
