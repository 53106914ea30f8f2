/*
 * Gives typed access to the views of the view_spinner layout: a LinearLayoutCompat root holding
 * error, help and hint labels and an AppCompatSpinner. Both inflate overloads end in bind, and
 * bind can also be called on a tree inflated elsewhere. bind finds each child by id and constructs
 * the object only when all four exist. All fields are final and set once, so a binding always
 * refers to a single view tree.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ViewSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelError;

  @NonNull
  public final AppCompatTextView labelHelp;

  @NonNull
  public final AppCompatTextView labelHint;

  @NonNull
  public final AppCompatSpinner spinner;

  private ViewSpinnerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelError, @NonNull AppCompatTextView labelHelp,
      @NonNull AppCompatTextView labelHint, @NonNull AppCompatSpinner spinner) {
    this.rootView = rootView;
    this.labelError = labelError;
    this.labelHelp = labelHelp;
    this.labelHint = labelHint;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit parent
    // while still returning the layout's own root. Attaching through the inflater would return
    // parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.view_spinner, parent, false);
    // Parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.labelError;
      AppCompatTextView labelError = ViewBindings.findChildViewById(rootView, id);
      if (labelError == null) {
        break missingId;
      }

      id = R.id.labelHelp;
      AppCompatTextView labelHelp = ViewBindings.findChildViewById(rootView, id);
      if (labelHelp == null) {
        break missingId;
      }

      id = R.id.labelHint;
      AppCompatTextView labelHint = ViewBindings.findChildViewById(rootView, id);
      if (labelHint == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayoutCompat or this
      // cast throws ClassCastException.
      return new ViewSpinnerBinding((LinearLayoutCompat) rootView, labelError, labelHelp,
          labelHint, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
