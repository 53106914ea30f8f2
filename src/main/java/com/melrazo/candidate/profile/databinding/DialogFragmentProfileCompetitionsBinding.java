/*
 * Holds typed references to every view in the competitions profile dialog layout, so callers look
 * each one up once instead of searching the hierarchy again. Both inflate overloads end in bind,
 * which finds each required child by id in a fixed order, wraps the nested toolbar in its own
 * binding and then calls the private constructor. If any id cannot be found, construction stops
 * with a NullPointerException naming that id, so a returned binding always has every field set.
 * Instances hold nothing but these final references.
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
 * Exposes the two checkboxes, the volunteers text input, the clear and save buttons and the
 * toolbar binding as public final fields; the root stays private and is reached only through
 * getRoot.
 */
public final class DialogFragmentProfileCompetitionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final OutlinedProgressButton buttonClear;

  @NonNull
  public final FilledProgressButton buttonSave;

  @NonNull
  public final CheckBox checkBoxAbilympics;

  @NonNull
  public final CheckBox checkBoxVolunteers;

  @NonNull
  public final TextInputView inputVolunteers;

  /**
   * Kept as a binding rather than a View, so the toolbar's inner views are reached through this
   * object's own fields; it wraps the view that bind found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentProfileCompetitionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OutlinedProgressButton buttonClear, @NonNull FilledProgressButton buttonSave,
      @NonNull CheckBox checkBoxAbilympics, @NonNull CheckBox checkBoxVolunteers,
      @NonNull TextInputView inputVolunteers, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonSave = buttonSave;
    this.checkBoxAbilympics = checkBoxAbilympics;
    this.checkBoxVolunteers = checkBoxVolunteers;
    this.inputVolunteers = inputVolunteers;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentProfileCompetitionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and attaching
    // it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProfileCompetitionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root instead of
    // parent; a given parent only supplies layout params. Attaching happens below instead, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_profile_competitions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProfileCompetitionsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.buttonClear;
      // findChildViewById returns null when no view carries the id. The result is cast to the
      // declared type, so a view of another class under that id throws ClassCastException rather
      // than reaching the break.
      OutlinedProgressButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      FilledProgressButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.checkBoxAbilympics;
      CheckBox checkBoxAbilympics = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAbilympics == null) {
        break missingId;
      }

      id = R.id.checkBoxVolunteers;
      CheckBox checkBoxVolunteers = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxVolunteers == null) {
        break missingId;
      }

      id = R.id.inputVolunteers;
      TextInputView inputVolunteers = ViewBindings.findChildViewById(rootView, id);
      if (inputVolunteers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is made only after its view is known to be non-null.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a LinearLayoutCompat; any other root throws ClassCastException here,
      // after all children were already found.
      return new DialogFragmentProfileCompetitionsBinding((LinearLayoutCompat) rootView, buttonClear,
          buttonSave, checkBoxAbilympics, checkBoxVolunteers, inputVolunteers, binding_toolbar);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // checkBoxVolunteers and toolbar are both absent, the search stops at checkBoxVolunteers, and
    // its resource name, of the form package:id/entry, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
