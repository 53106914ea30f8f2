/*
 * Binds the fragment_community_invited_users layout. Its children are a close button, a progress
 * bar, a list, a search button, a text field, a send button of type FilledProgressButton, an
 * included toolbar and a frame for toolbar buttons. Either inflate overload creates the view tree
 * and hands its root to bind. bind resolves all eight children in field order and passes them to
 * the private constructor, so a returned instance always has every field set. The only state is
 * the final references captured at bind time, and getRoot returns the root that was inflated or
 * passed in.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.misc.R;

/**
 * Each public field matches one id checked in bind. Adding a view means adding a field, a
 * constructor parameter and a lookup step, and the call in bind must pass them in the same order.
 */
public final class FragmentCommunityInvitedUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton fragmentCommunityInvitedUsersCloseButton;

  @NonNull
  public final ProgressBar fragmentCommunityInvitedUsersProgress;

  @NonNull
  public final RecyclerView fragmentCommunityInvitedUsersRecycler;

  @NonNull
  public final ImageButton fragmentCommunityInvitedUsersSearchButton;

  @NonNull
  public final AppCompatEditText fragmentCommunityInvitedUsersSearchEdit;

  @NonNull
  public final FilledProgressButton fragmentCommunityInvitedUsersSendBtn;

  /**
   * Holds a nested binding rather than a raw view, so the toolbar's children are reached through
   * this object.
   */
  @NonNull
  public final ToolbarBinding fragmentCommunityInvitedUsersToolbar;

  @NonNull
  public final FrameLayout fragmentCommunityInvitedUsersToolbarButtons;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private FragmentCommunityInvitedUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton fragmentCommunityInvitedUsersCloseButton,
      @NonNull ProgressBar fragmentCommunityInvitedUsersProgress,
      @NonNull RecyclerView fragmentCommunityInvitedUsersRecycler,
      @NonNull ImageButton fragmentCommunityInvitedUsersSearchButton,
      @NonNull AppCompatEditText fragmentCommunityInvitedUsersSearchEdit,
      @NonNull FilledProgressButton fragmentCommunityInvitedUsersSendBtn,
      @NonNull ToolbarBinding fragmentCommunityInvitedUsersToolbar,
      @NonNull FrameLayout fragmentCommunityInvitedUsersToolbarButtons) {
    this.rootView = rootView;
    this.fragmentCommunityInvitedUsersCloseButton = fragmentCommunityInvitedUsersCloseButton;
    this.fragmentCommunityInvitedUsersProgress = fragmentCommunityInvitedUsersProgress;
    this.fragmentCommunityInvitedUsersRecycler = fragmentCommunityInvitedUsersRecycler;
    this.fragmentCommunityInvitedUsersSearchButton = fragmentCommunityInvitedUsersSearchButton;
    this.fragmentCommunityInvitedUsersSearchEdit = fragmentCommunityInvitedUsersSearchEdit;
    this.fragmentCommunityInvitedUsersSendBtn = fragmentCommunityInvitedUsersSendBtn;
    this.fragmentCommunityInvitedUsersToolbar = fragmentCommunityInvitedUsersToolbar;
    this.fragmentCommunityInvitedUsersToolbarButtons = fragmentCommunityInvitedUsersToolbarButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityInvitedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityInvitedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is left to the explicit addView below, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_community_invited_users, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityInvitedUsersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_community_invited_users_close_button;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      ImageButton fragmentCommunityInvitedUsersCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityInvitedUsersCloseButton == null) {
        break missingId;
      }

      id = R.id.fragment_community_invited_users_progress;
      ProgressBar fragmentCommunityInvitedUsersProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityInvitedUsersProgress == null) {
        break missingId;
      }

      id = R.id.fragment_community_invited_users_recycler;
      RecyclerView fragmentCommunityInvitedUsersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityInvitedUsersRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_community_invited_users_search_button;
      ImageButton fragmentCommunityInvitedUsersSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityInvitedUsersSearchButton == null) {
        break missingId;
      }

      id = R.id.fragment_community_invited_users_search_edit;
      AppCompatEditText fragmentCommunityInvitedUsersSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityInvitedUsersSearchEdit == null) {
        break missingId;
      }

      id = R.id.fragment_community_invited_users_send_btn;
      FilledProgressButton fragmentCommunityInvitedUsersSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityInvitedUsersSendBtn == null) {
        break missingId;
      }

      id = R.id.fragment_community_invited_users_toolbar;
      // Looked up as a plain View because it is the root of an included layout; the nested binding
      // is made only after the null check.
      View fragmentCommunityInvitedUsersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityInvitedUsersToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_fragmentCommunityInvitedUsersToolbar = ToolbarBinding.bind(fragmentCommunityInvitedUsersToolbar);

      // Checked after the toolbar binding is built. With the toolbar present but this frame
      // absent, the break leaves id set to fragment_community_invited_users_toolbar_buttons. Any
      // exception from ToolbarBinding.bind above would surface before this check runs.
      id = R.id.fragment_community_invited_users_toolbar_buttons;
      FrameLayout fragmentCommunityInvitedUsersToolbarButtons = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityInvitedUsersToolbarButtons == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is of another
      // type.
      return new FragmentCommunityInvitedUsersBinding((ConstraintLayout) rootView,
          fragmentCommunityInvitedUsersCloseButton, fragmentCommunityInvitedUsersProgress,
          fragmentCommunityInvitedUsersRecycler, fragmentCommunityInvitedUsersSearchButton,
          fragmentCommunityInvitedUsersSearchEdit, fragmentCommunityInvitedUsersSendBtn,
          binding_fragmentCommunityInvitedUsersToolbar,
          fragmentCommunityInvitedUsersToolbarButtons);
    }
    // getResourceName returns the full name in package:type/entry form, so the message carries the
    // id's entry name. It throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
