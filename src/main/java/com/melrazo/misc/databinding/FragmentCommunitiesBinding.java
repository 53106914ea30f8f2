/*
 * Binds the views of the fragment_communities layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each required child by ID, wraps the included toolbar in a ToolbarBinding, and only then
 * calls the private constructor. A direct bind call on a tree built elsewhere takes the same path.
 * Every field is final and set once, so a binding always reflects the tree it was created from,
 * and a missing child stops construction with an exception naming its ID.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.misc.R;

/**
 * Holds a root ConstraintLayout plus ten child references; instances exist only through bind,
 * because the constructor is private.
 */
public final class FragmentCommunitiesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton fragmentCommunitiesCloseSearchButton;

  @NonNull
  public final ImageButton fragmentCommunitiesCreateMenuButton;

  @NonNull
  public final ImageButton fragmentCommunitiesFilterButton;

  @NonNull
  public final ProgressBar fragmentCommunitiesProgress;

  @NonNull
  public final RecyclerView fragmentCommunitiesRecycler;

  @NonNull
  public final AppCompatEditText fragmentCommunitiesSearchEdit;

  @NonNull
  public final ImageButton fragmentCommunitiesSearchMenuButton;

  @NonNull
  public final TabLayout fragmentCommunitiesTab;

  /**
   * A nested binding rather than a View, so the toolbar is reached through that binding's fields.
   */
  @NonNull
  public final ToolbarBinding fragmentCommunitiesToolbar;

  @NonNull
  public final LinearLayoutCompat fragmentCommunitiesToolbarButtons;

  /**
   * Stores references as given without checking them; bind has already found every one non-null
   * before calling here.
   */
  private FragmentCommunitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton fragmentCommunitiesCloseSearchButton,
      @NonNull ImageButton fragmentCommunitiesCreateMenuButton,
      @NonNull ImageButton fragmentCommunitiesFilterButton,
      @NonNull ProgressBar fragmentCommunitiesProgress,
      @NonNull RecyclerView fragmentCommunitiesRecycler,
      @NonNull AppCompatEditText fragmentCommunitiesSearchEdit,
      @NonNull ImageButton fragmentCommunitiesSearchMenuButton, @NonNull TabLayout fragmentCommunitiesTab,
      @NonNull ToolbarBinding fragmentCommunitiesToolbar,
      @NonNull LinearLayoutCompat fragmentCommunitiesToolbarButtons) {
    this.rootView = rootView;
    this.fragmentCommunitiesCloseSearchButton = fragmentCommunitiesCloseSearchButton;
    this.fragmentCommunitiesCreateMenuButton = fragmentCommunitiesCreateMenuButton;
    this.fragmentCommunitiesFilterButton = fragmentCommunitiesFilterButton;
    this.fragmentCommunitiesProgress = fragmentCommunitiesProgress;
    this.fragmentCommunitiesRecycler = fragmentCommunitiesRecycler;
    this.fragmentCommunitiesSearchEdit = fragmentCommunitiesSearchEdit;
    this.fragmentCommunitiesSearchMenuButton = fragmentCommunitiesSearchMenuButton;
    this.fragmentCommunitiesTab = fragmentCommunitiesTab;
    this.fragmentCommunitiesToolbar = fragmentCommunitiesToolbar;
    this.fragmentCommunitiesToolbarButtons = fragmentCommunitiesToolbarButtons;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and without layout parameters
   * derived from a container.
   */
  @NonNull
  public static FragmentCommunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout parameters
    // for the parent's type without adding the view. With attachToRoot false the call returns the
    // layout's own root rather than parent, so bind always gets the right tree. Attachment, if
    // asked for, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_communities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout with these IDs below it, whether
   * produced by inflate or obtained elsewhere.
   */
  @NonNull
  public static FragmentCommunitiesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; its ID is reported below.
    int id;
    // The label and the String declared after the block share the name missingId without clashing,
    // since Java keeps labels and variables in separate namespaces.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // first one here. For example, with both the recycler and the tab gone, id is still
      // R.id.fragment_communities_recycler at the break.
      id = R.id.fragment_communities_close_search_button;
      ImageButton fragmentCommunitiesCloseSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunitiesCloseSearchButton == null) {
        break missingId;
      }

      id = R.id.fragment_communities_create_menu_button;
      ImageButton fragmentCommunitiesCreateMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunitiesCreateMenuButton == null) {
        break missingId;
      }

      id = R.id.fragment_communities_filter_button;
      ImageButton fragmentCommunitiesFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunitiesFilterButton == null) {
        break missingId;
      }

      id = R.id.fragment_communities_progress;
      ProgressBar fragmentCommunitiesProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunitiesProgress == null) {
        break missingId;
      }

      id = R.id.fragment_communities_recycler;
      RecyclerView fragmentCommunitiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunitiesRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_communities_search_edit;
      AppCompatEditText fragmentCommunitiesSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunitiesSearchEdit == null) {
        break missingId;
      }

      id = R.id.fragment_communities_search_menu_button;
      ImageButton fragmentCommunitiesSearchMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunitiesSearchMenuButton == null) {
        break missingId;
      }

      id = R.id.fragment_communities_tab;
      TabLayout fragmentCommunitiesTab = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunitiesTab == null) {
        break missingId;
      }

      id = R.id.fragment_communities_toolbar;
      // Fetched as a plain View because only the included layout's root is needed here; the next
      // line wraps it in the toolbar's binding.
      View fragmentCommunitiesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunitiesToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_fragmentCommunitiesToolbar = ToolbarBinding.bind(fragmentCommunitiesToolbar);

      id = R.id.fragment_communities_toolbar_buttons;
      LinearLayoutCompat fragmentCommunitiesToolbarButtons = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunitiesToolbarButtons == null) {
        break missingId;
      }

      // The cast comes last, after every lookup succeeded; a root of another type raises
      // ClassCastException here rather than the missing-view error.
      return new FragmentCommunitiesBinding((ConstraintLayout) rootView,
          fragmentCommunitiesCloseSearchButton, fragmentCommunitiesCreateMenuButton,
          fragmentCommunitiesFilterButton, fragmentCommunitiesProgress,
          fragmentCommunitiesRecycler, fragmentCommunitiesSearchEdit,
          fragmentCommunitiesSearchMenuButton, fragmentCommunitiesTab,
          binding_fragmentCommunitiesToolbar, fragmentCommunitiesToolbarButtons);
    }
    // Turns the numeric ID left in id into its resource name so the message identifies the view by
    // name. For example, it gives "<package>:id/fragment_communities_recycler" when the recycler
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that handle the missing case must catch that
    // type; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
