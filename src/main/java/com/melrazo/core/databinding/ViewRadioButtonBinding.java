/*
 * Binds view_radio_button, a LinearLayoutCompat row with a help image button, a label and a radio
 * button. The inflate overloads produce the row and route it through bind. bind collects the three
 * children by id and fails with an exception naming the first one absent. The binding holds the
 * views only; wiring listeners or check state is left to its users.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ViewRadioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton buttonHelp;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatRadioButton radioButton;

  /**
   * Argument order matches bind's lookup order; the three children are distinct types, so a swap
   * would not compile.
   */
  private ViewRadioButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton buttonHelp, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.buttonHelp = buttonHelp;
    this.labelText = labelText;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent supplied for layout parameters; addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadioButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order is buttonHelp, labelText, radioButton. For example, a layout with only the radio
    // button present fails at buttonHelp.
    missingId: {
      id = R.id.buttonHelp;
      AppCompatImageButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.radioButton;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root is cast last, after the three lookups have succeeded.
      return new ViewRadioButtonBinding((LinearLayoutCompat) rootView, buttonHelp, labelText,
          radioButton);
    }
    // getResourceName yields the full resource name of id for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
