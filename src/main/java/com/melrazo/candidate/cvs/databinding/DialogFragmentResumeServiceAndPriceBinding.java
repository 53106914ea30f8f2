/*
 * Gives typed access to the service-and-price dialog layout: two text inputs, a service-type
 * spinner, a ready button and a toolbar. inflate inflates the layout and passes it to bind. bind
 * finds each child by id, failing fast with a NullPointerException naming the first id it cannot
 * resolve, so a returned instance never holds a null field. The toolbar is wrapped in its own
 * binding.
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
import com.melrazo.core.presentation.view.TextInputView;

public final class DialogFragmentResumeServiceAndPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  @NonNull
  public final TextInputView inputName;

  @NonNull
  public final TextInputView inputPrice;

  /**
   * Spinner here is the view class from the core presentation package, not android.widget.Spinner.
   */
  @NonNull
  public final Spinner spinnerServiceType;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private; only bind calls it, once every lookup has succeeded.
   */
  private DialogFragmentResumeServiceAndPriceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady, @NonNull TextInputView inputName,
      @NonNull TextInputView inputPrice, @NonNull Spinner spinnerServiceType,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.inputName = inputName;
    this.inputPrice = inputPrice;
    this.spinnerServiceType = spinnerServiceType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentResumeServiceAndPriceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentResumeServiceAndPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and makes it return the inflated root. addView then
    // attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_resume_service_and_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentResumeServiceAndPriceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed check share one error path. Example: if buttonReady and
    // inputName are found but inputPrice is not, the break leaves id as R.id.inputPrice, and that
    // name goes into the exception.
    missingId: {
      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.inputName;
      TextInputView inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputPrice;
      TextInputView inputPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputPrice == null) {
        break missingId;
      }

      id = R.id.spinnerServiceType;
      Spinner spinnerServiceType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerServiceType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind resolves the toolbar layout's own children and can throw for them
      // before this constructor runs.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new DialogFragmentResumeServiceAndPriceBinding((LinearLayoutCompat) rootView,
          buttonReady, inputName, inputPrice, spinnerServiceType, binding_toolbar);
    }
    // Resource name of the id that was not found, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
