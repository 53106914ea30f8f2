/*
 * Binds the recommendation dialog layout to typed fields. These cover three buttons (one a
 * DeleteProgressButton), three text inputs each paired with a hint label, and a nested toolbar
 * binding. inflate builds the tree from R.layout.dialog_fragment_recommendation and passes it to
 * bind. bind checks every id in a fixed order and either returns a fully filled binding or throws
 * NullPointerException naming the first missing id. All fields are final, so one instance always
 * refers to a single view tree.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melrazo.core.R;
import com.melrazo.core.presentation.view.DeleteProgressButton;

public final class DialogFragmentRecommendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * buttonReady and buttonSave are both plain TextView; only buttonRemove has its own button type,
   * DeleteProgressButton.
   */
  @NonNull
  public final TextView buttonReady;

  @NonNull
  public final DeleteProgressButton buttonRemove;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextInputEditText inputContacts;

  @NonNull
  public final TextInputEditText inputFio;

  @NonNull
  public final TextInputEditText inputPosition;

  @NonNull
  public final TextView labelContactsHint;

  @NonNull
  public final TextView labelFioHint;

  @NonNull
  public final TextView labelPositionHint;

  /**
   * A nested binding for the toolbar's subtree rather than the toolbar view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private and positional: three TextInputEditText and five TextView parameters share types, so a
   * swapped argument compiles and silently mislabels fields. The order in bind's call must follow
   * this signature.
   */
  private DialogFragmentRecommendationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView buttonReady, @NonNull DeleteProgressButton buttonRemove,
      @NonNull TextView buttonSave, @NonNull TextInputEditText inputContacts,
      @NonNull TextInputEditText inputFio, @NonNull TextInputEditText inputPosition,
      @NonNull TextView labelContactsHint, @NonNull TextView labelFioHint,
      @NonNull TextView labelPositionHint, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.buttonRemove = buttonRemove;
    this.buttonSave = buttonSave;
    this.inputContacts = inputContacts;
    this.inputFio = inputFio;
    this.inputPosition = inputPosition;
    this.labelContactsHint = labelContactsHint;
    this.labelFioHint = labelFioHint;
    this.labelPositionHint = labelPositionHint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false for the inflater, so root is the layout's own top view. A true
    // attachToParent then adds it, and needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRecommendationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Lookups run from buttonReady to toolbar; when several are missing, only the first in this
    // order appears in the error.
    missingId: {
      id = R.id.buttonReady;
      TextView buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.buttonRemove;
      DeleteProgressButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.inputContacts;
      TextInputEditText inputContacts = ViewBindings.findChildViewById(rootView, id);
      if (inputContacts == null) {
        break missingId;
      }

      id = R.id.inputFio;
      TextInputEditText inputFio = ViewBindings.findChildViewById(rootView, id);
      if (inputFio == null) {
        break missingId;
      }

      id = R.id.inputPosition;
      TextInputEditText inputPosition = ViewBindings.findChildViewById(rootView, id);
      if (inputPosition == null) {
        break missingId;
      }

      id = R.id.labelContactsHint;
      TextView labelContactsHint = ViewBindings.findChildViewById(rootView, id);
      if (labelContactsHint == null) {
        break missingId;
      }

      id = R.id.labelFioHint;
      TextView labelFioHint = ViewBindings.findChildViewById(rootView, id);
      if (labelFioHint == null) {
        break missingId;
      }

      id = R.id.labelPositionHint;
      TextView labelPositionHint = ViewBindings.findChildViewById(rootView, id);
      if (labelPositionHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is built only after the toolbar view was found.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a LinearLayoutCompat, or ClassCastException is thrown here before any
      // binding exists.
      return new DialogFragmentRecommendationBinding((LinearLayoutCompat) rootView, buttonReady,
          buttonRemove, buttonSave, inputContacts, inputFio, inputPosition, labelContactsHint,
          labelFioHint, labelPositionHint, binding_toolbar);
    }
    // For example, if inputFio is the first lookup to return null, the break leaves id at
    // R.id.inputFio. The message names that resource, and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
