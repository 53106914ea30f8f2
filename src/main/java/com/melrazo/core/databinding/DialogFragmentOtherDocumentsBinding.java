/*
 * Maps the other-documents dialog layout onto typed fields. These cover a progress button, two
 * checkboxes, a divider, two text inputs, a spinner control and a nested toolbar binding. inflate
 * creates the tree from R.layout.dialog_fragment_other_documents and always routes it through
 * bind. bind resolves every view by id before building the object, so a caller either gets a fully
 * populated binding or a NullPointerException naming a missing id. The fields are final and set
 * once, so the binding mirrors one view tree for its whole life.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.CheckBox;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.SpinnerFormControl;
import com.melrazo.core.presentation.view.TextInputView;

public final class DialogFragmentOtherDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  @NonNull
  public final CheckBox checkBoxMedicalBook;

  @NonNull
  public final CheckBox checkBoxMedicalCertificate;

  /**
   * Typed as a plain View, so any view class in the layout satisfies the lookup, but only the View
   * API is available without a cast.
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
   * A nested binding built from the toolbar's subtree, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentOtherDocumentsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady, @NonNull CheckBox checkBoxMedicalBook,
      @NonNull CheckBox checkBoxMedicalCertificate, @NonNull View dividerDriverLicense,
      @NonNull TextInputView inputMedicalCertificate, @NonNull TextInputView inputOtherDocuments,
      @NonNull SpinnerFormControl itemDriverLicense, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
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
  public static DialogFragmentOtherDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentOtherDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind always receives the inflated root, whatever
    // attachToParent is. attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_other_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentOtherDocumentsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The lookups run in a fixed order, from buttonReady down to toolbar. When several views are
    // absent, only the earliest one in this order is reported.
    missingId: {
      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to exist; the nested bind works on that view's
      // own children.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a LinearLayoutCompat or the cast throws ClassCastException. The arguments
      // are positional and must follow the constructor's order.
      return new DialogFragmentOtherDocumentsBinding((LinearLayoutCompat) rootView, buttonReady,
          checkBoxMedicalBook, checkBoxMedicalCertificate, dividerDriverLicense,
          inputMedicalCertificate, inputOtherDocuments, itemDriverLicense, binding_toolbar);
    }
    // For example, if the first six views are found and itemDriverLicense is not, the break leaves
    // id at R.id.itemDriverLicense. getResourceName then turns it into the package:type/entry form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
