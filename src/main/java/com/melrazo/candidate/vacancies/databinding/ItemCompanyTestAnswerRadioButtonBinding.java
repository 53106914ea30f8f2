/*
 * Binds item_company_test_answer_radio_button, a layout whose root view is itself a RadioButton.
 * The binding therefore exposes no child fields, and getRoot returns the whole item. inflate
 * creates the view and passes it to bind, which checks it for null and casts it.
 */
package com.melrazo.candidate.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrazo.candidate.vacancies.R;

public final class ItemCompanyTestAnswerRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ItemCompanyTestAnswerRadioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyTestAnswerRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyTestAnswerRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_company_test_answer_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyTestAnswerRadioButtonBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is "rootView". A non-null view
    // of another type passes this check and fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, because the RadioButton root is the only view this binding
    // exposes.
    return new ItemCompanyTestAnswerRadioButtonBinding((RadioButton) rootView);
  }
}
