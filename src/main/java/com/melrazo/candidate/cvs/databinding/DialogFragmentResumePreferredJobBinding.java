/*
 * Gives typed access to the preferred-job dialog layout: a ready button, an included form section
 * and a toolbar. inflate inflates the layout and passes it to bind. bind resolves the three
 * children in order, wrapping the two included layouts in their own bindings. If any child is
 * missing, it throws a NullPointerException naming the first id it could not find.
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

public final class DialogFragmentResumePreferredJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  /**
   * Binding for the included form layout, so its inner views are reached through this field
   * instead of directly.
   */
  @NonNull
  public final ItemCvCreateFormsBinding includeForms;

  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentResumePreferredJobBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady, @NonNull ItemCvCreateFormsBinding includeForms,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.includeForms = includeForms;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentResumePreferredJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentResumePreferredJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the inflated layout itself.
    // attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_fragment_resume_preferred_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentResumePreferredJobBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed, which the code after the block reports.
    missingId: {
      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.includeForms;
      View includeForms = ViewBindings.findChildViewById(rootView, id);
      if (includeForms == null) {
        break missingId;
      }
      // Nested bind runs before the toolbar is looked up, so a missing child inside the form
      // layout is reported by ItemCvCreateFormsBinding before a missing toolbar would be.
      ItemCvCreateFormsBinding binding_includeForms = ItemCvCreateFormsBinding.bind(includeForms);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new DialogFragmentResumePreferredJobBinding((LinearLayoutCompat) rootView, buttonReady,
          binding_includeForms, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
