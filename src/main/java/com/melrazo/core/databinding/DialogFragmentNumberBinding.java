/*
 * Binds the number dialog layout to typed view references. Both inflate overloads build the view
 * tree from R.layout.dialog_fragment_number and pass its root to bind. bind finds the save button,
 * the input field, the hint label and the toolbar by id, and stops at the first one that is
 * missing. The finished object only holds these references: callers read its public fields and use
 * getRoot() as the dialog's content view.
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

public final class DialogFragmentNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextInputEditText inputValue;

  @NonNull
  public final TextView labelValueHint;

  /**
   * Held as a nested binding rather than a raw view, so the toolbar's own child views are reached
   * through this object's fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonSave, @NonNull TextInputEditText inputValue,
      @NonNull TextView labelValueHint, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.inputValue = inputValue;
    this.labelValueHint = labelValueHint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. A non-null parent still supplies layout params. If attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNumberBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.inputValue;
      TextInputEditText inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      id = R.id.labelValueHint;
      TextView labelValueHint = ViewBindings.findChildViewById(rootView, id);
      if (labelValueHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout's top-level element to be a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new DialogFragmentNumberBinding((ConstraintLayout) rootView, buttonSave, inputValue,
          labelValueHint, binding_toolbar);
    }
    // Reached only through a break, so id still holds the lookup that returned null. For example,
    // if buttonSave is found but inputValue is not, the message carries inputValue's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
