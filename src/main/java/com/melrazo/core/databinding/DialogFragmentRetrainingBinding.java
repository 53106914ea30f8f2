/*
 * Gives typed access to the views of the dialog_fragment_retraining layout: a grant-amount text
 * field, two radio groups with their radio buttons, a save text view and a toolbar block. inflate
 * turns the layout resource into a view tree and passes its root to bind. bind looks up every
 * required child by id, wraps the toolbar view in its own ToolbarBinding, and stores everything
 * through the private constructor into final fields. A binding object therefore exists only when
 * every child was found; if any is absent, bind throws instead of returning a partly filled
 * object.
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

public final class DialogFragmentRetrainingBinding implements ViewBinding {
  /**
   * The root view handed to bind, cast to ConstraintLayout; getRoot returns it so callers can
   * place or attach the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText dialogFragmentRetrainingGrantAmount;

  @NonNull
  public final RadioButton dialogFragmentRetrainingGrantNotSpecifiedRadioButton;

  @NonNull
  public final RadioGroup dialogFragmentRetrainingGrantRadioGroup;

  @NonNull
  public final RadioButton dialogFragmentRetrainingHasGrantRadioButton;

  @NonNull
  public final RadioButton dialogFragmentRetrainingHaveRadioButton;

  @NonNull
  public final RadioButton dialogFragmentRetrainingNoGrantRadioButton;

  @NonNull
  public final RadioButton dialogFragmentRetrainingNoRadioButton;

  @NonNull
  public final RadioButton dialogFragmentRetrainingNotSpecifiedRadioButton;

  @NonNull
  public final RadioGroup dialogFragmentRetrainingReadyRadioGroup;

  @NonNull
  public final TextView dialogFragmentRetrainingSaveButton;

  /**
   * Holds a nested binding rather than a View; it is built by ToolbarBinding.bind from the view
   * found under dialog_fragment_retraining_toolbar, and the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding dialogFragmentRetrainingToolbar;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private DialogFragmentRetrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText dialogFragmentRetrainingGrantAmount,
      @NonNull RadioButton dialogFragmentRetrainingGrantNotSpecifiedRadioButton,
      @NonNull RadioGroup dialogFragmentRetrainingGrantRadioGroup,
      @NonNull RadioButton dialogFragmentRetrainingHasGrantRadioButton,
      @NonNull RadioButton dialogFragmentRetrainingHaveRadioButton,
      @NonNull RadioButton dialogFragmentRetrainingNoGrantRadioButton,
      @NonNull RadioButton dialogFragmentRetrainingNoRadioButton,
      @NonNull RadioButton dialogFragmentRetrainingNotSpecifiedRadioButton,
      @NonNull RadioGroup dialogFragmentRetrainingReadyRadioGroup,
      @NonNull TextView dialogFragmentRetrainingSaveButton,
      @NonNull ToolbarBinding dialogFragmentRetrainingToolbar) {
    this.rootView = rootView;
    this.dialogFragmentRetrainingGrantAmount = dialogFragmentRetrainingGrantAmount;
    this.dialogFragmentRetrainingGrantNotSpecifiedRadioButton = dialogFragmentRetrainingGrantNotSpecifiedRadioButton;
    this.dialogFragmentRetrainingGrantRadioGroup = dialogFragmentRetrainingGrantRadioGroup;
    this.dialogFragmentRetrainingHasGrantRadioButton = dialogFragmentRetrainingHasGrantRadioButton;
    this.dialogFragmentRetrainingHaveRadioButton = dialogFragmentRetrainingHaveRadioButton;
    this.dialogFragmentRetrainingNoGrantRadioButton = dialogFragmentRetrainingNoGrantRadioButton;
    this.dialogFragmentRetrainingNoRadioButton = dialogFragmentRetrainingNoRadioButton;
    this.dialogFragmentRetrainingNotSpecifiedRadioButton = dialogFragmentRetrainingNotSpecifiedRadioButton;
    this.dialogFragmentRetrainingReadyRadioGroup = dialogFragmentRetrainingReadyRadioGroup;
    this.dialogFragmentRetrainingSaveButton = dialogFragmentRetrainingSaveButton;
    this.dialogFragmentRetrainingToolbar = dialogFragmentRetrainingToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: passes null and false, so the view is neither attached nor given
   * layout params from a parent.
   */
  @NonNull
  public static DialogFragmentRetrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRetrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater.inflate returns the parent
    // instead of the new view when attaching, and bind needs the layout's own root; the parent is
    // still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_retraining, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws NullPointerException,
    // so a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws only after root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRetrainingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Each step stores its id before the search, so a break carries the first id not found out to
    // the throw below; when all are found, the return inside the block means the throw is never
    // reached.
    missingId: {
      // Lookups run in a fixed order, so if several ids are missing only the first in this order
      // is reported, starting with the grant amount field.
      id = R.id.dialog_fragment_retraining_grant_amount;
      TextInputEditText dialogFragmentRetrainingGrantAmount = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentRetrainingGrantAmount == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_retraining_grant_not_specified_radio_button;
      RadioButton dialogFragmentRetrainingGrantNotSpecifiedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentRetrainingGrantNotSpecifiedRadioButton == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_retraining_grant_radio_group;
      RadioGroup dialogFragmentRetrainingGrantRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentRetrainingGrantRadioGroup == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_retraining_has_grant_radio_button;
      RadioButton dialogFragmentRetrainingHasGrantRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentRetrainingHasGrantRadioButton == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_retraining_have_radio_button;
      RadioButton dialogFragmentRetrainingHaveRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentRetrainingHaveRadioButton == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_retraining_no_grant_radio_button;
      RadioButton dialogFragmentRetrainingNoGrantRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentRetrainingNoGrantRadioButton == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_retraining_no_radio_button;
      RadioButton dialogFragmentRetrainingNoRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentRetrainingNoRadioButton == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_retraining_not_specified_radio_button;
      RadioButton dialogFragmentRetrainingNotSpecifiedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentRetrainingNotSpecifiedRadioButton == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_retraining_ready_radio_group;
      RadioGroup dialogFragmentRetrainingReadyRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentRetrainingReadyRadioGroup == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_retraining_save_button;
      TextView dialogFragmentRetrainingSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentRetrainingSaveButton == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_retraining_toolbar;
      // Fetched as a plain View, because its children are found and bound separately by
      // ToolbarBinding.bind in the next step.
      View dialogFragmentRetrainingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentRetrainingToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_dialogFragmentRetrainingToolbar = ToolbarBinding.bind(dialogFragmentRetrainingToolbar);

      // The cast requires the layout root to be a ConstraintLayout; binding any other root throws
      // ClassCastException even when all children are present.
      return new DialogFragmentRetrainingBinding((ConstraintLayout) rootView,
          dialogFragmentRetrainingGrantAmount, dialogFragmentRetrainingGrantNotSpecifiedRadioButton,
          dialogFragmentRetrainingGrantRadioGroup, dialogFragmentRetrainingHasGrantRadioButton,
          dialogFragmentRetrainingHaveRadioButton, dialogFragmentRetrainingNoGrantRadioButton,
          dialogFragmentRetrainingNoRadioButton, dialogFragmentRetrainingNotSpecifiedRadioButton,
          dialogFragmentRetrainingReadyRadioGroup, dialogFragmentRetrainingSaveButton,
          binding_dialogFragmentRetrainingToolbar);
    }
    // getResourceName turns the numeric id back into its readable package:type/name form, so the
    // message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches whoever called bind or inflate and
    // signals that the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
