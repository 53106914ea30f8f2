/*
 * Gives typed access to the short-job-info dialog layout: a ready button, an included services
 * form, a scroll container and a toolbar. inflate inflates the layout and delegates to bind. bind
 * resolves the children in a fixed order, wrapping the two included layouts in their own bindings.
 * It throws a NullPointerException naming the first id it fails to find, so a returned instance
 * has all fields set.
 */
package com.melrazo.candidate.cvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.cvs.R;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;

public final class DialogFragmentResumeShortJobInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  /**
   * Binding for the included services form; its inner views are reached through this field.
   */
  @NonNull
  public final ItemCreateResumeServicesProvidedBinding includeForms;

  /**
   * Scroll container found directly by id; its relation to includeForms is defined by the layout,
   * not here.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentResumeShortJobInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady,
      @NonNull ItemCreateResumeServicesProvidedBinding includeForms, @NonNull ScrollView scroll,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.includeForms = includeForms;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentResumeShortJobInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentResumeShortJobInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; when attachToParent is true, a non-null parent is required
    // for addView.
    View root = inflater.inflate(R.layout.dialog_fragment_resume_short_job_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentResumeShortJobInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return, with id still naming the view just searched for.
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
      // Runs before scroll and toolbar are looked up, so a problem inside the included form is
      // reported first.
      ItemCreateResumeServicesProvidedBinding binding_includeForms =
          ItemCreateResumeServicesProvidedBinding.bind(includeForms);

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast needs a LinearLayoutCompat root, otherwise it throws ClassCastException.
      return new DialogFragmentResumeShortJobInfoBinding((LinearLayoutCompat) rootView, buttonReady,
          binding_includeForms, scroll, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
