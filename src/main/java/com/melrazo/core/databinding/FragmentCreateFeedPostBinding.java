/*
 * Binds the fragment_create_feed_post layout to typed fields, two of which are nested bindings for
 * included layouts: an actions panel and a toolbar. inflate creates the tree and calls bind, which
 * finds seven children in a fixed order and binds each included layout as soon as its view is
 * found. It then calls the private constructor. Any absent view ends the search with an exception
 * naming that view's id, so a returned instance never has null fields.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.MarkdownEditText;

public final class FragmentCreateFeedPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout createPostInProgress;

  /**
   * A nested LayoutCreateFeedPostActionsPanelBinding, not a View; the panel's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutCreateFeedPostActionsPanelBinding fragmentCreateFeedPostActionsPanel;

  /**
   * bind requires the view with this id to be a MarkdownEditText; a view of another class fails
   * the assignment in bind with ClassCastException.
   */
  @NonNull
  public final MarkdownEditText fragmentCreateFeedPostEdit;

  @NonNull
  public final RecyclerView fragmentCreateFeedPostRecycler;

  @NonNull
  public final ImageButton fragmentCreateFeedPostSendButton;

  /**
   * Bound like any other view, so the layout must keep a Space with this id or bind throws.
   */
  @NonNull
  public final Space fragmentCreateFeedPostSpace;

  @NonNull
  public final ToolbarBinding fragmentCreateFeedPostToolbar;

  private FragmentCreateFeedPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout createPostInProgress,
      @NonNull LayoutCreateFeedPostActionsPanelBinding fragmentCreateFeedPostActionsPanel,
      @NonNull MarkdownEditText fragmentCreateFeedPostEdit,
      @NonNull RecyclerView fragmentCreateFeedPostRecycler,
      @NonNull ImageButton fragmentCreateFeedPostSendButton,
      @NonNull Space fragmentCreateFeedPostSpace,
      @NonNull ToolbarBinding fragmentCreateFeedPostToolbar) {
    this.rootView = rootView;
    this.createPostInProgress = createPostInProgress;
    this.fragmentCreateFeedPostActionsPanel = fragmentCreateFeedPostActionsPanel;
    this.fragmentCreateFeedPostEdit = fragmentCreateFeedPostEdit;
    this.fragmentCreateFeedPostRecycler = fragmentCreateFeedPostRecycler;
    this.fragmentCreateFeedPostSendButton = fragmentCreateFeedPostSendButton;
    this.fragmentCreateFeedPostSpace = fragmentCreateFeedPostSpace;
    this.fragmentCreateFeedPostToolbar = fragmentCreateFeedPostToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateFeedPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and its XML layout attributes are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateFeedPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is asked for; the addView below attaches, and it needs
    // parent to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_create_feed_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateFeedPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the first id whose view was not
    // found, and later views are not searched.
    missingId: {
      id = R.id.create_post_in_progress;
      FrameLayout createPostInProgress = ViewBindings.findChildViewById(rootView, id);
      if (createPostInProgress == null) {
        break missingId;
      }

      id = R.id.fragment_create_feed_post_actions_panel;
      View fragmentCreateFeedPostActionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateFeedPostActionsPanel == null) {
        break missingId;
      }
      // The panel is bound right after its view is found and before the edit text is searched, so
      // an exception from this nested bind surfaces ahead of any later missing-id error.
      LayoutCreateFeedPostActionsPanelBinding binding_fragmentCreateFeedPostActionsPanel = LayoutCreateFeedPostActionsPanelBinding.bind(fragmentCreateFeedPostActionsPanel);

      id = R.id.fragment_create_feed_post_edit;
      MarkdownEditText fragmentCreateFeedPostEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateFeedPostEdit == null) {
        break missingId;
      }

      id = R.id.fragment_create_feed_post_recycler;
      RecyclerView fragmentCreateFeedPostRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateFeedPostRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_create_feed_post_send_button;
      ImageButton fragmentCreateFeedPostSendButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateFeedPostSendButton == null) {
        break missingId;
      }

      id = R.id.fragment_create_feed_post_space;
      Space fragmentCreateFeedPostSpace = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateFeedPostSpace == null) {
        break missingId;
      }

      id = R.id.fragment_create_feed_post_toolbar;
      View fragmentCreateFeedPostToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateFeedPostToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_fragmentCreateFeedPostToolbar = ToolbarBinding.bind(fragmentCreateFeedPostToolbar);

      // The root must be a ConstraintLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new FragmentCreateFeedPostBinding((ConstraintLayout) rootView, createPostInProgress,
          binding_fragmentCreateFeedPostActionsPanel, fragmentCreateFeedPostEdit,
          fragmentCreateFeedPostRecycler, fragmentCreateFeedPostSendButton,
          fragmentCreateFeedPostSpace, binding_fragmentCreateFeedPostToolbar);
    }
    // For example, a missing send button gives Missing required view with ID:
    // package:id/fragment_create_feed_post_send_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
