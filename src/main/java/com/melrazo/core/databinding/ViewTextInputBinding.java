/*
 * Gives typed access to the views of the view_text_input layout: a LinearLayoutCompat root with an
 * AppCompatEditText and error, help and hint labels. Both inflate overloads route through bind,
 * and bind builds the object only when every child id is found beneath the root. The fields are
 * public and final, so callers read and change the widgets directly but cannot swap them.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ViewTextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final AppCompatTextView labelError;

  @NonNull
  public final AppCompatTextView labelHelp;

  @NonNull
  public final AppCompatTextView labelHint;

  private ViewTextInputBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText inputText, @NonNull AppCompatTextView labelError,
      @NonNull AppCompatTextView labelHelp, @NonNull AppCompatTextView labelHint) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.labelError = labelError;
    this.labelHelp = labelHelp;
    this.labelHint = labelHint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so the caller must add getRoot() to a hierarchy for it to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root while
    // still using parent for layout params. The inflater's own attach mode would return parent
    // instead.
    View root = inflater.inflate(R.layout.view_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is written to id before its lookup, so a break always leaves id pointing at the
    // child that failed.
    missingId: {
      id = R.id.inputText;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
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

      // Only reached when inputText and all three labels are non-null, which the @NonNull fields
      // rely on.
      return new ViewTextInputBinding((LinearLayoutCompat) rootView, inputText, labelError,
          labelHelp, labelHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
