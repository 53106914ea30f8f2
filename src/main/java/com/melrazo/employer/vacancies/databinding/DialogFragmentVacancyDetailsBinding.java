/*
 * Binds the vacancy-details dialog layout to typed fields: a ready button, an included content
 * section and a toolbar. inflate creates the tree and passes it to bind. bind finds each child by
 * id, wraps the included section and the toolbar in their own bindings, and returns an immutable
 * holder.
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

public final class DialogFragmentVacancyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  /**
   * The included section is exposed through its own binding, so its inner views are reached as
   * includeContent's fields.
   */
  @NonNull
  public final ItemCreateVacancyDetailsBinding includeContent;

  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentVacancyDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady,
      @NonNull ItemCreateVacancyDetailsBinding includeContent, @NonNull ToolbarBinding toolbar) {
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
  public static DialogFragmentVacancyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVacancyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only supplies layout params, and
    // attaching happens below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_vacancy_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVacancyDetailsBinding bind(@NonNull View rootView) {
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
      // Nested binding happens immediately, so a failure inside the included layout surfaces
      // before the toolbar lookup.
      ItemCreateVacancyDetailsBinding binding_includeContent = ItemCreateVacancyDetailsBinding.bind(includeContent);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout's root element to be a LinearLayoutCompat.
      return new DialogFragmentVacancyDetailsBinding((LinearLayoutCompat) rootView, buttonReady,
          binding_includeContent, binding_toolbar);
    }
    // For example, a missing toolbar leaves id as R.id.toolbar, and the message ends with the
    // resource name in "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
