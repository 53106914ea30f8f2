/*
 * Collects the views of the auto-search filter screen into one object of typed, non-null
 * references. inflate builds the tree from R.layout.fragment_vacancies_auto_search_filter and
 * hands its root to bind. bind finds a progress button, a list, a reset text view and a toolbar by
 * id and passes them to the private constructor. The toolbar is wrapped in its own ToolbarBinding,
 * so its inner views are reached through that object. A missing view fails at once in bind instead
 * of turning up later as a null.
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

public final class FragmentVacanciesAutoSearchFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilledProgressButton fragmentVacanciesAutoSearchFilterButton;

  @NonNull
  public final RecyclerView fragmentVacanciesAutoSearchFilterRecycler;

  @NonNull
  public final TextView fragmentVacanciesAutoSearchFilterResetButton;

  /**
   * A nested binding built from the view found under the toolbar id, not that view itself.
   */
  @NonNull
  public final ToolbarBinding fragmentVacanciesAutoSearchFilterToolbar;

  private FragmentVacanciesAutoSearchFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilledProgressButton fragmentVacanciesAutoSearchFilterButton,
      @NonNull RecyclerView fragmentVacanciesAutoSearchFilterRecycler,
      @NonNull TextView fragmentVacanciesAutoSearchFilterResetButton,
      @NonNull ToolbarBinding fragmentVacanciesAutoSearchFilterToolbar) {
    this.rootView = rootView;
    this.fragmentVacanciesAutoSearchFilterButton = fragmentVacanciesAutoSearchFilterButton;
    this.fragmentVacanciesAutoSearchFilterRecycler = fragmentVacanciesAutoSearchFilterRecycler;
    this.fragmentVacanciesAutoSearchFilterResetButton = fragmentVacanciesAutoSearchFilterResetButton;
    this.fragmentVacanciesAutoSearchFilterToolbar = fragmentVacanciesAutoSearchFilterToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacanciesAutoSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacanciesAutoSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and bind receives
    // the layout's own root; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_vacancies_auto_search_filter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacanciesAutoSearchFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first missing view, so only one id is reported; if the recycler is
      // missing, id stays at the recycler's id and the button already found is discarded.
      id = R.id.fragment_vacancies_auto_search_filter_button;
      FilledProgressButton fragmentVacanciesAutoSearchFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacanciesAutoSearchFilterButton == null) {
        break missingId;
      }

      id = R.id.fragment_vacancies_auto_search_filter_recycler;
      RecyclerView fragmentVacanciesAutoSearchFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacanciesAutoSearchFilterRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_vacancies_auto_search_filter_reset_button;
      TextView fragmentVacanciesAutoSearchFilterResetButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacanciesAutoSearchFilterResetButton == null) {
        break missingId;
      }

      id = R.id.fragment_vacancies_auto_search_filter_toolbar;
      View fragmentVacanciesAutoSearchFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacanciesAutoSearchFilterToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_fragmentVacanciesAutoSearchFilterToolbar = ToolbarBinding.bind(fragmentVacanciesAutoSearchFilterToolbar);

      // The cast requires the layout's top element to be a ConstraintLayout; any other root fails
      // here with ClassCastException.
      return new FragmentVacanciesAutoSearchFilterBinding((ConstraintLayout) rootView,
          fragmentVacanciesAutoSearchFilterButton, fragmentVacanciesAutoSearchFilterRecycler,
          fragmentVacanciesAutoSearchFilterResetButton,
          binding_fragmentVacanciesAutoSearchFilterToolbar);
    }
    // Reached only by a break, so id still holds the lookup that failed; its resource name, of the
    // form package:id/entry, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
