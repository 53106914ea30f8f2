/*
 * Wraps the inflated child-details dialog layout and exposes its parts as typed fields: the name
 * inputs, the certificate inputs and date pickers, the certificate switch, the save button and the
 * toolbar. Both inflate methods end in bind, which looks up every required child by id and fails
 * at once, naming the first one it cannot find. A binding holds only final references, so it shows
 * the view tree as it was when bound and never looks it up again.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.candidate.profile.R;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.SpinnerFormControl;
import com.melrazo.core.presentation.view.TextInputView;

public final class DialogFragmentChildDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonSave;

  @NonNull
  public final TextInputView inputActNumber;

  @NonNull
  public final TextInputView inputCertificateAuthority;

  @NonNull
  public final TextInputView inputFirstName;

  @NonNull
  public final TextInputView inputLastName;

  @NonNull
  public final TextInputView inputMiddleName;

  @NonNull
  public final SpinnerFormControl itemBirthday;

  @NonNull
  public final SpinnerFormControl itemCertificateAuthority;

  @NonNull
  public final SpinnerFormControl itemCertificateDate;

  @NonNull
  public final SwitchMaterial switchCertificateAuthority;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null there.
   */
  private DialogFragmentChildDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonSave, @NonNull TextInputView inputActNumber,
      @NonNull TextInputView inputCertificateAuthority, @NonNull TextInputView inputFirstName,
      @NonNull TextInputView inputLastName, @NonNull TextInputView inputMiddleName,
      @NonNull SpinnerFormControl itemBirthday,
      @NonNull SpinnerFormControl itemCertificateAuthority,
      @NonNull SpinnerFormControl itemCertificateDate,
      @NonNull SwitchMaterial switchCertificateAuthority, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.inputActNumber = inputActNumber;
    this.inputCertificateAuthority = inputCertificateAuthority;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputMiddleName = inputMiddleName;
    this.itemBirthday = itemBirthday;
    this.itemCertificateAuthority = itemCertificateAuthority;
    this.itemCertificateDate = itemCertificateDate;
    this.switchCertificateAuthority = switchCertificateAuthority;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChildDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChildDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent while still returning the layout's own root. With true it would return parent
    // instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_fragment_child_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChildDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block early and skips the return below, so control falls to the error
    // lines with id still set to the last id tried.
    missingId: {
      id = R.id.buttonSave;
      // findChildViewById returns null when no child of rootView has the id. The result is cast to
      // the declared type, so a view of another class would fail here with ClassCastException.
      FilledProgressButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.inputActNumber;
      TextInputView inputActNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputActNumber == null) {
        break missingId;
      }

      id = R.id.inputCertificateAuthority;
      TextInputView inputCertificateAuthority = ViewBindings.findChildViewById(rootView, id);
      if (inputCertificateAuthority == null) {
        break missingId;
      }

      id = R.id.inputFirstName;
      TextInputView inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.inputLastName;
      TextInputView inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.inputMiddleName;
      TextInputView inputMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (inputMiddleName == null) {
        break missingId;
      }

      id = R.id.itemBirthday;
      SpinnerFormControl itemBirthday = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthday == null) {
        break missingId;
      }

      id = R.id.itemCertificateAuthority;
      SpinnerFormControl itemCertificateAuthority = ViewBindings.findChildViewById(rootView, id);
      if (itemCertificateAuthority == null) {
        break missingId;
      }

      id = R.id.itemCertificateDate;
      SpinnerFormControl itemCertificateDate = ViewBindings.findChildViewById(rootView, id);
      if (itemCertificateDate == null) {
        break missingId;
      }

      id = R.id.switchCertificateAuthority;
      SwitchMaterial switchCertificateAuthority = ViewBindings.findChildViewById(rootView, id);
      if (switchCertificateAuthority == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then wrapped in its own binding, which checks
      // that layout's children in turn.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Needs the layout's root to be a LinearLayoutCompat; any other root class throws
      // ClassCastException here.
      return new DialogFragmentChildDetailsBinding((LinearLayoutCompat) rootView, buttonSave,
          inputActNumber, inputCertificateAuthority, inputFirstName, inputLastName,
          inputMiddleName, itemBirthday, itemCertificateAuthority, itemCertificateDate,
          switchCertificateAuthority, binding_toolbar);
    }
    // Example: if buttonSave is found but inputActNumber is not, id still holds
    // R.id.inputActNumber, and the message ends with its full resource name, in the form
    // package:id/inputActNumber. Only the first missing view is ever reported, because the lookups
    // stop there.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here, when the binding is made, and never shows up later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
