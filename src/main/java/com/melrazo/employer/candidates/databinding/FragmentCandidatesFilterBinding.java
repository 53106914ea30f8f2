/*
 * Binds the filter screen layout: an action button, a list, a reset text and an included toolbar.
 * inflate builds R.layout.fragment_candidates_filter, attaches it only on request, and calls bind.
 * bind finds the four views in order, wraps the toolbar view in a ToolbarBinding, and builds the
 * instance only when nothing is missing.
 */
package com.melrazo.employer.candidates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.employer.candidates.R;

public final class FragmentCandidatesFilterBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so a layout with any other root type fails
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilledProgressButton fragmentCandidatesFilterButton;

  @NonNull
  public final RecyclerView fragmentCandidatesFilterRecycler;

  @NonNull
  public final TextView fragmentCandidatesFilterReset;

  /**
   * Holds the toolbar's own binding, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarBinding fragmentCandidatesFilterToolbar;

  private FragmentCandidatesFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilledProgressButton fragmentCandidatesFilterButton,
      @NonNull RecyclerView fragmentCandidatesFilterRecycler,
      @NonNull TextView fragmentCandidatesFilterReset,
      @NonNull ToolbarBinding fragmentCandidatesFilterToolbar) {
    this.rootView = rootView;
    this.fragmentCandidatesFilterButton = fragmentCandidatesFilterButton;
    this.fragmentCandidatesFilterRecycler = fragmentCandidatesFilterRecycler;
    this.fragmentCandidatesFilterReset = fragmentCandidatesFilterReset;
    this.fragmentCandidatesFilterToolbar = fragmentCandidatesFilterToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidatesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent; the inflater is always told not to
   * attach, so the root is never added twice.
   */
  @NonNull
  public static FragmentCandidatesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_candidates_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidatesFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run button, recycler, reset, toolbar, and the first miss leaves the block with id
    // naming that view.
    missingId: {
      id = R.id.fragment_candidates_filter_button;
      FilledProgressButton fragmentCandidatesFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCandidatesFilterButton == null) {
        break missingId;
      }

      id = R.id.fragment_candidates_filter_recycler;
      RecyclerView fragmentCandidatesFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCandidatesFilterRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_candidates_filter_reset;
      TextView fragmentCandidatesFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCandidatesFilterReset == null) {
        break missingId;
      }

      // Fetched as a plain View because only ToolbarBinding.bind turns it into the field's type;
      // it is checked for null before that call.
      id = R.id.fragment_candidates_filter_toolbar;
      View fragmentCandidatesFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCandidatesFilterToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_fragmentCandidatesFilterToolbar = ToolbarBinding.bind(fragmentCandidatesFilterToolbar);

      return new FragmentCandidatesFilterBinding((ConstraintLayout) rootView,
          fragmentCandidatesFilterButton, fragmentCandidatesFilterRecycler,
          fragmentCandidatesFilterReset, binding_fragmentCandidatesFilterToolbar);
    }
    // Example: with only the toolbar absent, the first three checks pass, id is
    // R.id.fragment_candidates_filter_toolbar when the block is left, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
