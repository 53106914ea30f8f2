/*
 * Binds a layout with a LinearLayoutCompat root that holds a FilledProgressButton and two included
 * sub-layouts. The button is exposed directly, and each include is exposed as its own binding
 * object. inflate produces the tree and calls bind. bind finds buttonReady, then includeContent,
 * then toolbar, wraps each include with its binding class's bind before moving on, and throws on
 * the first ID it cannot find.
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

public final class DialogFragmentVacancyBasicInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  /**
   * A nested binding built from the view at includeContent, so that section's children are reached
   * through this object rather than from the root.
   */
  @NonNull
  public final ItemCreateVacancyBasicInformationBinding includeContent;

  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentVacancyBasicInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady,
      @NonNull ItemCreateVacancyBasicInformationBinding includeContent,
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
  public static DialogFragmentVacancyBasicInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVacancyBasicInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root; the later addView then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_vacancy_basic_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVacancyBasicInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.includeContent;
      // Fetched as a plain View because only its root is needed here; the typed children come from
      // the nested binding built on the next step.
      View includeContent = ViewBindings.findChildViewById(rootView, id);
      if (includeContent == null) {
        break missingId;
      }
      // Built before the toolbar lookup, so if toolbar is missing this nested binding is discarded
      // and the exception names toolbar.
      ItemCreateVacancyBasicInformationBinding binding_includeContent = ItemCreateVacancyBasicInformationBinding.bind(includeContent);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast to LinearLayoutCompat here, which throws ClassCastException if the tree
      // has a different root type.
      return new DialogFragmentVacancyBasicInformationBinding((LinearLayoutCompat) rootView,
          buttonReady, binding_includeContent, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
