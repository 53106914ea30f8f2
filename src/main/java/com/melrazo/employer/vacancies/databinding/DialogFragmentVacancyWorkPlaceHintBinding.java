/*
 * Binds the dialog_fragment_vacancy_work_place_hint layout: one text label and a toolbar wrapped
 * in ToolbarBinding. Both inflate overloads inflate the layout and pass its root to bind, which
 * looks up labelText and then toolbar by id and throws naming the first one absent. The binding
 * holds only the final references set by its private constructor.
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
import com.melrazo.employer.vacancies.R;

public final class DialogFragmentVacancyWorkPlaceHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentVacancyWorkPlaceHintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelText, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVacancyWorkPlaceHintBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVacancyWorkPlaceHintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root; attaching happens below only when
    // asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_vacancy_work_place_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVacancyWorkPlaceHintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // labelText is looked up before the toolbar, so when both are absent the message names
      // labelText.
      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only when both lookups succeeded; the cast expects a LinearLayoutCompat root.
      return new DialogFragmentVacancyWorkPlaceHintBinding((LinearLayoutCompat) rootView, labelText,
          binding_toolbar);
    }
    // id holds whichever of the two ids failed, and getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
