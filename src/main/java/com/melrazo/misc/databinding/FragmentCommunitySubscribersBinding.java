/*
 * Gives the community subscribers screen typed access to its progress bar, list, search field and
 * toolbar, so callers never look these views up by ID themselves. Both inflate overloads end in
 * bind, and bind can also take a root that is already inflated. bind finds every required child
 * once and throws if any is absent, so a returned instance always holds all five references. The
 * instance only keeps these references and never reassigns them.
 */
package com.melrazo.misc.databinding;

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

import com.google.android.material.textfield.TextInputEditText;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.misc.R;

public final class FragmentCommunitySubscribersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fragmentCommunitySubscribersProgress;

  @NonNull
  public final RecyclerView fragmentCommunitySubscribersRecycler;

  @NonNull
  public final TextInputEditText fragmentCommunitySubscribersSearchEdit;

  /**
   * Holds a nested binding for the included toolbar layout rather than its bare view, so callers
   * reach the toolbar's own children through it.
   */
  @NonNull
  public final ToolbarBinding fragmentCommunitySubscribersToolbar;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private FragmentCommunitySubscribersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar fragmentCommunitySubscribersProgress,
      @NonNull RecyclerView fragmentCommunitySubscribersRecycler,
      @NonNull TextInputEditText fragmentCommunitySubscribersSearchEdit,
      @NonNull ToolbarBinding fragmentCommunitySubscribersToolbar) {
    this.rootView = rootView;
    this.fragmentCommunitySubscribersProgress = fragmentCommunitySubscribersProgress;
    this.fragmentCommunitySubscribersRecycler = fragmentCommunitySubscribersRecycler;
    this.fragmentCommunitySubscribersSearchEdit = fragmentCommunitySubscribersSearchEdit;
    this.fragmentCommunitySubscribersToolbar = fragmentCommunitySubscribersToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunitySubscribersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunitySubscribersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so this method can add the root
    // itself and still return it. Passing parent still lets the inflater build matching layout
    // params. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_community_subscribers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunitySubscribersBinding bind(@NonNull View rootView) {
    // Always holds the ID of the latest lookup, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup leaves this labeled block on the first missing view, and reaching the return
    // means all four were found. For example, if the progress bar and recycler are found but the
    // search field is not, id is fragment_community_subscribers_search_edit when control reaches
    // the throw.
    missingId: {
      id = R.id.fragment_community_subscribers_progress;
      ProgressBar fragmentCommunitySubscribersProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunitySubscribersProgress == null) {
        break missingId;
      }

      id = R.id.fragment_community_subscribers_recycler;
      RecyclerView fragmentCommunitySubscribersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunitySubscribersRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_community_subscribers_search_edit;
      TextInputEditText fragmentCommunitySubscribersSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunitySubscribersSearchEdit == null) {
        break missingId;
      }

      id = R.id.fragment_community_subscribers_toolbar;
      View fragmentCommunitySubscribersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunitySubscribersToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_fragmentCommunitySubscribersToolbar = ToolbarBinding.bind(fragmentCommunitySubscribersToolbar);

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCommunitySubscribersBinding((ConstraintLayout) rootView,
          fragmentCommunitySubscribersProgress, fragmentCommunitySubscribersRecycler,
          fragmentCommunitySubscribersSearchEdit, binding_fragmentCommunitySubscribersToolbar);
    }
    // Only reached through a break; it turns the numeric ID into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
