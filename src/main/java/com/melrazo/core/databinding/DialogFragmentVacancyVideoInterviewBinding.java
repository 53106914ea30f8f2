/*
 * Binds the dialog_fragment_vacancy_video_interview layout to typed fields, so callers reach its
 * views without repeated lookups. Both inflate overloads end in bind, and a caller that already
 * holds an inflated root can call bind directly. bind looks up every required child by id in a
 * fixed order and builds the instance only when all of them are found. The first absent id aborts
 * the whole bind with an exception that names it. The toolbar entry is a nested ToolbarBinding
 * built from the view under R.id.toolbar, not a raw view.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class DialogFragmentVacancyVideoInterviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to LinearLayoutCompat, so a root of any
   * other class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonShow;

  @NonNull
  public final AppCompatTextView labelDescription;

  @NonNull
  public final AppCompatTextView labelDescriptionHint;

  @NonNull
  public final AppCompatTextView labelInstruction;

  @NonNull
  public final AppCompatTextView labelName;

  @NonNull
  public final LinearLayoutCompat layoutHelp;

  @NonNull
  public final LinearLayoutCompat layoutQuestions;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private DialogFragmentVacancyVideoInterviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonShow, @NonNull AppCompatTextView labelDescription,
      @NonNull AppCompatTextView labelDescriptionHint, @NonNull AppCompatTextView labelInstruction,
      @NonNull AppCompatTextView labelName, @NonNull LinearLayoutCompat layoutHelp,
      @NonNull LinearLayoutCompat layoutQuestions, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonShow = buttonShow;
    this.labelDescription = labelDescription;
    this.labelDescriptionHint = labelDescriptionHint;
    this.labelInstruction = labelInstruction;
    this.labelName = labelName;
    this.layoutHelp = layoutHelp;
    this.layoutQuestions = layoutQuestions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVacancyVideoInterviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without layout params from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVacancyVideoInterviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here only so the inflater can build layout params for the root. Attaching
    // happens separately below, and calling with attachToParent true and a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_fragment_vacancy_video_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVacancyVideoInterviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view's id. If buttonShow is present and labelDescription is absent, the error names
    // labelDescription.
    missingId: {
      id = R.id.buttonShow;
      // findChildViewById searches rootView's descendants and returns null when none has the id.
      // Its result is cast to the declared type, so a view of another class throws
      // ClassCastException rather than reaching the null check.
      AppCompatTextView buttonShow = ViewBindings.findChildViewById(rootView, id);
      if (buttonShow == null) {
        break missingId;
      }

      id = R.id.labelDescription;
      AppCompatTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.labelDescriptionHint;
      AppCompatTextView labelDescriptionHint = ViewBindings.findChildViewById(rootView, id);
      if (labelDescriptionHint == null) {
        break missingId;
      }

      id = R.id.labelInstruction;
      AppCompatTextView labelInstruction = ViewBindings.findChildViewById(rootView, id);
      if (labelInstruction == null) {
        break missingId;
      }

      id = R.id.labelName;
      AppCompatTextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.layoutHelp;
      LinearLayoutCompat layoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.layoutQuestions;
      LinearLayoutCompat layoutQuestions = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is confirmed non-null, so ToolbarBinding.bind never
      // receives null from here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new DialogFragmentVacancyVideoInterviewBinding((LinearLayoutCompat) rootView,
          buttonShow, labelDescription, labelDescriptionHint, labelInstruction, labelName,
          layoutHelp, layoutQuestions, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
