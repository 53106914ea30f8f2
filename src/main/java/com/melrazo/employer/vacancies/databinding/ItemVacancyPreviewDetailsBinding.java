/*
 * Gives typed access to the child views of the vacancy preview details layout, so callers do not
 * look each one up by hand. Both inflate overloads end in bind, which looks up the six children by
 * id in a fixed order. It builds the object only when all six are found, and otherwise throws with
 * the first id it could not find. The instance keeps no other state and never searches the view
 * tree again, so its fields point at the views found at bind time.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.StandardFormControl;
import com.melrazo.employer.vacancies.R;

public final class ItemVacancyPreviewDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StandardFormControl itemBusyType;

  @NonNull
  public final StandardFormControl itemSalary;

  @NonNull
  public final StandardFormControl itemWorkSchedule;

  @NonNull
  public final StandardFormControl itemWorkingConditions;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemVacancyPreviewDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StandardFormControl itemBusyType, @NonNull StandardFormControl itemSalary,
      @NonNull StandardFormControl itemWorkSchedule,
      @NonNull StandardFormControl itemWorkingConditions,
      @NonNull LinearLayoutCompat layoutContent, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.itemBusyType = itemBusyType;
    this.itemSalary = itemSalary;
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
  public static ItemVacancyPreviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attach false, so the root gets no layout params from a parent and
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyPreviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and the attach
    // happens below, so the method always returns the layout's own root view.
    View root = inflater.inflate(R.layout.item_vacancy_preview_details, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyPreviewDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.itemBusyType;
      StandardFormControl itemBusyType = ViewBindings.findChildViewById(rootView, id);
      if (itemBusyType == null) {
        break missingId;
      }

      id = R.id.itemSalary;
      StandardFormControl itemSalary = ViewBindings.findChildViewById(rootView, id);
      if (itemSalary == null) {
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

      // The cast runs only after every child has been found. A root that is not a
      // LinearLayoutCompat fails here with ClassCastException.
      return new ItemVacancyPreviewDetailsBinding((LinearLayoutCompat) rootView, itemBusyType,
          itemSalary, itemWorkSchedule, itemWorkingConditions, layoutContent, viewHeader);
    }
    // getResourceName turns the int id into its "package:id/name" form. For example, a missing
    // salary control is reported with a name ending in "id/itemSalary".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
