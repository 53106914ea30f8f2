/*
 * Binds the business activity dialog: a ready button, a description input, start-date, end-date
 * and sphere pickers, a continue-to-work switch and an included toolbar, all under a
 * LinearLayoutCompat root. inflate produces the hierarchy and passes it to bind, which finds each
 * child by ID in field order. The toolbar is found as a plain View and wrapped in its own
 * ToolbarBinding before the outer binding is constructed. Any missing child ends bind with a
 * NullPointerException naming its ID.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.candidate.cvs.R;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.SpinnerFormControl;
import com.melrazo.core.presentation.view.TextInputView;

public final class DialogFragmentBusinessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  @NonNull
  public final TextInputView inputDescription;

  @NonNull
  public final SpinnerFormControl itemEndDate;

  @NonNull
  public final SpinnerFormControl itemSphere;

  @NonNull
  public final SpinnerFormControl itemStartDate;

  @NonNull
  public final SwitchMaterial switchContinueToWork;

  /**
   * Held as a nested binding rather than a view, so callers reach the toolbar's views through that
   * binding's own fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private; bind is the only caller, and it passes the nested toolbar binding rather than the raw
   * toolbar view.
   */
  private DialogFragmentBusinessActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady, @NonNull TextInputView inputDescription,
      @NonNull SpinnerFormControl itemEndDate, @NonNull SpinnerFormControl itemSphere,
      @NonNull SpinnerFormControl itemStartDate, @NonNull SwitchMaterial switchContinueToWork,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.inputDescription = inputDescription;
    this.itemEndDate = itemEndDate;
    this.itemSphere = itemSphere;
    this.itemStartDate = itemStartDate;
    this.switchContinueToWork = switchContinueToWork;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBusinessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the dialog's root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBusinessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the layout root, not parent; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_business_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBusinessActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run buttonReady, inputDescription, itemEndDate, itemSphere, itemStartDate,
    // switchContinueToWork, toolbar; a layout missing both itemSphere and toolbar reports
    // itemSphere.
    missingId: {
      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.inputDescription;
      TextInputView inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.itemEndDate;
      SpinnerFormControl itemEndDate = ViewBindings.findChildViewById(rootView, id);
      if (itemEndDate == null) {
        break missingId;
      }

      id = R.id.itemSphere;
      SpinnerFormControl itemSphere = ViewBindings.findChildViewById(rootView, id);
      if (itemSphere == null) {
        break missingId;
      }

      id = R.id.itemStartDate;
      SpinnerFormControl itemStartDate = ViewBindings.findChildViewById(rootView, id);
      if (itemStartDate == null) {
        break missingId;
      }

      id = R.id.switchContinueToWork;
      SwitchMaterial switchContinueToWork = ViewBindings.findChildViewById(rootView, id);
      if (switchContinueToWork == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as View because only the root of the included layout is needed here; its contents
      // are handled by ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found. An exception thrown here propagates out of
      // bind without reaching the missing-ID message below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Built only after all seven lookups and the toolbar binding have succeeded; the root must
      // be a LinearLayoutCompat or the cast throws.
      return new DialogFragmentBusinessActivityBinding((LinearLayoutCompat) rootView, buttonReady,
          inputDescription, itemEndDate, itemSphere, itemStartDate, switchContinueToWork,
          binding_toolbar);
    }
    // id holds the first ID whose lookup returned null, and getResourceName turns it into the name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
