/*
 * Binds the fragment_community layout to seven typed references under a ConstraintLayout root.
 * inflate creates the tree and passes its root to bind. bind finds each child by ID in a fixed
 * order and builds a ToolbarBinding for the included toolbar before constructing the object. A
 * SwipeRefreshLayout is among the required views and is located by a search of the whole subtree,
 * like every other child. Any absent ID ends bind with an exception, so a returned binding never
 * holds a null field.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.misc.R;

/**
 * All fields are final and public; callers read them directly and cannot swap a view after bind.
 */
public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton fragmentCommunityOptionsButton;

  @NonNull
  public final ProgressBar fragmentCommunityProgress;

  @NonNull
  public final RecyclerView fragmentCommunityRecycler;

  @NonNull
  public final ImageButton fragmentCommunitySettingsButton;

  /**
   * Required like the rest: a layout without this ID fails bind rather than yielding a binding
   * without it.
   */
  @NonNull
  public final SwipeRefreshLayout fragmentCommunitySwipeRefresh;

  @NonNull
  public final ToolbarBinding fragmentCommunityToolbar;

  @NonNull
  public final LinearLayoutCompat fragmentCommunityToolbarButtons;

  /**
   * Trusts its arguments; its only caller, bind, passes views already checked against null.
   */
  private FragmentCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton fragmentCommunityOptionsButton,
      @NonNull ProgressBar fragmentCommunityProgress,
      @NonNull RecyclerView fragmentCommunityRecycler,
      @NonNull ImageButton fragmentCommunitySettingsButton,
      @NonNull SwipeRefreshLayout fragmentCommunitySwipeRefresh,
      @NonNull ToolbarBinding fragmentCommunityToolbar,
      @NonNull LinearLayoutCompat fragmentCommunityToolbarButtons) {
    this.rootView = rootView;
    this.fragmentCommunityOptionsButton = fragmentCommunityOptionsButton;
    this.fragmentCommunityProgress = fragmentCommunityProgress;
    this.fragmentCommunityRecycler = fragmentCommunityRecycler;
    this.fragmentCommunitySettingsButton = fragmentCommunitySettingsButton;
    this.fragmentCommunitySwipeRefresh = fragmentCommunitySwipeRefresh;
    this.fragmentCommunityToolbar = fragmentCommunityToolbar;
    this.fragmentCommunityToolbarButtons = fragmentCommunityToolbarButtons;
  }

  /**
   * Returns the same root that bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so this overload never touches a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the call returns the inflated root, not parent;
    // the caller's flag is honoured by the addView that follows.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; its ID is reported below.
    int id;
    // With options, progress and recycler present but the settings button absent, the block exits
    // at the fourth check and id names fragment_community_settings_button. The later swipe refresh
    // and toolbar lookups are never made.
    missingId: {
      id = R.id.fragment_community_options_button;
      ImageButton fragmentCommunityOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityOptionsButton == null) {
        break missingId;
      }

      id = R.id.fragment_community_progress;
      ProgressBar fragmentCommunityProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityProgress == null) {
        break missingId;
      }

      id = R.id.fragment_community_recycler;
      RecyclerView fragmentCommunityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_community_settings_button;
      ImageButton fragmentCommunitySettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunitySettingsButton == null) {
        break missingId;
      }

      id = R.id.fragment_community_swipe_refresh;
      // findChildViewById searches every child subtree below rootView, so this view is found
      // whether it holds the recycler or sits beside it.
      SwipeRefreshLayout fragmentCommunitySwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunitySwipeRefresh == null) {
        break missingId;
      }

      id = R.id.fragment_community_toolbar;
      View fragmentCommunityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityToolbar == null) {
        break missingId;
      }
      // The toolbar root found above becomes a nested binding; the field stores this wrapper, not
      // the raw View.
      ToolbarBinding binding_fragmentCommunityToolbar = ToolbarBinding.bind(fragmentCommunityToolbar);

      id = R.id.fragment_community_toolbar_buttons;
      LinearLayoutCompat fragmentCommunityToolbarButtons = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityToolbarButtons == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Swapping two views of the same
      // type, such as the two ImageButtons, would still compile.
      return new FragmentCommunityBinding((ConstraintLayout) rootView,
          fragmentCommunityOptionsButton, fragmentCommunityProgress, fragmentCommunityRecycler,
          fragmentCommunitySettingsButton, fragmentCommunitySwipeRefresh,
          binding_fragmentCommunityToolbar, fragmentCommunityToolbarButtons);
    }
    // The int left in id at the break is mapped to its resource name so the message reads as an ID
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
