/*
 * Binds the fragment_communities_filter layout. inflate builds the tree, and bind locates five
 * required children by ID and wraps the included toolbar in a ToolbarBinding. The private
 * constructor then stores them in final fields. The root is a ConstraintLayout, and it and every
 * child reference stay fixed for the binding's life. A missing child aborts bind with an exception
 * naming its ID, so a returned binding always has all fields set.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.StandardFormControl;
import com.melrazo.misc.R;

/**
 * Exposes the filter screen's views, including the FilledProgressButton and StandardFormControl
 * types, which are looked up with the same generic findChildViewById call as platform views.
 */
public final class FragmentCommunitiesFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat fragmentCommunitiesFilterContent;

  @NonNull
  public final FilledProgressButton fragmentCommunitiesFilterReadyButton;

  /**
   * Declared as TextView, so any TextView subclass placed at this ID binds to it.
   */
  @NonNull
  public final TextView fragmentCommunitiesFilterResetButton;

  @NonNull
  public final StandardFormControl fragmentCommunitiesFilterSphereButton;

  @NonNull
  public final ToolbarBinding fragmentCommunitiesFilterToolbar;

  private FragmentCommunitiesFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat fragmentCommunitiesFilterContent,
      @NonNull FilledProgressButton fragmentCommunitiesFilterReadyButton,
      @NonNull TextView fragmentCommunitiesFilterResetButton,
      @NonNull StandardFormControl fragmentCommunitiesFilterSphereButton,
      @NonNull ToolbarBinding fragmentCommunitiesFilterToolbar) {
    this.rootView = rootView;
    this.fragmentCommunitiesFilterContent = fragmentCommunitiesFilterContent;
    this.fragmentCommunitiesFilterReadyButton = fragmentCommunitiesFilterReadyButton;
    this.fragmentCommunitiesFilterResetButton = fragmentCommunitiesFilterResetButton;
    this.fragmentCommunitiesFilterSphereButton = fragmentCommunitiesFilterSphereButton;
    this.fragmentCommunitiesFilterToolbar = fragmentCommunitiesFilterToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunitiesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the root is returned
    // unattached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunitiesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself. addView below
    // attaches it when requested, and bind works on that root either way.
    View root = inflater.inflate(R.layout.fragment_communities_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunitiesFilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; its ID is reported below.
    int id;
    // Checks run in the order content, ready, reset, sphere, toolbar. If both reset and sphere are
    // absent, id holds R.id.fragment_communities_filter_reset_button at the break, and that is the
    // name reported.
    missingId: {
      id = R.id.fragment_communities_filter_content;
      LinearLayoutCompat fragmentCommunitiesFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunitiesFilterContent == null) {
        break missingId;
      }

      id = R.id.fragment_communities_filter_ready_button;
      FilledProgressButton fragmentCommunitiesFilterReadyButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunitiesFilterReadyButton == null) {
        break missingId;
      }

      id = R.id.fragment_communities_filter_reset_button;
      TextView fragmentCommunitiesFilterResetButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunitiesFilterResetButton == null) {
        break missingId;
      }

      id = R.id.fragment_communities_filter_sphere_button;
      StandardFormControl fragmentCommunitiesFilterSphereButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunitiesFilterSphereButton == null) {
        break missingId;
      }

      id = R.id.fragment_communities_filter_toolbar;
      // Looked up as a View and then wrapped by ToolbarBinding.bind, because the field's type is
      // the nested binding.
      View fragmentCommunitiesFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunitiesFilterToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_fragmentCommunitiesFilterToolbar = ToolbarBinding.bind(fragmentCommunitiesFilterToolbar);

      // Reached only after all five lookups passed; the ConstraintLayout cast is the last thing
      // that can fail.
      return new FragmentCommunitiesFilterBinding((ConstraintLayout) rootView,
          fragmentCommunitiesFilterContent, fragmentCommunitiesFilterReadyButton,
          fragmentCommunitiesFilterResetButton, fragmentCommunitiesFilterSphereButton,
          binding_fragmentCommunitiesFilterToolbar);
    }
    // Resolves the last-tried ID to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
