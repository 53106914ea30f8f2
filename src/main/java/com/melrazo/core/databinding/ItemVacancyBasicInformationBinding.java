/*
 * Holds typed references to the twelve required child views of an inflated
 * item_vacancy_basic_information layout. Both inflate overloads create the view tree and hand it
 * to bind. bind can also wrap a tree that was inflated elsewhere. bind resolves every child by id
 * in one pass and builds the object only when none is missing, so callers can use every field
 * without null checks. Nothing here holds mutable state: after construction the binding is a fixed
 * set of references into one view tree.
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

public final class ItemVacancyBasicInformationBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot as a LinearLayoutCompat, so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the first of nine StandardFormControl rows. bind fills each from the id of the same
   * name, and a view with that id but a different type fails the assignment with a
   * ClassCastException rather than a null.
   */
  @NonNull
  public final StandardFormControl itemHireDate;

  @NonNull
  public final StandardFormControl itemProfStandard;

  @NonNull
  public final StandardFormControl itemProfession;

  @NonNull
  public final StandardFormControl itemProfessionalSphere;

  @NonNull
  public final StandardFormControl itemRegionName;

  @NonNull
  public final StandardFormControl itemTypeOfWorkplace;

  @NonNull
  public final StandardFormControl itemTypicalPosition;

  @NonNull
  public final StandardFormControl itemWorkAddress;

  @NonNull
  public final StandardFormControl itemWorkPlaces;

  /**
   * A plain AppCompatTextView, unlike the form-control rows around it, so it carries only text.
   */
  @NonNull
  public final AppCompatTextView labelCompanyName;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemVacancyBasicInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StandardFormControl itemHireDate, @NonNull StandardFormControl itemProfStandard,
      @NonNull StandardFormControl itemProfession,
      @NonNull StandardFormControl itemProfessionalSphere,
      @NonNull StandardFormControl itemRegionName,
      @NonNull StandardFormControl itemTypeOfWorkplace,
      @NonNull StandardFormControl itemTypicalPosition,
      @NonNull StandardFormControl itemWorkAddress, @NonNull StandardFormControl itemWorkPlaces,
      @NonNull AppCompatTextView labelCompanyName, @NonNull LinearLayoutCompat layoutContent,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.itemHireDate = itemHireDate;
    this.itemProfStandard = itemProfStandard;
    this.itemProfession = itemProfession;
    this.itemProfessionalSphere = itemProfessionalSphere;
    this.itemRegionName = itemRegionName;
    this.itemTypeOfWorkplace = itemTypeOfWorkplace;
    this.itemTypicalPosition = itemTypicalPosition;
    this.itemWorkAddress = itemWorkAddress;
    this.itemWorkPlaces = itemWorkPlaces;
    this.labelCompanyName = labelCompanyName;
    this.layoutContent = layoutContent;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyBasicInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyBasicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards lets the parent supply layout params while
    // attaching stays under the caller's flag. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_vacancy_basic_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyBasicInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id and then checks for null. When a check fails, id still
    // holds the id that failed. Example: if itemProfession and viewHeader are both missing,
    // itemHireDate and itemProfStandard resolve, the third lookup sets id to R.id.itemProfession
    // and breaks, and viewHeader is never looked up.
    missingId: {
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

      id = R.id.itemRegionName;
      StandardFormControl itemRegionName = ViewBindings.findChildViewById(rootView, id);
      if (itemRegionName == null) {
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

      id = R.id.labelCompanyName;
      AppCompatTextView labelCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (labelCompanyName == null) {
        break missingId;
      }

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

      // All twelve lookups succeeded. The constructor's argument order must match its parameter
      // order, because most of the parameters share the StandardFormControl type and a swap would
      // still compile.
      return new ItemVacancyBasicInformationBinding((LinearLayoutCompat) rootView, itemHireDate,
          itemProfStandard, itemProfession, itemProfessionalSphere, itemRegionName,
          itemTypeOfWorkplace, itemTypicalPosition, itemWorkAddress, itemWorkPlaces,
          labelCompanyName, layoutContent, viewHeader);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry. This lets
    // the exception name the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
