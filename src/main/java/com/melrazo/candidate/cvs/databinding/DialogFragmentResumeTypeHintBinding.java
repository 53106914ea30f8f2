/*
 * Gives typed access to the resume-type hint dialog layout: one description label and a toolbar.
 * inflate inflates the layout and passes it to bind. bind finds the label and the toolbar, wraps
 * the toolbar in its own binding, and returns an instance whose fields are all set. If either view
 * is missing, it throws a NullPointerException naming the id of the first one absent.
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

import com.melrazo.candidate.cvs.R;
import com.melrazo.core.databinding.ToolbarBinding;

public final class DialogFragmentResumeTypeHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The only text view this binding exposes; it is found by id
   * R.id.labelResumeOfMinorCitizenDescription.
   */
  @NonNull
  public final AppCompatTextView labelResumeOfMinorCitizenDescription;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private DialogFragmentResumeTypeHintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelResumeOfMinorCitizenDescription,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.labelResumeOfMinorCitizenDescription = labelResumeOfMinorCitizenDescription;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentResumeTypeHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentResumeTypeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the result is the inflated root itself. attachToParent true adds it to parent
    // afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_resume_type_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentResumeTypeHintBinding bind(@NonNull View rootView) {
    int id;
    // The label is checked before the toolbar. If both are missing, id holds
    // R.id.labelResumeOfMinorCitizenDescription when the block is left, so only that name is
    // reported.
    missingId: {
      id = R.id.labelResumeOfMinorCitizenDescription;
      AppCompatTextView labelResumeOfMinorCitizenDescription =
          ViewBindings.findChildViewById(rootView, id);
      if (labelResumeOfMinorCitizenDescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind resolves the toolbar layout's own children and can throw for them.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new DialogFragmentResumeTypeHintBinding((LinearLayoutCompat) rootView,
          labelResumeOfMinorCitizenDescription, binding_toolbar);
    }
    // Reached only through a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
