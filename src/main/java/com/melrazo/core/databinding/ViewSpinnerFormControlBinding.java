/*
 * Gives typed access to the views of the view_spinner_form_control layout: a LinearLayoutCompat
 * root with a help image button and error, help, hint and text labels. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout and then hands the root to bind.
 * bind may also be used directly on an existing tree. No spinner widget is among the bound views;
 * only the button and the four labels are required.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ViewSpinnerFormControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton buttonHelp;

  @NonNull
  public final AppCompatTextView labelError;

  @NonNull
  public final AppCompatTextView labelHelp;

  @NonNull
  public final AppCompatTextView labelHint;

  @NonNull
  public final AppCompatTextView labelText;

  private ViewSpinnerFormControlBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton buttonHelp, @NonNull AppCompatTextView labelError,
      @NonNull AppCompatTextView labelHelp, @NonNull AppCompatTextView labelHint,
      @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.buttonHelp = buttonHelp;
    this.labelError = labelError;
    this.labelHelp = labelHelp;
    this.labelHint = labelHint;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerFormControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerFormControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_spinner_form_control, parent, false);
    // Attaching happens only after inflation, so the view added to parent is the layout root
    // itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerFormControlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order, buttonHelp first, so when several children are absent the
    // exception names the first of them. For example, if buttonHelp and labelText are both
    // missing, the message names buttonHelp.
    missingId: {
      id = R.id.buttonHelp;
      AppCompatImageButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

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

      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ViewSpinnerFormControlBinding((LinearLayoutCompat) rootView, buttonHelp,
          labelError, labelHelp, labelHint, labelText);
    }
    // getResourceName gives the full package:type/entry form, which makes the error clearer than
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
