/*
 * Wraps the item_resume_services_provided layout in one object with a typed field for each of its
 * twelve required child views. Both inflate overloads inflate the layout and then call bind, and
 * bind can also be given a root that was inflated elsewhere. bind finds each child by ID under
 * that root and stops at the first one that is absent, throwing an exception that names its
 * resource. If all twelve are found, it passes them to the private constructor, which stores them
 * once in final fields.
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

public final class ItemResumeServicesProvidedBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the root it receives to this class, so a root
   * of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonAddService;

  @NonNull
  public final StandardFormControl itemCategory;

  @NonNull
  public final StandardFormControl itemPeriod;

  @NonNull
  public final StandardFormControl itemProfessionalSphere;

  @NonNull
  public final StandardFormControl itemRemoteWork;

  @NonNull
  public final StandardFormControl itemTaskType;

  @NonNull
  public final StandardFormControl itemWorkWithTeam;

  @NonNull
  public final AppCompatTextView labelServicesAndPrices;

  @NonNull
  public final AppCompatTextView labelServicesAndPricesError;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutServicesAndPrices;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * Private, so instances come only from bind, which passes a view here only after its lookup has
   * returned non-null.
   */
  private ItemResumeServicesProvidedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonAddService, @NonNull StandardFormControl itemCategory,
      @NonNull StandardFormControl itemPeriod,
      @NonNull StandardFormControl itemProfessionalSphere,
      @NonNull StandardFormControl itemRemoteWork, @NonNull StandardFormControl itemTaskType,
      @NonNull StandardFormControl itemWorkWithTeam,
      @NonNull AppCompatTextView labelServicesAndPrices,
      @NonNull AppCompatTextView labelServicesAndPricesError,
      @NonNull LinearLayoutCompat layoutContent,
      @NonNull LinearLayoutCompat layoutServicesAndPrices, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.buttonAddService = buttonAddService;
    this.itemCategory = itemCategory;
    this.itemPeriod = itemPeriod;
    this.itemProfessionalSphere = itemProfessionalSphere;
    this.itemRemoteWork = itemRemoteWork;
    this.itemTaskType = itemTaskType;
    this.itemWorkWithTeam = itemWorkWithTeam;
    this.labelServicesAndPrices = labelServicesAndPrices;
    this.labelServicesAndPricesError = labelServicesAndPricesError;
    this.layoutContent = layoutContent;
    this.layoutServicesAndPrices = layoutServicesAndPrices;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until a container adds it.
   */
  @NonNull
  public static ItemResumeServicesProvidedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static ItemResumeServicesProvidedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to build layout params, and it returns the
    // layout's own root rather than parent, so bind always searches that root.
    View root = inflater.inflate(R.layout.item_resume_services_provided, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeServicesProvidedBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID just tried,
    // so the remaining lookups and the constructor are skipped.
    missingId: {
      id = R.id.buttonAddService;
      AppCompatTextView buttonAddService = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddService == null) {
        break missingId;
      }

      // For example, if buttonAddService is found and itemCategory is not, id is left at
      // R.id.itemCategory, the message names that ID, and itemPeriod and the later children are
      // never searched.
      id = R.id.itemCategory;
      StandardFormControl itemCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemCategory == null) {
        break missingId;
      }

      id = R.id.itemPeriod;
      StandardFormControl itemPeriod = ViewBindings.findChildViewById(rootView, id);
      if (itemPeriod == null) {
        break missingId;
      }

      id = R.id.itemProfessionalSphere;
      StandardFormControl itemProfessionalSphere = ViewBindings.findChildViewById(rootView, id);
      if (itemProfessionalSphere == null) {
        break missingId;
      }

      id = R.id.itemRemoteWork;
      StandardFormControl itemRemoteWork = ViewBindings.findChildViewById(rootView, id);
      if (itemRemoteWork == null) {
        break missingId;
      }

      id = R.id.itemTaskType;
      StandardFormControl itemTaskType = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskType == null) {
        break missingId;
      }

      id = R.id.itemWorkWithTeam;
      StandardFormControl itemWorkWithTeam = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkWithTeam == null) {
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

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new ItemResumeServicesProvidedBinding((LinearLayoutCompat) rootView, buttonAddService,
          itemCategory, itemPeriod, itemProfessionalSphere, itemRemoteWork, itemTaskType,
          itemWorkWithTeam, labelServicesAndPrices, labelServicesAndPricesError, layoutContent,
          layoutServicesAndPrices, viewHeader);
    }
    // getResourceName turns the int ID into its readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
