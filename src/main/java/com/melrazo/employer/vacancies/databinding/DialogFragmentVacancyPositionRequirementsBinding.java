/*
 * Binds the position-requirements dialog layout to typed fields: a ready button, an included
 * requirements section and a toolbar. inflate creates the tree and passes it to bind. bind checks
 * for each child in a fixed order, binds the included section and the toolbar through their own
 * classes, and returns an immutable holder. If any required view is absent, bind throws instead of
 * returning a partial binding.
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
import com.melrazo.employer.vacancies.R;

public final class DialogFragmentVacancyPositionRequirementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  /**
   * The included section is held as its own binding, so its children are reached through
   * includeContent's fields.
   */
  @NonNull
  public final ItemCreateVacancyPositionRequirementsBinding includeContent;

  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentVacancyPositionRequirementsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady,
      @NonNull ItemCreateVacancyPositionRequirementsBinding includeContent,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.includeContent = includeContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVacancyPositionRequirementsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload never attaches, and with a null parent the root's layout_ attributes get no
    // parent params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVacancyPositionRequirementsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachment happens once, below, only when requested;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_vacancy_position_requirements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVacancyPositionRequirementsBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with its id still in "id".
    int id;
    missingId: {
      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.includeContent;
      View includeContent = ViewBindings.findChildViewById(rootView, id);
      if (includeContent == null) {
        break missingId;
      }
      // The included section is bound right after it is found, before the toolbar lookup, so any
      // exception from this nested bind precedes a missing-toolbar error.
      ItemCreateVacancyPositionRequirementsBinding binding_includeContent = ItemCreateVacancyPositionRequirementsBinding.bind(includeContent);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // A root that is not a LinearLayoutCompat fails this cast with a ClassCastException.
      return new DialogFragmentVacancyPositionRequirementsBinding((LinearLayoutCompat) rootView,
          buttonReady, binding_includeContent, binding_toolbar);
    }
    // Example: a layout lacking buttonReady stops at the first step, and the message names that id
    // even if the other two views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
