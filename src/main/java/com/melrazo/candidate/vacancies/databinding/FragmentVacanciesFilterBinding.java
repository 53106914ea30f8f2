/*
 * Collects the views of the vacancies filter screen into typed, non-null references over a
 * ConstraintLayout root. Callers either inflate R.layout.fragment_vacancies_filter or bind an
 * existing tree. bind finds the apply button, list, reset text and toolbar by id, wraps the
 * toolbar view in a ToolbarBinding, and builds the object only when all four are present.
 */
package com.melrazo.candidate.vacancies.databinding;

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

import com.melrazo.candidate.vacancies.R;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;

public final class FragmentVacanciesFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilledProgressButton fragmentVacanciesFilterButton;

  @NonNull
  public final RecyclerView fragmentVacanciesFilterRecycler;

  @NonNull
  public final TextView fragmentVacanciesFilterResetButton;

  /**
   * Callers reach toolbar children through this nested binding rather than through the toolbar
   * view.
   */
  @NonNull
  public final ToolbarBinding fragmentVacanciesFilterToolbar;

  private FragmentVacanciesFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilledProgressButton fragmentVacanciesFilterButton,
      @NonNull RecyclerView fragmentVacanciesFilterRecycler,
      @NonNull TextView fragmentVacanciesFilterResetButton,
      @NonNull ToolbarBinding fragmentVacanciesFilterToolbar) {
    this.rootView = rootView;
    this.fragmentVacanciesFilterButton = fragmentVacanciesFilterButton;
    this.fragmentVacanciesFilterRecycler = fragmentVacanciesFilterRecycler;
    this.fragmentVacanciesFilterResetButton = fragmentVacanciesFilterResetButton;
    this.fragmentVacanciesFilterToolbar = fragmentVacanciesFilterToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacanciesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacanciesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape layout params while the
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_vacancies_filter, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacanciesFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for reporting: with both the button and the toolbar missing, the button's id
      // is the one named.
      id = R.id.fragment_vacancies_filter_button;
      FilledProgressButton fragmentVacanciesFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacanciesFilterButton == null) {
        break missingId;
      }

      id = R.id.fragment_vacancies_filter_recycler;
      RecyclerView fragmentVacanciesFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacanciesFilterRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_vacancies_filter_reset_button;
      // Declared as TextView, so the reset control may be any TextView subclass in the layout.
      TextView fragmentVacanciesFilterResetButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacanciesFilterResetButton == null) {
        break missingId;
      }

      id = R.id.fragment_vacancies_filter_toolbar;
      View fragmentVacanciesFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacanciesFilterToolbar == null) {
        break missingId;
      }
      // Built only once the toolbar view is known to be non-null, and before the constructor, so
      // the field is never null.
      ToolbarBinding binding_fragmentVacanciesFilterToolbar = ToolbarBinding.bind(fragmentVacanciesFilterToolbar);

      return new FragmentVacanciesFilterBinding((ConstraintLayout) rootView,
          fragmentVacanciesFilterButton, fragmentVacanciesFilterRecycler,
          fragmentVacanciesFilterResetButton, binding_fragmentVacanciesFilterToolbar);
    }
    // id names the lookup that broke out, e.g. the toolbar id when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
