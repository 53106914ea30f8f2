/*
 * Binds the resume list screen: a FrameLayout root with a SwipeRefreshLayout, a RecyclerView, a
 * ProgressBar, an empty-state layout and a create-resume button. inflate creates the tree and
 * passes it to bind, which resolves all five children by ID in a fixed order. Each child is
 * required, so a layout lacking any of them throws instead of producing a partly filled binding.
 * Which of these views is shown at a given moment is left to callers, which use the public fields.
 */
package com.melrazo.candidate.cvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.cvs.R;
import com.melrazo.core.presentation.view.FilledProgressButton;

public final class FragmentResumeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FilledProgressButton buttonCreateResume;

  @NonNull
  public final LinearLayoutCompat layoutEmpty;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentResumeListBinding(@NonNull FrameLayout rootView,
      @NonNull FilledProgressButton buttonCreateResume,
      @NonNull LinearLayoutCompat layoutEmpty, @NonNull ProgressBar progress,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.buttonCreateResume = buttonCreateResume;
    this.layoutEmpty = layoutEmpty;
    this.progress = progress;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResumeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and its layout_ attributes are not
    // applied against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attachToRoot is false;
    // attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_resume_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeListBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches below the root rather than matching the root itself, so nesting
    // among these children does not affect the lookup. The order is buttonCreateResume,
    // layoutEmpty, progress, recycler, swipeRefresh, and the first one missing is the one
    // reported.
    missingId: {
      id = R.id.buttonCreateResume;
      FilledProgressButton buttonCreateResume = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateResume == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayoutCompat layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentResumeListBinding((FrameLayout) rootView, buttonCreateResume, layoutEmpty,
          progress, recycler, swipeRefresh);
    }
    // id still holds the ID of the failed lookup, and getResourceName gives its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
