/*
 * Binds the layout for the screen that switches between vacancies and favorites. It holds two
 * `MaterialButton` toggles, a search row with a text entry and a filter icon, and a
 * `FragmentContainerView` for the shown content. `inflate` builds the tree from
 * `R.layout.fragment_vacancies_and_favorite` and passes it to `bind`. `bind` resolves the six
 * views in order and builds an immutable holder. The root is a `LinearLayoutCompat` available
 * through `getRoot`.
 */
package com.melrazo.candidate.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melrazo.candidate.vacancies.R;

public final class FragmentVacanciesAndFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonFavorite;

  @NonNull
  public final ImageView buttonFilter;

  @NonNull
  public final TextView buttonSearch;

  @NonNull
  public final MaterialButton buttonVacancies;

  /**
   * Only its presence is checked in `bind`. Whatever is placed inside it is managed outside this
   * class.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayoutCompat layoutSearch;

  /**
   * Private so that every instance has passed the lookups in `bind`.
   */
  private FragmentVacanciesAndFavoriteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonFavorite, @NonNull ImageView buttonFilter,
      @NonNull TextView buttonSearch, @NonNull MaterialButton buttonVacancies,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull LinearLayoutCompat layoutSearch) {
    this.rootView = rootView;
    this.buttonFavorite = buttonFavorite;
    this.buttonFilter = buttonFilter;
    this.buttonSearch = buttonSearch;
    this.buttonVacancies = buttonVacancies;
    this.fragmentContainer = fragmentContainer;
    this.layoutSearch = layoutSearch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacanciesAndFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacanciesAndFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that `inflate` returns this layout's root; the optional attach is done by
    // the `addView` call below.
    View root = inflater.inflate(R.layout.fragment_vacancies_and_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacanciesAndFavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out with `id` set to that view's ID, leading to the
    // throw after the block.
    missingId: {
      // The ID is assigned before the search so that the error path can report which view was
      // absent.
      id = R.id.buttonFavorite;
      MaterialButton buttonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }

      id = R.id.buttonFilter;
      ImageView buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      TextView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.buttonVacancies;
      MaterialButton buttonVacancies = ViewBindings.findChildViewById(rootView, id);
      if (buttonVacancies == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayoutCompat layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast requires the layout's root to be a
      // `LinearLayoutCompat`.
      return new FragmentVacanciesAndFavoriteBinding((LinearLayoutCompat) rootView, buttonFavorite,
          buttonFilter, buttonSearch, buttonVacancies, fragmentContainer, layoutSearch);
    }
    // Gives a readable resource name for the missing ID. Only the first absent view in lookup
    // order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
