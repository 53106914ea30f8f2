/*
 * Binds fragment_community_join_requests, which holds an accept button of type
 * FilledProgressButton, a progress bar, a list and an included toolbar. inflate creates the tree
 * and calls bind. bind checks the four ids in order and either returns a fully populated instance
 * or throws NullPointerException naming the first missing id. Nothing is cached between calls, so
 * each bind or inflate yields a new holder.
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

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.misc.R;

/**
 * rootView stays private and is exposed through getRoot as ViewBinding requires, while the
 * children are public final fields.
 */
public final class FragmentCommunityJoinRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilledProgressButton fragmentCommunityJoinRequestsAcceptBtn;

  @NonNull
  public final ProgressBar fragmentCommunityJoinRequestsProgress;

  @NonNull
  public final RecyclerView fragmentCommunityJoinRequestsRecycler;

  @NonNull
  public final ToolbarBinding fragmentCommunityJoinRequestsToolbar;

  /**
   * Only bind calls this, so none of the five arguments is null here.
   */
  private FragmentCommunityJoinRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilledProgressButton fragmentCommunityJoinRequestsAcceptBtn,
      @NonNull ProgressBar fragmentCommunityJoinRequestsProgress,
      @NonNull RecyclerView fragmentCommunityJoinRequestsRecycler,
      @NonNull ToolbarBinding fragmentCommunityJoinRequestsToolbar) {
    this.rootView = rootView;
    this.fragmentCommunityJoinRequestsAcceptBtn = fragmentCommunityJoinRequestsAcceptBtn;
    this.fragmentCommunityJoinRequestsProgress = fragmentCommunityJoinRequestsProgress;
    this.fragmentCommunityJoinRequestsRecycler = fragmentCommunityJoinRequestsRecycler;
    this.fragmentCommunityJoinRequestsToolbar = fragmentCommunityJoinRequestsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityJoinRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityJoinRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_community_join_requests, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityJoinRequestsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_community_join_requests_accept_btn;
      // If the accept button is absent, the block is left at once with id holding its id, and no
      // later lookup runs.
      FilledProgressButton fragmentCommunityJoinRequestsAcceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityJoinRequestsAcceptBtn == null) {
        break missingId;
      }

      id = R.id.fragment_community_join_requests_progress;
      ProgressBar fragmentCommunityJoinRequestsProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityJoinRequestsProgress == null) {
        break missingId;
      }

      id = R.id.fragment_community_join_requests_recycler;
      RecyclerView fragmentCommunityJoinRequestsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityJoinRequestsRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_community_join_requests_toolbar;
      View fragmentCommunityJoinRequestsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityJoinRequestsToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its own null check, so a missing toolbar is reported by
      // its id rather than failing inside the nested bind.
      ToolbarBinding binding_fragmentCommunityJoinRequestsToolbar = ToolbarBinding.bind(fragmentCommunityJoinRequestsToolbar);

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentCommunityJoinRequestsBinding((ConstraintLayout) rootView,
          fragmentCommunityJoinRequestsAcceptBtn, fragmentCommunityJoinRequestsProgress,
          fragmentCommunityJoinRequestsRecycler, binding_fragmentCommunityJoinRequestsToolbar);
    }
    // Turns the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
