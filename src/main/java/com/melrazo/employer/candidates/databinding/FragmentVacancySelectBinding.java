/*
 * Binds the vacancy-select screen: a constraint root holding an attach button, an empty view, a
 * progress bar, a recycler, a swipe-refresh container and an included toolbar. inflate builds the
 * view tree and hands it to bind, which resolves each child in a fixed order and assembles a
 * binding whose fields never change. The toolbar is held as a nested ToolbarBinding rather than as
 * a plain view, so its own children are reached through that object. A missing child stops binding
 * with a NullPointerException naming its resource id.
 */
package com.melrazo.employer.candidates.databinding;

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

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.EmptyView;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.employer.candidates.R;

public final class FragmentVacancySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilledProgressButton fragmentVacancySelectAttachButton;

  @NonNull
  public final EmptyView fragmentVacancySelectEmpty;

  @NonNull
  public final ProgressBar fragmentVacancySelectProgress;

  @NonNull
  public final RecyclerView fragmentVacancySelectRecycler;

  @NonNull
  public final SwipeRefreshLayout fragmentVacancySelectSwipeRefresh;

  /**
   * A nested binding built in bind from the view found under the toolbar id, not the toolbar view
   * itself.
   */
  @NonNull
  public final ToolbarBinding fragmentVacancySelectToolbar;

  private FragmentVacancySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilledProgressButton fragmentVacancySelectAttachButton,
      @NonNull EmptyView fragmentVacancySelectEmpty,
      @NonNull ProgressBar fragmentVacancySelectProgress,
      @NonNull RecyclerView fragmentVacancySelectRecycler,
      @NonNull SwipeRefreshLayout fragmentVacancySelectSwipeRefresh,
      @NonNull ToolbarBinding fragmentVacancySelectToolbar) {
    this.rootView = rootView;
    this.fragmentVacancySelectAttachButton = fragmentVacancySelectAttachButton;
    this.fragmentVacancySelectEmpty = fragmentVacancySelectEmpty;
    this.fragmentVacancySelectProgress = fragmentVacancySelectProgress;
    this.fragmentVacancySelectRecycler = fragmentVacancySelectRecycler;
    this.fragmentVacancySelectSwipeRefresh = fragmentVacancySelectSwipeRefresh;
    this.fragmentVacancySelectToolbar = fragmentVacancySelectToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params come only from the
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root, which bind needs,
    // instead of the parent. A given parent only provides layout params until the addView below.
    View root = inflater.inflate(R.layout.fragment_vacancy_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancySelectBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    // Children are checked in the order below. For example, if both the progress bar and the
    // recycler are absent, the error names the progress id, because its lookup comes first.
    missingId: {
      id = R.id.fragment_vacancy_select_attach_button;
      FilledProgressButton fragmentVacancySelectAttachButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancySelectAttachButton == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_select_empty;
      EmptyView fragmentVacancySelectEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancySelectEmpty == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_select_progress;
      ProgressBar fragmentVacancySelectProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancySelectProgress == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_select_recycler;
      RecyclerView fragmentVacancySelectRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancySelectRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_select_swipe_refresh;
      SwipeRefreshLayout fragmentVacancySelectSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancySelectSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_select_toolbar;
      // Typed as plain View because only the included layout's root is needed here; its typed
      // children are resolved by ToolbarBinding.bind.
      View fragmentVacancySelectToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancySelectToolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to be non-null, so the outer binding is never
      // built without its nested toolbar binding.
      ToolbarBinding binding_fragmentVacancySelectToolbar = ToolbarBinding.bind(fragmentVacancySelectToolbar);

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // at this point.
      return new FragmentVacancySelectBinding((ConstraintLayout) rootView,
          fragmentVacancySelectAttachButton, fragmentVacancySelectEmpty, fragmentVacancySelectProgress,
          fragmentVacancySelectRecycler, fragmentVacancySelectSwipeRefresh,
          binding_fragmentVacancySelectToolbar);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
