/*
 * Binds the fragment_vacancies_for_employer layout: a ConstraintLayout root with empty-state,
 * progress, list, pull-to-refresh and divider views, and no toolbar. Both inflate overloads lead
 * to bind, which fetches each view by id in a fixed order. bind builds the object only when all
 * five views are present, and otherwise throws with the first missing id.
 */
package com.melrazo.employer.vacancies.databinding;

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
import com.melrazo.employer.vacancies.R;

public final class FragmentVacanciesForEmployerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Exposed separately from recycler; bind finds each by id anywhere below the root, so how they
   * nest in the layout does not affect the lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View topDivider;

  private FragmentVacanciesForEmployerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView empty, @NonNull ProgressBar progress, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull View topDivider) {
    this.rootView = rootView;
    this.empty = empty;
    this.progress = progress;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacanciesForEmployerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacanciesForEmployerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to the addView step; with attachToParent true the root
    // is added to parent after inflation.
    View root = inflater.inflate(R.layout.fragment_vacancies_for_employer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacanciesForEmployerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // No nested binding is built here, so each lookup result goes straight to the constructor.
    missingId: {
      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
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

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The cast makes bind valid only for a view tree whose root is a ConstraintLayout.
      return new FragmentVacanciesForEmployerBinding((ConstraintLayout) rootView, empty, progress,
          recycler, swipeRefresh, topDivider);
    }
    // Example: a layout lacking both swipeRefresh and topDivider fails at swipeRefresh, the
    // earlier check, with '<package>:id/swipeRefresh' in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
