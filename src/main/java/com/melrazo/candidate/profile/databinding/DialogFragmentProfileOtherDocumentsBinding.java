/*
 * Maps the other-documents profile dialog layout onto typed fields: checkboxes for a medical book
 * and a medical certificate, text inputs for the certificate and other documents, a driver-licence
 * spinner form control with a divider view, clear and save buttons and a nested toolbar binding.
 * inflate produces the view tree and bind resolves each child by id in declaration order. The
 * first id bind cannot find is named in a NullPointerException, so only fully resolved bindings
 * reach callers.
 */
package com.melrazo.candidate.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.profile.R;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.CheckBox;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.OutlinedProgressButton;
import com.melrazo.core.presentation.view.SpinnerFormControl;
import com.melrazo.core.presentation.view.TextInputView;

/**
 * Every public field is final and set once in the constructor, so callers may read the views
 * directly without null checks.
 */
public final class DialogFragmentProfileOtherDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final OutlinedProgressButton buttonClear;

  @NonNull
  public final FilledProgressButton buttonSave;

  @NonNull
  public final CheckBox checkBoxMedicalBook;

  @NonNull
  public final CheckBox checkBoxMedicalCertificate;

  /**
   * Typed as plain View, so any class of view under this id is accepted; only its absence fails
   * bind.
   */
  @NonNull
  public final View dividerDriverLicense;

  @NonNull
  public final TextInputView inputMedicalCertificate;

  @NonNull
  public final TextInputView inputOtherDocuments;

  /**
   * A SpinnerFormControl; a different class under itemDriverLicense fails the cast in bind.
   */
  @NonNull
  public final SpinnerFormControl itemDriverLicense;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private DialogFragmentProfileOtherDocumentsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OutlinedProgressButton buttonClear, @NonNull FilledProgressButton buttonSave,
      @NonNull CheckBox checkBoxMedicalBook, @NonNull CheckBox checkBoxMedicalCertificate,
      @NonNull View dividerDriverLicense, @NonNull TextInputView inputMedicalCertificate,
      @NonNull TextInputView inputOtherDocuments, @NonNull SpinnerFormControl itemDriverLicense,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonSave = buttonSave;
    this.checkBoxMedicalBook = checkBoxMedicalBook;
    this.checkBoxMedicalCertificate = checkBoxMedicalCertificate;
    this.dividerDriverLicense = dividerDriverLicense;
    this.inputMedicalCertificate = inputMedicalCertificate;
    this.inputOtherDocuments = inputOtherDocuments;
    this.itemDriverLicense = itemDriverLicense;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentProfileOtherDocumentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProfileOtherDocumentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; parent, if given, only
    // contributes layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_profile_other_documents, parent, false);
    // Attachment is explicit here; attachToParent true with a null parent throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProfileOtherDocumentsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its id can be reported.
    int id;
    // Everything after a failed lookup is skipped; control leaves the block either by returning a
    // binding or by breaking to the error path.
    missingId: {
      id = R.id.buttonClear;
      OutlinedProgressButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      FilledProgressButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.checkBoxMedicalBook;
      CheckBox checkBoxMedicalBook = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxMedicalBook == null) {
        break missingId;
      }

      id = R.id.checkBoxMedicalCertificate;
      CheckBox checkBoxMedicalCertificate = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxMedicalCertificate == null) {
        break missingId;
      }

      id = R.id.dividerDriverLicense;
      // No cast narrower than View is applied, so this lookup can fail only by returning null.
      View dividerDriverLicense = ViewBindings.findChildViewById(rootView, id);
      if (dividerDriverLicense == null) {
        break missingId;
      }

      id = R.id.inputMedicalCertificate;
      TextInputView inputMedicalCertificate = ViewBindings.findChildViewById(rootView, id);
      if (inputMedicalCertificate == null) {
        break missingId;
      }

      id = R.id.inputOtherDocuments;
      TextInputView inputOtherDocuments = ViewBindings.findChildViewById(rootView, id);
      if (inputOtherDocuments == null) {
        break missingId;
      }

      id = R.id.itemDriverLicense;
      // The generic result is cast to SpinnerFormControl on assignment.
      SpinnerFormControl itemDriverLicense = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverLicense == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is created only after its view is confirmed present.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // rootView is cast to LinearLayoutCompat, the type getRoot returns; a root of another class
      // throws ClassCastException here.
      return new DialogFragmentProfileOtherDocumentsBinding((LinearLayoutCompat) rootView,
          buttonClear, buttonSave, checkBoxMedicalBook, checkBoxMedicalCertificate,
          dividerDriverLicense, inputMedicalCertificate, inputOtherDocuments, itemDriverLicense,
          binding_toolbar);
    }
    // id still holds the failed lookup: with checkBoxMedicalCertificate and inputOtherDocuments
    // both absent, the earlier checkBoxMedicalCertificate is reported, as a name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
