/*
 * Binds the dialog_fragment_hard_skill layout under a ConstraintLayout root. It covers three
 * buttons (two TextViews and a DeleteProgressButton), three hint and value labels, a level
 * RadioGroup, and a nested ToolbarBinding. The inflate overloads create the view tree and hand it
 * to bind. bind checks the eight views in declaration order and builds the binding only when all
 * are present. Otherwise it throws, naming the first missing id.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.DeleteProgressButton;

public final class DialogFragmentHardSkillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonReady;

  @NonNull
  public final DeleteProgressButton buttonRemove;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextView labelLevelHint;

  @NonNull
  public final TextView labelValue;

  @NonNull
  public final TextView labelValueHint;

  @NonNull
  public final RadioGroup radioGroupLevel;

  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentHardSkillBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonReady, @NonNull DeleteProgressButton buttonRemove,
      @NonNull TextView buttonSave, @NonNull TextView labelLevelHint, @NonNull TextView labelValue,
      @NonNull TextView labelValueHint, @NonNull RadioGroup radioGroupLevel,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.buttonRemove = buttonRemove;
    this.buttonSave = buttonSave;
    this.labelLevelHint = labelLevelHint;
    this.labelValue = labelValue;
    this.labelValueHint = labelValueHint;
    this.radioGroupLevel = radioGroupLevel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentHardSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached, with no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentHardSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the root itself; the parent only supplies layout
    // params until the manual addView below. attachToParent true with a null parent cannot be
    // attached.
    View root = inflater.inflate(R.layout.dialog_fragment_hard_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentHardSkillBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order of the fields, and a null result exits this block with id still set
    // to the failed view. For example, if labelLevelHint is missing, buttonReady, buttonRemove and
    // buttonSave have already been found, labelValue onward are skipped, and the exception names
    // labelLevelHint.
    missingId: {
      id = R.id.buttonReady;
      TextView buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.buttonRemove;
      DeleteProgressButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.labelLevelHint;
      TextView labelLevelHint = ViewBindings.findChildViewById(rootView, id);
      if (labelLevelHint == null) {
        break missingId;
      }

      id = R.id.labelValue;
      TextView labelValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValue == null) {
        break missingId;
      }

      id = R.id.labelValueHint;
      TextView labelValueHint = ViewBindings.findChildViewById(rootView, id);
      if (labelValueHint == null) {
        break missingId;
      }

      id = R.id.radioGroupLevel;
      RadioGroup radioGroupLevel = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLevel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar container is checked here; its own children are resolved by
      // ToolbarBinding.bind.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Cast after all eight lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogFragmentHardSkillBinding((ConstraintLayout) rootView, buttonReady,
          buttonRemove, buttonSave, labelLevelHint, labelValue, labelValueHint, radioGroupLevel,
          binding_toolbar);
    }
    // id is whatever the last lookup attempted, which is always the one that returned null,
    // because the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
