/*
 * Gathers the fragment_company_tests layout's state views (empty, error, progress), its list, its
 * tabs and its toolbar into one object of final, non-null fields. Either inflate overload builds
 * the view tree and passes it to bind, which resolves each child by id below the root. bind
 * constructs the binding only after all six views are found; a missing one aborts with an
 * exception naming its id.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.EmptyView;
import com.melrazo.employer.vacancies.R;

public final class FragmentCompanyTestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final TextView labelError;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TabLayout tabs;

  /**
   * Holds the toolbar through its own binding, created by ToolbarBinding.bind on the view with id
   * toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentCompanyTestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView empty, @NonNull TextView labelError, @NonNull ProgressBar progress,
      @NonNull RecyclerView recycler, @NonNull TabLayout tabs, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.empty = empty;
    this.labelError = labelError;
    this.progress = progress;
    this.recycler = recycler;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyTestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the explicit addView below does
    // that, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_company_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyTestsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // findChildViewById searches the descendants of rootView, not rootView itself, so every
    // required id must sit below the root; a null result leaves id on that view and jumps past the
    // return.
    missingId: {
      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.labelError;
      TextView labelError = ViewBindings.findChildViewById(rootView, id);
      if (labelError == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Casting to ConstraintLayout ties bind to a layout whose root is a ConstraintLayout; any
      // other root throws ClassCastException.
      return new FragmentCompanyTestsBinding((ConstraintLayout) rootView, empty, labelError,
          progress, recycler, tabs, binding_toolbar);
    }
    // Example: if empty, labelError and progress are found but recycler is not, id is still
    // R.id.recycler and the message names '<package>:id/recycler'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
