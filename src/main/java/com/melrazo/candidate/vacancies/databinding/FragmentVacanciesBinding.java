/*
 * Collects the views of the vacancies list screen into typed, non-null references over a
 * CoordinatorLayout root. inflate builds R.layout.fragment_vacancies and passes the root to bind.
 * bind finds the map button, progress bar, list and total text by id in that order and hands them
 * to the private constructor; a view absent from the layout stops binding with an exception naming
 * its id.
 */
package com.melrazo.candidate.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.vacancies.R;

public final class FragmentVacanciesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose CoordinatorLayout return type spares callers a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as LinearLayoutCompat, so the layout must use that class or a subclass for this id; it
   * is a container, not a Button.
   */
  @NonNull
  public final LinearLayoutCompat fragmentVacanciesMapButton;

  @NonNull
  public final ProgressBar fragmentVacanciesProgress;

  @NonNull
  public final RecyclerView fragmentVacanciesRecycler;

  @NonNull
  public final TextView fragmentVacanciesTotalText;

  private FragmentVacanciesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat fragmentVacanciesMapButton,
      @NonNull ProgressBar fragmentVacanciesProgress,
      @NonNull RecyclerView fragmentVacanciesRecycler,
      @NonNull TextView fragmentVacanciesTotalText) {
    this.rootView = rootView;
    this.fragmentVacanciesMapButton = fragmentVacanciesMapButton;
    this.fragmentVacanciesProgress = fragmentVacanciesProgress;
    this.fragmentVacanciesRecycler = fragmentVacanciesRecycler;
    this.fragmentVacanciesTotalText = fragmentVacanciesTotalText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacanciesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching; the caller adds
    // getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacanciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's top view even when a parent is given, so bind
    // never receives the parent instead.
    View root = inflater.inflate(R.layout.fragment_vacancies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacanciesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each failed lookup breaks out with id already set, which is why the assignment comes
      // before the search.
      id = R.id.fragment_vacancies_map_button;
      LinearLayoutCompat fragmentVacanciesMapButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacanciesMapButton == null) {
        break missingId;
      }

      id = R.id.fragment_vacancies_progress;
      ProgressBar fragmentVacanciesProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacanciesProgress == null) {
        break missingId;
      }

      id = R.id.fragment_vacancies_recycler;
      RecyclerView fragmentVacanciesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacanciesRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_vacancies_total_text;
      TextView fragmentVacanciesTotalText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacanciesTotalText == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout ties bind to layouts whose top element is that class; other
      // roots throw ClassCastException.
      return new FragmentVacanciesBinding((CoordinatorLayout) rootView,
          fragmentVacanciesMapButton, fragmentVacanciesProgress, fragmentVacanciesRecycler,
          fragmentVacanciesTotalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout missing one of the four required ids fails here,
    // not at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
