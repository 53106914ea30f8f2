/*
 * Binds the dialog_fragment_accommodation layout to a RadioGroup, three RadioButtons, a save
 * TextView, a type Spinner and an included toolbar. inflate creates the view tree and calls bind.
 * bind finds each child by id in a fixed order and throws on the first one that is missing. The
 * toolbar differs from the other fields. Its view is found by id and then passed to
 * ToolbarBinding.bind, so the field holds a nested binding for that subtree rather than a plain
 * view.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class DialogFragmentAccommodationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup dialogFragmentAccommodationCapabilityRadioGroup;

  @NonNull
  public final RadioButton dialogFragmentAccommodationNotProvidedRadioButton;

  @NonNull
  public final RadioButton dialogFragmentAccommodationNotSpecifiedRadioButton;

  @NonNull
  public final RadioButton dialogFragmentAccommodationProvidedRadioButton;

  @NonNull
  public final TextView dialogFragmentAccommodationSaveButton;

  /**
   * Nested binding built from the view found at the toolbar id; that view's own children are
   * reached through it, not through fields of this class.
   */
  @NonNull
  public final ToolbarBinding dialogFragmentAccommodationToolbar;

  @NonNull
  public final Spinner dialogFragmentAccommodationTypeSpinner;

  /**
   * Receives the toolbar already wrapped, so no view lookup happens here.
   */
  private DialogFragmentAccommodationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup dialogFragmentAccommodationCapabilityRadioGroup,
      @NonNull RadioButton dialogFragmentAccommodationNotProvidedRadioButton,
      @NonNull RadioButton dialogFragmentAccommodationNotSpecifiedRadioButton,
      @NonNull RadioButton dialogFragmentAccommodationProvidedRadioButton,
      @NonNull TextView dialogFragmentAccommodationSaveButton,
      @NonNull ToolbarBinding dialogFragmentAccommodationToolbar,
      @NonNull Spinner dialogFragmentAccommodationTypeSpinner) {
    this.rootView = rootView;
    this.dialogFragmentAccommodationCapabilityRadioGroup = dialogFragmentAccommodationCapabilityRadioGroup;
    this.dialogFragmentAccommodationNotProvidedRadioButton = dialogFragmentAccommodationNotProvidedRadioButton;
    this.dialogFragmentAccommodationNotSpecifiedRadioButton = dialogFragmentAccommodationNotSpecifiedRadioButton;
    this.dialogFragmentAccommodationProvidedRadioButton = dialogFragmentAccommodationProvidedRadioButton;
    this.dialogFragmentAccommodationSaveButton = dialogFragmentAccommodationSaveButton;
    this.dialogFragmentAccommodationToolbar = dialogFragmentAccommodationToolbar;
    this.dialogFragmentAccommodationTypeSpinner = dialogFragmentAccommodationTypeSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAccommodationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAccommodationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the explicit addView below attaches at most once, and only when
    // the caller asks for it.
    View root = inflater.inflate(R.layout.dialog_fragment_accommodation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAccommodationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The order is radio group, not provided, not specified, provided, save, toolbar, type
    // spinner. A missing spinner is therefore reported only after the toolbar has already been
    // bound.
    missingId: {
      id = R.id.dialog_fragment_accommodation_capability_radio_group;
      RadioGroup dialogFragmentAccommodationCapabilityRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentAccommodationCapabilityRadioGroup == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_accommodation_not_provided_radio_button;
      RadioButton dialogFragmentAccommodationNotProvidedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentAccommodationNotProvidedRadioButton == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_accommodation_not_specified_radio_button;
      RadioButton dialogFragmentAccommodationNotSpecifiedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentAccommodationNotSpecifiedRadioButton == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_accommodation_provided_radio_button;
      RadioButton dialogFragmentAccommodationProvidedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentAccommodationProvidedRadioButton == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_accommodation_save_button;
      TextView dialogFragmentAccommodationSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentAccommodationSaveButton == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_accommodation_toolbar;
      // Held as a plain View because only its presence is checked here; ToolbarBinding.bind
      // resolves its typed children next.
      View dialogFragmentAccommodationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentAccommodationToolbar == null) {
        break missingId;
      }
      // Any exception thrown by ToolbarBinding.bind propagates directly and skips the missing-id
      // message below, because that path is reached only by break.
      ToolbarBinding binding_dialogFragmentAccommodationToolbar = ToolbarBinding.bind(dialogFragmentAccommodationToolbar);

      id = R.id.dialog_fragment_accommodation_type_spinner;
      Spinner dialogFragmentAccommodationTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentAccommodationTypeSpinner == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root must be a ConstraintLayout for the cast.
      return new DialogFragmentAccommodationBinding((ConstraintLayout) rootView,
          dialogFragmentAccommodationCapabilityRadioGroup,
          dialogFragmentAccommodationNotProvidedRadioButton,
          dialogFragmentAccommodationNotSpecifiedRadioButton,
          dialogFragmentAccommodationProvidedRadioButton, dialogFragmentAccommodationSaveButton,
          binding_dialogFragmentAccommodationToolbar, dialogFragmentAccommodationTypeSpinner);
    }
    // id holds the first missing id. For example, if the four radio views were found but the save
    // view was not, it holds the save button's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
