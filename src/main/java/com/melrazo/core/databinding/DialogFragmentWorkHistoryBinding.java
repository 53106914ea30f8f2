/*
 * Binds the dialog_fragment_work_history form layout to typed fields. These are a progress button,
 * two checkboxes, four text inputs, three spinner controls, a switch and a nested toolbar binding.
 * Both inflate overloads funnel into bind, which resolves the twelve required children in
 * declaration order. It constructs the binding only if every lookup succeeds. A single missing id
 * makes bind throw, so callers never receive a partly filled binding. Several field types are the
 * app's own view classes from com.melrazo.core.presentation.view rather than platform widgets, and
 * each lookup casts to that exact class.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.core.R;
import com.melrazo.core.presentation.view.CheckBox;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.SpinnerFormControl;
import com.melrazo.core.presentation.view.TextInputView;

public final class DialogFragmentWorkHistoryBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot. It is always the same object that was passed to
   * bind, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  @NonNull
  public final CheckBox checkBoxRelevantExperience;

  @NonNull
  public final CheckBox checkBoxServedInMilitary;

  @NonNull
  public final TextInputView inputCompanyName;

  @NonNull
  public final TextInputView inputDemands;

  @NonNull
  public final TextInputView inputPosition;

  @NonNull
  public final TextInputView inputTrademarkName;

  @NonNull
  public final SpinnerFormControl itemBeginningOfWork;

  @NonNull
  public final SpinnerFormControl itemEndOfWork;

  @NonNull
  public final SpinnerFormControl itemProfessionalSphere;

  @NonNull
  public final SwitchMaterial switchContinueToWork;

  /**
   * Holds a ToolbarBinding wrapping the R.id.toolbar child, so callers reach the toolbar's inner
   * views through it rather than through a raw View.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentWorkHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady,
      @NonNull CheckBox checkBoxRelevantExperience, @NonNull CheckBox checkBoxServedInMilitary,
      @NonNull TextInputView inputCompanyName, @NonNull TextInputView inputDemands,
      @NonNull TextInputView inputPosition, @NonNull TextInputView inputTrademarkName,
      @NonNull SpinnerFormControl itemBeginningOfWork,
      @NonNull SpinnerFormControl itemEndOfWork,
      @NonNull SpinnerFormControl itemProfessionalSphere,
      @NonNull SwitchMaterial switchContinueToWork, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.checkBoxRelevantExperience = checkBoxRelevantExperience;
    this.checkBoxServedInMilitary = checkBoxServedInMilitary;
    this.inputCompanyName = inputCompanyName;
    this.inputDemands = inputDemands;
    this.inputPosition = inputPosition;
    this.inputTrademarkName = inputTrademarkName;
    this.itemBeginningOfWork = itemBeginningOfWork;
    this.itemEndOfWork = itemEndOfWork;
    this.itemProfessionalSphere = itemProfessionalSphere;
    this.switchContinueToWork = switchContinueToWork;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentWorkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWorkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted, because the root must be
    // known before bind runs. A requested attach is then done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_fragment_work_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWorkHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Every branch ends in either a return or a break to the throw below. The local id therefore
    // carries the failing id out of the block.
    missingId: {
      id = R.id.buttonReady;
      // Returns null if no descendant of rootView has this id. A view with the id but of a class
      // other than FilledProgressButton throws ClassCastException at this assignment.
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.checkBoxRelevantExperience;
      // CheckBox here is com.melrazo.core.presentation.view.CheckBox, so a platform checkbox under
      // this id would fail the cast.
      CheckBox checkBoxRelevantExperience = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRelevantExperience == null) {
        break missingId;
      }

      id = R.id.checkBoxServedInMilitary;
      CheckBox checkBoxServedInMilitary = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxServedInMilitary == null) {
        break missingId;
      }

      id = R.id.inputCompanyName;
      TextInputView inputCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyName == null) {
        break missingId;
      }

      id = R.id.inputDemands;
      TextInputView inputDemands = ViewBindings.findChildViewById(rootView, id);
      if (inputDemands == null) {
        break missingId;
      }

      id = R.id.inputPosition;
      TextInputView inputPosition = ViewBindings.findChildViewById(rootView, id);
      if (inputPosition == null) {
        break missingId;
      }

      id = R.id.inputTrademarkName;
      TextInputView inputTrademarkName = ViewBindings.findChildViewById(rootView, id);
      if (inputTrademarkName == null) {
        break missingId;
      }

      id = R.id.itemBeginningOfWork;
      SpinnerFormControl itemBeginningOfWork = ViewBindings.findChildViewById(rootView, id);
      if (itemBeginningOfWork == null) {
        break missingId;
      }

      id = R.id.itemEndOfWork;
      SpinnerFormControl itemEndOfWork = ViewBindings.findChildViewById(rootView, id);
      if (itemEndOfWork == null) {
        break missingId;
      }

      id = R.id.itemProfessionalSphere;
      SpinnerFormControl itemProfessionalSphere = ViewBindings.findChildViewById(rootView, id);
      if (itemProfessionalSphere == null) {
        break missingId;
      }

      id = R.id.switchContinueToWork;
      // Looked up after all eleven other widgets. If this and an earlier lookup both fail, only
      // the earlier id is reported.
      SwitchMaterial switchContinueToWork = ViewBindings.findChildViewById(rootView, id);
      if (switchContinueToWork == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is checked last, so its nested binding is built only when every other child
      // already exists.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Argument order must match the constructor's parameter order. Two neighbours share a type,
      // such as the CheckBox and TextInputView pairs, so a swap would still compile and silently
      // bind the wrong views.
      return new DialogFragmentWorkHistoryBinding((LinearLayoutCompat) rootView, buttonReady,
          checkBoxRelevantExperience, checkBoxServedInMilitary, inputCompanyName, inputDemands,
          inputPosition, inputTrademarkName, itemBeginningOfWork, itemEndOfWork,
          itemProfessionalSphere, switchContinueToWork, binding_toolbar);
    }
    // Only a break reaches this line. The message carries the resource name of the first missing
    // id, such as one ending in id/buttonReady.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
