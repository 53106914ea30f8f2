/*
 * Gathers the views of the company-registration layout into one holder, so a fragment can reach
 * each view through a field instead of looking it up by id. Callers either inflate the layout,
 * which passes the new root to bind, or call bind on a root that is already inflated. bind looks
 * up each required view in a fixed order and stops at the first one that is absent. The toolbar is
 * wrapped in its own ToolbarBinding rather than kept as a raw view. Once built, every field is
 * final and non-null, and getRoot returns the LinearLayoutCompat that was bound.
 */
package com.melrazo.employer.companies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.employer.companies.R;

/**
 * Instances come only from bind, because the constructor is private, and each instance holds
 * references to views that belong to the inflated hierarchy.
 */
public final class FragmentCompanyRegistrationInEsiaBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayoutCompat so callers get the
   * concrete root without casting.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioButton branchCompanyRadioButton;

  @NonNull
  public final TextView branchCompanyTextView;

  @NonNull
  public final RadioButton commonCompanyRadioButton;

  @NonNull
  public final TextView commonCompanyTextView;

  @NonNull
  public final RadioGroup companiesRadioGroup;

  @NonNull
  public final ScrollView contentContainer;

  @NonNull
  public final ProgressBar contentProgress;

  @NonNull
  public final RadioButton createBranchCompanyRadioButton;

  @NonNull
  public final TextView createBranchCompanyTextView;

  @NonNull
  public final RadioButton createCommonCompanyRadioButton;

  @NonNull
  public final TextView createCommonCompanyTextView;

  /**
   * Holds a nested binding rather than a view, so the toolbar's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final ToolbarBinding fragmentCompanyRegistrationInEsiaToolbar;

  @NonNull
  public final RadioGroup managerRoleRadioGroup;

  @NonNull
  public final RadioButton roleAdministratorRadioButton;

  @NonNull
  public final TextView roleHeader;

  @NonNull
  public final RadioButton roleHrManagerRadioButton;

  @NonNull
  public final RadioButton roleOwnerRadioButton;

  @NonNull
  public final TextView roleOwnerTextView;

  @NonNull
  public final FilledProgressButton saveButton;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so it performs no null checks
   * of its own and just stores the references.
   */
  private FragmentCompanyRegistrationInEsiaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioButton branchCompanyRadioButton, @NonNull TextView branchCompanyTextView,
      @NonNull RadioButton commonCompanyRadioButton, @NonNull TextView commonCompanyTextView,
      @NonNull RadioGroup companiesRadioGroup, @NonNull ScrollView contentContainer,
      @NonNull ProgressBar contentProgress, @NonNull RadioButton createBranchCompanyRadioButton,
      @NonNull TextView createBranchCompanyTextView,
      @NonNull RadioButton createCommonCompanyRadioButton,
      @NonNull TextView createCommonCompanyTextView,
      @NonNull ToolbarBinding fragmentCompanyRegistrationInEsiaToolbar,
      @NonNull RadioGroup managerRoleRadioGroup,
      @NonNull RadioButton roleAdministratorRadioButton, @NonNull TextView roleHeader,
      @NonNull RadioButton roleHrManagerRadioButton, @NonNull RadioButton roleOwnerRadioButton,
      @NonNull TextView roleOwnerTextView, @NonNull FilledProgressButton saveButton) {
    this.rootView = rootView;
    this.branchCompanyRadioButton = branchCompanyRadioButton;
    this.branchCompanyTextView = branchCompanyTextView;
    this.commonCompanyRadioButton = commonCompanyRadioButton;
    this.commonCompanyTextView = commonCompanyTextView;
    this.companiesRadioGroup = companiesRadioGroup;
    this.contentContainer = contentContainer;
    this.contentProgress = contentProgress;
    this.createBranchCompanyRadioButton = createBranchCompanyRadioButton;
    this.createBranchCompanyTextView = createBranchCompanyTextView;
    this.createCommonCompanyRadioButton = createCommonCompanyRadioButton;
    this.createCommonCompanyTextView = createCommonCompanyTextView;
    this.fragmentCompanyRegistrationInEsiaToolbar = fragmentCompanyRegistrationInEsiaToolbar;
    this.managerRoleRadioGroup = managerRoleRadioGroup;
    this.roleAdministratorRadioButton = roleAdministratorRadioButton;
    this.roleHeader = roleHeader;
    this.roleHrManagerRadioButton = roleHrManagerRadioButton;
    this.roleOwnerRadioButton = roleOwnerRadioButton;
    this.roleOwnerTextView = roleOwnerTextView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyRegistrationInEsiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyRegistrationInEsiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // always receives that root. When parent is non-null it still supplies the LayoutParams, and
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_company_registration_in_esia, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyRegistrationInEsiaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first absent view, so only the earlier of
      // several absent views is named. For example, if both role_header and save_button are
      // absent, the message names role_header.
      id = R.id.branch_company_radio_button;
      // findChildViewById searches the descendants of rootView and skips rootView itself, so an id
      // placed on the root element would not be found.
      RadioButton branchCompanyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (branchCompanyRadioButton == null) {
        break missingId;
      }

      id = R.id.branch_company_text_view;
      TextView branchCompanyTextView = ViewBindings.findChildViewById(rootView, id);
      if (branchCompanyTextView == null) {
        break missingId;
      }

      id = R.id.common_company_radio_button;
      RadioButton commonCompanyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (commonCompanyRadioButton == null) {
        break missingId;
      }

      id = R.id.common_company_text_view;
      TextView commonCompanyTextView = ViewBindings.findChildViewById(rootView, id);
      if (commonCompanyTextView == null) {
        break missingId;
      }

      id = R.id.companies_radio_group;
      RadioGroup companiesRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (companiesRadioGroup == null) {
        break missingId;
      }

      id = R.id.content_container;
      ScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_progress;
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.create_branch_company_radio_button;
      RadioButton createBranchCompanyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (createBranchCompanyRadioButton == null) {
        break missingId;
      }

      id = R.id.create_branch_company_text_view;
      TextView createBranchCompanyTextView = ViewBindings.findChildViewById(rootView, id);
      if (createBranchCompanyTextView == null) {
        break missingId;
      }

      id = R.id.create_common_company_radio_button;
      RadioButton createCommonCompanyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (createCommonCompanyRadioButton == null) {
        break missingId;
      }

      id = R.id.create_common_company_text_view;
      TextView createCommonCompanyTextView = ViewBindings.findChildViewById(rootView, id);
      if (createCommonCompanyTextView == null) {
        break missingId;
      }

      id = R.id.fragment_company_registration_in_esia_toolbar;
      // Typed as a plain View because it is only checked and then handed to ToolbarBinding.bind,
      // which builds the nested binding from it.
      View fragmentCompanyRegistrationInEsiaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyRegistrationInEsiaToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the toolbar binding is built even when a later view
      // turns out to be absent and bind then throws.
      ToolbarBinding binding_fragmentCompanyRegistrationInEsiaToolbar = ToolbarBinding.bind(fragmentCompanyRegistrationInEsiaToolbar);

      id = R.id.manager_role_radio_group;
      RadioGroup managerRoleRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (managerRoleRadioGroup == null) {
        break missingId;
      }

      id = R.id.role_administrator_radio_button;
      RadioButton roleAdministratorRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (roleAdministratorRadioButton == null) {
        break missingId;
      }

      id = R.id.role_header;
      TextView roleHeader = ViewBindings.findChildViewById(rootView, id);
      if (roleHeader == null) {
        break missingId;
      }

      id = R.id.role_hr_manager_radio_button;
      RadioButton roleHrManagerRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (roleHrManagerRadioButton == null) {
        break missingId;
      }

      id = R.id.role_owner_radio_button;
      RadioButton roleOwnerRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (roleOwnerRadioButton == null) {
        break missingId;
      }

      id = R.id.role_owner_text_view;
      TextView roleOwnerTextView = ViewBindings.findChildViewById(rootView, id);
      if (roleOwnerTextView == null) {
        break missingId;
      }

      id = R.id.save_button;
      FilledProgressButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new FragmentCompanyRegistrationInEsiaBinding((LinearLayoutCompat) rootView,
          branchCompanyRadioButton, branchCompanyTextView, commonCompanyRadioButton,
          commonCompanyTextView, companiesRadioGroup, contentContainer, contentProgress,
          createBranchCompanyRadioButton, createBranchCompanyTextView,
          createCommonCompanyRadioButton, createCommonCompanyTextView,
          binding_fragmentCompanyRegistrationInEsiaToolbar, managerRoleRadioGroup,
          roleAdministratorRadioButton, roleHeader, roleHrManagerRadioButton, roleOwnerRadioButton,
          roleOwnerTextView, saveButton);
    }
    // id still holds the id of the lookup that failed, because each step assigns it before
    // searching. getResourceName turns it into a readable resource name for the message. The
    // String reuses the block label's name, which Java allows because labels live in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any of these ids therefore fails at once inside bind, instead of failing
    // later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
