/*
 * Gives typed access to the views of the negotiations filter layout so screen code needs no id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds each
 * required child by id, one at a time, and only when all are present does it call the private
 * constructor. The first missing child stops binding with an exception that names its id, so every
 * field of a returned instance is set.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.RadioButton;
import com.melrazo.core.presentation.view.Spinner;
import com.melrazo.messages.R;

public final class FragmentNegotiationsFilterBinding implements ViewBinding {
  /**
   * Comes from the view passed to bind, cast to ConstraintLayout, so a layout with another root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilledProgressButton buttonDone;

  @NonNull
  public final AppCompatTextView buttonReset;

  @NonNull
  public final RadioButton radioButtonActive;

  @NonNull
  public final RadioButton radioButtonArchival;

  @NonNull
  public final RadioGroup radioGroupType;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Spinner spinnerVacancies;

  /**
   * This field holds the nested toolbar's own binding, not a view; bind wraps the found toolbar
   * view with ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentNegotiationsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilledProgressButton buttonDone, @NonNull AppCompatTextView buttonReset,
      @NonNull RadioButton radioButtonActive, @NonNull RadioButton radioButtonArchival,
      @NonNull RadioGroup radioGroupType, @NonNull ScrollView scroll,
      @NonNull Spinner spinnerVacancies, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonReset = buttonReset;
    this.radioButtonActive = radioButtonActive;
    this.radioButtonArchival = radioButtonArchival;
    this.radioGroupType = radioGroupType;
    this.scroll = scroll;
    this.spinnerVacancies = spinnerVacancies;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNegotiationsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNegotiationsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout params apply; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_negotiations_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNegotiationsFilterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break leaves id on the view that was missing; the
    // labelled block then skips the return and falls through to the throw.
    missingId: {
      id = R.id.buttonDone;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id.
      FilledProgressButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonReset;
      AppCompatTextView buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.radioButtonActive;
      RadioButton radioButtonActive = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonActive == null) {
        break missingId;
      }

      id = R.id.radioButtonArchival;
      RadioButton radioButtonArchival = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonArchival == null) {
        break missingId;
      }

      id = R.id.radioGroupType;
      RadioGroup radioGroupType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupType == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spinnerVacancies;
      Spinner spinnerVacancies = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVacancies == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then bound, so the field exposes a binding rather
      // than the raw view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentNegotiationsFilterBinding((ConstraintLayout) rootView, buttonDone,
          buttonReset, radioButtonActive, radioButtonArchival, radioGroupType, scroll,
          spinnerVacancies, binding_toolbar);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers need no try
    // block, but a layout without any one of these ids crashes on binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
