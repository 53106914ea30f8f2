/*
 * Binds the certificate dialog layout to typed fields: a registration-number input, an issue-date
 * control, a checkbox, clear and save buttons and the toolbar. Inflate calls bind on the new root.
 * bind checks the six required children in order and throws with the name of the first one
 * missing, so a binding exists only when all of them are present.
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

public final class DialogFragmentProfileCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final OutlinedProgressButton buttonClear;

  @NonNull
  public final FilledProgressButton buttonSave;

  /**
   * This CheckBox is the class from the shared core view package, not the platform widget, so a
   * plain android.widget.CheckBox in the layout would fail the cast in bind.
   */
  @NonNull
  public final CheckBox checkBoxCertificateOfIndependentAssessment;

  @NonNull
  public final TextInputView inputRegistrationNumber;

  @NonNull
  public final SpinnerFormControl itemIssueDate;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Reached only from bind, which has already checked that each reference is non-null.
   */
  private DialogFragmentProfileCertificateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OutlinedProgressButton buttonClear, @NonNull FilledProgressButton buttonSave,
      @NonNull CheckBox checkBoxCertificateOfIndependentAssessment,
      @NonNull TextInputView inputRegistrationNumber, @NonNull SpinnerFormControl itemIssueDate,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonSave = buttonSave;
    this.checkBoxCertificateOfIndependentAssessment = checkBoxCertificateOfIndependentAssessment;
    this.inputRegistrationNumber = inputRegistrationNumber;
    this.itemIssueDate = itemIssueDate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentProfileCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProfileCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout's root and not parent.
    // Attaching, when asked, is done on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_profile_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProfileCertificateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break from any check below jumps past the return to the error lines, with id naming the
    // view that was not found.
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

      id = R.id.checkBoxCertificateOfIndependentAssessment;
      // The found view is cast to the core CheckBox type, so a view of another class with this id
      // throws ClassCastException here.
      CheckBox checkBoxCertificateOfIndependentAssessment = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCertificateOfIndependentAssessment == null) {
        break missingId;
      }

      id = R.id.inputRegistrationNumber;
      TextInputView inputRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.itemIssueDate;
      SpinnerFormControl itemIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (itemIssueDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding before the outer one is built.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new DialogFragmentProfileCertificateBinding((LinearLayoutCompat) rootView, buttonClear,
          buttonSave, checkBoxCertificateOfIndependentAssessment, inputRegistrationNumber,
          itemIssueDate, binding_toolbar);
    }
    // Example: if buttonClear and buttonSave are found but the checkbox is not, id holds
    // R.id.checkBoxCertificateOfIndependentAssessment, and that resource name is added to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
