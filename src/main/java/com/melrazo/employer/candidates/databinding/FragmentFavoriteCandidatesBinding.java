/*
 * Holds typed references to the views of the favourite-candidates screen: a frame root with an
 * empty-state view, a progress bar and a recycler. Both inflate overloads end in bind. bind looks
 * up the three children by id and returns a binding with every field set, or throws a
 * NullPointerException naming the first id it could not find. Once built, a binding's references
 * never change.
 */
package com.melrazo.employer.candidates.databinding;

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
import com.melrazo.employer.candidates.R;

public final class FragmentFavoriteCandidatesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView fragmentFavoriteCandidatesEmpty;

  @NonNull
  public final ProgressBar fragmentFavoriteCandidatesProgress;

  @NonNull
  public final RecyclerView fragmentFavoriteCandidatesRecycler;

  private FragmentFavoriteCandidatesBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyView fragmentFavoriteCandidatesEmpty,
      @NonNull ProgressBar fragmentFavoriteCandidatesProgress,
      @NonNull RecyclerView fragmentFavoriteCandidatesRecycler) {
    this.rootView = rootView;
    this.fragmentFavoriteCandidatesEmpty = fragmentFavoriteCandidatesEmpty;
    this.fragmentFavoriteCandidatesProgress = fragmentFavoriteCandidatesProgress;
    this.fragmentFavoriteCandidatesRecycler = fragmentFavoriteCandidatesRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. A given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_favorite_candidates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteCandidatesBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.fragment_favorite_candidates_empty;
      EmptyView fragmentFavoriteCandidatesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFavoriteCandidatesEmpty == null) {
        break missingId;
      }

      id = R.id.fragment_favorite_candidates_progress;
      ProgressBar fragmentFavoriteCandidatesProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFavoriteCandidatesProgress == null) {
        break missingId;
      }

      id = R.id.fragment_favorite_candidates_recycler;
      RecyclerView fragmentFavoriteCandidatesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFavoriteCandidatesRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException, and only after all three children were found.
      return new FragmentFavoriteCandidatesBinding((FrameLayout) rootView,
          fragmentFavoriteCandidatesEmpty, fragmentFavoriteCandidatesProgress,
          fragmentFavoriteCandidatesRecycler);
    }
    // Reached only through a break, so id holds the value assigned just before the failed lookup,
    // which is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
