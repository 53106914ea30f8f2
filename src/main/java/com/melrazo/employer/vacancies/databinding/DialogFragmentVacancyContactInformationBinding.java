/*
 * Binds the contact-information dialog layout to typed fields. inflate builds the view tree and
 * passes it to bind. bind finds each required child by id, wraps the included content and the
 * toolbar in their own bindings, and returns a holder that callers read through getRoot and the
 * public final fields.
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

public final class DialogFragmentVacancyContactInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  /**
   * This holds the binding of the included content layout rather than the raw view, so callers
   * reach the nested children through its fields.
   */
  @NonNull
  public final ItemCreateVacancyContactInformationBinding includeContent;

  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentVacancyContactInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady,
      @NonNull ItemCreateVacancyContactInformationBinding includeContent,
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
  public static DialogFragmentVacancyContactInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVacancyContactInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false stops the inflater from attaching the root, which is done below only when asked. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_fragment_vacancy_contact_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVacancyContactInformationBinding bind(@NonNull View rootView) {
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
      // The included view is bound as soon as it is found and before the toolbar is searched for,
      // so an exception from this nested bind comes before a missing-toolbar error.
      ItemCreateVacancyContactInformationBinding binding_includeContent = ItemCreateVacancyContactInformationBinding.bind(includeContent);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a LinearLayoutCompat; any other root type fails this cast with a
      // ClassCastException.
      return new DialogFragmentVacancyContactInformationBinding((LinearLayoutCompat) rootView,
          buttonReady, binding_includeContent, binding_toolbar);
    }
    // Example: if buttonReady is found but includeContent is not, id still holds
    // R.id.includeContent, and getResourceName turns it into the "package:type/entry" form ending
    // in id/includeContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
