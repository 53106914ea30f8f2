/*
 * Gives typed access to the personal data dialog layout: a ready button, three SpinnerFormControl
 * items, one Spinner and the toolbar's nested binding. inflate creates the layout and delegates to
 * bind, which looks up all required children in a fixed order. It fails on the first one missing
 * and otherwise builds an immutable instance through the private constructor.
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

import com.melrazo.candidate.cvs.R;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.Spinner;
import com.melrazo.core.presentation.view.SpinnerFormControl;

/**
 * Класс разметки диалога персональных данных
 */

public final class DialogFragmentPersonalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  @NonNull
  public final SpinnerFormControl itemNationality;

  @NonNull
  public final SpinnerFormControl itemRegion;

  @NonNull
  public final SpinnerFormControl itemSubRegion;

  @NonNull
  public final Spinner spinnerJobPermission;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Argument order must match the call in bind; the root is kept private and exposed only through
   * getRoot.
   */
  private DialogFragmentPersonalDataBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady, @NonNull SpinnerFormControl itemNationality,
      @NonNull SpinnerFormControl itemRegion, @NonNull SpinnerFormControl itemSubRegion,
      @NonNull Spinner spinnerJobPermission, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.itemNationality = itemNationality;
    this.itemRegion = itemRegion;
    this.itemSubRegion = itemSubRegion;
    this.spinnerJobPermission = spinnerJobPermission;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for use with no container: nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root, not the parent; a true
    // attachToParent then adds it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPersonalDataBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns six null checks into straight-line code: any miss jumps past the
    // return with id still set to the view that was not found.
    missingId: {
      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.itemNationality;
      SpinnerFormControl itemNationality = ViewBindings.findChildViewById(rootView, id);
      if (itemNationality == null) {
        break missingId;
      }

      id = R.id.itemRegion;
      SpinnerFormControl itemRegion = ViewBindings.findChildViewById(rootView, id);
      if (itemRegion == null) {
        break missingId;
      }

      id = R.id.itemSubRegion;
      SpinnerFormControl itemSubRegion = ViewBindings.findChildViewById(rootView, id);
      if (itemSubRegion == null) {
        break missingId;
      }

      id = R.id.spinnerJobPermission;
      Spinner spinnerJobPermission = ViewBindings.findChildViewById(rootView, id);
      if (spinnerJobPermission == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the found toolbar view in its own binding, which is what the toolbar field stores.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new DialogFragmentPersonalDataBinding((LinearLayoutCompat) rootView, buttonReady,
          itemNationality, itemRegion, itemSubRegion, spinnerJobPermission, binding_toolbar);
    }
    // For example, a layout lacking itemRegion ends here with a message containing that id's
    // resource name, after buttonReady and itemNationality were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
