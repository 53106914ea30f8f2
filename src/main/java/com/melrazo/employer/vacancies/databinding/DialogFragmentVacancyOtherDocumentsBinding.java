/*
 * Binds the "other documents" dialog layout to typed fields: a ready button, a divider, two text
 * inputs, a spinner control, a medical radio group with two radio buttons, and a toolbar. inflate
 * builds the tree and passes it to bind. bind looks up nine ids in a fixed order, wraps only the
 * toolbar in a nested binding, and returns a holder whose public final fields callers use to read
 * and drive the form.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.SpinnerFormControl;
import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.employer.vacancies.R;

public final class DialogFragmentVacancyOtherDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  /**
   * The divider is kept as a plain View; the only thing known about it here is its id.
   */
  @NonNull
  public final View dividerDriverLicense;

  @NonNull
  public final TextInputView inputMedicalCertificate;

  @NonNull
  public final TextInputView inputOtherDocuments;

  @NonNull
  public final SpinnerFormControl itemDriverLicense;

  /**
   * Both radio buttons are found by searching from the root, not from radioGroupMedical, so the
   * lookup itself does not check that they sit inside the group.
   */
  @NonNull
  public final AppCompatRadioButton radioButtonMedicalBook;

  @NonNull
  public final AppCompatRadioButton radioButtonMedicalCertificate;

  @NonNull
  public final RadioGroup radioGroupMedical;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * All ten references are stored as given. The constructor is private, so bind is the only way to
   * get an instance, and it passes only views it has already found.
   */
  private DialogFragmentVacancyOtherDocumentsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady, @NonNull View dividerDriverLicense,
      @NonNull TextInputView inputMedicalCertificate, @NonNull TextInputView inputOtherDocuments,
      @NonNull SpinnerFormControl itemDriverLicense,
      @NonNull AppCompatRadioButton radioButtonMedicalBook,
      @NonNull AppCompatRadioButton radioButtonMedicalCertificate,
      @NonNull RadioGroup radioGroupMedical, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.dividerDriverLicense = dividerDriverLicense;
    this.inputMedicalCertificate = inputMedicalCertificate;
    this.inputOtherDocuments = inputOtherDocuments;
    this.itemDriverLicense = itemDriverLicense;
    this.radioButtonMedicalBook = radioButtonMedicalBook;
    this.radioButtonMedicalCertificate = radioButtonMedicalCertificate;
    this.radioGroupMedical = radioGroupMedical;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVacancyOtherDocumentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVacancyOtherDocumentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root. Attachment waits for the check
    // below, and that check needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_vacancy_other_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVacancyOtherDocumentsBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with its id still in "id".
    int id;
    missingId: {
      id = R.id.buttonReady;
      // findChildViewById searches the root's descendants, not the root view itself. The result is
      // cast to the declared type, so an id on a view of another class fails with a
      // ClassCastException.
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      // Each step first writes the id it is about to check, so a break at any point leaves exactly
      // that id for the error message.
      id = R.id.dividerDriverLicense;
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
      SpinnerFormControl itemDriverLicense = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverLicense == null) {
        break missingId;
      }

      id = R.id.radioButtonMedicalBook;
      AppCompatRadioButton radioButtonMedicalBook = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMedicalBook == null) {
        break missingId;
      }

      id = R.id.radioButtonMedicalCertificate;
      AppCompatRadioButton radioButtonMedicalCertificate = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMedicalCertificate == null) {
        break missingId;
      }

      // Example: if the first seven views are found and radioGroupMedical is not, the block breaks
      // here with id equal to R.id.radioGroupMedical. The toolbar is then never searched for.
      id = R.id.radioGroupMedical;
      RadioGroup radioGroupMedical = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMedical == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the last lookup and the only one wrapped in its own binding.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a LinearLayoutCompat, or this cast throws a ClassCastException.
      return new DialogFragmentVacancyOtherDocumentsBinding((LinearLayoutCompat) rootView,
          buttonReady, dividerDriverLicense, inputMedicalCertificate, inputOtherDocuments,
          itemDriverLicense, radioButtonMedicalBook, radioButtonMedicalCertificate,
          radioGroupMedical, binding_toolbar);
    }
    // The resource name comes back in "package:type/entry" form, so the message tells which layout
    // id was absent. A NullPointerException is thrown rather than a null return, matching the
    // @NonNull contract.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
