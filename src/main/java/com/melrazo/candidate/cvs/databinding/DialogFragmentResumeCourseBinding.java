/*
 * Binds the course dialog layout, exposing name and organization text inputs, a graduate year
 * SpinnerFormControl, a ready button and the toolbar binding. Construction goes inflate, then
 * bind, then the private constructor. bind checks the five ids in field order and throws on the
 * first one that is missing, so an instance is either complete or not created at all.
 */
package com.melrazo.candidate.cvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.cvs.R;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.SpinnerFormControl;
import com.melrazo.core.presentation.view.TextInputView;

/**
 * Класс разметки диалога курса
 */

public final class DialogFragmentResumeCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  @NonNull
  public final TextInputView inputName;

  @NonNull
  public final TextInputView inputOrganization;

  @NonNull
  public final SpinnerFormControl itemGraduateYear;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * All six arguments were found or built by bind; keep their order in step with the call at the
   * end of bind.
   */
  private DialogFragmentResumeCourseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady, @NonNull TextInputView inputName,
      @NonNull TextInputView inputOrganization, @NonNull SpinnerFormControl itemGraduateYear,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.inputName = inputName;
    this.inputOrganization = inputOrganization;
    this.itemGraduateYear = itemGraduateYear;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentResumeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentResumeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given the parent only for layout params; because attachToRoot is false it returns
    // this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_fragment_resume_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentResumeCourseBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, which is what the error path reads after a
    // break.
    missingId: {
      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.inputName;
      TextInputView inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputOrganization;
      TextInputView inputOrganization = ViewBindings.findChildViewById(rootView, id);
      if (inputOrganization == null) {
        break missingId;
      }

      id = R.id.itemGraduateYear;
      SpinnerFormControl itemGraduateYear = ViewBindings.findChildViewById(rootView, id);
      if (itemGraduateYear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // toolbar is stored as a ToolbarBinding built from the found view, not as the View.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new DialogFragmentResumeCourseBinding((LinearLayoutCompat) rootView, buttonReady,
          inputName, inputOrganization, itemGraduateYear, binding_toolbar);
    }
    // If inputOrganization were missing, buttonReady and inputName are found, the break happens
    // with id set to inputOrganization's id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
