/*
 * Binds a header row layout that carries two SwitchMaterial toggles, one for joining a company and
 * one for vacancy restrictions, and exposes both as final fields. The inflate overloads inflate
 * the layout without attaching it, attach it by hand if asked, and then hand the root to bind.
 * bind finds the join switch first and the restrictions switch second. If either is absent, bind
 * throws a NullPointerException naming its resource id, so a caller receives a binding only when
 * both switches exist.
 */
package com.melrazo.employer.companies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.employer.companies.R;

public final class ItemCompanyManagersHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchMaterial itemCompanyManagersJoinToCompanySwitch;

  @NonNull
  public final SwitchMaterial itemCompanyManagersVacanciesRestrictionsSwitch;

  private ItemCompanyManagersHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchMaterial itemCompanyManagersJoinToCompanySwitch,
      @NonNull SwitchMaterial itemCompanyManagersVacanciesRestrictionsSwitch) {
    this.rootView = rootView;
    this.itemCompanyManagersJoinToCompanySwitch = itemCompanyManagersJoinToCompanySwitch;
    this.itemCompanyManagersVacanciesRestrictionsSwitch = itemCompanyManagersVacanciesRestrictionsSwitch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyManagersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyManagersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means bind always sees the header's own root rather than the parent. A true
    // attachToParent combined with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_company_managers_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyManagersHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The join switch is checked first, so if both switches are absent the error names only the
      // join switch.
      id = R.id.item_company_managers_join_to_company_switch;
      SwitchMaterial itemCompanyManagersJoinToCompanySwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyManagersJoinToCompanySwitch == null) {
        break missingId;
      }

      id = R.id.item_company_managers_vacancies_restrictions_switch;
      SwitchMaterial itemCompanyManagersVacanciesRestrictionsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyManagersVacanciesRestrictionsSwitch == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat here, so a different root element gives
      // ClassCastException only after both switches have been found.
      return new ItemCompanyManagersHeaderBinding((LinearLayoutCompat) rootView,
          itemCompanyManagersJoinToCompanySwitch, itemCompanyManagersVacanciesRestrictionsSwitch);
    }
    // id still refers to the switch whose lookup returned null, and getResourceName converts it
    // into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
