/*
 * Binds the feedback contacts dialog layout. inflate builds
 * R.layout.dialog_fragment_feedback_contacts and passes its root to bind. bind collects the
 * full-name control, the contacts container and the included toolbar. The toolbar is found as a
 * plain View and wrapped in its own ToolbarBinding, so callers reach its children through that
 * nested binding. A missing required child stops bind with a NullPointerException that names the
 * child's id.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.StandardFormControl;
import com.melrazo.messages.R;

public final class DialogFragmentFeedbackContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StandardFormControl itemFullName;

  @NonNull
  public final LinearLayoutCompat layoutContacts;

  /**
   * This field holds a nested binding over the included toolbar, not the toolbar view itself; its
   * getRoot returns that view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentFeedbackContactsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StandardFormControl itemFullName, @NonNull LinearLayoutCompat layoutContacts,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.itemFullName = itemFullName;
    this.layoutContacts = layoutContacts;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFeedbackContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFeedbackContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's own root. The block below attaches
    // it when asked, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_fragment_feedback_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFeedbackContactsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.itemFullName;
      StandardFormControl itemFullName = ViewBindings.findChildViewById(rootView, id);
      if (itemFullName == null) {
        break missingId;
      }

      id = R.id.layoutContacts;
      LinearLayoutCompat layoutContacts = ViewBindings.findChildViewById(rootView, id);
      if (layoutContacts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View at this step. Its typed children are resolved by ToolbarBinding.bind
      // only after the null check passes.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws a
      // ClassCastException here.
      return new DialogFragmentFeedbackContactsBinding((LinearLayoutCompat) rootView, itemFullName,
          layoutContacts, binding_toolbar);
    }
    // The id still holds whichever lookup failed last, so the message names the first absent
    // child, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
