/*
 * Binds the dialog_fragment_language layout under a LinearLayoutCompat root. It covers clear,
 * ready and save buttons, a level hint label, a button container, a ProgressBar, a level
 * RadioGroup, a project Spinner and a nested ToolbarBinding. The inflate overloads build the view
 * tree and pass it to bind. bind resolves the nine views in declaration order and either returns a
 * complete binding or throws, naming the first missing id.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.OutlinedProgressButton;
import com.melrazo.core.presentation.view.Spinner;

public final class DialogFragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final OutlinedProgressButton buttonClear;

  @NonNull
  public final FilledProgressButton buttonReady;

  @NonNull
  public final FilledProgressButton buttonSave;

  @NonNull
  public final AppCompatTextView labelLevelHint;

  /**
   * A separate LinearLayoutCompat found by id beneath the root; it shares rootView's type but is
   * not the same view.
   */
  @NonNull
  public final LinearLayoutCompat layoutButtons;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioGroup radioGroupLevel;

  @NonNull
  public final Spinner spinnerLanguage;

  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentLanguageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OutlinedProgressButton buttonClear, @NonNull FilledProgressButton buttonReady,
      @NonNull FilledProgressButton buttonSave, @NonNull AppCompatTextView labelLevelHint,
      @NonNull LinearLayoutCompat layoutButtons, @NonNull ProgressBar progress,
      @NonNull RadioGroup radioGroupLevel, @NonNull Spinner spinnerLanguage,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonReady = buttonReady;
    this.buttonSave = buttonSave;
    this.labelLevelHint = labelLevelHint;
    this.layoutButtons = layoutButtons;
    this.progress = progress;
    this.radioGroupLevel = radioGroupLevel;
    this.spinnerLanguage = spinnerLanguage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it returns the inflated root rather than the parent.
    // Attaching is done afterwards with addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLanguageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null result breaks out with id set to the failed lookup. For example, if progress is
    // missing, the buttons, label and layoutButtons were found, but radioGroupLevel,
    // spinnerLanguage and the toolbar are never searched, and the exception names progress.
    missingId: {
      id = R.id.buttonClear;
      OutlinedProgressButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      FilledProgressButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.labelLevelHint;
      AppCompatTextView labelLevelHint = ViewBindings.findChildViewById(rootView, id);
      if (labelLevelHint == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayoutCompat layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radioGroupLevel;
      RadioGroup radioGroupLevel = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLevel == null) {
        break missingId;
      }

      id = R.id.spinnerLanguage;
      // This Spinner is com.melrazo.core.presentation.view.Spinner, not android.widget.Spinner.
      // findChildViewById casts to the declared type, so a layout using a different class fails
      // here with ClassCastException.
      Spinner spinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only when all nine lookups succeed; the cast requires a LinearLayoutCompat root.
      return new DialogFragmentLanguageBinding((LinearLayoutCompat) rootView, buttonClear,
          buttonReady, buttonSave, labelLevelHint, layoutButtons, progress, radioGroupLevel,
          spinnerLanguage, binding_toolbar);
    }
    // getResourceName converts the failed id into a readable package:id/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
