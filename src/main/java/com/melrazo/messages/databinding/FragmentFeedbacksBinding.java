/*
 * Binds the feedbacks list layout: an EmptyView, a progress bar, a RecyclerView and a
 * SwipeRefreshLayout under a ConstraintLayout root, with no toolbar. Its ids use snake_case names,
 * which the fields mirror in camel case, such as fragment_feedbacks_empty as
 * fragmentFeedbacksEmpty. inflate turns R.layout.fragment_feedbacks into a view, and bind checks
 * all four ids before building the instance.
 */
package com.melrazo.messages.databinding;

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

import com.melrazo.core.presentation.view.EmptyView;
import com.melrazo.messages.R;

/**
 * Every field is non-null after construction, so callers can switch between the empty, progress
 * and list views without null checks.
 */
public final class FragmentFeedbacksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView fragmentFeedbacksEmpty;

  @NonNull
  public final ProgressBar fragmentFeedbacksProgress;

  @NonNull
  public final RecyclerView fragmentFeedbacksRecycler;

  @NonNull
  public final SwipeRefreshLayout fragmentFeedbacksSwipeRefresh;

  private FragmentFeedbacksBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView fragmentFeedbacksEmpty, @NonNull ProgressBar fragmentFeedbacksProgress,
      @NonNull RecyclerView fragmentFeedbacksRecycler,
      @NonNull SwipeRefreshLayout fragmentFeedbacksSwipeRefresh) {
    this.rootView = rootView;
    this.fragmentFeedbacksEmpty = fragmentFeedbacksEmpty;
    this.fragmentFeedbacksProgress = fragmentFeedbacksProgress;
    this.fragmentFeedbacksRecycler = fragmentFeedbacksRecycler;
    this.fragmentFeedbacksSwipeRefresh = fragmentFeedbacksSwipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbacksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because a true value would make the inflater
    // return parent rather than the layout's root.
    View root = inflater.inflate(R.layout.fragment_feedbacks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbacksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With no nested binding, a successful pass needs only the four lookups; the first null leaves
    // the block with id pointing at that view.
    missingId: {
      id = R.id.fragment_feedbacks_empty;
      EmptyView fragmentFeedbacksEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedbacksEmpty == null) {
        break missingId;
      }

      id = R.id.fragment_feedbacks_progress;
      ProgressBar fragmentFeedbacksProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedbacksProgress == null) {
        break missingId;
      }

      id = R.id.fragment_feedbacks_recycler;
      RecyclerView fragmentFeedbacksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedbacksRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_feedbacks_swipe_refresh;
      // The swipe-refresh layout is a child found by id here, not the root, so it and getRoot()
      // are distinct objects.
      SwipeRefreshLayout fragmentFeedbacksSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedbacksSwipeRefresh == null) {
        break missingId;
      }

      return new FragmentFeedbacksBinding((ConstraintLayout) rootView, fragmentFeedbacksEmpty,
          fragmentFeedbacksProgress, fragmentFeedbacksRecycler, fragmentFeedbacksSwipeRefresh);
    }
    // Only reached when a lookup returned null; the resource name, such as one ending in
    // :id/fragment_feedbacks_recycler, identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
