/*
 * Binds the work-experience dialog layout to typed view references. inflate builds the view tree
 * from the layout resource, bind looks up each required child by ID, and the private constructor
 * stores them in public final fields. Once bind succeeds the references never change, so callers
 * read the fields directly instead of searching the tree again. The toolbar is an included layout,
 * so it is exposed as its own ToolbarBinding rather than as a bare view.
 */
package com.melrazo.candidate.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.candidate.profile.R;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.OutlinedProgressButton;
import com.melrazo.core.presentation.view.SpinnerFormControl;
import com.melrazo.core.presentation.view.TextInputView;

public final class DialogFragmentProfileWorkExperienceBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayoutCompat and stores
   * it here, so getRoot returns that same object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final OutlinedProgressButton buttonClear;

  @NonNull
  public final FilledProgressButton buttonSave;

  @NonNull
  public final TextInputView inputAchievements;

  @NonNull
  public final TextInputView inputCompanyName;

  @NonNull
  public final TextInputView inputDemands;

  @NonNull
  public final TextInputView inputPosition;

  @NonNull
  public final SpinnerFormControl itemDateFrom;

  @NonNull
  public final SpinnerFormControl itemDateTo;

  @NonNull
  public final SwitchMaterial switchContinueToWork;

  /**
   * Held as a nested binding over the included toolbar layout, so callers reach the toolbar's
   * children through that object's fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogFragmentProfileWorkExperienceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OutlinedProgressButton buttonClear, @NonNull FilledProgressButton buttonSave,
      @NonNull TextInputView inputAchievements, @NonNull TextInputView inputCompanyName,
      @NonNull TextInputView inputDemands, @NonNull TextInputView inputPosition,
      @NonNull SpinnerFormControl itemDateFrom, @NonNull SpinnerFormControl itemDateTo,
      @NonNull SwitchMaterial switchContinueToWork, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonSave = buttonSave;
    this.inputAchievements = inputAchievements;
    this.inputCompanyName = inputCompanyName;
    this.inputDemands = inputDemands;
    this.inputPosition = inputPosition;
    this.itemDateFrom = itemDateFrom;
    this.itemDateTo = itemDateTo;
    this.switchContinueToWork = switchContinueToWork;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentProfileWorkExperienceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that LayoutInflater returns the layout's own root rather
   * than the parent, which is what bind needs. Attaching is then done by hand, and a true
   * attachToParent needs a non-null parent because the addView call is not guarded.
   */
  @NonNull
  public static DialogFragmentProfileWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_profile_work_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a binding only when all of them are
   * present. The first missing ID ends the search and is reported in the exception.
   */
  @NonNull
  public static DialogFragmentProfileWorkExperienceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block straight to the error path below. id
    // always holds the ID being searched, so after a break it names the view that was not found.
    missingId: {
      id = R.id.buttonClear;
      OutlinedProgressButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      FilledProgressButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.inputAchievements;
      TextInputView inputAchievements = ViewBindings.findChildViewById(rootView, id);
      if (inputAchievements == null) {
        break missingId;
      }

      id = R.id.inputCompanyName;
      TextInputView inputCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyName == null) {
        break missingId;
      }

      id = R.id.inputDemands;
      TextInputView inputDemands = ViewBindings.findChildViewById(rootView, id);
      if (inputDemands == null) {
        break missingId;
      }

      id = R.id.inputPosition;
      TextInputView inputPosition = ViewBindings.findChildViewById(rootView, id);
      if (inputPosition == null) {
        break missingId;
      }

      id = R.id.itemDateFrom;
      SpinnerFormControl itemDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (itemDateFrom == null) {
        break missingId;
      }

      id = R.id.itemDateTo;
      SpinnerFormControl itemDateTo = ViewBindings.findChildViewById(rootView, id);
      if (itemDateTo == null) {
        break missingId;
      }

      id = R.id.switchContinueToWork;
      SwitchMaterial switchContinueToWork = ViewBindings.findChildViewById(rootView, id);
      if (switchContinueToWork == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new DialogFragmentProfileWorkExperienceBinding((LinearLayoutCompat) rootView,
          buttonClear, buttonSave, inputAchievements, inputCompanyName, inputDemands, inputPosition,
          itemDateFrom, itemDateTo, switchContinueToWork, binding_toolbar);
    }
    // Example: if buttonClear and buttonSave are found but inputAchievements is not, id still
    // holds R.id.inputAchievements, and the message ends with its full resource name, such as
    // <package>:id/inputAchievements.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
