/*
 * Binds the fragment_news layout, whose root is a ConstraintLayout, to a ProgressBar, a
 * RecyclerView and a nested ToolbarBinding, all under fragment_news_ IDs. inflate creates the tree
 * from R.layout.fragment_news and delegates to bind. bind resolves the three children in
 * declaration order and constructs the binding only when all exist, otherwise it throws with the
 * first missing ID.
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
import com.melrazo.misc.R;

/**
 * View binding for the news listing layout.
 *
 * <p>Uses {@code fragment_news_} prefixed IDs.</p>
 */
public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fragmentNewsProgress;

  @NonNull
  public final RecyclerView fragmentNewsRecycler;

  /**
   * Built from the included toolbar's root view, so toolbar children are reached as fields of this
   * nested binding.
   */
  @NonNull
  public final ToolbarBinding fragmentNewsToolbar;

  private FragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar fragmentNewsProgress,
      @NonNull RecyclerView fragmentNewsRecycler,
      @NonNull ToolbarBinding fragmentNewsToolbar) {
    this.rootView = rootView;
    this.fragmentNewsProgress = fragmentNewsProgress;
    this.fragmentNewsRecycler = fragmentNewsRecycler;
    this.fragmentNewsToolbar = fragmentNewsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout's own root for bind's cast; attaching
    // happens by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Checked first, so if the progress bar and recycler are both missing the message names
      // fragment_news_progress.
      id = R.id.fragment_news_progress;
      ProgressBar fragmentNewsProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsProgress == null) {
        break missingId;
      }

      id = R.id.fragment_news_recycler;
      RecyclerView fragmentNewsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_news_toolbar;
      View fragmentNewsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsToolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarBinding.bind never gets null from here.
      ToolbarBinding binding_fragmentNewsToolbar = ToolbarBinding.bind(fragmentNewsToolbar);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentNewsBinding((ConstraintLayout) rootView, fragmentNewsProgress,
          fragmentNewsRecycler, binding_fragmentNewsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
