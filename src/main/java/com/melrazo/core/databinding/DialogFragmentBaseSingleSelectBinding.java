/*
 * Wraps the view tree of a single-select dialog layout and keeps typed references to its ready
 * button, search input, error and header labels, progress bar, recycler and toolbar. Both inflate
 * overloads end in bind, which resolves every required child by id before building the object, so
 * no public field is ever null once an instance exists. The toolbar is held as a nested
 * ToolbarBinding built from its view.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FilledProgressButton;

public final class DialogFragmentBaseSingleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  @NonNull
  public final TextInputEditText inputSearch;

  @NonNull
  public final AppCompatTextView labelError;

  @NonNull
  public final AppCompatTextView labelHeader;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Nested binding that bind builds from the toolbar view, so the toolbar's children are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private DialogFragmentBaseSingleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilledProgressButton buttonReady, @NonNull TextInputEditText inputSearch,
      @NonNull AppCompatTextView labelError, @NonNull AppCompatTextView labelHeader,
      @NonNull ProgressBar progress, @NonNull RecyclerView recycler,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.inputSearch = inputSearch;
    this.labelError = labelError;
    this.labelHeader = labelHeader;
    this.progress = progress;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBaseSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBaseSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it while attachToRoot
    // stays false. The add below happens only when attachToParent is true, and then parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_fragment_base_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBaseSingleSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, if buttonReady and inputSearch are found but labelError is absent, id ends as
    // R.id.labelError and the later views are never looked up.
    missingId: {
      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      TextInputEditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.labelError;
      AppCompatTextView labelError = ViewBindings.findChildViewById(rootView, id);
      if (labelError == null) {
        break missingId;
      }

      id = R.id.labelHeader;
      AppCompatTextView labelHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelHeader == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast assumes the layout root is a ConstraintLayout, and it runs only after all seven
      // children were found.
      return new DialogFragmentBaseSingleSelectBinding((ConstraintLayout) rootView, buttonReady,
          inputSearch, labelError, labelHeader, progress, recycler, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
