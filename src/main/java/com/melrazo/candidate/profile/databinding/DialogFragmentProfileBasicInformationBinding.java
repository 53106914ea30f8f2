/*
 * Binds the basic-information profile dialog layout to typed fields. They cover the photo and its
 * two text actions, the name and birthday labels, the email and phone inputs with their preferred
 * switches, four standard and two spinner form controls, a third switch, the clear and save
 * buttons and the toolbar. The inflate methods create the view tree and pass its root to bind.
 * bind checks all twenty required children in a fixed order and, if any is absent, throws with
 * that child's resource name. Every field is final and set only by the private constructor, so a
 * binding cannot be rewired after bind returns.
 */
package com.melrazo.candidate.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.candidate.profile.R;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.OutlinedProgressButton;
import com.melrazo.core.presentation.view.SpinnerFormControl;
import com.melrazo.core.presentation.view.StandardFormControl;
import com.melrazo.core.presentation.view.TextInputView;

public final class DialogFragmentProfileBasicInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The photo actions are typed as AppCompatTextView, not as the progress buttons below, so only
   * text-view methods are available on them.
   */
  @NonNull
  public final AppCompatTextView buttonChangePhoto;

  @NonNull
  public final OutlinedProgressButton buttonClear;

  @NonNull
  public final FilledProgressButton buttonSave;

  @NonNull
  public final AppCompatTextView buttonUploadPhoto;

  @NonNull
  public final AppCompatImageView imagePhoto;

  @NonNull
  public final TextInputView inputEmail;

  @NonNull
  public final TextInputView inputPhone;

  /**
   * Gender, messengers, nationality and social networks use StandardFormControl, while home city
   * and state region use SpinnerFormControl. Each field type must match the class the layout
   * declares for that id, or bind throws ClassCastException.
   */
  @NonNull
  public final StandardFormControl itemGender;

  @NonNull
  public final SpinnerFormControl itemHomeCity;

  @NonNull
  public final StandardFormControl itemMessengers;

  @NonNull
  public final StandardFormControl itemNationality;

  @NonNull
  public final StandardFormControl itemSocialNetworks;

  @NonNull
  public final SpinnerFormControl itemStateRegion;

  @NonNull
  public final AppCompatTextView labelBirthday;

  @NonNull
  public final AppCompatTextView labelFio;

  @NonNull
  public final SwitchMaterial switchEmailPreferred;

  @NonNull
  public final SwitchMaterial switchPhonePreferred;

  @NonNull
  public final SwitchMaterial switchShowSkillsnet;

  /**
   * A nested binding for the shared toolbar layout, not a view. Reach the toolbar's widgets
   * through its fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Takes twenty references in field order, all supplied by bind. The constructor itself checks
   * nothing.
   */
  private DialogFragmentProfileBasicInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonChangePhoto, @NonNull OutlinedProgressButton buttonClear,
      @NonNull FilledProgressButton buttonSave, @NonNull AppCompatTextView buttonUploadPhoto,
      @NonNull AppCompatImageView imagePhoto, @NonNull TextInputView inputEmail,
      @NonNull TextInputView inputPhone, @NonNull StandardFormControl itemGender,
      @NonNull SpinnerFormControl itemHomeCity, @NonNull StandardFormControl itemMessengers,
      @NonNull StandardFormControl itemNationality, @NonNull StandardFormControl itemSocialNetworks,
      @NonNull SpinnerFormControl itemStateRegion, @NonNull AppCompatTextView labelBirthday,
      @NonNull AppCompatTextView labelFio, @NonNull SwitchMaterial switchEmailPreferred,
      @NonNull SwitchMaterial switchPhonePreferred, @NonNull SwitchMaterial switchShowSkillsnet,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonChangePhoto = buttonChangePhoto;
    this.buttonClear = buttonClear;
    this.buttonSave = buttonSave;
    this.buttonUploadPhoto = buttonUploadPhoto;
    this.imagePhoto = imagePhoto;
    this.inputEmail = inputEmail;
    this.inputPhone = inputPhone;
    this.itemGender = itemGender;
    this.itemHomeCity = itemHomeCity;
    this.itemMessengers = itemMessengers;
    this.itemNationality = itemNationality;
    this.itemSocialNetworks = itemSocialNetworks;
    this.itemStateRegion = itemStateRegion;
    this.labelBirthday = labelBirthday;
    this.labelFio = labelFio;
    this.switchEmailPreferred = switchEmailPreferred;
    this.switchPhonePreferred = switchPhonePreferred;
    this.switchShowSkillsnet = switchShowSkillsnet;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentProfileBasicInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params come only from the layout, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProfileBasicInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the layout's own root comes back, which bind
    // needs, while parent still shapes the layout params. Attaching, when asked, happens on the
    // next line.
    View root = inflater.inflate(R.layout.dialog_fragment_profile_basic_information, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProfileBasicInformationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return, so reaching the lines after it always means a
    // lookup failed.
    missingId: {
      id = R.id.buttonChangePhoto;
      // Returns null when rootView has no child with this id, which ends the block at once.
      AppCompatTextView buttonChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePhoto == null) {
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

      id = R.id.buttonUploadPhoto;
      AppCompatTextView buttonUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadPhoto == null) {
        break missingId;
      }

      id = R.id.imagePhoto;
      AppCompatImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      TextInputView inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      TextInputView inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.itemGender;
      StandardFormControl itemGender = ViewBindings.findChildViewById(rootView, id);
      if (itemGender == null) {
        break missingId;
      }

      id = R.id.itemHomeCity;
      SpinnerFormControl itemHomeCity = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeCity == null) {
        break missingId;
      }

      id = R.id.itemMessengers;
      StandardFormControl itemMessengers = ViewBindings.findChildViewById(rootView, id);
      if (itemMessengers == null) {
        break missingId;
      }

      id = R.id.itemNationality;
      StandardFormControl itemNationality = ViewBindings.findChildViewById(rootView, id);
      if (itemNationality == null) {
        break missingId;
      }

      id = R.id.itemSocialNetworks;
      StandardFormControl itemSocialNetworks = ViewBindings.findChildViewById(rootView, id);
      if (itemSocialNetworks == null) {
        break missingId;
      }

      // The checks run in field order, not layout order, so the id reported is the earliest
      // missing one in this sequence.
      id = R.id.itemStateRegion;
      SpinnerFormControl itemStateRegion = ViewBindings.findChildViewById(rootView, id);
      if (itemStateRegion == null) {
        break missingId;
      }

      id = R.id.labelBirthday;
      AppCompatTextView labelBirthday = ViewBindings.findChildViewById(rootView, id);
      if (labelBirthday == null) {
        break missingId;
      }

      id = R.id.labelFio;
      AppCompatTextView labelFio = ViewBindings.findChildViewById(rootView, id);
      if (labelFio == null) {
        break missingId;
      }

      id = R.id.switchEmailPreferred;
      SwitchMaterial switchEmailPreferred = ViewBindings.findChildViewById(rootView, id);
      if (switchEmailPreferred == null) {
        break missingId;
      }

      id = R.id.switchPhonePreferred;
      SwitchMaterial switchPhonePreferred = ViewBindings.findChildViewById(rootView, id);
      if (switchPhonePreferred == null) {
        break missingId;
      }

      id = R.id.switchShowSkillsnet;
      SwitchMaterial switchShowSkillsnet = ViewBindings.findChildViewById(rootView, id);
      if (switchShowSkillsnet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar passes the null check as a plain View and then gets its own binding for its
      // children.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root of this layout must be a LinearLayoutCompat, or this cast throws
      // ClassCastException.
      return new DialogFragmentProfileBasicInformationBinding((LinearLayoutCompat) rootView,
          buttonChangePhoto, buttonClear, buttonSave, buttonUploadPhoto, imagePhoto, inputEmail,
          inputPhone, itemGender, itemHomeCity, itemMessengers, itemNationality, itemSocialNetworks,
          itemStateRegion, labelBirthday, labelFio, switchEmailPreferred, switchPhonePreferred,
          switchShowSkillsnet, binding_toolbar);
    }
    // Example: if every view up to itemHomeCity is found but itemMessengers is absent, id holds
    // R.id.itemMessengers, and the message ends with its resource name, in the form
    // package:id/itemMessengers.
    String missingId = rootView.getResources().getResourceName(id);
    // No views after the missing one are checked, so a layout missing several views reports only
    // one per failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
