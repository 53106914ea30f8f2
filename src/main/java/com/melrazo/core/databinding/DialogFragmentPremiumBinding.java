/*
 * Binds the premium dialog layout to typed fields: a save button, an amount input with its hint
 * label, two radio groups with six radio buttons, and a nested toolbar binding. inflate creates
 * the tree from R.layout.dialog_fragment_premium and passes the root to bind. bind resolves all
 * twelve ids before constructing the object, so a missing view stops construction with a
 * NullPointerException naming it. Buttons and groups are looked up separately; the binding records
 * no link between them, and the checked state stays in the views.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melrazo.core.R;

public final class DialogFragmentPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextInputEditText inputAmount;

  @NonNull
  public final TextView labelAmountHint;

  /**
   * Each radio button is a separate field from its group. Reading the selection can go through the
   * group or the buttons, but the binding itself holds no selection state.
   */
  @NonNull
  public final RadioButton radioButtonMeasureTypePercents;

  @NonNull
  public final RadioButton radioButtonMeasureTypeRubles;

  @NonNull
  public final RadioButton radioButtonTypeAnnual;

  @NonNull
  public final RadioButton radioButtonTypeMonthly;

  @NonNull
  public final RadioButton radioButtonTypeNo;

  @NonNull
  public final RadioButton radioButtonTypeQuarterly;

  /**
   * Looked up by its own id, independently of the radio buttons it may contain.
   */
  @NonNull
  public final RadioGroup radioGroupMeasureType;

  @NonNull
  public final RadioGroup radioGroupType;

  /**
   * A nested binding built from the toolbar view, giving typed access to the toolbar's children.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Parameters are positional, and several share a type: six RadioButton, two RadioGroup, two
   * TextView. Swapping two of the same type still compiles but wires the fields to the wrong
   * views, so the order here, in bind's call and in the assignments must stay aligned.
   */
  private DialogFragmentPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonSave, @NonNull TextInputEditText inputAmount,
      @NonNull TextView labelAmountHint, @NonNull RadioButton radioButtonMeasureTypePercents,
      @NonNull RadioButton radioButtonMeasureTypeRubles,
      @NonNull RadioButton radioButtonTypeAnnual, @NonNull RadioButton radioButtonTypeMonthly,
      @NonNull RadioButton radioButtonTypeNo, @NonNull RadioButton radioButtonTypeQuarterly,
      @NonNull RadioGroup radioGroupMeasureType, @NonNull RadioGroup radioGroupType,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.inputAmount = inputAmount;
    this.labelAmountHint = labelAmountHint;
    this.radioButtonMeasureTypePercents = radioButtonMeasureTypePercents;
    this.radioButtonMeasureTypeRubles = radioButtonMeasureTypeRubles;
    this.radioButtonTypeAnnual = radioButtonTypeAnnual;
    this.radioButtonTypeMonthly = radioButtonTypeMonthly;
    this.radioButtonTypeNo = radioButtonTypeNo;
    this.radioButtonTypeQuarterly = radioButtonTypeQuarterly;
    this.radioGroupMeasureType = radioGroupMeasureType;
    this.radioGroupType = radioGroupType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the layout's root because attach is false. addView then runs
    // only on request, and then needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPremiumBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The order of lookups decides which id is reported when several views are missing. buttonSave
    // is checked first and toolbar last.
    missingId: {
      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.inputAmount;
      TextInputEditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.labelAmountHint;
      TextView labelAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (labelAmountHint == null) {
        break missingId;
      }

      id = R.id.radioButtonMeasureTypePercents;
      RadioButton radioButtonMeasureTypePercents = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMeasureTypePercents == null) {
        break missingId;
      }

      id = R.id.radioButtonMeasureTypeRubles;
      RadioButton radioButtonMeasureTypeRubles = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMeasureTypeRubles == null) {
        break missingId;
      }

      id = R.id.radioButtonTypeAnnual;
      RadioButton radioButtonTypeAnnual = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTypeAnnual == null) {
        break missingId;
      }

      id = R.id.radioButtonTypeMonthly;
      RadioButton radioButtonTypeMonthly = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTypeMonthly == null) {
        break missingId;
      }

      id = R.id.radioButtonTypeNo;
      RadioButton radioButtonTypeNo = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTypeNo == null) {
        break missingId;
      }

      id = R.id.radioButtonTypeQuarterly;
      RadioButton radioButtonTypeQuarterly = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTypeQuarterly == null) {
        break missingId;
      }

      id = R.id.radioGroupMeasureType;
      RadioGroup radioGroupMeasureType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMeasureType == null) {
        break missingId;
      }

      id = R.id.radioGroupType;
      RadioGroup radioGroupType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding is created only after its view is confirmed present.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast demands a ConstraintLayout root, otherwise ClassCastException. The twelve view
      // arguments must match the constructor's positional order exactly.
      return new DialogFragmentPremiumBinding((ConstraintLayout) rootView, buttonSave, inputAmount,
          labelAmountHint, radioButtonMeasureTypePercents, radioButtonMeasureTypeRubles,
          radioButtonTypeAnnual, radioButtonTypeMonthly, radioButtonTypeNo,
          radioButtonTypeQuarterly, radioGroupMeasureType, radioGroupType, binding_toolbar);
    }
    // For example, if the first nine lookups succeed and radioGroupMeasureType returns null, the
    // break leaves id at that group's id. The message then names it, and radioGroupType and
    // toolbar are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
