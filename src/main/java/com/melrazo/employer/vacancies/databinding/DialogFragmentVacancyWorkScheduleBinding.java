/*
 * Gives typed, non-null access to the views of the dialog_fragment_vacancy_work_schedule layout,
 * with the toolbar exposed through its own nested binding. Both inflate overloads end in bind,
 * which can also take a root inflated elsewhere. bind finds every required child by id before
 * calling the private constructor, so an instance exists only when the whole view set was found.
 * Its final fields then refer to that one view tree for the binding's whole life.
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

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.Spinner;
import com.melrazo.core.presentation.view.SpinnerFormControl;
import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.employer.vacancies.R;

public final class DialogFragmentVacancyWorkScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  @NonNull
  public final TextInputView inputScheduleTypeComment;

  @NonNull
  public final SpinnerFormControl itemShiftTypes;

  @NonNull
  public final Spinner spinnerScheduleType;

  /**
   * Not a raw view: bind wraps the view with id toolbar in a ToolbarBinding, and callers reach the
   * toolbar's children through that object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentVacancyWorkScheduleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady, @NonNull TextInputView inputScheduleTypeComment,
      @NonNull SpinnerFormControl itemShiftTypes, @NonNull Spinner spinnerScheduleType,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.inputScheduleTypeComment = inputScheduleTypeComment;
    this.itemShiftTypes = itemShiftTypes;
    this.spinnerScheduleType = spinnerScheduleType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVacancyWorkScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVacancyWorkScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to build the root's layout params; attaching is left to
    // the addView step below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_vacancy_work_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVacancyWorkScheduleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so when several views are absent
    // only the earliest is reported, starting with buttonReady.
    missingId: {
      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.inputScheduleTypeComment;
      TextInputView inputScheduleTypeComment = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleTypeComment == null) {
        break missingId;
      }

      id = R.id.itemShiftTypes;
      SpinnerFormControl itemShiftTypes = ViewBindings.findChildViewById(rootView, id);
      if (itemShiftTypes == null) {
        break missingId;
      }

      id = R.id.spinnerScheduleType;
      Spinner spinnerScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerScheduleType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogFragmentVacancyWorkScheduleBinding((LinearLayoutCompat) rootView, buttonReady,
          inputScheduleTypeComment, itemShiftTypes, spinnerScheduleType, binding_toolbar);
    }
    // getResourceName returns the full name, so a missing spinnerScheduleType gives a message
    // ending in '<package>:id/spinnerScheduleType'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
