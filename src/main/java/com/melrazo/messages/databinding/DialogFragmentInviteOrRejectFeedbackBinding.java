/*
 * Binds the invite-or-reject feedback dialog layout. inflate builds
 * R.layout.dialog_fragment_invite_or_reject_feedback, and bind resolves nine required children
 * into one immutable holder: three FilledProgressButtons, a TextInputView, four
 * StandardFormControl rows and the included toolbar. Callers read the public final fields instead
 * of searching by id. Lookups run in field order and stop at the first absent id, which bind turns
 * into a NullPointerException carrying that id's resource name.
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
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.StandardFormControl;
import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.messages.R;

public final class DialogFragmentInviteOrRejectFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * bind requires all three buttons, so the layout must contain each of them even when one is not
   * shown. A view with visibility gone is still found; a view left out of the layout is not.
   */
  @NonNull
  public final FilledProgressButton buttonConfirm;

  @NonNull
  public final FilledProgressButton buttonInvite;

  @NonNull
  public final FilledProgressButton buttonReject;

  @NonNull
  public final TextInputView inputMessage;

  @NonNull
  public final StandardFormControl itemCandidate;

  @NonNull
  public final StandardFormControl itemCompany;

  @NonNull
  public final StandardFormControl itemCv;

  @NonNull
  public final StandardFormControl itemVacancy;

  /**
   * Nested binding for the included toolbar rather than the raw View found under that id.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private DialogFragmentInviteOrRejectFeedbackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonConfirm, @NonNull FilledProgressButton buttonInvite,
      @NonNull FilledProgressButton buttonReject, @NonNull TextInputView inputMessage,
      @NonNull StandardFormControl itemCandidate, @NonNull StandardFormControl itemCompany,
      @NonNull StandardFormControl itemCv, @NonNull StandardFormControl itemVacancy,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonInvite = buttonInvite;
    this.buttonReject = buttonReject;
    this.inputMessage = inputMessage;
    this.itemCandidate = itemCandidate;
    this.itemCompany = itemCompany;
    this.itemCv = itemCv;
    this.itemVacancy = itemVacancy;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentInviteOrRejectFeedbackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentInviteOrRejectFeedbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.dialog_fragment_invite_or_reject_feedback, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentInviteOrRejectFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id for the error.
    int id;
    // Any break skips the return and falls through to the error path below, with id still holding
    // the lookup that failed.
    missingId: {
      id = R.id.buttonConfirm;
      FilledProgressButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.buttonInvite;
      FilledProgressButton buttonInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonInvite == null) {
        break missingId;
      }

      id = R.id.buttonReject;
      FilledProgressButton buttonReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonReject == null) {
        break missingId;
      }

      // For example, if all three buttons are found but inputMessage is not, id stays
      // R.id.inputMessage. The four item rows and the toolbar are then never looked up.
      id = R.id.inputMessage;
      TextInputView inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.itemCandidate;
      StandardFormControl itemCandidate = ViewBindings.findChildViewById(rootView, id);
      if (itemCandidate == null) {
        break missingId;
      }

      id = R.id.itemCompany;
      StandardFormControl itemCompany = ViewBindings.findChildViewById(rootView, id);
      if (itemCompany == null) {
        break missingId;
      }

      id = R.id.itemCv;
      StandardFormControl itemCv = ViewBindings.findChildViewById(rootView, id);
      if (itemCv == null) {
        break missingId;
      }

      id = R.id.itemVacancy;
      StandardFormControl itemVacancy = ViewBindings.findChildViewById(rootView, id);
      if (itemVacancy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens only after the toolbar view is confirmed non-null.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayoutCompat; a different root type fails
      // with a ClassCastException.
      return new DialogFragmentInviteOrRejectFeedbackBinding((LinearLayoutCompat) rootView,
          buttonConfirm, buttonInvite, buttonReject, inputMessage, itemCandidate, itemCompany,
          itemCv, itemVacancy, binding_toolbar);
    }
    // The message uses the resource name rather than the raw integer, so the failing view is
    // readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
