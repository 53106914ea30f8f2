/*
 * Gives typed access to the notifications filter layout: done and reset buttons, an all-categories
 * radio button inside a category group, a scroll view, a subcategory spinner and a nested toolbar
 * binding. inflate builds the tree and hands it to bind. bind finds each required child in a fixed
 * order, binds the toolbar through ToolbarBinding, and only then calls the private constructor. A
 * missing child aborts with an exception naming its id.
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

public final class FragmentNotificationsFilterBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout; a layout whose root is another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilledProgressButton buttonDone;

  @NonNull
  public final AppCompatTextView buttonReset;

  /**
   * Only this one radio button is required by id; bind checks no other buttons in
   * radioGroupCategories.
   */
  @NonNull
  public final RadioButton radioButtonAll;

  @NonNull
  public final RadioGroup radioGroupCategories;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Spinner spinnerSubcategory;

  /**
   * A binding rather than a view; callers reach the toolbar's own children through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentNotificationsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilledProgressButton buttonDone, @NonNull AppCompatTextView buttonReset,
      @NonNull RadioButton radioButtonAll, @NonNull RadioGroup radioGroupCategories,
      @NonNull ScrollView scroll, @NonNull Spinner spinnerSubcategory,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonReset = buttonReset;
    this.radioButtonAll = radioButtonAll;
    this.radioGroupCategories = radioGroupCategories;
    this.scroll = scroll;
    this.spinnerSubcategory = spinnerSubcategory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false applies its layout params without adding the view;
    // attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the search, so a break carries the id of the missing view out
    // of the block to the throw.
    missingId: {
      id = R.id.buttonDone;
      // findChildViewById searches the descendants of the root and returns null when no view has
      // the id.
      FilledProgressButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonReset;
      AppCompatTextView buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.radioButtonAll;
      RadioButton radioButtonAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAll == null) {
        break missingId;
      }

      id = R.id.radioGroupCategories;
      RadioGroup radioGroupCategories = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupCategories == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spinnerSubcategory;
      Spinner spinnerSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubcategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // bind on the toolbar runs only after its view is found, so it never gets null from this
      // method.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentNotificationsFilterBinding((ConstraintLayout) rootView, buttonDone,
          buttonReset, radioButtonAll, radioGroupCategories, scroll, spinnerSubcategory,
          binding_toolbar);
    }
    // Turns the id of the failed lookup into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, which is unchecked, so a layout lacking a required id
    // crashes at binding rather than later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
