/*
 * Binds the views of the contact-information section of the vacancy creation form to typed, final
 * fields. Both inflate overloads build layout item_create_vacancy_contact_information and pass its
 * root to bind. bind checks the seven required ids in order and constructs the binding only if
 * every one is found; otherwise it throws with the name of the first missing id.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.core.presentation.view.CheckBox;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.employer.vacancies.R;

/**
 * All fields are final and non-null after construction, because the private constructor is reached
 * only through bind.
 */
public final class ItemCreateVacancyContactInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox checkBoxDetailedInfoAgreement;

  @NonNull
  public final TextInputView inputContactPerson;

  @NonNull
  public final TextInputView inputEmail;

  @NonNull
  public final TextInputView inputPhone;

  /**
   * Uses the same id name as the basic-information binding. Each binding resolves it only below
   * its own root, so the two sections do not collide.
   */
  @NonNull
  public final LinearLayoutCompat layoutContent;

  /**
   * SwitchMaterial comes from the Material Components library, unlike the core form views used by
   * the other fields.
   */
  @NonNull
  public final SwitchMaterial switchContactsVisibility;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemCreateVacancyContactInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox checkBoxDetailedInfoAgreement, @NonNull TextInputView inputContactPerson,
      @NonNull TextInputView inputEmail, @NonNull TextInputView inputPhone,
      @NonNull LinearLayoutCompat layoutContent, @NonNull SwitchMaterial switchContactsVisibility,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.checkBoxDetailedInfoAgreement = checkBoxDetailedInfoAgreement;
    this.inputContactPerson = inputContactPerson;
    this.inputEmail = inputEmail;
    this.inputPhone = inputPhone;
    this.layoutContent = layoutContent;
    this.switchContactsVisibility = switchContactsVisibility;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateVacancyContactInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateVacancyContactInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind. Attachment happens below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_create_vacancy_contact_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateVacancyContactInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order, so when several ids are missing, the message names
      // checkBoxDetailedInfoAgreement before any of the inputs.
      id = R.id.checkBoxDetailedInfoAgreement;
      CheckBox checkBoxDetailedInfoAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDetailedInfoAgreement == null) {
        break missingId;
      }

      id = R.id.inputContactPerson;
      TextInputView inputContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (inputContactPerson == null) {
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

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.switchContactsVisibility;
      SwitchMaterial switchContactsVisibility = ViewBindings.findChildViewById(rootView, id);
      if (switchContactsVisibility == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat. Otherwise ClassCastException
      // follows even after every lookup passed.
      return new ItemCreateVacancyContactInformationBinding((LinearLayoutCompat) rootView,
          checkBoxDetailedInfoAgreement, inputContactPerson, inputEmail, inputPhone, layoutContent,
          switchContactsVisibility, viewHeader);
    }
    // Turns the numeric id into its package:type/entry name. For example, a root without
    // inputEmail gives a message ending in :id/inputEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
