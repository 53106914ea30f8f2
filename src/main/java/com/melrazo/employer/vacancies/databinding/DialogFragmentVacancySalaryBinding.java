/*
 * Holds typed references to the views of the dialog_fragment_vacancy_salary layout: the two salary
 * inputs with their hint and error labels, the median salary view, the ready button, the salary
 * container and a nested toolbar binding. Callers either use an inflate overload, which always
 * ends in bind, or call bind on a view tree they already have. bind looks up every required child
 * by id in a fixed order and throws on the first one absent, so any instance that exists has every
 * field set. The object keeps no state beyond these final references.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.MedianSalaryInfoView;
import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.employer.vacancies.R;

public final class DialogFragmentVacancySalaryBinding implements ViewBinding {
  /**
   * Root of the view tree, private and exposed only through getRoot; bind casts it to
   * LinearLayoutCompat, so a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  @NonNull
  public final TextInputView inputSalaryMax;

  @NonNull
  public final TextInputView inputSalaryMin;

  @NonNull
  public final MedianSalaryInfoView itemMedianSalaryInfo;

  @NonNull
  public final AppCompatTextView labelSalaryBiggerError;

  @NonNull
  public final AppCompatTextView labelSalaryHint;

  @NonNull
  public final AppCompatTextView labelSalaryMaxHint;

  @NonNull
  public final AppCompatTextView labelSalaryMinHint;

  @NonNull
  public final AppCompatTextView labelSalaryMinMuchLessError;

  @NonNull
  public final AppCompatTextView labelSalaryMrotError;

  @NonNull
  public final LinearLayoutCompat layoutSalary;

  /**
   * A nested binding rather than a raw view: bind finds the toolbar's view by id and passes it to
   * ToolbarBinding.bind, so the toolbar's own children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private DialogFragmentVacancySalaryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady, @NonNull TextInputView inputSalaryMax,
      @NonNull TextInputView inputSalaryMin, @NonNull MedianSalaryInfoView itemMedianSalaryInfo,
      @NonNull AppCompatTextView labelSalaryBiggerError,
      @NonNull AppCompatTextView labelSalaryHint, @NonNull AppCompatTextView labelSalaryMaxHint,
      @NonNull AppCompatTextView labelSalaryMinHint,
      @NonNull AppCompatTextView labelSalaryMinMuchLessError,
      @NonNull AppCompatTextView labelSalaryMrotError,
      @NonNull LinearLayoutCompat layoutSalary, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.inputSalaryMax = inputSalaryMax;
    this.inputSalaryMin = inputSalaryMin;
    this.itemMedianSalaryInfo = itemMedianSalaryInfo;
    this.labelSalaryBiggerError = labelSalaryBiggerError;
    this.labelSalaryHint = labelSalaryHint;
    this.labelSalaryMaxHint = labelSalaryMaxHint;
    this.labelSalaryMinHint = labelSalaryMinHint;
    this.labelSalaryMinMuchLessError = labelSalaryMinMuchLessError;
    this.labelSalaryMrotError = labelSalaryMrotError;
    this.layoutSalary = layoutSalary;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVacancySalaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVacancySalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, always with
    // attach false; attaching is done by hand below so that bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_vacancy_salary, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVacancySalaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a null result leaves id naming that view; e.g.
    // if inputSalaryMin is absent, buttonReady and inputSalaryMax have been found, id is
    // R.id.inputSalaryMin, and no later view is looked up.
    missingId: {
      id = R.id.buttonReady;
      // findChildViewById searches the root's descendants, so a match on the root's own id does
      // not count.
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.inputSalaryMax;
      TextInputView inputSalaryMax = ViewBindings.findChildViewById(rootView, id);
      if (inputSalaryMax == null) {
        break missingId;
      }

      id = R.id.inputSalaryMin;
      TextInputView inputSalaryMin = ViewBindings.findChildViewById(rootView, id);
      if (inputSalaryMin == null) {
        break missingId;
      }

      id = R.id.itemMedianSalaryInfo;
      MedianSalaryInfoView itemMedianSalaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemMedianSalaryInfo == null) {
        break missingId;
      }

      id = R.id.labelSalaryBiggerError;
      AppCompatTextView labelSalaryBiggerError = ViewBindings.findChildViewById(rootView, id);
      if (labelSalaryBiggerError == null) {
        break missingId;
      }

      id = R.id.labelSalaryHint;
      AppCompatTextView labelSalaryHint = ViewBindings.findChildViewById(rootView, id);
      if (labelSalaryHint == null) {
        break missingId;
      }

      id = R.id.labelSalaryMaxHint;
      AppCompatTextView labelSalaryMaxHint = ViewBindings.findChildViewById(rootView, id);
      if (labelSalaryMaxHint == null) {
        break missingId;
      }

      id = R.id.labelSalaryMinHint;
      AppCompatTextView labelSalaryMinHint = ViewBindings.findChildViewById(rootView, id);
      if (labelSalaryMinHint == null) {
        break missingId;
      }

      id = R.id.labelSalaryMinMuchLessError;
      AppCompatTextView labelSalaryMinMuchLessError = ViewBindings.findChildViewById(rootView, id);
      if (labelSalaryMinMuchLessError == null) {
        break missingId;
      }

      id = R.id.labelSalaryMrotError;
      AppCompatTextView labelSalaryMrotError = ViewBindings.findChildViewById(rootView, id);
      if (labelSalaryMrotError == null) {
        break missingId;
      }

      id = R.id.layoutSalary;
      LinearLayoutCompat layoutSalary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSalary == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because it is wrapped in ToolbarBinding instead of being stored
      // directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only after every lookup succeeded; the cast assumes the layout root is a
      // LinearLayoutCompat.
      return new DialogFragmentVacancySalaryBinding((LinearLayoutCompat) rootView, buttonReady,
          inputSalaryMax, inputSalaryMin, itemMedianSalaryInfo, labelSalaryBiggerError,
          labelSalaryHint, labelSalaryMaxHint, labelSalaryMinHint, labelSalaryMinMuchLessError,
          labelSalaryMrotError, layoutSalary, binding_toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // the absent view is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
