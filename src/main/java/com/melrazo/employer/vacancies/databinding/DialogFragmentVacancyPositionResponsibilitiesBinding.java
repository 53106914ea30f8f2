/*
 * Binds the position-responsibilities dialog layout to typed fields: an outlined button whose id
 * names "profstandard", a ready button, a text input and a toolbar. inflate creates the tree and
 * passes it to bind. bind looks the four ids up in order, wraps only the toolbar in a nested
 * binding, and returns a holder. Callers wire listeners and read input through the public final
 * fields and getRoot.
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
import com.melrazo.core.presentation.view.OutlinedContentButton;
import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.employer.vacancies.R;

public final class DialogFragmentVacancyPositionResponsibilitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the first view bind checks for, so it is the one reported when several views are
   * missing.
   */
  @NonNull
  public final OutlinedContentButton buttonAddProfstandard;

  @NonNull
  public final FilledProgressButton buttonReady;

  @NonNull
  public final TextInputView inputPositionResponsibilities;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The constructor is private and is called only from bind, after every reference has been found
   * non-null.
   */
  private DialogFragmentVacancyPositionResponsibilitiesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OutlinedContentButton buttonAddProfstandard,
      @NonNull FilledProgressButton buttonReady,
      @NonNull TextInputView inputPositionResponsibilities, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonAddProfstandard = buttonAddProfstandard;
    this.buttonReady = buttonReady;
    this.inputPositionResponsibilities = inputPositionResponsibilities;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVacancyPositionResponsibilitiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVacancyPositionResponsibilitiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is deferred to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_vacancy_position_responsibilities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVacancyPositionResponsibilitiesBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with its id still in "id".
    int id;
    missingId: {
      id = R.id.buttonAddProfstandard;
      // findChildViewById searches below the root and casts to the declared type, so a view with
      // this id but a different class throws a ClassCastException rather than breaking out.
      OutlinedContentButton buttonAddProfstandard = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddProfstandard == null) {
        break missingId;
      }

      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.inputPositionResponsibilities;
      TextInputView inputPositionResponsibilities = ViewBindings.findChildViewById(rootView, id);
      if (inputPositionResponsibilities == null) {
        break missingId;
      }

      // The toolbar comes last and is the only child wrapped in its own binding.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout's root element to be a LinearLayoutCompat.
      return new DialogFragmentVacancyPositionResponsibilitiesBinding((LinearLayoutCompat) rootView,
          buttonAddProfstandard, buttonReady, inputPositionResponsibilities, binding_toolbar);
    }
    // Example: if only inputPositionResponsibilities is absent, the first two lookups pass and id
    // holds R.id.inputPositionResponsibilities. The message then ends with that resource's name in
    // "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
