/*
 * Binds the feed-content layout to typed references so callers avoid repeated id lookups. Either
 * inflate overload creates the layout and then calls bind, or bind can be called directly on a
 * layout that is already inflated. bind resolves each required child in a fixed order and throws
 * on the first one it cannot find, so every constructed instance holds four non-null views. The
 * included make-post header is stored as its own nested binding rather than as a raw view.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class FragmentFeedContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding built over the included header view, not the header view itself.
   */
  @NonNull
  public final ItemFeedMakePostHeaderBinding fragmentFeedContentMakePostContainer;

  @NonNull
  public final ProgressBar fragmentFeedContentProgress;

  @NonNull
  public final RecyclerView fragmentFeedContentRecycler;

  @NonNull
  public final SwipeRefreshLayout fragmentFeedContentSwipeRefresh;

  private FragmentFeedContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemFeedMakePostHeaderBinding fragmentFeedContentMakePostContainer,
      @NonNull ProgressBar fragmentFeedContentProgress,
      @NonNull RecyclerView fragmentFeedContentRecycler,
      @NonNull SwipeRefreshLayout fragmentFeedContentSwipeRefresh) {
    this.rootView = rootView;
    this.fragmentFeedContentMakePostContainer = fragmentFeedContentMakePostContainer;
    this.fragmentFeedContentProgress = fragmentFeedContentProgress;
    this.fragmentFeedContentRecycler = fragmentFeedContentRecycler;
    this.fragmentFeedContentSwipeRefresh = fragmentFeedContentSwipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root and not the
    // parent; parent only supplies layout params. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_feed_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated code.
    int id;
    // A failed lookup breaks out with id still set to the id just searched. For example, if the
    // recycler is absent, the header and progress lookups succeed, id is left as
    // R.id.fragment_feed_content_recycler, and the message below names that resource.
    missingId: {
      id = R.id.fragment_feed_content_make_post_container;
      View fragmentFeedContentMakePostContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedContentMakePostContainer == null) {
        break missingId;
      }
      // The included view is wrapped before the remaining lookups run, so a failure inside the
      // nested bind surfaces ahead of any later missing id.
      ItemFeedMakePostHeaderBinding binding_fragmentFeedContentMakePostContainer = ItemFeedMakePostHeaderBinding.bind(fragmentFeedContentMakePostContainer);

      id = R.id.fragment_feed_content_progress;
      ProgressBar fragmentFeedContentProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedContentProgress == null) {
        break missingId;
      }

      id = R.id.fragment_feed_content_recycler;
      RecyclerView fragmentFeedContentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedContentRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_feed_content_swipe_refresh;
      SwipeRefreshLayout fragmentFeedContentSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedContentSwipeRefresh == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and is reached only after all
      // four children were found.
      return new FragmentFeedContentBinding((ConstraintLayout) rootView,
          binding_fragmentFeedContentMakePostContainer, fragmentFeedContentProgress,
          fragmentFeedContentRecycler, fragmentFeedContentSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
