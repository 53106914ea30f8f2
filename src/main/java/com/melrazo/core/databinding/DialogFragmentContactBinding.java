/*
 * Wraps the view tree of a contact dialog layout and keeps typed references to its ready button,
 * value input, preferred switch and toolbar. Both inflate overloads end in bind, which finds each
 * required child by id and builds the object only when all four are present. Otherwise it throws
 * with the missing view's resource name.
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
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.TextInputView;

public final class DialogFragmentContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  @NonNull
  public final TextInputView inputValue;

  @NonNull
  public final SwitchMaterial switchPreferred;

  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentContactBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady, @NonNull TextInputView inputValue,
      @NonNull SwitchMaterial switchPreferred, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.inputValue = inputValue;
    this.switchPreferred = switchPreferred;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentContactBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is overwritten before each lookup, so on a break it holds the first id not found in the
    // order buttonReady, inputValue, switchPreferred, toolbar. For example, a missing switch
    // yields R.id.switchPreferred.
    missingId: {
      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.inputValue;
      TextInputView inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      id = R.id.switchPreferred;
      SwitchMaterial switchPreferred = ViewBindings.findChildViewById(rootView, id);
      if (switchPreferred == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view gets its own nested binding, and its children are resolved by
      // ToolbarBinding.bind.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast assumes the layout root is a LinearLayoutCompat.
      return new DialogFragmentContactBinding((LinearLayoutCompat) rootView, buttonReady,
          inputValue, switchPreferred, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
