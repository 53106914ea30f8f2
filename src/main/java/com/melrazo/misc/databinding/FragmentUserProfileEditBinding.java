/*
 * Turns the fragment_user_profile_edit layout into one object that holds direct references to its
 * views, so callers need not look them up one by one. The inflate overloads build the view tree
 * and then pass its root to bind. bind looks up every required id in a fixed order and wraps the
 * toolbar subtree in its own ToolbarBinding. It returns a fully populated instance only when every
 * view is found; otherwise it throws a NullPointerException that names the first missing id. Once
 * built, the instance is immutable, and the root it holds is the same view the caller inflated or
 * supplied.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.misc.R;

/**
 * Every field is final and assigned once by the private constructor, which only bind calls. So a
 * caller holding an instance can use any view field without a null check.
 */
public final class FragmentUserProfileEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the supplied root to this type, so the
   * layout's top element must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView fragmentUserProfileEditDateOfBirth;

  @NonNull
  public final TextView fragmentUserProfileEditDateOfBirthHint;

  @NonNull
  public final TextView fragmentUserProfileEditEducation;

  @NonNull
  public final TextView fragmentUserProfileEditEducationHint;

  @NonNull
  public final TextInputView fragmentUserProfileEditFirstName;

  @NonNull
  public final RadioButton fragmentUserProfileEditGenderFemaleRadioButton;

  @NonNull
  public final TextView fragmentUserProfileEditGenderHint;

  @NonNull
  public final RadioButton fragmentUserProfileEditGenderMaleRadioButton;

  @NonNull
  public final RadioGroup fragmentUserProfileEditGenderRadioGroup;

  @NonNull
  public final TextInputView fragmentUserProfileEditLastName;

  @NonNull
  public final TextInputView fragmentUserProfileEditMiddleName;

  @NonNull
  public final TextView fragmentUserProfileEditNationality;

  @NonNull
  public final TextView fragmentUserProfileEditNationalityHint;

  @NonNull
  public final ImageView fragmentUserProfileEditPhoto;

  @NonNull
  public final LinearLayoutCompat fragmentUserProfileEditPhotoButton;

  @NonNull
  public final TextView fragmentUserProfileEditPhotoTitle;

  @NonNull
  public final TextView fragmentUserProfileEditPlaceOfResidence;

  @NonNull
  public final TextView fragmentUserProfileEditPlaceOfResidenceHint;

  @NonNull
  public final FilledProgressButton fragmentUserProfileEditSaveButton;

  @NonNull
  public final TextInputView fragmentUserProfileEditSpecialization;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. Toolbar children are
   * reached through it, for example fragmentUserProfileEditToolbar.getRoot() for the included
   * view.
   */
  @NonNull
  public final ToolbarBinding fragmentUserProfileEditToolbar;

  /**
   * The parameter order must match the argument order in bind exactly. Views of the same type,
   * such as the many TextViews, would otherwise be swapped silently without any compile error.
   */
  private FragmentUserProfileEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView fragmentUserProfileEditDateOfBirth,
      @NonNull TextView fragmentUserProfileEditDateOfBirthHint,
      @NonNull TextView fragmentUserProfileEditEducation,
      @NonNull TextView fragmentUserProfileEditEducationHint,
      @NonNull TextInputView fragmentUserProfileEditFirstName,
      @NonNull RadioButton fragmentUserProfileEditGenderFemaleRadioButton,
      @NonNull TextView fragmentUserProfileEditGenderHint,
      @NonNull RadioButton fragmentUserProfileEditGenderMaleRadioButton,
      @NonNull RadioGroup fragmentUserProfileEditGenderRadioGroup,
      @NonNull TextInputView fragmentUserProfileEditLastName,
      @NonNull TextInputView fragmentUserProfileEditMiddleName,
      @NonNull TextView fragmentUserProfileEditNationality,
      @NonNull TextView fragmentUserProfileEditNationalityHint,
      @NonNull ImageView fragmentUserProfileEditPhoto,
      @NonNull LinearLayoutCompat fragmentUserProfileEditPhotoButton,
      @NonNull TextView fragmentUserProfileEditPhotoTitle,
      @NonNull TextView fragmentUserProfileEditPlaceOfResidence,
      @NonNull TextView fragmentUserProfileEditPlaceOfResidenceHint,
      @NonNull FilledProgressButton fragmentUserProfileEditSaveButton,
      @NonNull TextInputView fragmentUserProfileEditSpecialization,
      @NonNull ToolbarBinding fragmentUserProfileEditToolbar) {
    this.rootView = rootView;
    this.fragmentUserProfileEditDateOfBirth = fragmentUserProfileEditDateOfBirth;
    this.fragmentUserProfileEditDateOfBirthHint = fragmentUserProfileEditDateOfBirthHint;
    this.fragmentUserProfileEditEducation = fragmentUserProfileEditEducation;
    this.fragmentUserProfileEditEducationHint = fragmentUserProfileEditEducationHint;
    this.fragmentUserProfileEditFirstName = fragmentUserProfileEditFirstName;
    this.fragmentUserProfileEditGenderFemaleRadioButton = fragmentUserProfileEditGenderFemaleRadioButton;
    this.fragmentUserProfileEditGenderHint = fragmentUserProfileEditGenderHint;
    this.fragmentUserProfileEditGenderMaleRadioButton = fragmentUserProfileEditGenderMaleRadioButton;
    this.fragmentUserProfileEditGenderRadioGroup = fragmentUserProfileEditGenderRadioGroup;
    this.fragmentUserProfileEditLastName = fragmentUserProfileEditLastName;
    this.fragmentUserProfileEditMiddleName = fragmentUserProfileEditMiddleName;
    this.fragmentUserProfileEditNationality = fragmentUserProfileEditNationality;
    this.fragmentUserProfileEditNationalityHint = fragmentUserProfileEditNationalityHint;
    this.fragmentUserProfileEditPhoto = fragmentUserProfileEditPhoto;
    this.fragmentUserProfileEditPhotoButton = fragmentUserProfileEditPhotoButton;
    this.fragmentUserProfileEditPhotoTitle = fragmentUserProfileEditPhotoTitle;
    this.fragmentUserProfileEditPlaceOfResidence = fragmentUserProfileEditPlaceOfResidence;
    this.fragmentUserProfileEditPlaceOfResidenceHint = fragmentUserProfileEditPlaceOfResidenceHint;
    this.fragmentUserProfileEditSaveButton = fragmentUserProfileEditSaveButton;
    this.fragmentUserProfileEditSpecialization = fragmentUserProfileEditSpecialization;
    this.fragmentUserProfileEditToolbar = fragmentUserProfileEditToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container. This suits content
    // that a fragment or dialog will attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, even when the caller wants
    // attachment. With true, inflate would return the parent instead of the new root, and bind
    // would then search the wrong view. The parent is still passed so the root gets layout params
    // suited to it.
    View root = inflater.inflate(R.layout.fragment_user_profile_edit, parent, false);
    // Attaching is done by hand here. When attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a view is missing, the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. Control only
    // reaches the error-reporting lines below when some id was not found.
    missingId: {
      id = R.id.fragment_user_profile_edit_date_of_birth;
      // findChildViewById is generic, so the declared local type acts as a cast. A view with the
      // right id but an incompatible class throws ClassCastException instead of breaking out.
      TextView fragmentUserProfileEditDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEditDateOfBirth == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_edit_date_of_birth_hint;
      TextView fragmentUserProfileEditDateOfBirthHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEditDateOfBirthHint == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_edit_education;
      TextView fragmentUserProfileEditEducation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEditEducation == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_edit_education_hint;
      TextView fragmentUserProfileEditEducationHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEditEducationHint == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_edit_first_name;
      TextInputView fragmentUserProfileEditFirstName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEditFirstName == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_edit_gender_female_radio_button;
      RadioButton fragmentUserProfileEditGenderFemaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEditGenderFemaleRadioButton == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_edit_gender_hint;
      TextView fragmentUserProfileEditGenderHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEditGenderHint == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_edit_gender_male_radio_button;
      RadioButton fragmentUserProfileEditGenderMaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEditGenderMaleRadioButton == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_edit_gender_radio_group;
      RadioGroup fragmentUserProfileEditGenderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEditGenderRadioGroup == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_edit_last_name;
      TextInputView fragmentUserProfileEditLastName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEditLastName == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_edit_middle_name;
      TextInputView fragmentUserProfileEditMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEditMiddleName == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_edit_nationality;
      TextView fragmentUserProfileEditNationality = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEditNationality == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_edit_nationality_hint;
      TextView fragmentUserProfileEditNationalityHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEditNationalityHint == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_edit_photo;
      ImageView fragmentUserProfileEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEditPhoto == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_edit_photo_button;
      LinearLayoutCompat fragmentUserProfileEditPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEditPhotoButton == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_edit_photo_title;
      TextView fragmentUserProfileEditPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEditPhotoTitle == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_edit_place_of_residence;
      TextView fragmentUserProfileEditPlaceOfResidence = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEditPlaceOfResidence == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_edit_place_of_residence_hint;
      TextView fragmentUserProfileEditPlaceOfResidenceHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEditPlaceOfResidenceHint == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_edit_save_button;
      FilledProgressButton fragmentUserProfileEditSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEditSaveButton == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_edit_specialization;
      TextInputView fragmentUserProfileEditSpecialization = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEditSpecialization == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_edit_toolbar;
      // Looked up as a plain View because its type is not fixed here. The included layout's own
      // binding then takes this view as its root.
      View fragmentUserProfileEditToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileEditToolbar == null) {
        break missingId;
      }
      // The toolbar's children are resolved inside ToolbarBinding, using only this subtree rather
      // than the whole fragment layout.
      ToolbarBinding binding_fragmentUserProfileEditToolbar = ToolbarBinding.bind(fragmentUserProfileEditToolbar);

      // The cast only succeeds when the root passed to bind is a LinearLayoutCompat. Binding a
      // view from another layout fails here, after every id was found.
      return new FragmentUserProfileEditBinding((LinearLayoutCompat) rootView,
          fragmentUserProfileEditDateOfBirth, fragmentUserProfileEditDateOfBirthHint,
          fragmentUserProfileEditEducation, fragmentUserProfileEditEducationHint,
          fragmentUserProfileEditFirstName, fragmentUserProfileEditGenderFemaleRadioButton,
          fragmentUserProfileEditGenderHint, fragmentUserProfileEditGenderMaleRadioButton,
          fragmentUserProfileEditGenderRadioGroup, fragmentUserProfileEditLastName,
          fragmentUserProfileEditMiddleName, fragmentUserProfileEditNationality,
          fragmentUserProfileEditNationalityHint, fragmentUserProfileEditPhoto,
          fragmentUserProfileEditPhotoButton, fragmentUserProfileEditPhotoTitle,
          fragmentUserProfileEditPlaceOfResidence, fragmentUserProfileEditPlaceOfResidenceHint,
          fragmentUserProfileEditSaveButton, fragmentUserProfileEditSpecialization,
          binding_fragmentUserProfileEditToolbar);
    }
    // getResourceName gives the full package:type/entry form of the id still held from the failed
    // step. The message therefore names exactly which view was absent, for example the toolbar
    // when only that id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means no caller ever receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
