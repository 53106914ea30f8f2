/*
 * Binds each view of the fragment_company_detail_info layout to a typed, non-null field so callers
 * never look views up by id themselves. The inflate methods build the view tree and pass its root
 * to bind. bind looks up every required child id, stops at the first one that is absent and throws
 * with that id's resource name, and otherwise hands all found views to the private constructor in
 * one call. The toolbar child is wrapped in its own ToolbarBinding rather than exposed as a plain
 * View. Once built, the instance only holds references: it sets no text, listeners or visibility.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every public field is final and set once, so a binding always reflects the view tree it was
 * built from. Reusing a binding after its root view has been dropped still leaves these fields
 * pointing at the old views.
 */
public final class FragmentCompanyDetailInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the root to
   * LinearLayoutCompat, so this holds only when the layout's top element has that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView fragmentCompanyDetailAdditionalInfoTitle;

  /**
   * Typed as a plain View, unlike the TextView fields around it, because the code only needs a
   * reference to it and no text methods.
   */
  @NonNull
  public final View fragmentCompanyDetailAdditionalSeparator;

  @NonNull
  public final TextView fragmentCompanyDetailContactsInfoTitle;

  @NonNull
  public final View fragmentCompanyDetailContactsSeparator;

  /**
   * Declared as a TextView, not a Button, so any click handling attached by callers goes through
   * the ordinary View listener methods.
   */
  @NonNull
  public final TextView fragmentCompanyDetailEditButton;

  /**
   * Holds a nested ToolbarBinding built from the toolbar child in bind, so the toolbar's own inner
   * views are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final ToolbarBinding fragmentCompanyDetailInfoToolbar;

  @NonNull
  public final TextView fragmentCompanyDetailsAddress;

  @NonNull
  public final TextView fragmentCompanyDetailsAddressTitle;

  @NonNull
  public final TextView fragmentCompanyDetailsAdminContacts;

  @NonNull
  public final TextView fragmentCompanyDetailsAdminContactsTitle;

  @NonNull
  public final TextView fragmentCompanyDetailsEducationOrg;

  @NonNull
  public final TextView fragmentCompanyDetailsEducationOrgTitle;

  @NonNull
  public final TextView fragmentCompanyDetailsEmail;

  @NonNull
  public final TextView fragmentCompanyDetailsEmailTitle;

  @NonNull
  public final TextView fragmentCompanyDetailsHouse;

  @NonNull
  public final TextView fragmentCompanyDetailsHouseTitle;

  @NonNull
  public final TextView fragmentCompanyDetailsIndustryTitle;

  @NonNull
  public final TextView fragmentCompanyDetailsIndustryValue;

  /**
   * The fields from here through OrgInfoValue come in pairs where a bare name is matched with a
   * Value field, while fields such as Address, Email and Region are matched with a Title field
   * instead; which view of a pair shows a label is decided by the layout, not by this class.
   */
  @NonNull
  public final TextView fragmentCompanyDetailsInn;

  @NonNull
  public final TextView fragmentCompanyDetailsInnValue;

  @NonNull
  public final TextView fragmentCompanyDetailsKpp;

  @NonNull
  public final TextView fragmentCompanyDetailsKppValue;

  @NonNull
  public final TextView fragmentCompanyDetailsLegalFormTitle;

  @NonNull
  public final TextView fragmentCompanyDetailsLegalFormValue;

  @NonNull
  public final TextView fragmentCompanyDetailsLegalName;

  @NonNull
  public final TextView fragmentCompanyDetailsLegalNameValue;

  @NonNull
  public final TextView fragmentCompanyDetailsName;

  @NonNull
  public final TextView fragmentCompanyDetailsNameValue;

  @NonNull
  public final TextView fragmentCompanyDetailsOgrn;

  @NonNull
  public final TextView fragmentCompanyDetailsOgrnValue;

  @NonNull
  public final TextView fragmentCompanyDetailsOrgInfo;

  @NonNull
  public final TextView fragmentCompanyDetailsOrgInfoValue;

  /**
   * The only ImageView field; bind looks it up with the ImageView type, so the layout element with
   * this id must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView fragmentCompanyDetailsPhoto;

  @NonNull
  public final TextView fragmentCompanyDetailsQuotes;

  @NonNull
  public final TextView fragmentCompanyDetailsQuotesReserved;

  @NonNull
  public final TextView fragmentCompanyDetailsQuotesReservedTitle;

  @NonNull
  public final TextView fragmentCompanyDetailsQuotesTitle;

  @NonNull
  public final TextView fragmentCompanyDetailsRecruitmentAgency;

  @NonNull
  public final TextView fragmentCompanyDetailsRecruitmentAgencyTitle;

  @NonNull
  public final TextView fragmentCompanyDetailsRegion;

  @NonNull
  public final TextView fragmentCompanyDetailsRegionTitle;

  @NonNull
  public final TextView fragmentCompanyDetailsSite;

  @NonNull
  public final TextView fragmentCompanyDetailsSiteTitle;

  @NonNull
  public final TextView fragmentCompanyDetailsSphere;

  @NonNull
  public final TextView fragmentCompanyDetailsSphereValue;

  @NonNull
  public final TextView fragmentCompanyDetailsStateProgram;

  @NonNull
  public final TextView fragmentCompanyDetailsStateProgramTitle;

  @NonNull
  public final TextView fragmentCompanyDetailsStuffSize;

  @NonNull
  public final TextView fragmentCompanyDetailsStuffSizeTitle;

  @NonNull
  public final TextView fragmentCompanyGeneralInfoTitle;

  /**
   * Takes every view already resolved and non-null; it performs no lookups or checks of its own,
   * which is why bind must finish all lookups before calling it.
   */
  private FragmentCompanyDetailInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView fragmentCompanyDetailAdditionalInfoTitle,
      @NonNull View fragmentCompanyDetailAdditionalSeparator,
      @NonNull TextView fragmentCompanyDetailContactsInfoTitle,
      @NonNull View fragmentCompanyDetailContactsSeparator,
      @NonNull TextView fragmentCompanyDetailEditButton,
      @NonNull ToolbarBinding fragmentCompanyDetailInfoToolbar,
      @NonNull TextView fragmentCompanyDetailsAddress,
      @NonNull TextView fragmentCompanyDetailsAddressTitle,
      @NonNull TextView fragmentCompanyDetailsAdminContacts,
      @NonNull TextView fragmentCompanyDetailsAdminContactsTitle,
      @NonNull TextView fragmentCompanyDetailsEducationOrg,
      @NonNull TextView fragmentCompanyDetailsEducationOrgTitle,
      @NonNull TextView fragmentCompanyDetailsEmail, @NonNull TextView fragmentCompanyDetailsEmailTitle,
      @NonNull TextView fragmentCompanyDetailsHouse,
      @NonNull TextView fragmentCompanyDetailsHouseTitle,
      @NonNull TextView fragmentCompanyDetailsIndustryTitle,
      @NonNull TextView fragmentCompanyDetailsIndustryValue,
      @NonNull TextView fragmentCompanyDetailsInn, @NonNull TextView fragmentCompanyDetailsInnValue,
      @NonNull TextView fragmentCompanyDetailsKpp, @NonNull TextView fragmentCompanyDetailsKppValue,
      @NonNull TextView fragmentCompanyDetailsLegalFormTitle,
      @NonNull TextView fragmentCompanyDetailsLegalFormValue,
      @NonNull TextView fragmentCompanyDetailsLegalName,
      @NonNull TextView fragmentCompanyDetailsLegalNameValue,
      @NonNull TextView fragmentCompanyDetailsName, @NonNull TextView fragmentCompanyDetailsNameValue,
      @NonNull TextView fragmentCompanyDetailsOgrn, @NonNull TextView fragmentCompanyDetailsOgrnValue,
      @NonNull TextView fragmentCompanyDetailsOrgInfo,
      @NonNull TextView fragmentCompanyDetailsOrgInfoValue,
      @NonNull ImageView fragmentCompanyDetailsPhoto,
      @NonNull TextView fragmentCompanyDetailsQuotes,
      @NonNull TextView fragmentCompanyDetailsQuotesReserved,
      @NonNull TextView fragmentCompanyDetailsQuotesReservedTitle,
      @NonNull TextView fragmentCompanyDetailsQuotesTitle,
      @NonNull TextView fragmentCompanyDetailsRecruitmentAgency,
      @NonNull TextView fragmentCompanyDetailsRecruitmentAgencyTitle,
      @NonNull TextView fragmentCompanyDetailsRegion,
      @NonNull TextView fragmentCompanyDetailsRegionTitle, @NonNull TextView fragmentCompanyDetailsSite,
      @NonNull TextView fragmentCompanyDetailsSiteTitle,
      @NonNull TextView fragmentCompanyDetailsSphere,
      @NonNull TextView fragmentCompanyDetailsSphereValue,
      @NonNull TextView fragmentCompanyDetailsStateProgram,
      @NonNull TextView fragmentCompanyDetailsStateProgramTitle,
      @NonNull TextView fragmentCompanyDetailsStuffSize,
      @NonNull TextView fragmentCompanyDetailsStuffSizeTitle,
      @NonNull TextView fragmentCompanyGeneralInfoTitle) {
    // Plain field assignments; their order has no effect because none of them reads another field.
    this.rootView = rootView;
    this.fragmentCompanyDetailAdditionalInfoTitle = fragmentCompanyDetailAdditionalInfoTitle;
    this.fragmentCompanyDetailAdditionalSeparator = fragmentCompanyDetailAdditionalSeparator;
    this.fragmentCompanyDetailContactsInfoTitle = fragmentCompanyDetailContactsInfoTitle;
    this.fragmentCompanyDetailContactsSeparator = fragmentCompanyDetailContactsSeparator;
    this.fragmentCompanyDetailEditButton = fragmentCompanyDetailEditButton;
    // Stores the ToolbarBinding wrapper that bind created, not the raw toolbar View that bind
    // found.
    this.fragmentCompanyDetailInfoToolbar = fragmentCompanyDetailInfoToolbar;
    this.fragmentCompanyDetailsAddress = fragmentCompanyDetailsAddress;
    this.fragmentCompanyDetailsAddressTitle = fragmentCompanyDetailsAddressTitle;
    this.fragmentCompanyDetailsAdminContacts = fragmentCompanyDetailsAdminContacts;
    this.fragmentCompanyDetailsAdminContactsTitle = fragmentCompanyDetailsAdminContactsTitle;
    this.fragmentCompanyDetailsEducationOrg = fragmentCompanyDetailsEducationOrg;
    this.fragmentCompanyDetailsEducationOrgTitle = fragmentCompanyDetailsEducationOrgTitle;
    this.fragmentCompanyDetailsEmail = fragmentCompanyDetailsEmail;
    this.fragmentCompanyDetailsEmailTitle = fragmentCompanyDetailsEmailTitle;
    this.fragmentCompanyDetailsHouse = fragmentCompanyDetailsHouse;
    this.fragmentCompanyDetailsHouseTitle = fragmentCompanyDetailsHouseTitle;
    this.fragmentCompanyDetailsIndustryTitle = fragmentCompanyDetailsIndustryTitle;
    this.fragmentCompanyDetailsIndustryValue = fragmentCompanyDetailsIndustryValue;
    this.fragmentCompanyDetailsInn = fragmentCompanyDetailsInn;
    this.fragmentCompanyDetailsInnValue = fragmentCompanyDetailsInnValue;
    this.fragmentCompanyDetailsKpp = fragmentCompanyDetailsKpp;
    this.fragmentCompanyDetailsKppValue = fragmentCompanyDetailsKppValue;
    this.fragmentCompanyDetailsLegalFormTitle = fragmentCompanyDetailsLegalFormTitle;
    this.fragmentCompanyDetailsLegalFormValue = fragmentCompanyDetailsLegalFormValue;
    this.fragmentCompanyDetailsLegalName = fragmentCompanyDetailsLegalName;
    this.fragmentCompanyDetailsLegalNameValue = fragmentCompanyDetailsLegalNameValue;
    this.fragmentCompanyDetailsName = fragmentCompanyDetailsName;
    this.fragmentCompanyDetailsNameValue = fragmentCompanyDetailsNameValue;
    this.fragmentCompanyDetailsOgrn = fragmentCompanyDetailsOgrn;
    this.fragmentCompanyDetailsOgrnValue = fragmentCompanyDetailsOgrnValue;
    this.fragmentCompanyDetailsOrgInfo = fragmentCompanyDetailsOrgInfo;
    this.fragmentCompanyDetailsOrgInfoValue = fragmentCompanyDetailsOrgInfoValue;
    this.fragmentCompanyDetailsPhoto = fragmentCompanyDetailsPhoto;
    this.fragmentCompanyDetailsQuotes = fragmentCompanyDetailsQuotes;
    this.fragmentCompanyDetailsQuotesReserved = fragmentCompanyDetailsQuotesReserved;
    this.fragmentCompanyDetailsQuotesReservedTitle = fragmentCompanyDetailsQuotesReservedTitle;
    this.fragmentCompanyDetailsQuotesTitle = fragmentCompanyDetailsQuotesTitle;
    this.fragmentCompanyDetailsRecruitmentAgency = fragmentCompanyDetailsRecruitmentAgency;
    this.fragmentCompanyDetailsRecruitmentAgencyTitle = fragmentCompanyDetailsRecruitmentAgencyTitle;
    this.fragmentCompanyDetailsRegion = fragmentCompanyDetailsRegion;
    this.fragmentCompanyDetailsRegionTitle = fragmentCompanyDetailsRegionTitle;
    this.fragmentCompanyDetailsSite = fragmentCompanyDetailsSite;
    this.fragmentCompanyDetailsSiteTitle = fragmentCompanyDetailsSiteTitle;
    this.fragmentCompanyDetailsSphere = fragmentCompanyDetailsSphere;
    this.fragmentCompanyDetailsSphereValue = fragmentCompanyDetailsSphereValue;
    this.fragmentCompanyDetailsStateProgram = fragmentCompanyDetailsStateProgram;
    this.fragmentCompanyDetailsStateProgramTitle = fragmentCompanyDetailsStateProgramTitle;
    this.fragmentCompanyDetailsStuffSize = fragmentCompanyDetailsStuffSize;
    this.fragmentCompanyDetailsStuffSizeTitle = fragmentCompanyDetailsStuffSizeTitle;
    this.fragmentCompanyGeneralInfoTitle = fragmentCompanyGeneralInfoTitle;
  }

  /**
   * Returns the same LinearLayoutCompat that bind received, so callers such as a fragment can
   * return it as their content view and still call the typed LinearLayoutCompat methods on it.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and without attaching. With a null parent
   * the inflater has no container to take layout parameters from, so the root's own layout
   * attributes are not resolved against any parent.
   */
  @NonNull
  public static FragmentCompanyDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. When attachToParent is true, parent must be non-null,
   * because the code calls parent.addView on it directly; with a null parent and true, that call
   * throws a NullPointerException after inflation has already run.
   */
  @NonNull
  public static FragmentCompanyDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach, so that the
    // inflater returns the layout root itself rather than the parent. The parent is still passed
    // so the inflater can use it when creating the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_company_detail_info, parent, false);
    // Attaching is done here by hand after inflation, which keeps root pointing at the layout root
    // that bind needs in either case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing required view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id and builds the binding, or throws if any one
   * is missing. Lookups run in alphabetical order of the id names, so when several ids are absent
   * only the first in that order is reported. Example: if the email view and the site view were
   * both missing, id would hold R.id.fragment_company_details_email when the block is left, and
   * the message would name that id, not the site id.
   */
  @NonNull
  public static FragmentCompanyDetailInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed and can be turned into the error message below.
    int id;
    // Labeled block used as a single exit for every failed lookup: each break jumps straight past
    // the return to the throw at the end, which avoids repeating the error code once per view.
    missingId: {
      id = R.id.fragment_company_detail_additional_info_title;
      // ViewBindings.findChildViewById searches the children of rootView for the id and returns
      // null when nothing matches. The result is assigned to the declared type without a type
      // check here, so a view of another type under this id makes the assignment fail with a
      // ClassCastException rather than with a break.
      TextView fragmentCompanyDetailAdditionalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailAdditionalInfoTitle == null) {
        // Breaking here skips all remaining lookups; views found earlier in the block are simply
        // dropped, since nothing has been stored in fields yet.
        break missingId;
      }

      id = R.id.fragment_company_detail_additional_separator;
      // Looked up as a plain View, matching the field type, so any view class placed under this id
      // is accepted.
      View fragmentCompanyDetailAdditionalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailAdditionalSeparator == null) {
        break missingId;
      }

      id = R.id.fragment_company_detail_contacts_info_title;
      TextView fragmentCompanyDetailContactsInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailContactsInfoTitle == null) {
        break missingId;
      }

      id = R.id.fragment_company_detail_contacts_separator;
      View fragmentCompanyDetailContactsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailContactsSeparator == null) {
        break missingId;
      }

      id = R.id.fragment_company_detail_edit_button;
      TextView fragmentCompanyDetailEditButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailEditButton == null) {
        break missingId;
      }

      id = R.id.fragment_company_detail_info_toolbar;
      // The toolbar is first found as a plain View so that the null check can run before it is
      // wrapped; passing null to ToolbarBinding.bind would skip this class's own missing-id
      // message.
      View fragmentCompanyDetailInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailInfoToolbar == null) {
        break missingId;
      }
      // Wrapping happens only after the toolbar is known to exist. Any lookup this call does on
      // the toolbar's inner views belongs to ToolbarBinding, not to the id bookkeeping of this
      // method.
      ToolbarBinding binding_fragmentCompanyDetailInfoToolbar = ToolbarBinding.bind(fragmentCompanyDetailInfoToolbar);

      id = R.id.fragment_company_details_address;
      TextView fragmentCompanyDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsAddress == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_address_title;
      TextView fragmentCompanyDetailsAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsAddressTitle == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_admin_contacts;
      TextView fragmentCompanyDetailsAdminContacts = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsAdminContacts == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_admin_contacts_title;
      TextView fragmentCompanyDetailsAdminContactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsAdminContactsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_education_org;
      TextView fragmentCompanyDetailsEducationOrg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsEducationOrg == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_education_org_title;
      TextView fragmentCompanyDetailsEducationOrgTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsEducationOrgTitle == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_email;
      TextView fragmentCompanyDetailsEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsEmail == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_email_title;
      TextView fragmentCompanyDetailsEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsEmailTitle == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_house;
      TextView fragmentCompanyDetailsHouse = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsHouse == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_house_title;
      TextView fragmentCompanyDetailsHouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsHouseTitle == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_industry_title;
      TextView fragmentCompanyDetailsIndustryTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsIndustryTitle == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_industry_value;
      TextView fragmentCompanyDetailsIndustryValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsIndustryValue == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, which keeps id in step with the view being
      // resolved; dropping any of these assignments would make the error message name the wrong
      // view.
      id = R.id.fragment_company_details_inn;
      TextView fragmentCompanyDetailsInn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsInn == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_inn_value;
      TextView fragmentCompanyDetailsInnValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsInnValue == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_kpp;
      TextView fragmentCompanyDetailsKpp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsKpp == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_kpp_value;
      TextView fragmentCompanyDetailsKppValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsKppValue == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_legal_form_title;
      TextView fragmentCompanyDetailsLegalFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsLegalFormTitle == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_legal_form_value;
      TextView fragmentCompanyDetailsLegalFormValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsLegalFormValue == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_legal_name;
      TextView fragmentCompanyDetailsLegalName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsLegalName == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_legal_name_value;
      TextView fragmentCompanyDetailsLegalNameValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsLegalNameValue == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_name;
      TextView fragmentCompanyDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsName == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_name_value;
      TextView fragmentCompanyDetailsNameValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsNameValue == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_ogrn;
      TextView fragmentCompanyDetailsOgrn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsOgrn == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_ogrn_value;
      TextView fragmentCompanyDetailsOgrnValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsOgrnValue == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_org_info;
      TextView fragmentCompanyDetailsOrgInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsOrgInfo == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_org_info_value;
      TextView fragmentCompanyDetailsOrgInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsOrgInfoValue == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_photo;
      // Assigned to an ImageView, so a view under this id that is not an ImageView fails at this
      // assignment rather than producing the missing-id message.
      ImageView fragmentCompanyDetailsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsPhoto == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_quotes;
      TextView fragmentCompanyDetailsQuotes = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsQuotes == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_quotes_reserved;
      TextView fragmentCompanyDetailsQuotesReserved = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsQuotesReserved == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_quotes_reserved_title;
      TextView fragmentCompanyDetailsQuotesReservedTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsQuotesReservedTitle == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_quotes_title;
      TextView fragmentCompanyDetailsQuotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsQuotesTitle == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_recruitment_agency;
      TextView fragmentCompanyDetailsRecruitmentAgency = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsRecruitmentAgency == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_recruitment_agency_title;
      TextView fragmentCompanyDetailsRecruitmentAgencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsRecruitmentAgencyTitle == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_region;
      TextView fragmentCompanyDetailsRegion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsRegion == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_region_title;
      TextView fragmentCompanyDetailsRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsRegionTitle == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_site;
      TextView fragmentCompanyDetailsSite = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsSite == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_site_title;
      TextView fragmentCompanyDetailsSiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsSiteTitle == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_sphere;
      TextView fragmentCompanyDetailsSphere = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsSphere == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_sphere_value;
      TextView fragmentCompanyDetailsSphereValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsSphereValue == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_state_program;
      TextView fragmentCompanyDetailsStateProgram = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsStateProgram == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_state_program_title;
      TextView fragmentCompanyDetailsStateProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsStateProgramTitle == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_stuff_size;
      TextView fragmentCompanyDetailsStuffSize = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsStuffSize == null) {
        break missingId;
      }

      id = R.id.fragment_company_details_stuff_size_title;
      TextView fragmentCompanyDetailsStuffSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyDetailsStuffSizeTitle == null) {
        break missingId;
      }

      // Last lookup in the block; reaching the return below means every required id was found.
      id = R.id.fragment_company_general_info_title;
      TextView fragmentCompanyGeneralInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyGeneralInfoTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout root is a
      // LinearLayoutCompat; a root of any other type throws a ClassCastException here, after all
      // child lookups have already passed.
      return new FragmentCompanyDetailInfoBinding((LinearLayoutCompat) rootView,
          fragmentCompanyDetailAdditionalInfoTitle, fragmentCompanyDetailAdditionalSeparator,
          fragmentCompanyDetailContactsInfoTitle, fragmentCompanyDetailContactsSeparator,
          fragmentCompanyDetailEditButton, binding_fragmentCompanyDetailInfoToolbar,
          fragmentCompanyDetailsAddress, fragmentCompanyDetailsAddressTitle,
          fragmentCompanyDetailsAdminContacts, fragmentCompanyDetailsAdminContactsTitle,
          fragmentCompanyDetailsEducationOrg, fragmentCompanyDetailsEducationOrgTitle,
          fragmentCompanyDetailsEmail, fragmentCompanyDetailsEmailTitle, fragmentCompanyDetailsHouse,
          fragmentCompanyDetailsHouseTitle, fragmentCompanyDetailsIndustryTitle,
          fragmentCompanyDetailsIndustryValue, fragmentCompanyDetailsInn, fragmentCompanyDetailsInnValue,
          fragmentCompanyDetailsKpp, fragmentCompanyDetailsKppValue,
          fragmentCompanyDetailsLegalFormTitle, fragmentCompanyDetailsLegalFormValue,
          fragmentCompanyDetailsLegalName, fragmentCompanyDetailsLegalNameValue,
          fragmentCompanyDetailsName, fragmentCompanyDetailsNameValue, fragmentCompanyDetailsOgrn,
          fragmentCompanyDetailsOgrnValue, fragmentCompanyDetailsOrgInfo,
          fragmentCompanyDetailsOrgInfoValue, fragmentCompanyDetailsPhoto,
          fragmentCompanyDetailsQuotes, fragmentCompanyDetailsQuotesReserved,
          fragmentCompanyDetailsQuotesReservedTitle, fragmentCompanyDetailsQuotesTitle,
          fragmentCompanyDetailsRecruitmentAgency, fragmentCompanyDetailsRecruitmentAgencyTitle,
          fragmentCompanyDetailsRegion, fragmentCompanyDetailsRegionTitle, fragmentCompanyDetailsSite,
          fragmentCompanyDetailsSiteTitle, fragmentCompanyDetailsSphere,
          fragmentCompanyDetailsSphereValue, fragmentCompanyDetailsStateProgram,
          fragmentCompanyDetailsStateProgramTitle, fragmentCompanyDetailsStuffSize,
          fragmentCompanyDetailsStuffSizeTitle, fragmentCompanyGeneralInfoTitle);
    }
    // Runs only after a break, when id holds the failed id. getResourceName turns the numeric id
    // into its package, type and entry name, so the message says which layout element is absent
    // instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses a NullPointerException for a missing view, so callers catching a more specific
    // exception type will not see it. Nothing is partly built when this throws, because the
    // constructor has not run yet.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
