/*
 * Gives typed access to the six required child views of an item_vacancy_for_candidate layout: four
 * TextView and two ImageView children under a LinearLayoutCompat root. inflate creates the tree
 * and calls bind. bind resolves each child by id in order and constructs the binding only when all
 * six are found. The ids in this layout are snake_case, such as item_vacancy_salary, while the
 * fields use camelCase, such as itemVacancySalary, so renaming an id in the layout changes the
 * R.id constant bind refers to.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ItemVacancyForCandidateBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot as a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView itemVacancyCompanyAndCity;

  @NonNull
  public final ImageView itemVacancyCompanyLogo;

  @NonNull
  public final TextView itemVacancyDate;

  @NonNull
  public final ImageView itemVacancyFavorites;

  @NonNull
  public final TextView itemVacancyOccupation;

  @NonNull
  public final TextView itemVacancySalary;

  private ItemVacancyForCandidateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView itemVacancyCompanyAndCity, @NonNull ImageView itemVacancyCompanyLogo,
      @NonNull TextView itemVacancyDate, @NonNull ImageView itemVacancyFavorites,
      @NonNull TextView itemVacancyOccupation, @NonNull TextView itemVacancySalary) {
    this.rootView = rootView;
    this.itemVacancyCompanyAndCity = itemVacancyCompanyAndCity;
    this.itemVacancyCompanyLogo = itemVacancyCompanyLogo;
    this.itemVacancyDate = itemVacancyDate;
    this.itemVacancyFavorites = itemVacancyFavorites;
    this.itemVacancyOccupation = itemVacancyOccupation;
    this.itemVacancySalary = itemVacancySalary;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyForCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there is nothing to attach to and no container to build root
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyForCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The manual addView below does it, and it requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_vacancy_for_candidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyForCandidateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first failing lookup leaves id at its own value. Example: if item_vacancy_date is
    // missing, company_and_city and company_logo resolve, id becomes R.id.item_vacancy_date, and
    // the remaining three are not checked.
    missingId: {
      id = R.id.item_vacancy_company_and_city;
      TextView itemVacancyCompanyAndCity = ViewBindings.findChildViewById(rootView, id);
      if (itemVacancyCompanyAndCity == null) {
        break missingId;
      }

      id = R.id.item_vacancy_company_logo;
      ImageView itemVacancyCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemVacancyCompanyLogo == null) {
        break missingId;
      }

      id = R.id.item_vacancy_date;
      TextView itemVacancyDate = ViewBindings.findChildViewById(rootView, id);
      if (itemVacancyDate == null) {
        break missingId;
      }

      id = R.id.item_vacancy_favorites;
      ImageView itemVacancyFavorites = ViewBindings.findChildViewById(rootView, id);
      if (itemVacancyFavorites == null) {
        break missingId;
      }

      id = R.id.item_vacancy_occupation;
      TextView itemVacancyOccupation = ViewBindings.findChildViewById(rootView, id);
      if (itemVacancyOccupation == null) {
        break missingId;
      }

      id = R.id.item_vacancy_salary;
      TextView itemVacancySalary = ViewBindings.findChildViewById(rootView, id);
      if (itemVacancySalary == null) {
        break missingId;
      }

      // All six children exist. rootView must be a LinearLayoutCompat for the cast to succeed.
      return new ItemVacancyForCandidateBinding((LinearLayoutCompat) rootView,
          itemVacancyCompanyAndCity, itemVacancyCompanyLogo, itemVacancyDate,
          itemVacancyFavorites, itemVacancyOccupation, itemVacancySalary);
    }
    // The resource name, not the numeric id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
