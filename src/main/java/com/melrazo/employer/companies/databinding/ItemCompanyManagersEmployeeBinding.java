/*
 * Binds a single row layout and exposes its two TextViews, the employee name and the role, so a
 * caller can fill the row without doing its own id lookups. Both inflate overloads end in bind.
 * bind checks the name view and then the role view, and throws a NullPointerException naming the
 * first one that is absent. The root must be a LinearLayoutCompat.
 */
package com.melrazo.employer.companies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.employer.companies.R;

public final class ItemCompanyManagersEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView itemCompanyManagersEmployeeName;

  @NonNull
  public final TextView itemCompanyManagersEmployeeRole;

  private ItemCompanyManagersEmployeeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView itemCompanyManagersEmployeeName,
      @NonNull TextView itemCompanyManagersEmployeeRole) {
    this.rootView = rootView;
    this.itemCompanyManagersEmployeeName = itemCompanyManagersEmployeeName;
    this.itemCompanyManagersEmployeeRole = itemCompanyManagersEmployeeRole;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyManagersEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyManagersEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes bind receive the row's own root. Attaching is done by addView, so
    // a true attachToParent with a null parent throws here.
    View root = inflater.inflate(R.layout.item_company_managers_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyManagersEmployeeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The name is looked up first, so if both views are absent only the name id appears in the
      // error.
      id = R.id.item_company_managers_employee_name;
      TextView itemCompanyManagersEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyManagersEmployeeName == null) {
        break missingId;
      }

      id = R.id.item_company_managers_employee_role;
      TextView itemCompanyManagersEmployeeRole = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyManagersEmployeeRole == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayoutCompat, even
      // though both text views were found.
      return new ItemCompanyManagersEmployeeBinding((LinearLayoutCompat) rootView,
          itemCompanyManagersEmployeeName, itemCompanyManagersEmployeeRole);
    }
    // id holds the id of the lookup that failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
