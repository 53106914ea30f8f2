/*
 * Binds the fragment_company layout, with fourteen required views under the root, to typed final
 * fields. inflate produces the tree and delegates to bind, which checks the ids one after another
 * in a fixed order and wraps the included toolbar in a ToolbarBinding. Only then does bind call
 * the private constructor. Because any failed lookup throws before construction, code holding an
 * instance can use every field without null checks, and the lookup order decides which id the
 * error names when several are absent.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.melrazo.core.R;
import com.melrazo.core.presentation.view.CompanyStatusView;
import com.melrazo.core.presentation.view.PaleContentButton;

public final class FragmentCompanyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView fragmentBaseCompanyContent;

  @NonNull
  public final AppCompatTextView fragmentBaseCompanyDescription;

  @NonNull
  public final AppCompatTextView fragmentBaseCompanyDetailsButton;

  @NonNull
  public final CompanyStatusView fragmentBaseCompanyDetailsStatus;

  /**
   * Declared as plain View, so only base View operations are available without a cast.
   */
  @NonNull
  public final View fragmentBaseCompanyDivider;

  @NonNull
  public final PaleContentButton fragmentBaseCompanyEditButton;

  @NonNull
  public final AppCompatImageView fragmentBaseCompanyLogo;

  /**
   * One of two ProgressBar fields; fragmentBaseCompanyVacanciesProgress below is a separate view
   * found by its own id.
   */
  @NonNull
  public final ProgressBar fragmentBaseCompanyProgress;

  @NonNull
  public final AppCompatTextView fragmentBaseCompanySubtitle;

  @NonNull
  public final TabLayout fragmentBaseCompanyTabs;

  @NonNull
  public final AppCompatTextView fragmentBaseCompanyTitle;

  @NonNull
  public final ProgressBar fragmentBaseCompanyVacanciesProgress;

  @NonNull
  public final RecyclerView fragmentBaseCompanyVacanciesRecycler;

  /**
   * A nested ToolbarBinding for the included toolbar layout rather than a View; it is built in
   * bind after the toolbar view is found.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private so that the only way to obtain an instance is through bind, which guarantees every
   * argument is non-null. The parameters follow the same order as the lookups in bind.
   */
  private FragmentCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView fragmentBaseCompanyContent,
      @NonNull AppCompatTextView fragmentBaseCompanyDescription,
      @NonNull AppCompatTextView fragmentBaseCompanyDetailsButton,
      @NonNull CompanyStatusView fragmentBaseCompanyDetailsStatus,
      @NonNull View fragmentBaseCompanyDivider,
      @NonNull PaleContentButton fragmentBaseCompanyEditButton,
      @NonNull AppCompatImageView fragmentBaseCompanyLogo,
      @NonNull ProgressBar fragmentBaseCompanyProgress,
      @NonNull AppCompatTextView fragmentBaseCompanySubtitle,
      @NonNull TabLayout fragmentBaseCompanyTabs, @NonNull AppCompatTextView fragmentBaseCompanyTitle,
      @NonNull ProgressBar fragmentBaseCompanyVacanciesProgress,
      @NonNull RecyclerView fragmentBaseCompanyVacanciesRecycler,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentBaseCompanyContent = fragmentBaseCompanyContent;
    this.fragmentBaseCompanyDescription = fragmentBaseCompanyDescription;
    this.fragmentBaseCompanyDetailsButton = fragmentBaseCompanyDetailsButton;
    this.fragmentBaseCompanyDetailsStatus = fragmentBaseCompanyDetailsStatus;
    this.fragmentBaseCompanyDivider = fragmentBaseCompanyDivider;
    this.fragmentBaseCompanyEditButton = fragmentBaseCompanyEditButton;
    this.fragmentBaseCompanyLogo = fragmentBaseCompanyLogo;
    this.fragmentBaseCompanyProgress = fragmentBaseCompanyProgress;
    this.fragmentBaseCompanySubtitle = fragmentBaseCompanySubtitle;
    this.fragmentBaseCompanyTabs = fragmentBaseCompanyTabs;
    this.fragmentBaseCompanyTitle = fragmentBaseCompanyTitle;
    this.fragmentBaseCompanyVacanciesProgress = fragmentBaseCompanyVacanciesProgress;
    this.fragmentBaseCompanyVacanciesRecycler = fragmentBaseCompanyVacanciesRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the tree is not attached and the root's layout
    // attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false regardless of the argument; passing parent still lets its
    // layout parameters be generated for root.
    View root = inflater.inflate(R.layout.fragment_company, parent, false);
    // Attaching is done by hand after inflation; this path needs a non-null parent, otherwise
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id first, then searches below rootView; a null result breaks out of
    // this labelled block to the throw, skipping all later lookups. For example, if the logo is
    // absent, id stays at fragment_base_company_logo and the subtitle, tabs and later views are
    // never searched.
    missingId: {
      id = R.id.fragment_base_company_content;
      NestedScrollView fragmentBaseCompanyContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBaseCompanyContent == null) {
        break missingId;
      }

      id = R.id.fragment_base_company_description;
      AppCompatTextView fragmentBaseCompanyDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBaseCompanyDescription == null) {
        break missingId;
      }

      id = R.id.fragment_base_company_details_button;
      AppCompatTextView fragmentBaseCompanyDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBaseCompanyDetailsButton == null) {
        break missingId;
      }

      id = R.id.fragment_base_company_details_status;
      // The result type is inferred from the assignment, so a view with this id but a different
      // class raises ClassCastException here instead of the missing-id error.
      CompanyStatusView fragmentBaseCompanyDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBaseCompanyDetailsStatus == null) {
        break missingId;
      }

      id = R.id.fragment_base_company_divider;
      View fragmentBaseCompanyDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBaseCompanyDivider == null) {
        break missingId;
      }

      id = R.id.fragment_base_company_edit_button;
      PaleContentButton fragmentBaseCompanyEditButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBaseCompanyEditButton == null) {
        break missingId;
      }

      id = R.id.fragment_base_company_logo;
      AppCompatImageView fragmentBaseCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBaseCompanyLogo == null) {
        break missingId;
      }

      id = R.id.fragment_base_company_progress;
      ProgressBar fragmentBaseCompanyProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBaseCompanyProgress == null) {
        break missingId;
      }

      id = R.id.fragment_base_company_subtitle;
      AppCompatTextView fragmentBaseCompanySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBaseCompanySubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_base_company_tabs;
      TabLayout fragmentBaseCompanyTabs = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBaseCompanyTabs == null) {
        break missingId;
      }

      id = R.id.fragment_base_company_title;
      AppCompatTextView fragmentBaseCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBaseCompanyTitle == null) {
        break missingId;
      }

      id = R.id.fragment_base_company_vacancies_progress;
      ProgressBar fragmentBaseCompanyVacanciesProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBaseCompanyVacanciesProgress == null) {
        break missingId;
      }

      id = R.id.fragment_base_company_vacancies_recycler;
      RecyclerView fragmentBaseCompanyVacanciesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBaseCompanyVacanciesRecycler == null) {
        break missingId;
      }

      // Looked up as a plain View because only the nested binding built from it is stored, not the
      // included view itself.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs after the toolbar is confirmed present, and any exception it throws
      // propagates unchanged from this method.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root cast requires a ConstraintLayout; another root type fails with ClassCastException
      // even after every child was found.
      return new FragmentCompanyBinding((ConstraintLayout) rootView, fragmentBaseCompanyContent,
          fragmentBaseCompanyDescription, fragmentBaseCompanyDetailsButton,
          fragmentBaseCompanyDetailsStatus, fragmentBaseCompanyDivider,
          fragmentBaseCompanyEditButton, fragmentBaseCompanyLogo, fragmentBaseCompanyProgress,
          fragmentBaseCompanySubtitle, fragmentBaseCompanyTabs, fragmentBaseCompanyTitle,
          fragmentBaseCompanyVacanciesProgress, fragmentBaseCompanyVacanciesRecycler,
          binding_toolbar);
    }
    // Reached only through a break; getResourceName converts the id left in id into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException with the resource name appended, e.g.
    // Missing required view with ID: package:id/fragment_base_company_tabs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
