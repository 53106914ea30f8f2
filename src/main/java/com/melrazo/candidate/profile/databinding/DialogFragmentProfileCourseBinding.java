/*
 * Binds the course profile dialog layout to typed fields: the clear and save buttons, the name and
 * organization text inputs, an autocomplete graduation-year input and a nested toolbar binding.
 * inflate creates the view tree and hands its root to bind, which looks up each child in
 * declaration order and throws NullPointerException at the first absent id. The private
 * constructor only stores what bind found, so every instance has all views present.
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
import com.melrazo.core.presentation.view.AutoCompleteTextInputView;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.OutlinedProgressButton;
import com.melrazo.core.presentation.view.TextInputView;

/**
 * Has no mutable state; the same views stay referenced for the binding's whole life, so a holder
 * must drop it when the view tree is destroyed to let the views be freed.
 */
public final class DialogFragmentProfileCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final OutlinedProgressButton buttonClear;

  @NonNull
  public final FilledProgressButton buttonSave;

  /**
   * Declared as AutoCompleteTextInputView, not TextInputView, so bind fails with
   * ClassCastException if the layout puts a plain text input under this id.
   */
  @NonNull
  public final AutoCompleteTextInputView inputGraduateYear;

  @NonNull
  public final TextInputView inputName;

  @NonNull
  public final TextInputView inputOrganization;

  /**
   * Wraps the included toolbar layout; its children are reached through this binding, not through
   * findViewById on the root.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentProfileCourseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OutlinedProgressButton buttonClear, @NonNull FilledProgressButton buttonSave,
      @NonNull AutoCompleteTextInputView inputGraduateYear, @NonNull TextInputView inputName,
      @NonNull TextInputView inputOrganization, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonSave = buttonSave;
    this.inputGraduateYear = inputGraduateYear;
    this.inputName = inputName;
    this.inputOrganization = inputOrganization;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentProfileCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProfileCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the layout's root correct layout
    // params while keeping the returned view as that root; adding it to parent happens only on
    // request, and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.dialog_fragment_profile_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProfileCourseBinding bind(@NonNull View rootView) {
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

      id = R.id.inputGraduateYear;
      // The lookup casts to the declared view class; null means the id is absent anywhere below
      // rootView.
      AutoCompleteTextInputView inputGraduateYear = ViewBindings.findChildViewById(rootView, id);
      if (inputGraduateYear == null) {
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is found, so the nested bind always receives a non-null
      // view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast assumes the layout's root is a LinearLayoutCompat, which getRoot then returns
      // with that type.
      return new DialogFragmentProfileCourseBinding((LinearLayoutCompat) rootView, buttonClear,
          buttonSave, inputGraduateYear, inputName, inputOrganization, binding_toolbar);
    }
    // id names the first lookup that returned null, e.g. inputName when both inputName and toolbar
    // are missing, because the block breaks at the earliest gap; getResourceName turns that int
    // into a readable package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
