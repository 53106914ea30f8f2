/*
 * Binds item_company_test_answer_check_box, a layout whose root view is itself a CheckBox. The
 * binding therefore has no child fields, and getRoot returns the whole item. inflate builds the
 * view and passes it to bind, which checks only for null and casts it.
 */
package com.melrazo.candidate.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrazo.candidate.vacancies.R;

public final class ItemCompanyTestAnswerCheckBoxBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private ItemCompanyTestAnswerCheckBoxBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyTestAnswerCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyTestAnswerCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_company_test_answer_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyTestAnswerCheckBoxBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is "rootView". A non-null view
    // of another type passes this check and fails the cast on the next line with
    // ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made, because the CheckBox root is the only view this binding exposes.
    return new ItemCompanyTestAnswerCheckBoxBinding((CheckBox) rootView);
  }
}
