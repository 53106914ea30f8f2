/*
 * Binds a LinearLayoutCompat form field that holds an auto-complete text input together with hint,
 * help and error labels. The inflate overloads create the view from the layout and delegate to
 * bind. bind finds the input first and then each label in order, and returns a binding only when
 * all four exist. Otherwise it throws a NullPointerException that carries the missing view's
 * resource name.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ViewAutoCompleteTextInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Declared as AppCompatAutoCompleteTextView, so the view with this id must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView inputText;

  @NonNull
  public final AppCompatTextView labelError;

  @NonNull
  public final AppCompatTextView labelHelp;

  @NonNull
  public final AppCompatTextView labelHint;

  /**
   * Reached only from bind once every child is known to exist, which is why the fields can be
   * declared non-null.
   */
  private ViewAutoCompleteTextInputViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatAutoCompleteTextView inputText, @NonNull AppCompatTextView labelError,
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
  public static ViewAutoCompleteTextInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no LayoutParams from the XML because the inflater has no parent to build them
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutoCompleteTextInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the root is always returned for binding;
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.view_auto_complete_text_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child throws from bind after the root was already added to parent when attaching
    // was requested.
    return bind(root);
  }

  @NonNull
  public static ViewAutoCompleteTextInputViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The input is checked before the labels, so a layout missing both inputText and labelHint
    // reports inputText.
    missingId: {
      id = R.id.inputText;
      // Only descendants of rootView's children are searched, never rootView, so even if the root
      // carried this id the lookup would not return it.
      AppCompatAutoCompleteTextView inputText = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast comes last, so a wrong root type shows up as ClassCastException only when
      // every child is present.
      return new ViewAutoCompleteTextInputViewBinding((LinearLayoutCompat) rootView, inputText,
          labelError, labelHelp, labelHint);
    }
    // Converts the failing id, kept in id by the last assignment, into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
