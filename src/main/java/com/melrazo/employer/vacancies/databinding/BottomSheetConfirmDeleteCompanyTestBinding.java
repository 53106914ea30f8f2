/*
 * Binds a layout whose LinearLayoutCompat root holds two required buttons, an
 * OutlinedProgressButton and a NegativeProgressButton, and exposes them as final fields. inflate
 * builds the tree from the layout resource and hands the root to bind. bind finds both children by
 * ID, cancel first and then delete, and either returns a complete binding or throws before any
 * instance exists.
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

import com.melrazo.core.presentation.view.NegativeProgressButton;
import com.melrazo.core.presentation.view.OutlinedProgressButton;
import com.melrazo.employer.vacancies.R;

public final class BottomSheetConfirmDeleteCompanyTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final OutlinedProgressButton buttonCancel;

  @NonNull
  public final NegativeProgressButton buttonDelete;

  private BottomSheetConfirmDeleteCompanyTestBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OutlinedProgressButton buttonCancel,
      @NonNull NegativeProgressButton buttonDelete) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDelete = buttonDelete;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConfirmDeleteCompanyTestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConfirmDeleteCompanyTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root itself; the manual addView that
    // follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_confirm_delete_company_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConfirmDeleteCompanyTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      // Only views below rootView are searched. The result is assigned to OutlinedProgressButton,
      // so a view of another type at this ID fails with ClassCastException rather than a
      // missing-ID error.
      OutlinedProgressButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      NegativeProgressButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      return new BottomSheetConfirmDeleteCompanyTestBinding((LinearLayoutCompat) rootView,
          buttonCancel, buttonDelete);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null. getResourceName
    // turns that int into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
