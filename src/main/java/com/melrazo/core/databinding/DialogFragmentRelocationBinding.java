/*
 * Gives the relocation dialog typed access to its views: a ready button, a text-input field, two
 * spinner form controls, two switches and the included toolbar. inflate creates the view tree from
 * the layout and sends it to bind. bind resolves each id in a set order and builds the binding
 * only when nothing is missing. Unlike the other dialog bindings, the root here is a
 * LinearLayoutCompat, and the ids are short names without a layout prefix.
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
import com.melrazo.core.presentation.view.SpinnerFormControl;
import com.melrazo.core.presentation.view.TextInputView;

public final class DialogFragmentRelocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  @NonNull
  public final TextInputView inputCondition;

  @NonNull
  public final SpinnerFormControl itemRegion;

  @NonNull
  public final SpinnerFormControl itemSubRegion;

  @NonNull
  public final SwitchMaterial switchAccommodation;

  @NonNull
  public final SwitchMaterial switchRelocationAll;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private so the only way to get an instance is bind, which guarantees all arguments are
   * non-null.
   */
  private DialogFragmentRelocationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady, @NonNull TextInputView inputCondition,
      @NonNull SpinnerFormControl itemRegion, @NonNull SpinnerFormControl itemSubRegion,
      @NonNull SwitchMaterial switchAccommodation, @NonNull SwitchMaterial switchRelocationAll,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.inputCondition = inputCondition;
    this.itemRegion = itemRegion;
    this.itemSubRegion = itemSubRegion;
    this.switchAccommodation = switchAccommodation;
    this.switchRelocationAll = switchRelocationAll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRelocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRelocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is added with
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_relocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRelocationBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so that, after a break, the error can name it.
    int id;
    // A null from any lookup breaks out of this block. That skips the constructor call and falls
    // through to the throw, which reports only the first missing id in lookup order.
    missingId: {
      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.inputCondition;
      TextInputView inputCondition = ViewBindings.findChildViewById(rootView, id);
      if (inputCondition == null) {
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

      id = R.id.switchAccommodation;
      SwitchMaterial switchAccommodation = ViewBindings.findChildViewById(rootView, id);
      if (switchAccommodation == null) {
        break missingId;
      }

      id = R.id.switchRelocationAll;
      SwitchMaterial switchRelocationAll = ViewBindings.findChildViewById(rootView, id);
      if (switchRelocationAll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Bound through ToolbarBinding.bind rather than stored directly, so the toolbar field is a
      // nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // A root of any type other than LinearLayoutCompat fails this cast with a
      // ClassCastException.
      return new DialogFragmentRelocationBinding((LinearLayoutCompat) rootView, buttonReady,
          inputCondition, itemRegion, itemSubRegion, switchAccommodation, switchRelocationAll,
          binding_toolbar);
    }
    // Resolves the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
