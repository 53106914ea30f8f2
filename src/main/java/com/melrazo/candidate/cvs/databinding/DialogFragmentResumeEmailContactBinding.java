/*
 * Gives typed access to the views of the resume email-contact dialog layout, so callers reach them
 * without repeated id lookups. An instance can only come from bind, either called on an existing
 * view tree or through inflate, which inflates the layout and then hands it to bind. bind looks up
 * every required child by id in a fixed order. If any of them is absent it throws a
 * NullPointerException naming the first missing id, so a returned binding always has every field
 * set. The toolbar is held as a nested binding rather than as a single view.
 */
package com.melrazo.candidate.cvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.candidate.cvs.R;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.TextInputView;

public final class DialogFragmentResumeEmailContactBinding implements ViewBinding {
  /**
   * Top-level view that was passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonCheckCode;

  @NonNull
  public final FilledProgressButton buttonGetCode;

  @NonNull
  public final TextInputView inputNewEmail;

  @NonNull
  public final TextInputView inputVerificationCode;

  @NonNull
  public final AppCompatTextView labelEmail;

  @NonNull
  public final AppCompatTextView labelNewEmailHint;

  @NonNull
  public final AppCompatTextView labelRepeatCode;

  /**
   * layoutStepOne and layoutStepTwo are plain containers; nothing in this class changes their
   * visibility or contents.
   */
  @NonNull
  public final LinearLayoutCompat layoutStepOne;

  @NonNull
  public final LinearLayoutCompat layoutStepTwo;

  @NonNull
  public final SwitchMaterial switchPreferred;

  /**
   * Nested binding for the included toolbar layout, built by ToolbarBinding.bind from the view
   * found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, after every required view has been found non-null.
   */
  private DialogFragmentResumeEmailContactBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonCheckCode, @NonNull FilledProgressButton buttonGetCode,
      @NonNull TextInputView inputNewEmail, @NonNull TextInputView inputVerificationCode,
      @NonNull AppCompatTextView labelEmail, @NonNull AppCompatTextView labelNewEmailHint,
      @NonNull AppCompatTextView labelRepeatCode, @NonNull LinearLayoutCompat layoutStepOne,
      @NonNull LinearLayoutCompat layoutStepTwo, @NonNull SwitchMaterial switchPreferred,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonCheckCode = buttonCheckCode;
    this.buttonGetCode = buttonGetCode;
    this.inputNewEmail = inputNewEmail;
    this.inputVerificationCode = inputVerificationCode;
    this.labelEmail = labelEmail;
    this.labelNewEmailHint = labelNewEmailHint;
    this.labelRepeatCode = labelRepeatCode;
    this.layoutStepOne = layoutStepOne;
    this.layoutStepTwo = layoutStepTwo;
    this.switchPreferred = switchPreferred;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentResumeEmailContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentResumeEmailContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the inflated root instead of the parent, while
    // a non-null parent still supplies layout params. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_fragment_resume_email_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentResumeEmailContactBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, and id still holds
    // the id that was not found. Example: both buttons are found but R.id.inputNewEmail is not;
    // the break then leaves id equal to R.id.inputNewEmail, and the exception message names that
    // resource.
    missingId: {
      // id is assigned before each lookup, so it matches the view being searched for whenever a
      // break happens.
      id = R.id.buttonCheckCode;
      FilledProgressButton buttonCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckCode == null) {
        break missingId;
      }

      id = R.id.buttonGetCode;
      FilledProgressButton buttonGetCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetCode == null) {
        break missingId;
      }

      id = R.id.inputNewEmail;
      TextInputView inputNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputNewEmail == null) {
        break missingId;
      }

      id = R.id.inputVerificationCode;
      TextInputView inputVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (inputVerificationCode == null) {
        break missingId;
      }

      id = R.id.labelEmail;
      AppCompatTextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.labelNewEmailHint;
      AppCompatTextView labelNewEmailHint = ViewBindings.findChildViewById(rootView, id);
      if (labelNewEmailHint == null) {
        break missingId;
      }

      id = R.id.labelRepeatCode;
      AppCompatTextView labelRepeatCode = ViewBindings.findChildViewById(rootView, id);
      if (labelRepeatCode == null) {
        break missingId;
      }

      id = R.id.layoutStepOne;
      LinearLayoutCompat layoutStepOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepOne == null) {
        break missingId;
      }

      id = R.id.layoutStepTwo;
      LinearLayoutCompat layoutStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepTwo == null) {
        break missingId;
      }

      id = R.id.switchPreferred;
      SwitchMaterial switchPreferred = ViewBindings.findChildViewById(rootView, id);
      if (switchPreferred == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is the root of an included layout; ToolbarBinding.bind
      // then resolves that layout's own children and can fail on its own.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new DialogFragmentResumeEmailContactBinding((LinearLayoutCompat) rootView,
          buttonCheckCode, buttonGetCode, inputNewEmail, inputVerificationCode, labelEmail,
          labelNewEmailHint, labelRepeatCode, layoutStepOne, layoutStepTwo, switchPreferred,
          binding_toolbar);
    }
    // Turns the numeric id into its resource name, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
