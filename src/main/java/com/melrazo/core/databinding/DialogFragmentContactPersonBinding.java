/*
 * Wraps the view tree of a contact-person dialog layout, holding its ready button, name input,
 * name hint label and toolbar. Unlike the other dialogs' bindings here, buttonReady is a plain
 * TextView. inflate always ends in bind, which resolves all four children by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melrazo.core.R;

public final class DialogFragmentContactPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonReady;

  @NonNull
  public final TextInputEditText inputName;

  @NonNull
  public final TextView labelNameHint;

  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentContactPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonReady, @NonNull TextInputEditText inputName,
      @NonNull TextView labelNameHint, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.inputName = inputName;
    this.labelNameHint = labelNameHint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentContactPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentContactPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added to parent only when attachToParent is true, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_contact_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentContactPersonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in field order and stop at the first failure. If inputName is absent, id is left
    // as R.id.inputName, and labelNameHint and toolbar are never searched.
    missingId: {
      id = R.id.buttonReady;
      TextView buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.inputName;
      TextInputEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.labelNameHint;
      TextView labelNameHint = ViewBindings.findChildViewById(rootView, id);
      if (labelNameHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Builds the nested toolbar binding only after the toolbar view was found, so
      // ToolbarBinding.bind is never handed null from here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new DialogFragmentContactPersonBinding((ConstraintLayout) rootView, buttonReady,
          inputName, labelNameHint, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
