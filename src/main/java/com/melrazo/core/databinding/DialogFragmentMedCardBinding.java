/*
 * Binds the dialog_fragment_med_card layout under a ConstraintLayout root. It covers a ready
 * TextView, a hint label, a RadioGroup with its two RadioButtons, and a nested ToolbarBinding. The
 * inflate overloads feed bind, which resolves the six views in order. It returns the binding only
 * when every view exists and otherwise throws, naming the first missing id.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class DialogFragmentMedCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonReady;

  @NonNull
  public final TextView labelMedCardHint;

  /**
   * The two RadioButtons are bound individually as well as through radioGroupMedCard, so callers
   * can reach each option without searching the group.
   */
  @NonNull
  public final RadioButton radioButtonMedCardHave;

  @NonNull
  public final RadioButton radioButtonMedCardHaveNot;

  @NonNull
  public final RadioGroup radioGroupMedCard;

  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentMedCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonReady, @NonNull TextView labelMedCardHint,
      @NonNull RadioButton radioButtonMedCardHave,
      @NonNull RadioButton radioButtonMedCardHaveNot, @NonNull RadioGroup radioGroupMedCard,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.labelMedCardHint = labelMedCardHint;
    this.radioButtonMedCardHave = radioButtonMedCardHave;
    this.radioButtonMedCardHaveNot = radioButtonMedCardHaveNot;
    this.radioGroupMedCard = radioGroupMedCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the inflated root itself, with layout params taken
    // from parent. Attaching is then done by hand, and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_med_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMedCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order matters for the error message. For example, if both radio buttons are missing, the
    // break happens at radioButtonMedCardHave, so only that id is reported and
    // radioButtonMedCardHaveNot is never searched.
    missingId: {
      id = R.id.buttonReady;
      TextView buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.labelMedCardHint;
      TextView labelMedCardHint = ViewBindings.findChildViewById(rootView, id);
      if (labelMedCardHint == null) {
        break missingId;
      }

      id = R.id.radioButtonMedCardHave;
      RadioButton radioButtonMedCardHave = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMedCardHave == null) {
        break missingId;
      }

      id = R.id.radioButtonMedCardHaveNot;
      RadioButton radioButtonMedCardHaveNot = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMedCardHaveNot == null) {
        break missingId;
      }

      id = R.id.radioGroupMedCard;
      RadioGroup radioGroupMedCard = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMedCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Cast after every lookup has succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogFragmentMedCardBinding((ConstraintLayout) rootView, buttonReady,
          labelMedCardHint, radioButtonMedCardHave, radioButtonMedCardHaveNot, radioGroupMedCard,
          binding_toolbar);
    }
    // Only a break reaches this line, so id always holds the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
