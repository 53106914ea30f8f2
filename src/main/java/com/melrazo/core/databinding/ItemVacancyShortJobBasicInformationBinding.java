/*
 * Wraps one inflated form layout and holds direct references to its fifteen child views, so
 * callers can fill them in without repeated lookups. Either inflate overload creates the view
 * hierarchy from the layout resource and passes it to bind, while bind alone can wrap a hierarchy
 * that already exists. bind resolves every required child under the root in a fixed order and
 * reaches the private constructor only after all of them are found, so every public field is
 * non-null once an instance exists. A missing child stops construction with an exception naming
 * its resource id.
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
import com.melrazo.core.presentation.view.SimpleFormControl;
import com.melrazo.core.presentation.view.StandardFormControl;

public final class ItemVacancyShortJobBasicInformationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the passed view to LinearLayoutCompat, so a root of
   * another type fails with ClassCastException before any instance is made.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StandardFormControl itemBusyKind;

  @NonNull
  public final StandardFormControl itemEmploymentType;

  @NonNull
  public final StandardFormControl itemJobCategory;

  @NonNull
  public final StandardFormControl itemProfessionalSphere;

  @NonNull
  public final StandardFormControl itemRegion;

  /**
   * The only child bound as SimpleFormControl while the other item fields are StandardFormControl,
   * so the view with this id in the layout must have this class for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final SimpleFormControl itemRemoteJob;

  @NonNull
  public final StandardFormControl itemSalary;

  @NonNull
  public final StandardFormControl itemTaskAttachment;

  @NonNull
  public final StandardFormControl itemTaskDescription;

  @NonNull
  public final StandardFormControl itemTaskName;

  @NonNull
  public final StandardFormControl itemTaskType;

  @NonNull
  public final StandardFormControl itemWorkAddress;

  @NonNull
  public final AppCompatTextView labelCompanyName;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * Only bind calls this, after every lookup has returned a view, which is what backs the NonNull
   * marks on the fields.
   */
  private ItemVacancyShortJobBasicInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StandardFormControl itemBusyKind, @NonNull StandardFormControl itemEmploymentType,
      @NonNull StandardFormControl itemJobCategory,
      @NonNull StandardFormControl itemProfessionalSphere,
      @NonNull StandardFormControl itemRegion, @NonNull SimpleFormControl itemRemoteJob,
      @NonNull StandardFormControl itemSalary, @NonNull StandardFormControl itemTaskAttachment,
      @NonNull StandardFormControl itemTaskDescription,
      @NonNull StandardFormControl itemTaskName, @NonNull StandardFormControl itemTaskType,
      @NonNull StandardFormControl itemWorkAddress,
      @NonNull AppCompatTextView labelCompanyName, @NonNull LinearLayoutCompat layoutContent,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.itemBusyKind = itemBusyKind;
    this.itemEmploymentType = itemEmploymentType;
    this.itemJobCategory = itemJobCategory;
    this.itemProfessionalSphere = itemProfessionalSphere;
    this.itemRegion = itemRegion;
    this.itemRemoteJob = itemRemoteJob;
    this.itemSalary = itemSalary;
    this.itemTaskAttachment = itemTaskAttachment;
    this.itemTaskDescription = itemTaskDescription;
    this.itemTaskName = itemTaskName;
    this.itemTaskType = itemTaskType;
    this.itemWorkAddress = itemWorkAddress;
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
  public static ItemVacancyShortJobBasicInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and false leaves it
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyShortJobBasicInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: the parent only supplies layout params for the root, and
    // attaching is done by hand below so the returned binding wraps the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_vacancy_short_job_basic_information, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemVacancyShortJobBasicInformationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemBusyKind;
      // findChildViewById takes its return type from this variable, so a view with this id but
      // another class fails here with ClassCastException instead of yielding null.
      StandardFormControl itemBusyKind = ViewBindings.findChildViewById(rootView, id);
      if (itemBusyKind == null) {
        break missingId;
      }

      id = R.id.itemEmploymentType;
      StandardFormControl itemEmploymentType = ViewBindings.findChildViewById(rootView, id);
      if (itemEmploymentType == null) {
        break missingId;
      }

      id = R.id.itemJobCategory;
      StandardFormControl itemJobCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemJobCategory == null) {
        break missingId;
      }

      id = R.id.itemProfessionalSphere;
      StandardFormControl itemProfessionalSphere = ViewBindings.findChildViewById(rootView, id);
      if (itemProfessionalSphere == null) {
        break missingId;
      }

      id = R.id.itemRegion;
      StandardFormControl itemRegion = ViewBindings.findChildViewById(rootView, id);
      if (itemRegion == null) {
        break missingId;
      }

      id = R.id.itemRemoteJob;
      SimpleFormControl itemRemoteJob = ViewBindings.findChildViewById(rootView, id);
      if (itemRemoteJob == null) {
        break missingId;
      }

      id = R.id.itemSalary;
      StandardFormControl itemSalary = ViewBindings.findChildViewById(rootView, id);
      if (itemSalary == null) {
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

      id = R.id.itemTaskName;
      StandardFormControl itemTaskName = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskName == null) {
        break missingId;
      }

      id = R.id.itemTaskType;
      StandardFormControl itemTaskType = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskType == null) {
        break missingId;
      }

      id = R.id.itemWorkAddress;
      StandardFormControl itemWorkAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkAddress == null) {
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

      // Reached only when all fifteen lookups succeeded; the lookup order above decides which id
      // is reported when several are missing, e.g. with both itemSalary and viewHeader absent only
      // itemSalary is named.
      return new ItemVacancyShortJobBasicInformationBinding((LinearLayoutCompat) rootView,
          itemBusyKind, itemEmploymentType, itemJobCategory, itemProfessionalSphere, itemRegion,
          itemRemoteJob, itemSalary, itemTaskAttachment, itemTaskDescription, itemTaskName,
          itemTaskType, itemWorkAddress, labelCompanyName, layoutContent, viewHeader);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns that
    // number into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
