/*
 * Binds the fragment_company_managers layout, whose ConstraintLayout root holds a progress bar, a
 * RecyclerView and an included toolbar, to final fields. It follows the same path as the edit-form
 * binding: inflate passes the new tree to bind, and bind resolves each id in order and constructs
 * only when all three exist; otherwise it throws naming the first missing id.
 */
package com.melrazo.employer.companies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.employer.companies.R;

public final class FragmentCompanyManagersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fragmentCompanyManagersProgress;

  @NonNull
  public final RecyclerView fragmentCompanyManagersRecycler;

  /**
   * Stores the toolbar's binding rather than its view, so the toolbar's inner views are reached
   * through this object.
   */
  @NonNull
  public final ToolbarBinding fragmentCompanyManagersToolbar;

  private FragmentCompanyManagersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar fragmentCompanyManagersProgress,
      @NonNull RecyclerView fragmentCompanyManagersRecycler,
      @NonNull ToolbarBinding fragmentCompanyManagersToolbar) {
    this.rootView = rootView;
    this.fragmentCompanyManagersProgress = fragmentCompanyManagersProgress;
    this.fragmentCompanyManagersRecycler = fragmentCompanyManagersRecycler;
    this.fragmentCompanyManagersToolbar = fragmentCompanyManagersToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyManagersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyManagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root. Passing attachToParent as true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_company_managers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyManagersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If only the recycler is absent, id still holds fragment_company_managers_recycler at the
    // break, so the error names it even though the progress lookup succeeded.
    missingId: {
      id = R.id.fragment_company_managers_progress;
      ProgressBar fragmentCompanyManagersProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyManagersProgress == null) {
        break missingId;
      }

      id = R.id.fragment_company_managers_recycler;
      RecyclerView fragmentCompanyManagersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyManagersRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_company_managers_toolbar;
      View fragmentCompanyManagersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCompanyManagersToolbar == null) {
        break missingId;
      }
      // Whatever ToolbarBinding.bind throws for the toolbar's inner views propagates unchanged,
      // since this method catches nothing.
      ToolbarBinding binding_fragmentCompanyManagersToolbar = ToolbarBinding.bind(fragmentCompanyManagersToolbar);

      // The cast runs after all three lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view error.
      return new FragmentCompanyManagersBinding((ConstraintLayout) rootView,
          fragmentCompanyManagersProgress, fragmentCompanyManagersRecycler,
          binding_fragmentCompanyManagersToolbar);
    }
    // Reached only through a break, with id holding the first missing id in check order: progress,
    // recycler, toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
