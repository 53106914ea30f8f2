/*
 * Binds the chats list layout, rooted at a FrameLayout. inflate builds R.layout.fragment_chats,
 * and bind gathers the EmptyView, the ProgressBar and the RecyclerView into one immutable holder.
 * bind throws a NullPointerException naming the first of the three ids it cannot find, so all
 * three must be present in the tree whether shown or hidden.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.EmptyView;
import com.melrazo.messages.R;

public final class FragmentChatsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView fragmentChatsEmpty;

  @NonNull
  public final ProgressBar fragmentChatsProgress;

  @NonNull
  public final RecyclerView fragmentChatsRecycler;

  private FragmentChatsBinding(@NonNull FrameLayout rootView, @NonNull EmptyView fragmentChatsEmpty,
      @NonNull ProgressBar fragmentChatsProgress, @NonNull RecyclerView fragmentChatsRecycler) {
    this.rootView = rootView;
    this.fragmentChatsEmpty = fragmentChatsEmpty;
    this.fragmentChatsProgress = fragmentChatsProgress;
    this.fragmentChatsRecycler = fragmentChatsRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params for the FrameLayout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_chats, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id for the error.
    int id;
    // If a break leaves this block, the return is skipped and id names the child that failed.
    missingId: {
      id = R.id.fragment_chats_empty;
      EmptyView fragmentChatsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatsEmpty == null) {
        break missingId;
      }

      // For example, if the empty view is found but fragment_chats_progress is missing, id holds
      // R.id.fragment_chats_progress. The recycler is then never checked, and the error names the
      // progress bar.
      id = R.id.fragment_chats_progress;
      ProgressBar fragmentChatsProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatsProgress == null) {
        break missingId;
      }

      id = R.id.fragment_chats_recycler;
      RecyclerView fragmentChatsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatsRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root throws a
      // ClassCastException here.
      return new FragmentChatsBinding((FrameLayout) rootView, fragmentChatsEmpty,
          fragmentChatsProgress, fragmentChatsRecycler);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
