/*
 * Binds the social-status dialog, a LinearLayoutCompat holding three radio groups with their hint
 * labels, a check box with two sections of its own, clear and save buttons, and a toolbar. inflate
 * builds the tree from the layout resource and hands its root to bind. bind resolves all
 * twenty-six children one by one. It either builds the object with every field set or throws a
 * NullPointerException naming the first absent view. The binding records no choices; the selection
 * state stays in the RadioButton, RadioGroup and CheckBox views themselves.
 */
package com.melrazo.candidate.profile.databinding;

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

import com.melrazo.candidate.profile.R;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.CheckBox;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.OutlinedProgressButton;

public final class DialogFragmentProfileSocialStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * buttonAddChild is typed as an AppCompatTextView, not as a button class, so anything done with
   * it goes through plain TextView and View methods.
   */
  @NonNull
  public final AppCompatTextView buttonAddChild;

  @NonNull
  public final OutlinedProgressButton buttonClear;

  /**
   * buttonClear and buttonSave keep their concrete progress-button types from the core view
   * package, so callers can use those classes' own methods without casting.
   */
  @NonNull
  public final FilledProgressButton buttonSave;

  /**
   * This CheckBox is the core view package's own class, not android.widget.CheckBox; a layout that
   * used the platform widget under this id would fail the cast in bind.
   */
  @NonNull
  public final CheckBox checkBoxSocialProtectedInvalids;

  /**
   * The four labels are separate text views; nothing here links a hint label to its radio group
   * beyond the shared name.
   */
  @NonNull
  public final AppCompatTextView labelDisabilityGroups;

  @NonNull
  public final AppCompatTextView labelHasAccommodationHint;

  @NonNull
  public final AppCompatTextView labelHasChildrenHint;

  @NonNull
  public final AppCompatTextView labelMaritalStatusHint;

  /**
   * These three containers are stored as LinearLayoutCompat; the binding does not change their
   * content or visibility.
   */
  @NonNull
  public final LinearLayoutCompat layoutChildren;

  @NonNull
  public final LinearLayoutCompat layoutDisabilityGroups;

  @NonNull
  public final LinearLayoutCompat layoutSocialProtected;

  /**
   * Each option button is kept alongside its RadioGroup, so a caller can check a button directly
   * or read the group's checked id.
   */
  @NonNull
  public final RadioButton radioButtonHasAccommodationNeedHousing;

  @NonNull
  public final RadioButton radioButtonHasAccommodationNotNeedHousing;

  @NonNull
  public final RadioButton radioButtonHasAccommodationNotSpecified;

  /**
   * The three children options mirror the three accommodation options above, each set including a
   * not-specified choice.
   */
  @NonNull
  public final RadioButton radioButtonHasChildrenHaveChildren;

  @NonNull
  public final RadioButton radioButtonHasChildrenNoChildren;

  @NonNull
  public final RadioButton radioButtonHasChildrenNotSpecified;

  /**
   * Marital status is the only group with five options; adding one to the layout also means a new
   * field, a constructor parameter and a lookup here.
   */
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

  /**
   * The groups are stored apart from their buttons; bind does not check that each button actually
   * sits inside the matching group.
   */
  @NonNull
  public final RadioGroup radioGroupHasAccommodation;

  @NonNull
  public final RadioGroup radioGroupHasChildren;

  @NonNull
  public final RadioGroup radioGroupMaritalStatus;

  /**
   * toolbar is a ToolbarBinding wrapping the found view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Called only from bind, after every argument has been found non-null. The parameters follow the
   * order in which the fields are declared, and the call in bind must match that order exactly,
   * because many parameters share a type.
   */
  private DialogFragmentProfileSocialStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonAddChild, @NonNull OutlinedProgressButton buttonClear,
      @NonNull FilledProgressButton buttonSave,
      @NonNull CheckBox checkBoxSocialProtectedInvalids,
      @NonNull AppCompatTextView labelDisabilityGroups,
      @NonNull AppCompatTextView labelHasAccommodationHint,
      @NonNull AppCompatTextView labelHasChildrenHint,
      @NonNull AppCompatTextView labelMaritalStatusHint,
      @NonNull LinearLayoutCompat layoutChildren,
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
    this.buttonAddChild = buttonAddChild;
    this.buttonClear = buttonClear;
    this.buttonSave = buttonSave;
    this.checkBoxSocialProtectedInvalids = checkBoxSocialProtectedInvalids;
    this.labelDisabilityGroups = labelDisabilityGroups;
    this.labelHasAccommodationHint = labelHasAccommodationHint;
    this.labelHasChildrenHint = labelHasChildrenHint;
    this.labelMaritalStatusHint = labelMaritalStatusHint;
    this.layoutChildren = layoutChildren;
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
    // Returns the same LinearLayoutCompat that was passed to the constructor, typed more narrowly
    // than ViewBinding's View so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogFragmentProfileSocialStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProfileSocialStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; the root is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_profile_social_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProfileSocialStatusBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks out of this block on null and skips the constructor; id always
    // holds the last id tried, which is the one reported.
    missingId: {
      id = R.id.buttonAddChild;
      AppCompatTextView buttonAddChild = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddChild == null) {
        break missingId;
      }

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

      id = R.id.checkBoxSocialProtectedInvalids;
      // findChildViewById is generic, so the assignment casts; a view with this id but another
      // type throws ClassCastException rather than the missing-view error.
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

      id = R.id.layoutChildren;
      LinearLayoutCompat layoutChildren = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildren == null) {
        break missingId;
      }

      id = R.id.layoutDisabilityGroups;
      // layoutDisabilityGroups and labelDisabilityGroups are found independently; this code ties
      // the check box to neither of them.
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
      // Radio buttons are checked before their groups because the lookups follow alphabetical id
      // order, not layout nesting, so a missing group is reported only after all the buttons are
      // found.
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

      // Widower is the last marital option in id order, so if several marital buttons are missing,
      // the message names the alphabetically first one, such as Divorced.
      id = R.id.radioButtonMaritalStatusWidower;
      RadioButton radioButtonMaritalStatusWidower = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMaritalStatusWidower == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of the root, so a group nested at any depth
      // below the root is found.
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
      // The toolbar is fetched as a plain View and then wrapped by ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a LinearLayoutCompat, or this cast throws. The twenty-seven arguments
      // must line up with the constructor's parameter order, because two adjacent RadioButtons or
      // RadioGroups could be swapped without a compile error.
      return new DialogFragmentProfileSocialStatusBinding((LinearLayoutCompat) rootView,
          buttonAddChild, buttonClear, buttonSave, checkBoxSocialProtectedInvalids,
          labelDisabilityGroups, labelHasAccommodationHint, labelHasChildrenHint,
          labelMaritalStatusHint, layoutChildren, layoutDisabilityGroups, layoutSocialProtected,
          radioButtonHasAccommodationNeedHousing, radioButtonHasAccommodationNotNeedHousing,
          radioButtonHasAccommodationNotSpecified, radioButtonHasChildrenHaveChildren,
          radioButtonHasChildrenNoChildren, radioButtonHasChildrenNotSpecified,
          radioButtonMaritalStatusDivorced, radioButtonMaritalStatusMarried,
          radioButtonMaritalStatusNotMarried, radioButtonMaritalStatusNotSpecified,
          radioButtonMaritalStatusWidower, radioGroupHasAccommodation, radioGroupHasChildren,
          radioGroupMaritalStatus, binding_toolbar);
    }
    // For example, if every view is present except radioGroupHasChildren, the break happens with
    // id set to R.id.radioGroupHasChildren, and getResourceName turns it into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
