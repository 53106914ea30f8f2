/*
 * Holds typed references to the views of the dialog_fragment_vacancy_video_interview_list layout:
 * add, delete and save buttons, an empty view, a hint label, a progress bar, a radio group, a
 * scroll view and a nested toolbar binding. Callers inflate through either inflate overload, both
 * of which end in bind, or call bind on an existing tree. bind checks each child by id in a fixed
 * order and throws naming the first absent one, so a constructed binding never has a null field.
 * Which of the empty view, progress bar and scroll view is visible is left to the code that holds
 * the binding.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.DeleteProgressButton;
import com.melrazo.core.presentation.view.EmptyView;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.employer.vacancies.R;

public final class DialogFragmentVacancyVideoInterviewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as AppCompatTextView rather than a button class, so click handling is attached to a text
   * view.
   */
  @NonNull
  public final AppCompatTextView buttonAdd;

  @NonNull
  public final DeleteProgressButton buttonDelete;

  @NonNull
  public final FilledProgressButton buttonSave;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final AppCompatTextView labelHint;

  @NonNull
  public final ProgressBar progress;

  /**
   * Only the group itself is bound; the binding keeps no references to its children, so callers
   * reach any entries through the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded.
   */
  private DialogFragmentVacancyVideoInterviewListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonAdd, @NonNull DeleteProgressButton buttonDelete,
      @NonNull FilledProgressButton buttonSave, @NonNull EmptyView empty,
      @NonNull AppCompatTextView labelHint, @NonNull ProgressBar progress,
      @NonNull RadioGroup radioGroup, @NonNull ScrollView scroll, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonDelete = buttonDelete;
    this.buttonSave = buttonSave;
    this.empty = empty;
    this.labelHint = labelHint;
    this.progress = progress;
    this.radioGroup = radioGroup;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVacancyVideoInterviewListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVacancyVideoInterviewListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind receives the layout root itself; parent only supplies layout
    // params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_vacancy_video_interview_list, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVacancyVideoInterviewListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null; e.g. if progress is absent, the
      // five views before it are found, id is R.id.progress, and radioGroup, scroll and toolbar
      // are never looked up.
      id = R.id.buttonAdd;
      AppCompatTextView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      DeleteProgressButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      FilledProgressButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.labelHint;
      AppCompatTextView labelHint = ViewBindings.findChildViewById(rootView, id);
      if (labelHint == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View and passed to ToolbarBinding.bind, so the field holds a binding
      // instead of the view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayoutCompat, otherwise
      // ClassCastException.
      return new DialogFragmentVacancyVideoInterviewListBinding((LinearLayoutCompat) rootView,
          buttonAdd, buttonDelete, buttonSave, empty, labelHint, progress, radioGroup, scroll,
          binding_toolbar);
    }
    // Converts the stored id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
