/*
 * Wraps the view tree of the dialog_fragment_social layout in one object whose fields hold typed
 * references to its button, checkbox, labels, section containers, radio groups and options, and
 * nested toolbar. Callers either inflate the layout through an inflate overload or pass an
 * existing tree to bind. Both paths end in bind, which looks up every required child once and then
 * either builds the object or throws, naming the first id it could not find. The fields never
 * change afterwards, so screen code works through them instead of repeating id lookups.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.CheckBox;
import com.melrazo.core.presentation.view.FilledProgressButton;

public final class DialogFragmentSocialBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Because bind casts the root to LinearLayoutCompat, a
   * layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  /**
   * This is the project's CheckBox from the presentation view package, not
   * android.widget.CheckBox, so the view with this id must be that class.
   */
  @NonNull
  public final CheckBox checkBoxSocialProtectedInvalids;

  @NonNull
  public final AppCompatTextView labelDisabilityGroups;

  @NonNull
  public final AppCompatTextView labelHasAccommodationHint;

  @NonNull
  public final AppCompatTextView labelHasChildrenHint;

  @NonNull
  public final AppCompatTextView labelMaritalStatusHint;

  @NonNull
  public final LinearLayoutCompat layoutDisabilityGroups;

  @NonNull
  public final LinearLayoutCompat layoutSocialProtected;

  /**
   * Each option has its own field next to the three RadioGroup fields, so a caller can check or
   * read one option directly. Nothing in this class links a RadioButton field to a RadioGroup
   * field.
   */
  @NonNull
  public final RadioButton radioButtonHasAccommodationNeedHousing;

  @NonNull
  public final RadioButton radioButtonHasAccommodationNotNeedHousing;

  @NonNull
  public final RadioButton radioButtonHasAccommodationNotSpecified;

  @NonNull
  public final RadioButton radioButtonHasChildrenHaveChildren;

  @NonNull
  public final RadioButton radioButtonHasChildrenNoChildren;

  @NonNull
  public final RadioButton radioButtonHasChildrenNotSpecified;

  @NonNull
  public final RadioButton radioButtonMaritalStatusDivorced;

  @NonNull
  public final RadioButton radioButtonMaritalStatusMarried;

  @NonNull
  public final RadioButton radioButtonMaritalStatusNotMarried;

  @NonNull
  public final RadioButton radioButtonMaritalStatusNotSpecified;

  @NonNull
  public final RadioButton radioButtonMaritalStatusWidower;

  @NonNull
  public final RadioGroup radioGroupHasAccommodation;

  @NonNull
  public final RadioGroup radioGroupHasChildren;

  @NonNull
  public final RadioGroup radioGroupMaritalStatus;

  /**
   * This is a nested binding for the toolbar's own layout, not a View. Its children are reached as
   * toolbar fields and its top view through toolbar.getRoot().
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument. The many same-typed parameters are positional, so swapping two RadioButton arguments
   * at the call would still compile but attach the fields to the wrong views.
   */
  private DialogFragmentSocialBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady,
      @NonNull CheckBox checkBoxSocialProtectedInvalids,
      @NonNull AppCompatTextView labelDisabilityGroups,
      @NonNull AppCompatTextView labelHasAccommodationHint,
      @NonNull AppCompatTextView labelHasChildrenHint,
      @NonNull AppCompatTextView labelMaritalStatusHint,
      @NonNull LinearLayoutCompat layoutDisabilityGroups,
      @NonNull LinearLayoutCompat layoutSocialProtected,
      @NonNull RadioButton radioButtonHasAccommodationNeedHousing,
      @NonNull RadioButton radioButtonHasAccommodationNotNeedHousing,
      @NonNull RadioButton radioButtonHasAccommodationNotSpecified,
      @NonNull RadioButton radioButtonHasChildrenHaveChildren,
      @NonNull RadioButton radioButtonHasChildrenNoChildren,
      @NonNull RadioButton radioButtonHasChildrenNotSpecified,
      @NonNull RadioButton radioButtonMaritalStatusDivorced,
      @NonNull RadioButton radioButtonMaritalStatusMarried,
      @NonNull RadioButton radioButtonMaritalStatusNotMarried,
      @NonNull RadioButton radioButtonMaritalStatusNotSpecified,
      @NonNull RadioButton radioButtonMaritalStatusWidower,
      @NonNull RadioGroup radioGroupHasAccommodation, @NonNull RadioGroup radioGroupHasChildren,
      @NonNull RadioGroup radioGroupMaritalStatus, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.checkBoxSocialProtectedInvalids = checkBoxSocialProtectedInvalids;
    this.labelDisabilityGroups = labelDisabilityGroups;
    this.labelHasAccommodationHint = labelHasAccommodationHint;
    this.labelHasChildrenHint = labelHasChildrenHint;
    this.labelMaritalStatusHint = labelMaritalStatusHint;
    this.layoutDisabilityGroups = layoutDisabilityGroups;
    this.layoutSocialProtected = layoutSocialProtected;
    this.radioButtonHasAccommodationNeedHousing = radioButtonHasAccommodationNeedHousing;
    this.radioButtonHasAccommodationNotNeedHousing = radioButtonHasAccommodationNotNeedHousing;
    this.radioButtonHasAccommodationNotSpecified = radioButtonHasAccommodationNotSpecified;
    this.radioButtonHasChildrenHaveChildren = radioButtonHasChildrenHaveChildren;
    this.radioButtonHasChildrenNoChildren = radioButtonHasChildrenNoChildren;
    this.radioButtonHasChildrenNotSpecified = radioButtonHasChildrenNotSpecified;
    this.radioButtonMaritalStatusDivorced = radioButtonMaritalStatusDivorced;
    this.radioButtonMaritalStatusMarried = radioButtonMaritalStatusMarried;
    this.radioButtonMaritalStatusNotMarried = radioButtonMaritalStatusNotMarried;
    this.radioButtonMaritalStatusNotSpecified = radioButtonMaritalStatusNotSpecified;
    this.radioButtonMaritalStatusWidower = radioButtonMaritalStatusWidower;
    this.radioGroupHasAccommodation = radioGroupHasAccommodation;
    this.radioGroupHasChildren = radioGroupHasChildren;
    this.radioGroupMaritalStatus = radioGroupMaritalStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent until it is added
   * somewhere.
   */
  @NonNull
  public static DialogFragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because this method calls parent.addView
   * itself.
   */
  @NonNull
  public static DialogFragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent, and bind
    // would then search and cast the wrong view. Passing parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.dialog_fragment_social, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view while
    // still adding it to parent as the caller asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSocialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block works as a forward jump. Any failed lookup breaks out past the return,
    // leaving id set to the id that was missing. A tree in which every view exists returns from
    // inside the block and never reaches the throw.
    missingId: {
      // The order of lookups matters only for errors: when several ids are missing, the first one
      // in this sequence is reported. For example, if buttonReady and toolbar are both absent, the
      // break happens here and the message names buttonReady.
      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null when no view under rootView has the id. Its generic result
      // is cast to the variable's type on assignment, so a view of the wrong class throws
      // ClassCastException instead of taking this break.
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.checkBoxSocialProtectedInvalids;
      CheckBox checkBoxSocialProtectedInvalids = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSocialProtectedInvalids == null) {
        break missingId;
      }

      id = R.id.labelDisabilityGroups;
      AppCompatTextView labelDisabilityGroups = ViewBindings.findChildViewById(rootView, id);
      if (labelDisabilityGroups == null) {
        break missingId;
      }

      id = R.id.labelHasAccommodationHint;
      AppCompatTextView labelHasAccommodationHint = ViewBindings.findChildViewById(rootView, id);
      if (labelHasAccommodationHint == null) {
        break missingId;
      }

      id = R.id.labelHasChildrenHint;
      AppCompatTextView labelHasChildrenHint = ViewBindings.findChildViewById(rootView, id);
      if (labelHasChildrenHint == null) {
        break missingId;
      }

      id = R.id.labelMaritalStatusHint;
      AppCompatTextView labelMaritalStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (labelMaritalStatusHint == null) {
        break missingId;
      }

      id = R.id.layoutDisabilityGroups;
      LinearLayoutCompat layoutDisabilityGroups = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisabilityGroups == null) {
        break missingId;
      }

      id = R.id.layoutSocialProtected;
      LinearLayoutCompat layoutSocialProtected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocialProtected == null) {
        break missingId;
      }

      id = R.id.radioButtonHasAccommodationNeedHousing;
      RadioButton radioButtonHasAccommodationNeedHousing = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonHasAccommodationNeedHousing == null) {
        break missingId;
      }

      id = R.id.radioButtonHasAccommodationNotNeedHousing;
      RadioButton radioButtonHasAccommodationNotNeedHousing = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonHasAccommodationNotNeedHousing == null) {
        break missingId;
      }

      id = R.id.radioButtonHasAccommodationNotSpecified;
      RadioButton radioButtonHasAccommodationNotSpecified = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonHasAccommodationNotSpecified == null) {
        break missingId;
      }

      id = R.id.radioButtonHasChildrenHaveChildren;
      RadioButton radioButtonHasChildrenHaveChildren = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonHasChildrenHaveChildren == null) {
        break missingId;
      }

      id = R.id.radioButtonHasChildrenNoChildren;
      RadioButton radioButtonHasChildrenNoChildren = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonHasChildrenNoChildren == null) {
        break missingId;
      }

      id = R.id.radioButtonHasChildrenNotSpecified;
      RadioButton radioButtonHasChildrenNotSpecified = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonHasChildrenNotSpecified == null) {
        break missingId;
      }

      id = R.id.radioButtonMaritalStatusDivorced;
      RadioButton radioButtonMaritalStatusDivorced = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMaritalStatusDivorced == null) {
        break missingId;
      }

      id = R.id.radioButtonMaritalStatusMarried;
      RadioButton radioButtonMaritalStatusMarried = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMaritalStatusMarried == null) {
        break missingId;
      }

      id = R.id.radioButtonMaritalStatusNotMarried;
      RadioButton radioButtonMaritalStatusNotMarried = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMaritalStatusNotMarried == null) {
        break missingId;
      }

      id = R.id.radioButtonMaritalStatusNotSpecified;
      RadioButton radioButtonMaritalStatusNotSpecified = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMaritalStatusNotSpecified == null) {
        break missingId;
      }

      id = R.id.radioButtonMaritalStatusWidower;
      RadioButton radioButtonMaritalStatusWidower = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMaritalStatusWidower == null) {
        break missingId;
      }

      id = R.id.radioGroupHasAccommodation;
      RadioGroup radioGroupHasAccommodation = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupHasAccommodation == null) {
        break missingId;
      }

      id = R.id.radioGroupHasChildren;
      RadioGroup radioGroupHasChildren = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupHasChildren == null) {
        break missingId;
      }

      id = R.id.radioGroupMaritalStatus;
      RadioGroup radioGroupMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMaritalStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ToolbarBinding.bind always gets a non-null
      // view. Nothing here catches an exception thrown inside it.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new DialogFragmentSocialBinding((LinearLayoutCompat) rootView, buttonReady,
          checkBoxSocialProtectedInvalids, labelDisabilityGroups, labelHasAccommodationHint,
          labelHasChildrenHint, labelMaritalStatusHint, layoutDisabilityGroups,
          layoutSocialProtected, radioButtonHasAccommodationNeedHousing,
          radioButtonHasAccommodationNotNeedHousing, radioButtonHasAccommodationNotSpecified,
          radioButtonHasChildrenHaveChildren, radioButtonHasChildrenNoChildren,
          radioButtonHasChildrenNotSpecified, radioButtonMaritalStatusDivorced,
          radioButtonMaritalStatusMarried, radioButtonMaritalStatusNotMarried,
          radioButtonMaritalStatusNotSpecified, radioButtonMaritalStatusWidower,
          radioGroupHasAccommodation, radioGroupHasChildren, radioGroupMaritalStatus,
          binding_toolbar);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing label gives a message ending in
    // id/labelHasChildrenHint.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a view fails here instead of producing a partial binding, so no field of
    // an instance is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
