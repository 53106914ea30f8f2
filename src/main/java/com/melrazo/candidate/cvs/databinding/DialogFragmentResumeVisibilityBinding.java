/*
 * Binds the resume visibility dialog's views: a toolbar, three radio buttons, a companies spinner
 * control and a ready button, under a LinearLayoutCompat root. A caller either inflates the layout
 * through one of the inflate overloads or passes an already inflated root to bind. bind looks up
 * each child by ID once and keeps it in a final field. The toolbar child is wrapped in its own
 * ToolbarBinding, and any missing required child makes bind throw, so a built instance always has
 * every field set.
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
import com.melrazo.core.presentation.view.RadioButton;
import com.melrazo.core.presentation.view.SpinnerFormControl;

public final class DialogFragmentResumeVisibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  @NonNull
  public final SpinnerFormControl itemBlacklistCompanies;

  @NonNull
  public final RadioButton radioButtonHidden;

  @NonNull
  public final RadioButton radioButtonVisibleToAll;

  @NonNull
  public final RadioButton radioButtonVisibleToAllExcept;

  /**
   * Nested binding for the included toolbar, built from the child found under R.id.toolbar rather
   * than kept as a plain view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentResumeVisibilityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady, @NonNull SpinnerFormControl itemBlacklistCompanies,
      @NonNull RadioButton radioButtonHidden, @NonNull RadioButton radioButtonVisibleToAll,
      @NonNull RadioButton radioButtonVisibleToAllExcept, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.itemBlacklistCompanies = itemBlacklistCompanies;
    this.radioButtonHidden = radioButtonHidden;
    this.radioButtonVisibleToAll = radioButtonVisibleToAll;
    this.radioButtonVisibleToAllExcept = radioButtonVisibleToAllExcept;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentResumeVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated view is attached nowhere, and its root layout_ attributes
    // have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentResumeVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and inflate
    // returns the layout root itself; attaching is done separately by addView, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_resume_visibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentResumeVisibilityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first view
    // that could not be found, in the fixed order below.
    missingId: {
      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.itemBlacklistCompanies;
      SpinnerFormControl itemBlacklistCompanies = ViewBindings.findChildViewById(rootView, id);
      if (itemBlacklistCompanies == null) {
        break missingId;
      }

      id = R.id.radioButtonHidden;
      RadioButton radioButtonHidden = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonHidden == null) {
        break missingId;
      }

      id = R.id.radioButtonVisibleToAll;
      RadioButton radioButtonVisibleToAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonVisibleToAll == null) {
        break missingId;
      }

      id = R.id.radioButtonVisibleToAllExcept;
      RadioButton radioButtonVisibleToAllExcept = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonVisibleToAllExcept == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the toolbar view is known to exist, so ToolbarBinding.bind is never
      // handed null from here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must really be a LinearLayoutCompat; any other root type fails this cast with
      // ClassCastException instead of the missing-view error.
      return new DialogFragmentResumeVisibilityBinding((LinearLayoutCompat) rootView, buttonReady,
          itemBlacklistCompanies, radioButtonHidden, radioButtonVisibleToAll,
          radioButtonVisibleToAllExcept, binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
