/*
 * Keeps typed references to the views of the certificate dialog layout, so callers reach its
 * inputs, SpinnerFormControl items, radio buttons, ready button and toolbar without repeated
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind resolves
 * each required child once and hands them to the private constructor, and the final fields never
 * change afterwards. If any id is absent, bind throws with that id's name, so the layout and this
 * class must agree on ids and view types.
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
import com.melrazo.core.presentation.view.TextInputView;

/**
 * Класс разметки диалога сертификата
 */

public final class DialogFragmentCertificateBinding implements ViewBinding {
  /**
   * bind casts the given view to this type, so a layout whose root is another class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  @NonNull
  public final TextInputView inputCertifyingOrganization;

  @NonNull
  public final TextInputView inputDocumentName;

  @NonNull
  public final TextInputView inputRegistrationNumber;

  @NonNull
  public final SpinnerFormControl itemDateOfExpiration;

  @NonNull
  public final SpinnerFormControl itemDateOfIssue;

  @NonNull
  public final RadioButton radioButtonCertificate;

  @NonNull
  public final RadioButton radioButtonCertificateOfIndependentAssessment;

  /**
   * Holds a nested binding wrapped around the included toolbar view rather than the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentCertificateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady,
      @NonNull TextInputView inputCertifyingOrganization,
      @NonNull TextInputView inputDocumentName,
      @NonNull TextInputView inputRegistrationNumber,
      @NonNull SpinnerFormControl itemDateOfExpiration,
      @NonNull SpinnerFormControl itemDateOfIssue,
      @NonNull RadioButton radioButtonCertificate,
      @NonNull RadioButton radioButtonCertificateOfIndependentAssessment,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.inputCertifyingOrganization = inputCertifyingOrganization;
    this.inputDocumentName = inputDocumentName;
    this.inputRegistrationNumber = inputRegistrationNumber;
    this.itemDateOfExpiration = itemDateOfExpiration;
    this.itemDateOfIssue = itemDateOfIssue;
    this.radioButtonCertificate = radioButtonCertificate;
    this.radioButtonCertificateOfIndependentAssessment = radioButtonCertificateOfIndependentAssessment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout_ attributes in the XML are not resolved against any
   * container.
   */
  @NonNull
  public static DialogFragmentCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params for the root, while
    // inflate still returns the root itself; attaching is then done by hand. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCertificateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before searching, so a break leaves id naming the first missing view in
    // this order and control drops to the throw below. The return is reached only when all nine
    // lookups succeed.
    missingId: {
      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.inputCertifyingOrganization;
      TextInputView inputCertifyingOrganization = ViewBindings.findChildViewById(rootView, id);
      if (inputCertifyingOrganization == null) {
        break missingId;
      }

      id = R.id.inputDocumentName;
      TextInputView inputDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (inputDocumentName == null) {
        break missingId;
      }

      id = R.id.inputRegistrationNumber;
      TextInputView inputRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.itemDateOfExpiration;
      SpinnerFormControl itemDateOfExpiration = ViewBindings.findChildViewById(rootView, id);
      if (itemDateOfExpiration == null) {
        break missingId;
      }

      id = R.id.itemDateOfIssue;
      SpinnerFormControl itemDateOfIssue = ViewBindings.findChildViewById(rootView, id);
      if (itemDateOfIssue == null) {
        break missingId;
      }

      id = R.id.radioButtonCertificate;
      RadioButton radioButtonCertificate = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCertificate == null) {
        break missingId;
      }

      id = R.id.radioButtonCertificateOfIndependentAssessment;
      RadioButton radioButtonCertificateOfIndependentAssessment = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCertificateOfIndependentAssessment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new DialogFragmentCertificateBinding((LinearLayoutCompat) rootView, buttonReady,
          inputCertifyingOrganization, inputDocumentName, inputRegistrationNumber,
          itemDateOfExpiration, itemDateOfIssue, radioButtonCertificate,
          radioButtonCertificateOfIndependentAssessment, binding_toolbar);
    }
    // getResourceName gives the full name, of the form package:id/inputDocumentName, so the
    // message points at the exact layout id; the error surfaces as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
