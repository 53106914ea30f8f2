/*
 * Gives typed access to the views of the item_vacancy_task_information layout: a
 * LinearLayoutCompat root with eight StandardFormControl views, an inner LinearLayoutCompat and a
 * FormHeaderView. Both inflate overloads, like binding an existing view, end in bind. bind
 * resolves the ten children in a fixed order and only then calls the private constructor, so a
 * returned binding never holds a null reference. A missing child throws NullPointerException
 * carrying its resource name, and a root of another type throws ClassCastException.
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

public final class ItemVacancyTaskInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StandardFormControl itemJobCategory;

  @NonNull
  public final StandardFormControl itemPaymentMethod;

  @NonNull
  public final StandardFormControl itemProfessionalSphere;

  @NonNull
  public final StandardFormControl itemSocialProtection;

  @NonNull
  public final StandardFormControl itemTaskAttachment;

  @NonNull
  public final StandardFormControl itemTaskDescription;

  @NonNull
  public final StandardFormControl itemWorkAddress;

  @NonNull
  public final StandardFormControl itemWorkingPeriod;

  /**
   * Found by id beneath the root and distinct from it. getRoot returns the outer
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * Eight arguments share the StandardFormControl type, so their positions in the call from bind
   * must match by name. A swap would still compile and would wire the wrong view.
   */
  private ItemVacancyTaskInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StandardFormControl itemJobCategory, @NonNull StandardFormControl itemPaymentMethod,
      @NonNull StandardFormControl itemProfessionalSphere,
      @NonNull StandardFormControl itemSocialProtection,
      @NonNull StandardFormControl itemTaskAttachment,
      @NonNull StandardFormControl itemTaskDescription,
      @NonNull StandardFormControl itemWorkAddress,
      @NonNull StandardFormControl itemWorkingPeriod, @NonNull LinearLayoutCompat layoutContent,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.itemJobCategory = itemJobCategory;
    this.itemPaymentMethod = itemPaymentMethod;
    this.itemProfessionalSphere = itemProfessionalSphere;
    this.itemSocialProtection = itemSocialProtection;
    this.itemTaskAttachment = itemTaskAttachment;
    this.itemTaskDescription = itemTaskDescription;
    this.itemWorkAddress = itemWorkAddress;
    this.itemWorkingPeriod = itemWorkingPeriod;
    this.layoutContent = layoutContent;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyTaskInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyTaskInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind expects, with
    // layout parameters from parent if one is given. addView then attaches it only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vacancy_task_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyTaskInformationBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Each lookup first stores its id, so a break carries the first missing view. For example, if
    // itemJobCategory and itemPaymentMethod are present but itemProfessionalSphere is absent, the
    // third lookup breaks and the remaining seven are never looked up.
    missingId: {
      id = R.id.itemJobCategory;
      StandardFormControl itemJobCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemJobCategory == null) {
        break missingId;
      }

      id = R.id.itemPaymentMethod;
      StandardFormControl itemPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethod == null) {
        break missingId;
      }

      id = R.id.itemProfessionalSphere;
      StandardFormControl itemProfessionalSphere = ViewBindings.findChildViewById(rootView, id);
      if (itemProfessionalSphere == null) {
        break missingId;
      }

      id = R.id.itemSocialProtection;
      StandardFormControl itemSocialProtection = ViewBindings.findChildViewById(rootView, id);
      if (itemSocialProtection == null) {
        break missingId;
      }

      id = R.id.itemTaskAttachment;
      StandardFormControl itemTaskAttachment = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskAttachment == null) {
        break missingId;
      }

      id = R.id.itemTaskDescription;
      StandardFormControl itemTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskDescription == null) {
        break missingId;
      }

      id = R.id.itemWorkAddress;
      StandardFormControl itemWorkAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkAddress == null) {
        break missingId;
      }

      id = R.id.itemWorkingPeriod;
      StandardFormControl itemWorkingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkingPeriod == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The header is looked up last, so it is reported only when all nine views before it exist.
      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found.
      return new ItemVacancyTaskInformationBinding((LinearLayoutCompat) rootView, itemJobCategory,
          itemPaymentMethod, itemProfessionalSphere, itemSocialProtection, itemTaskAttachment,
          itemTaskDescription, itemWorkAddress, itemWorkingPeriod, layoutContent, viewHeader);
    }
    // Converts the numeric id to its full resource name, so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
