/*
 * Binds the item_create_vacancy_social_package layout into typed fields: three TextInputView
 * inputs, a SpinnerFormControl, a content container and a FormHeaderView under a
 * LinearLayoutCompat root. The one-argument inflate delegates to the three-argument one, which
 * inflates, optionally attaches the root, then calls bind. bind looks up the six children in a
 * fixed order. It either builds the instance through the private constructor or throws, so a
 * binding never exists with a missing view. The fields are final and set once; only the references
 * are fixed, not the state of the views they point to.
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
import com.melrazo.core.presentation.view.SpinnerFormControl;
import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.employer.vacancies.R;

public final class ItemCreateVacancySocialPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputView inputBenefitDetails;

  @NonNull
  public final TextInputView inputRetrainingGrantValue;

  @NonNull
  public final TextInputView inputTraining;

  @NonNull
  public final SpinnerFormControl itemBenefits;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * The constructor is private so that only bind can create instances, after every lookup has
   * returned non-null. Three parameters share the type TextInputView, so swapping two of them in
   * the call from bind would still compile but would bind the wrong views.
   */
  private ItemCreateVacancySocialPackageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputView inputBenefitDetails,
      @NonNull TextInputView inputRetrainingGrantValue, @NonNull TextInputView inputTraining,
      @NonNull SpinnerFormControl itemBenefits, @NonNull LinearLayoutCompat layoutContent,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.inputBenefitDetails = inputBenefitDetails;
    this.inputRetrainingGrantValue = inputRetrainingGrantValue;
    this.inputTraining = inputTraining;
    this.itemBenefits = itemBenefits;
    this.layoutContent = layoutContent;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateVacancySocialPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateVacancySocialPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it only shapes layout params. The explicit addView below
    // is what attaches the root, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_create_vacancy_social_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateVacancySocialPackageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, without searching the later views. id
    // still holds that child's id when the block is left. So if inputTraining is missing, the
    // message names inputTraining even when itemBenefits is missing too.
    missingId: {
      id = R.id.inputBenefitDetails;
      TextInputView inputBenefitDetails = ViewBindings.findChildViewById(rootView, id);
      if (inputBenefitDetails == null) {
        break missingId;
      }

      id = R.id.inputRetrainingGrantValue;
      TextInputView inputRetrainingGrantValue = ViewBindings.findChildViewById(rootView, id);
      if (inputRetrainingGrantValue == null) {
        break missingId;
      }

      id = R.id.inputTraining;
      TextInputView inputTraining = ViewBindings.findChildViewById(rootView, id);
      if (inputTraining == null) {
        break missingId;
      }

      id = R.id.itemBenefits;
      // findChildViewById takes its return type from the variable it is assigned to. A view with
      // this id but of another class fails here with ClassCastException rather than taking the
      // null branch.
      SpinnerFormControl itemBenefits = ViewBindings.findChildViewById(rootView, id);
      if (itemBenefits == null) {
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

      // The root is cast to LinearLayoutCompat, so bind requires a root of that type.
      return new ItemCreateVacancySocialPackageBinding((LinearLayoutCompat) rootView,
          inputBenefitDetails, inputRetrainingGrantValue, inputTraining, itemBenefits,
          layoutContent, viewHeader);
    }
    // getResourceName turns the int id into its package:type/name text, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
