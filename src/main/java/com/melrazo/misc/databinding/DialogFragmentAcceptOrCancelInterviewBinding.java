/*
 * Binds the dialog layout for accepting or cancelling an interview. It has two progress buttons, a
 * message input, seven form rows (company, CV, date and time, link, place, type, vacancy) and an
 * included toolbar. inflate inflates the layout and calls bind. bind finds each view by ID in
 * field order, turns the toolbar view into its own ToolbarBinding, and passes everything to the
 * private constructor. Any missing ID stops binding with a NullPointerException that names that
 * ID.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.StandardFormControl;
import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.misc.R;

public final class DialogFragmentAcceptOrCancelInterviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilledProgressButton buttonAccept;

  @NonNull
  public final FilledProgressButton buttonCancel;

  @NonNull
  public final TextInputView inputMessage;

  @NonNull
  public final StandardFormControl itemCompany;

  @NonNull
  public final StandardFormControl itemCv;

  @NonNull
  public final StandardFormControl itemDateTime;

  @NonNull
  public final StandardFormControl itemLink;

  @NonNull
  public final StandardFormControl itemPlace;

  @NonNull
  public final StandardFormControl itemType;

  @NonNull
  public final StandardFormControl itemVacancy;

  /**
   * The toolbar is kept as a nested binding rather than a view, so its children are reached
   * through toolbar and its root through toolbar.getRoot().
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentAcceptOrCancelInterviewBinding(@NonNull LinearLayout rootView,
      @NonNull FilledProgressButton buttonAccept, @NonNull FilledProgressButton buttonCancel,
      @NonNull TextInputView inputMessage, @NonNull StandardFormControl itemCompany,
      @NonNull StandardFormControl itemCv, @NonNull StandardFormControl itemDateTime,
      @NonNull StandardFormControl itemLink, @NonNull StandardFormControl itemPlace,
      @NonNull StandardFormControl itemType, @NonNull StandardFormControl itemVacancy,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonCancel = buttonCancel;
    this.inputMessage = inputMessage;
    this.itemCompany = itemCompany;
    this.itemCv = itemCv;
    this.itemDateTime = itemDateTime;
    this.itemLink = itemLink;
    this.itemPlace = itemPlace;
    this.itemType = itemType;
    this.itemVacancy = itemVacancy;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAcceptOrCancelInterviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not used until a caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAcceptOrCancelInterviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added by hand only when attachToParent is true, and
    // then parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_accept_or_cancel_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAcceptOrCancelInterviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each id assignment comes before its lookup so that, after a break, id names the first view
      // that was not found.
      id = R.id.buttonAccept;
      FilledProgressButton buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      FilledProgressButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.inputMessage;
      TextInputView inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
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

      id = R.id.itemDateTime;
      StandardFormControl itemDateTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDateTime == null) {
        break missingId;
      }

      id = R.id.itemLink;
      StandardFormControl itemLink = ViewBindings.findChildViewById(rootView, id);
      if (itemLink == null) {
        break missingId;
      }

      id = R.id.itemPlace;
      StandardFormControl itemPlace = ViewBindings.findChildViewById(rootView, id);
      if (itemPlace == null) {
        break missingId;
      }

      id = R.id.itemType;
      StandardFormControl itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.itemVacancy;
      StandardFormControl itemVacancy = ViewBindings.findChildViewById(rootView, id);
      if (itemVacancy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because it is the root of an included layout; its
      // typed binding is made from it next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This method checks only that the toolbar root exists. Finding the views inside it is left
      // to ToolbarBinding.bind.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast unchecked, so a layout whose root is not a LinearLayout throws
      // ClassCastException here, not the NullPointerException below.
      return new DialogFragmentAcceptOrCancelInterviewBinding((LinearLayout) rootView, buttonAccept,
          buttonCancel, inputMessage, itemCompany, itemCv, itemDateTime, itemLink, itemPlace,
          itemType, itemVacancy, binding_toolbar);
    }
    // getResourceName turns the integer ID into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
