/*
 * Binds the favorite vacancies screen layout to typed references. `inflate` builds the tree from
 * `R.layout.fragment_favorite_vacancies` and hands the root to `bind`. `bind` checks six required
 * views in order: three `TextView` tabs, an `EmptyView`, a progress bar and a `RecyclerView`. It
 * returns a holder whose final fields give callers direct access to them, and `getRoot` returns
 * the `ConstraintLayout` root. No instance exists unless every view was found.
 */
package com.melrazo.candidate.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.vacancies.R;
import com.melrazo.core.presentation.view.EmptyView;

public final class FragmentFavoriteVacanciesBinding implements ViewBinding {
  /**
   * Root of the layout. `bind` casts to `ConstraintLayout`, so the layout's top element must have
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentFavoriteVacanciesCompaniesTab;

  @NonNull
  public final EmptyView fragmentFavoriteVacanciesEmpty;

  @NonNull
  public final ProgressBar fragmentFavoriteVacanciesProgress;

  @NonNull
  public final RecyclerView fragmentFavoriteVacanciesRecycler;

  @NonNull
  public final TextView fragmentFavoriteVacanciesSearchesTab;

  @NonNull
  public final TextView fragmentFavoriteVacanciesVacanciesTab;

  /**
   * Private so that construction always goes through `bind`'s presence checks.
   */
  private FragmentFavoriteVacanciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentFavoriteVacanciesCompaniesTab,
      @NonNull EmptyView fragmentFavoriteVacanciesEmpty,
      @NonNull ProgressBar fragmentFavoriteVacanciesProgress,
      @NonNull RecyclerView fragmentFavoriteVacanciesRecycler,
      @NonNull TextView fragmentFavoriteVacanciesSearchesTab,
      @NonNull TextView fragmentFavoriteVacanciesVacanciesTab) {
    this.rootView = rootView;
    this.fragmentFavoriteVacanciesCompaniesTab = fragmentFavoriteVacanciesCompaniesTab;
    this.fragmentFavoriteVacanciesEmpty = fragmentFavoriteVacanciesEmpty;
    this.fragmentFavoriteVacanciesProgress = fragmentFavoriteVacanciesProgress;
    this.fragmentFavoriteVacanciesRecycler = fragmentFavoriteVacanciesRecycler;
    this.fragmentFavoriteVacanciesSearchesTab = fragmentFavoriteVacanciesSearchesTab;
    this.fragmentFavoriteVacanciesVacanciesTab = fragmentFavoriteVacanciesVacanciesTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteVacanciesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root keeps no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteVacanciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` stays false so that `inflate` yields this layout's root. Attaching, if
    // requested, happens as a separate `addView` on the given parent.
    View root = inflater.inflate(R.layout.fragment_favorite_vacancies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteVacanciesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every missing view a single exit to the throw below. `id` always
    // holds the last ID tried, which is the one that failed.
    missingId: {
      // The ID is set before the lookup so a break here reports the companies tab. The same
      // pattern repeats for each view below.
      id = R.id.fragment_favorite_vacancies_companies_tab;
      TextView fragmentFavoriteVacanciesCompaniesTab = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFavoriteVacanciesCompaniesTab == null) {
        break missingId;
      }

      id = R.id.fragment_favorite_vacancies_empty;
      EmptyView fragmentFavoriteVacanciesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFavoriteVacanciesEmpty == null) {
        break missingId;
      }

      id = R.id.fragment_favorite_vacancies_progress;
      ProgressBar fragmentFavoriteVacanciesProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFavoriteVacanciesProgress == null) {
        break missingId;
      }

      id = R.id.fragment_favorite_vacancies_recycler;
      RecyclerView fragmentFavoriteVacanciesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFavoriteVacanciesRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_favorite_vacancies_searches_tab;
      TextView fragmentFavoriteVacanciesSearchesTab = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFavoriteVacanciesSearchesTab == null) {
        break missingId;
      }

      id = R.id.fragment_favorite_vacancies_vacancies_tab;
      TextView fragmentFavoriteVacanciesVacanciesTab = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFavoriteVacanciesVacanciesTab == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. The cast requires a `ConstraintLayout`
      // root.
      return new FragmentFavoriteVacanciesBinding((ConstraintLayout) rootView,
          fragmentFavoriteVacanciesCompaniesTab, fragmentFavoriteVacanciesEmpty,
          fragmentFavoriteVacanciesProgress, fragmentFavoriteVacanciesRecycler,
          fragmentFavoriteVacanciesSearchesTab, fragmentFavoriteVacanciesVacanciesTab);
    }
    // Resolves the failing numeric ID to its resource name for the message. Only the first missing
    // view in the order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
