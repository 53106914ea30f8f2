/*
 * Wraps the recommendation profile dialog layout in typed fields: a consent checkbox, text inputs
 * named inputContacts, inputFio and inputPosition, clear and save buttons and a nested toolbar
 * binding. inflate creates the views and calls bind, which looks up each child in declaration
 * order, binds the toolbar view to its own binding and calls the private constructor. A missing
 * child ends bind with a NullPointerException naming its id, so any returned binding has every
 * view.
 */
package com.melrazo.candidate.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.profile.R;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.CheckBox;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.OutlinedProgressButton;
import com.melrazo.core.presentation.view.TextInputView;

/**
 * Keeps no state other than the final view references, which stay valid for as long as the view
 * tree they came from.
 */
public final class DialogFragmentProfileRecommendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final OutlinedProgressButton buttonClear;

  @NonNull
  public final FilledProgressButton buttonSave;

  /**
   * Uses the project's CheckBox class, so bind fails with ClassCastException if the layout holds a
   * different checkbox class under this id.
   */
  @NonNull
  public final CheckBox checkBoxPersonalDataRecommenderConsent;

  @NonNull
  public final TextInputView inputContacts;

  /**
   * A TextInputView like inputContacts and inputPosition; all three are looked up and checked in
   * bind the same way.
   */
  @NonNull
  public final TextInputView inputFio;

  @NonNull
  public final TextInputView inputPosition;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so bind is the only way to build an instance, and it passes only non-null values.
   */
  private DialogFragmentProfileRecommendationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OutlinedProgressButton buttonClear, @NonNull FilledProgressButton buttonSave,
      @NonNull CheckBox checkBoxPersonalDataRecommenderConsent,
      @NonNull TextInputView inputContacts, @NonNull TextInputView inputFio,
      @NonNull TextInputView inputPosition, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonSave = buttonSave;
    this.checkBoxPersonalDataRecommenderConsent = checkBoxPersonalDataRecommenderConsent;
    this.inputContacts = inputContacts;
    this.inputFio = inputFio;
    this.inputPosition = inputPosition;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentProfileRecommendationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached from any container, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProfileRecommendationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not parent; parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_profile_recommendation, parent, false);
    // Attaches by hand, which requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProfileRecommendationBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.buttonClear;
      OutlinedProgressButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      FilledProgressButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.checkBoxPersonalDataRecommenderConsent;
      // The result is cast to CheckBox on assignment; null means no view under rootView has this
      // id.
      CheckBox checkBoxPersonalDataRecommenderConsent = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPersonalDataRecommenderConsent == null) {
        break missingId;
      }

      id = R.id.inputContacts;
      TextInputView inputContacts = ViewBindings.findChildViewById(rootView, id);
      if (inputContacts == null) {
        break missingId;
      }

      id = R.id.inputFio;
      TextInputView inputFio = ViewBindings.findChildViewById(rootView, id);
      if (inputFio == null) {
        break missingId;
      }

      id = R.id.inputPosition;
      TextInputView inputPosition = ViewBindings.findChildViewById(rootView, id);
      if (inputPosition == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding runs only on a view already confirmed non-null.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast to LinearLayoutCompat after every child lookup has succeeded.
      return new DialogFragmentProfileRecommendationBinding((LinearLayoutCompat) rootView,
          buttonClear, buttonSave, checkBoxPersonalDataRecommenderConsent, inputContacts, inputFio,
          inputPosition, binding_toolbar);
    }
    // Names the first id that failed, in declaration order: with inputFio and toolbar both
    // missing, inputFio is reported, as a resource name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
