/*
 * Wraps the view tree inflated from fragment_user_profile_detail_info and gives callers typed,
 * non-null references to its toolbar, eleven StandardFormControl fields, two title text views and
 * an edit-button text view. The inflate overloads create the tree and pass it to bind, which is
 * also usable on a tree inflated elsewhere. bind walks fifteen ids in a fixed order. It first
 * turns the toolbar view into a nested ToolbarBinding, then finds each remaining view. The first
 * id that yields nothing aborts the whole bind with a NullPointerException naming that id, so no
 * partially filled binding can exist.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.StandardFormControl;
import com.melrazo.misc.R;

public final class FragmentUserProfileDetailInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The toolbar's id is fragment_profile_detail_info_toolbar, without the user segment the other
   * ids carry. A layout that renames it to match the others breaks the lookup in bind.
   */
  @NonNull
  public final ToolbarBinding fragmentProfileDetailInfoToolbar;

  @NonNull
  public final StandardFormControl fragmentUserProfileDetailInfoCompany;

  @NonNull
  public final TextView fragmentUserProfileDetailInfoContactsTitle;

  @NonNull
  public final StandardFormControl fragmentUserProfileDetailInfoDateBirth;

  @NonNull
  public final TextView fragmentUserProfileDetailInfoEditButton;

  @NonNull
  public final StandardFormControl fragmentUserProfileDetailInfoEducation;

  @NonNull
  public final StandardFormControl fragmentUserProfileDetailInfoEmail;

  @NonNull
  public final StandardFormControl fragmentUserProfileDetailInfoFullName;

  @NonNull
  public final StandardFormControl fragmentUserProfileDetailInfoGender;

  @NonNull
  public final TextView fragmentUserProfileDetailInfoGeneralTitle;

  @NonNull
  public final StandardFormControl fragmentUserProfileDetailInfoLastExpirience;

  @NonNull
  public final StandardFormControl fragmentUserProfileDetailInfoNationality;

  @NonNull
  public final StandardFormControl fragmentUserProfileDetailInfoPhone;

  @NonNull
  public final StandardFormControl fragmentUserProfileDetailInfoResidence;

  @NonNull
  public final StandardFormControl fragmentUserProfileDetailInfoSpecialization;

  /**
   * Eleven parameters share the type StandardFormControl, and three share TextView. Swapping two
   * of them in the call from bind still compiles but silently attaches a field to the wrong view,
   * so argument order must match this parameter list exactly.
   */
  private FragmentUserProfileDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding fragmentProfileDetailInfoToolbar,
      @NonNull StandardFormControl fragmentUserProfileDetailInfoCompany,
      @NonNull TextView fragmentUserProfileDetailInfoContactsTitle,
      @NonNull StandardFormControl fragmentUserProfileDetailInfoDateBirth,
      @NonNull TextView fragmentUserProfileDetailInfoEditButton,
      @NonNull StandardFormControl fragmentUserProfileDetailInfoEducation,
      @NonNull StandardFormControl fragmentUserProfileDetailInfoEmail,
      @NonNull StandardFormControl fragmentUserProfileDetailInfoFullName,
      @NonNull StandardFormControl fragmentUserProfileDetailInfoGender,
      @NonNull TextView fragmentUserProfileDetailInfoGeneralTitle,
      @NonNull StandardFormControl fragmentUserProfileDetailInfoLastExpirience,
      @NonNull StandardFormControl fragmentUserProfileDetailInfoNationality,
      @NonNull StandardFormControl fragmentUserProfileDetailInfoPhone,
      @NonNull StandardFormControl fragmentUserProfileDetailInfoResidence,
      @NonNull StandardFormControl fragmentUserProfileDetailInfoSpecialization) {
    this.rootView = rootView;
    this.fragmentProfileDetailInfoToolbar = fragmentProfileDetailInfoToolbar;
    this.fragmentUserProfileDetailInfoCompany = fragmentUserProfileDetailInfoCompany;
    this.fragmentUserProfileDetailInfoContactsTitle = fragmentUserProfileDetailInfoContactsTitle;
    this.fragmentUserProfileDetailInfoDateBirth = fragmentUserProfileDetailInfoDateBirth;
    this.fragmentUserProfileDetailInfoEditButton = fragmentUserProfileDetailInfoEditButton;
    this.fragmentUserProfileDetailInfoEducation = fragmentUserProfileDetailInfoEducation;
    this.fragmentUserProfileDetailInfoEmail = fragmentUserProfileDetailInfoEmail;
    this.fragmentUserProfileDetailInfoFullName = fragmentUserProfileDetailInfoFullName;
    this.fragmentUserProfileDetailInfoGender = fragmentUserProfileDetailInfoGender;
    this.fragmentUserProfileDetailInfoGeneralTitle = fragmentUserProfileDetailInfoGeneralTitle;
    this.fragmentUserProfileDetailInfoLastExpirience = fragmentUserProfileDetailInfoLastExpirience;
    this.fragmentUserProfileDetailInfoNationality = fragmentUserProfileDetailInfoNationality;
    this.fragmentUserProfileDetailInfoPhone = fragmentUserProfileDetailInfoPhone;
    this.fragmentUserProfileDetailInfoResidence = fragmentUserProfileDetailInfoResidence;
    this.fragmentUserProfileDetailInfoSpecialization = fragmentUserProfileDetailInfoSpecialization;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build layout params from, so the root's
    // own layout width and height attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here. The addView below does it only when asked, and
    // it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_user_profile_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileDetailInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Every break in this block exits with id still holding the id whose lookup failed. The throw
    // after the block turns that id into a readable name, and a complete run returns from inside
    // so the throw is never reached.
    missingId: {
      id = R.id.fragment_profile_detail_info_toolbar;
      View fragmentProfileDetailInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileDetailInfoToolbar == null) {
        break missingId;
      }
      // The nested ToolbarBinding is built before the other lookups run. If a later view is
      // missing, this binding is simply dropped along with the thrown exception.
      ToolbarBinding binding_fragmentProfileDetailInfoToolbar = ToolbarBinding.bind(fragmentProfileDetailInfoToolbar);

      // The form controls, titles and edit button are looked up in this fixed order. When several
      // are absent, only the first in this sequence appears in the error, so fixing one may reveal
      // the next on the following run.
      id = R.id.fragment_user_profile_detail_info_company;
      StandardFormControl fragmentUserProfileDetailInfoCompany = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileDetailInfoCompany == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_detail_info_contacts_title;
      TextView fragmentUserProfileDetailInfoContactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileDetailInfoContactsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_detail_info_date_birth;
      StandardFormControl fragmentUserProfileDetailInfoDateBirth = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileDetailInfoDateBirth == null) {
        break missingId;
      }

      // The edit button is a TextView here, not a Button type, so its field exposes only TextView
      // members.
      id = R.id.fragment_user_profile_detail_info_edit_button;
      TextView fragmentUserProfileDetailInfoEditButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileDetailInfoEditButton == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_detail_info_education;
      StandardFormControl fragmentUserProfileDetailInfoEducation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileDetailInfoEducation == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_detail_info_email;
      StandardFormControl fragmentUserProfileDetailInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileDetailInfoEmail == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_detail_info_full_name;
      StandardFormControl fragmentUserProfileDetailInfoFullName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileDetailInfoFullName == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_detail_info_gender;
      StandardFormControl fragmentUserProfileDetailInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileDetailInfoGender == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_detail_info_general_title;
      TextView fragmentUserProfileDetailInfoGeneralTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileDetailInfoGeneralTitle == null) {
        break missingId;
      }

      // The id spelling last_expirience must match the layout exactly, and the field name follows
      // it.
      id = R.id.fragment_user_profile_detail_info_last_expirience;
      StandardFormControl fragmentUserProfileDetailInfoLastExpirience = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileDetailInfoLastExpirience == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_detail_info_nationality;
      StandardFormControl fragmentUserProfileDetailInfoNationality = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileDetailInfoNationality == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_detail_info_phone;
      StandardFormControl fragmentUserProfileDetailInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileDetailInfoPhone == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_detail_info_residence;
      StandardFormControl fragmentUserProfileDetailInfoResidence = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileDetailInfoResidence == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all fifteen views exist, and nothing past this
      // point can throw except the cast below.
      id = R.id.fragment_user_profile_detail_info_specialization;
      StandardFormControl fragmentUserProfileDetailInfoSpecialization = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileDetailInfoSpecialization == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout. The
      // arguments follow the constructor's parameter order, not the lookup order: the toolbar
      // binding comes first, then the fields in declaration order.
      return new FragmentUserProfileDetailInfoBinding((ConstraintLayout) rootView,
          binding_fragmentProfileDetailInfoToolbar, fragmentUserProfileDetailInfoCompany,
          fragmentUserProfileDetailInfoContactsTitle, fragmentUserProfileDetailInfoDateBirth,
          fragmentUserProfileDetailInfoEditButton, fragmentUserProfileDetailInfoEducation,
          fragmentUserProfileDetailInfoEmail, fragmentUserProfileDetailInfoFullName,
          fragmentUserProfileDetailInfoGender, fragmentUserProfileDetailInfoGeneralTitle,
          fragmentUserProfileDetailInfoLastExpirience, fragmentUserProfileDetailInfoNationality,
          fragmentUserProfileDetailInfoPhone, fragmentUserProfileDetailInfoResidence,
          fragmentUserProfileDetailInfoSpecialization);
    }
    // Example: if the toolbar and company views are present but the contacts title is missing, id
    // equals R.id.fragment_user_profile_detail_info_contacts_title. The message then ends with
    // that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
