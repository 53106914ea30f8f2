/*
 * Gives typed access to the progress bar and list of the candidates layout. inflate builds
 * R.layout.fragment_candidates and passes its root to bind. bind looks up both views and throws if
 * either is absent, so a returned binding always has both.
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

import com.melrazo.employer.candidates.R;

public final class FragmentCandidatesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar fragmentCandidatesProgress;

  @NonNull
  public final RecyclerView fragmentCandidatesRecycler;

  /**
   * Called only from bind, once both views are found.
   */
  private FragmentCandidatesBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar fragmentCandidatesProgress,
      @NonNull RecyclerView fragmentCandidatesRecycler) {
    this.rootView = rootView;
    this.fragmentCandidatesProgress = fragmentCandidatesProgress;
    this.fragmentCandidatesRecycler = fragmentCandidatesRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since addView is called on it; the
   * inflater itself is never asked to attach.
   */
  @NonNull
  public static FragmentCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_candidates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidatesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Breaking out leaves id on the view that was not found, while success returns inside the
    // block. The progress bar is checked first, so if both views are missing the error names it.
    missingId: {
      id = R.id.fragment_candidates_progress;
      ProgressBar fragmentCandidatesProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCandidatesProgress == null) {
        break missingId;
      }

      id = R.id.fragment_candidates_recycler;
      RecyclerView fragmentCandidatesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCandidatesRecycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentCandidatesBinding((FrameLayout) rootView, fragmentCandidatesProgress,
          fragmentCandidatesRecycler);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
