/*
 * Binds the views of the fragment_company_edit layout to typed, final fields, so callers reach
 * every form control without repeating id lookups. A caller either inflates the layout through one
 * of the inflate overloads, which hand the new tree to bind, or passes an already inflated tree to
 * bind directly. bind resolves each required id under the root in a fixed order and builds an
 * instance only when every view exists. The first absent id aborts with an exception that names
 * it. The toolbar is wrapped in its own ToolbarBinding, and getRoot returns the LinearLayoutCompat
 * at the top of the tree.
 */
package com.melrazo.employer.companies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.employer.companies.R;

/**
 * The constructor is private, so instances come only from bind. Each instance refers to one
 * inflated view tree and holds no other state, so a newly inflated tree needs a new binding.
 */
public final class FragmentCompanyEditBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type after all lookups pass, so a layout whose root is
   * some other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every view field is final and set only by the constructor, which bind calls only after every
   * lookup has returned non-null, so none of these is ever null on a constructed binding.
   */
  @NonNull
  public final TextView fragmentCompanyEditAdditionalTitle;

  @NonNull
  public final TextInputView fragmentCompanyEditContacts;

  @NonNull
  public final TextView fragmentCompanyEditContactsTitle;

  @NonNull
  public final ScrollView fragmentCompanyEditContent;

  @NonNull
  public final SwitchMaterial fragmentCompanyEditEducationalSwitch;

  @NonNull
  public final TextInputView fragmentCompanyEditEmail;

  @NonNull
  public final Spinner fragmentCompanyEditEmployees;

  @NonNull
  public final TextView fragmentCompanyEditEmployeesTitle;

  @NonNull
  public final TextInputView fragmentCompanyEditFullName;

  @NonNull
  public final TextInputView fragmentCompanyEditHouse;

  @NonNull
  public final TextInputView fragmentCompanyEditInfo;

  @NonNull
  public final TextInputView fragmentCompanyEditInn;

  @NonNull
  public final TextInputView fragmentCompanyEditKpp;

  @NonNull
  public final TextView fragmentCompanyEditLegalAddress;

  @NonNull
  public final TextView fragmentCompanyEditLegalAddressTitle;

  @NonNull
  public final TextInputView fragmentCompanyEditName;

  @NonNull
  public final TextInputView fragmentCompanyEditOgrn;

  @NonNull
  public final ImageView fragmentCompanyEditPhoto;

  @NonNull
  public final LinearLayoutCompat fragmentCompanyEditPhotoButton;

  @NonNull
  public final TextView fragmentCompanyEditPhotoTitle;

  @NonNull
  public final TextInputView fragmentCompanyEditPlacesForDisabled;

  @NonNull
  public final TextInputView fragmentCompanyEditPlacesForDisabledEngaged;

  @NonNull
  public final ProgressBar fragmentCompanyEditProgress;

  @NonNull
  public final SwitchMaterial fragmentCompanyEditRecruitingAgencySwitch;

  @NonNull
  public final TextView fragmentCompanyEditRegion;

  @NonNull
  public final TextView fragmentCompanyEditRegionTitle;

  @NonNull
  public final FilledProgressButton fragmentCompanyEditSaveButton;

  @NonNull
  public final TextInputView fragmentCompanyEditSite;

  @NonNull
  public final TextInputView fragmentCompanyEditSpecialization;

  @NonNull
  public final TextView fragmentCompanyEditSphere;

  @NonNull
  public final Spinner fragmentCompanyEditStateProgram;

  @NonNull
  public final TextView fragmentCompanyEditStateProgramTitle;

  /**
   * Holds the binding wrapped around the view found under fragment_company_edit_toolbar, not that
   * view itself, so the toolbar's inner views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding fragmentCompanyEditToolbar;

  @NonNull
  public final TextView fragmentCompanyOrgLegalForm;

  @NonNull
  public final TextView fragmentCompanyOrgLegalFormTitle;

  /**
   * Only stores references and checks nothing, so the non-null promise on each field rests
   * entirely on bind, its one caller.
   */
  private FragmentCompanyEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView fragmentCompanyEditAdditionalTitle,
      @NonNull TextInputView fragmentCompanyEditContacts,
      @NonNull TextView fragmentCompanyEditContactsTitle, @NonNull ScrollView fragmentCompanyEditContent,
      @NonNull SwitchMaterial fragmentCompanyEditEducationalSwitch,
      @NonNull TextInputView fragmentCompanyEditEmail, @NonNull Spinner fragmentCompanyEditEmployees,
      @NonNull TextView fragmentCompanyEditEmployeesTitle,
      @NonNull TextInputView fragmentCompanyEditFullName,
      @NonNull TextInputView fragmentCompanyEditHouse, @NonNull TextInputView fragmentCompanyEditInfo,
      @NonNull TextInputView fragmentCompanyEditInn, @NonNull TextInputView fragmentCompanyEditKpp,
      @NonNull TextView fragmentCompanyEditLegalAddress,
      @NonNull TextView fragmentCompanyEditLegalAddressTitle,
      @NonNull TextInputView fragmentCompanyEditName, @NonNull TextInputView fragmentCompanyEditOgrn,
      @NonNull ImageView fragmentCompanyEditPhoto,
      @NonNull LinearLayoutCompat fragmentCompanyEditPhotoButton,
      @NonNull TextView fragmentCompanyEditPhotoTitle,
      @NonNull TextInputView fragmentCompanyEditPlacesForDisabled,
      @NonNull TextInputView fragmentCompanyEditPlacesForDisabledEngaged,
      @NonNull ProgressBar fragmentCompanyEditProgress,
      @NonNull SwitchMaterial fragmentCompanyEditRecruitingAgencySwitch,
      @NonNull TextView fragmentCompanyEditRegion, @NonNull TextView fragmentCompanyEditRegionTitle,
      @NonNull FilledProgressButton fragmentCompanyEditSaveButton,
      @NonNull TextInputView fragmentCompanyEditSite,
      @NonNull TextInputView fragmentCompanyEditSpecialization,
      @NonNull TextView fragmentCompanyEditSphere, @NonNull Spinner fragmentCompanyEditStateProgram,
      @NonNull TextView fragmentCompanyEditStateProgramTitle,
      @NonNull ToolbarBinding fragmentCompanyEditToolbar,
      @NonNull TextView fragmentCompanyOrgLegalForm,
      @NonNull TextView fragmentCompanyOrgLegalFormTitle) {
    // Parameters are declared in the same order as the fields, and bind passes them positionally.
    // Many share a type (TextView, TextInputView), so swapping two arguments would still compile
    // but would bind the wrong views.
    this.rootView = rootView;
    this.fragmentCompanyEditAdditionalTitle = fragmentCompanyEditAdditionalTitle;
    this.fragmentCompanyEditContacts = fragmentCompanyEditContacts;
    this.fragmentCompanyEditContactsTitle = fragmentCompanyEditContactsTitle;
    this.fragmentCompanyEditContent = fragmentCompanyEditContent;
    this.fragmentCompanyEditEducationalSwitch = fragmentCompanyEditEducationalSwitch;
    this.fragmentCompanyEditEmail = fragmentCompanyEditEmail;
    this.fragmentCompanyEditEmployees = fragmentCompanyEditEmployees;
    this.fragmentCompanyEditEmployeesTitle = fragmentCompanyEditEmployeesTitle;
    this.fragmentCompanyEditFullName = fragmentCompanyEditFullName;
    this.fragmentCompanyEditHouse = fragmentCompanyEditHouse;
    this.fragmentCompanyEditInfo = fragmentCompanyEditInfo;
    this.fragmentCompanyEditInn = fragmentCompanyEditInn;
    this.fragmentCompanyEditKpp = fragmentCompanyEditKpp;
    this.fragmentCompanyEditLegalAddress = fragmentCompanyEditLegalAddress;
    this.fragmentCompanyEditLegalAddressTitle = fragmentCompanyEditLegalAddressTitle;
    this.fragmentCompanyEditName = fragmentCompanyEditName;
    this.fragmentCompanyEditOgrn = fragmentCompanyEditOgrn;
    this.fragmentCompanyEditPhoto = fragmentCompanyEditPhoto;
    this.fragmentCompanyEditPhotoButton = fragmentCompanyEditPhotoButton;
    this.fragmentCompanyEditPhotoTitle = fragmentCompanyEditPhotoTitle;
    this.fragmentCompanyEditPlacesForDisabled = fragmentCompanyEditPlacesForDisabled;
    this.fragmentCompanyEditPlacesForDisabledEngaged = fragmentCompanyEditPlacesForDisabledEngaged;
    this.fragmentCompanyEditProgress = fragmentCompanyEditProgress;
    this.fragmentCompanyEditRecruitingAgencySwitch = fragmentCompanyEditRecruitingAgencySwitch;
    this.fragmentCompanyEditRegion = fragmentCompanyEditRegion;
    this.fragmentCompanyEditRegionTitle = fragmentCompanyEditRegionTitle;
    this.fragmentCompanyEditSaveButton = fragmentCompanyEditSaveButton;
    this.fragmentCompanyEditSite = fragmentCompanyEditSite;
    this.fragmentCompanyEditSpecialization = fragmentCompanyEditSpecialization;
    this.fragmentCompanyEditSphere = fragmentCompanyEditSphere;
    this.fragmentCompanyEditStateProgram = fragmentCompanyEditStateProgram;
    this.fragmentCompanyEditStateProgramTitle = fragmentCompanyEditStateProgramTitle;
    this.fragmentCompanyEditToolbar = fragmentCompanyEditToolbar;
    this.fragmentCompanyOrgLegalForm = fragmentCompanyOrgLegalForm;
    this.fragmentCompanyOrgLegalFormTitle = fragmentCompanyOrgLegalFormTitle;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayoutCompat through a covariant
   * override, so callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes produce no LayoutParams and the view is not
   * attached. The caller must add it to a container itself.
   */
  @NonNull
  public static FragmentCompanyEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when present, is used to build LayoutParams for the root; attaching is a separate step
   * controlled by attachToParent.
   */
  @NonNull
  public static FragmentCompanyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout root itself. With true it would return parent,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_company_edit, parent, false);
    // Precondition: if attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching is harmless, because the lookups search only the inflated subtree
    // and attaching does not change it.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all of this layout's ids and whose own class is
   * LinearLayoutCompat, whether it came from inflate above or was inflated by other code.
   */
  @NonNull
  public static FragmentCompanyEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup and breaks out of this labeled block on a null
    // result. At exit, id therefore still holds the first missing id, and the code after the block
    // reports it. Example: if only fragment_company_edit_email is absent, the first five lookups
    // pass and the sixth breaks with id set to that email id.
    missingId: {
      // Ids are checked in alphabetical order of their names. When several are missing, the error
      // reports the alphabetically first one, not the first in layout order.
      id = R.id.fragment_company_edit_additional_title;
      // findChildViewById searches the root's children and their subtrees and returns the match
      // typed as the variable. A view with this id but of another class fails with
      // ClassCastException here rather than taking the null path.
      TextView fragmentCompanyEditAdditionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditAdditionalTitle == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_contacts;
      TextInputView fragmentCompanyEditContacts = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditContacts == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_contacts_title;
      TextView fragmentCompanyEditContactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditContactsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_content;
      ScrollView fragmentCompanyEditContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditContent == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_educational_switch;
      SwitchMaterial fragmentCompanyEditEducationalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditEducationalSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_email;
      TextInputView fragmentCompanyEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditEmail == null) {
        break missingId;
      }

      // Both Spinner lookups, employees here and state_program further down, rely on the same
      // typed-assignment rule, so replacing either Spinner in the layout with another widget
      // breaks bind at this point.
      id = R.id.fragment_company_edit_employees;
      Spinner fragmentCompanyEditEmployees = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditEmployees == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_employees_title;
      TextView fragmentCompanyEditEmployeesTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditEmployeesTitle == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_full_name;
      TextInputView fragmentCompanyEditFullName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditFullName == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_house;
      TextInputView fragmentCompanyEditHouse = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditHouse == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_info;
      TextInputView fragmentCompanyEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditInfo == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_inn;
      TextInputView fragmentCompanyEditInn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditInn == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_kpp;
      TextInputView fragmentCompanyEditKpp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditKpp == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_legal_address;
      TextView fragmentCompanyEditLegalAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditLegalAddress == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_legal_address_title;
      TextView fragmentCompanyEditLegalAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditLegalAddressTitle == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_name;
      TextInputView fragmentCompanyEditName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditName == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_ogrn;
      TextInputView fragmentCompanyEditOgrn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditOgrn == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_photo;
      ImageView fragmentCompanyEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditPhoto == null) {
        break missingId;
      }

      // Looked up as LinearLayoutCompat, the same class as the root. It is matched only among
      // descendants, so it needs its own id distinct from the root.
      id = R.id.fragment_company_edit_photo_button;
      LinearLayoutCompat fragmentCompanyEditPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditPhotoButton == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_photo_title;
      TextView fragmentCompanyEditPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditPhotoTitle == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_places_for_disabled;
      TextInputView fragmentCompanyEditPlacesForDisabled = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditPlacesForDisabled == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_places_for_disabled_engaged;
      TextInputView fragmentCompanyEditPlacesForDisabledEngaged = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditPlacesForDisabledEngaged == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_progress;
      ProgressBar fragmentCompanyEditProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditProgress == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_recruiting_agency_switch;
      SwitchMaterial fragmentCompanyEditRecruitingAgencySwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditRecruitingAgencySwitch == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_region;
      TextView fragmentCompanyEditRegion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditRegion == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_region_title;
      TextView fragmentCompanyEditRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditRegionTitle == null) {
        break missingId;
      }

      // FilledProgressButton comes from the core module's view package. The layout must declare
      // that exact class, or a subclass of it, for this assignment to hold.
      id = R.id.fragment_company_edit_save_button;
      FilledProgressButton fragmentCompanyEditSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditSaveButton == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_site;
      TextInputView fragmentCompanyEditSite = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditSite == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_specialization;
      TextInputView fragmentCompanyEditSpecialization = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditSpecialization == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_sphere;
      TextView fragmentCompanyEditSphere = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditSphere == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_state_program;
      Spinner fragmentCompanyEditStateProgram = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditStateProgram == null) {
        break missingId;
      }

      id = R.id.fragment_company_edit_state_program_title;
      TextView fragmentCompanyEditStateProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditStateProgramTitle == null) {
        break missingId;
      }

      // Looked up as a plain View because only its binding is kept. The included layout's root
      // must carry this id for the lookup to find it.
      id = R.id.fragment_company_edit_toolbar;
      View fragmentCompanyEditToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyEditToolbar == null) {
        break missingId;
      }
      // Hands the included root to ToolbarBinding.bind for its own inner lookups. Nothing here
      // catches what that call throws, so a failure inside the toolbar propagates unchanged and
      // does not use this method's message.
      ToolbarBinding binding_fragmentCompanyEditToolbar = ToolbarBinding.bind(fragmentCompanyEditToolbar);

      // The last two ids use the org prefix instead of edit, which is why they sort, and are
      // checked, after the toolbar.
      id = R.id.fragment_company_org_legal_form;
      TextView fragmentCompanyOrgLegalForm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyOrgLegalForm == null) {
        break missingId;
      }

      id = R.id.fragment_company_org_legal_form_title;
      TextView fragmentCompanyOrgLegalFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyOrgLegalFormTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast is the one check left, so a
      // non-LinearLayoutCompat root fails here with ClassCastException rather than with the
      // missing-view error.
      return new FragmentCompanyEditBinding((LinearLayoutCompat) rootView,
          fragmentCompanyEditAdditionalTitle, fragmentCompanyEditContacts,
          fragmentCompanyEditContactsTitle, fragmentCompanyEditContent,
          fragmentCompanyEditEducationalSwitch, fragmentCompanyEditEmail,
          fragmentCompanyEditEmployees, fragmentCompanyEditEmployeesTitle,
          fragmentCompanyEditFullName, fragmentCompanyEditHouse, fragmentCompanyEditInfo,
          fragmentCompanyEditInn, fragmentCompanyEditKpp, fragmentCompanyEditLegalAddress,
          fragmentCompanyEditLegalAddressTitle, fragmentCompanyEditName, fragmentCompanyEditOgrn,
          fragmentCompanyEditPhoto, fragmentCompanyEditPhotoButton, fragmentCompanyEditPhotoTitle,
          fragmentCompanyEditPlacesForDisabled, fragmentCompanyEditPlacesForDisabledEngaged,
          fragmentCompanyEditProgress, fragmentCompanyEditRecruitingAgencySwitch,
          fragmentCompanyEditRegion, fragmentCompanyEditRegionTitle, fragmentCompanyEditSaveButton,
          fragmentCompanyEditSite, fragmentCompanyEditSpecialization, fragmentCompanyEditSphere,
          fragmentCompanyEditStateProgram, fragmentCompanyEditStateProgramTitle,
          binding_fragmentCompanyEditToolbar, fragmentCompanyOrgLegalForm,
          fragmentCompanyOrgLegalFormTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id held in id into its full
    // package:type/entry name, so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that is absent raises NullPointerException at bind time. A layout edit that
    // removes or renames one of these ids therefore fails as soon as the screen is bound, not at
    // the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
