/*
 * Collects the views of the vacancies map screen into typed, non-null references over a
 * ConstraintLayout root. These are a MapKit MapView, a circle overlay, search fields, apply,
 * filter and location buttons, a separator and a toolbar. inflate builds
 * R.layout.fragment_vacancies_map and passes the root to bind, which looks up nine ids one after
 * another and stops at the first missing one with an exception naming it. The toolbar is wrapped
 * in a ToolbarBinding in the middle of the sequence, before the last two lookups run. Only a fully
 * populated set reaches the private constructor.
 */
package com.melrazo.candidate.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.vacancies.R;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.HintedTextView;
import com.melrazo.core.presentation.view.MapProgressButton;
import com.melrazo.core.presentation.view.MapSearchEditText;
import com.melrazo.core.presentation.view.MapsCircleView;
import com.yandex.mapkit.mapview.MapView;

public final class FragmentVacanciesMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapProgressButton fragmentVacanciesMapApplyButton;

  /**
   * Typed as MapsCircleView, so the layout must declare that class or a subclass for this id.
   */
  @NonNull
  public final MapsCircleView fragmentVacanciesMapCircleOverlay;

  @NonNull
  public final ImageView fragmentVacanciesMapFilterButton;

  @NonNull
  public final HintedTextView fragmentVacanciesMapSearchAddress;

  @NonNull
  public final MapSearchEditText fragmentVacanciesMapSearchVacancy;

  /**
   * A plain View with no subclass requirement; any view type under this id binds.
   */
  @NonNull
  public final View fragmentVacanciesMapSearchVacancySeparator;

  /**
   * Nested binding for the toolbar, so its inner views are reached without further lookups.
   */
  @NonNull
  public final ToolbarBinding fragmentVacanciesMapToolbar;

  @NonNull
  public final AppCompatImageView fragmentVacanciesMapUserGeoButton;

  /**
   * The map widget itself; bind only finds it and calls nothing on it.
   */
  @NonNull
  public final MapView fragmentVacanciesMapView;

  private FragmentVacanciesMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapProgressButton fragmentVacanciesMapApplyButton,
      @NonNull MapsCircleView fragmentVacanciesMapCircleOverlay,
      @NonNull ImageView fragmentVacanciesMapFilterButton,
      @NonNull HintedTextView fragmentVacanciesMapSearchAddress,
      @NonNull MapSearchEditText fragmentVacanciesMapSearchVacancy,
      @NonNull View fragmentVacanciesMapSearchVacancySeparator,
      @NonNull ToolbarBinding fragmentVacanciesMapToolbar,
      @NonNull AppCompatImageView fragmentVacanciesMapUserGeoButton,
      @NonNull MapView fragmentVacanciesMapView) {
    this.rootView = rootView;
    this.fragmentVacanciesMapApplyButton = fragmentVacanciesMapApplyButton;
    this.fragmentVacanciesMapCircleOverlay = fragmentVacanciesMapCircleOverlay;
    this.fragmentVacanciesMapFilterButton = fragmentVacanciesMapFilterButton;
    this.fragmentVacanciesMapSearchAddress = fragmentVacanciesMapSearchAddress;
    this.fragmentVacanciesMapSearchVacancy = fragmentVacanciesMapSearchVacancy;
    this.fragmentVacanciesMapSearchVacancySeparator = fragmentVacanciesMapSearchVacancySeparator;
    this.fragmentVacanciesMapToolbar = fragmentVacanciesMapToolbar;
    this.fragmentVacanciesMapUserGeoButton = fragmentVacanciesMapUserGeoButton;
    this.fragmentVacanciesMapView = fragmentVacanciesMapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacanciesMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the root then has no container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacanciesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout's own root, which the cast in bind
    // depends on; attaching, if asked, happens afterwards.
    View root = inflater.inflate(R.layout.fragment_vacancies_map, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, after inflation
      // has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacanciesMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow a fixed order and the first null breaks out, so with both the filter button
      // and map view missing only the filter button's id is reported.
      id = R.id.fragment_vacancies_map_apply_button;
      MapProgressButton fragmentVacanciesMapApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacanciesMapApplyButton == null) {
        break missingId;
      }

      id = R.id.fragment_vacancies_map_circle_overlay;
      MapsCircleView fragmentVacanciesMapCircleOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacanciesMapCircleOverlay == null) {
        break missingId;
      }

      id = R.id.fragment_vacancies_map_filter_button;
      ImageView fragmentVacanciesMapFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacanciesMapFilterButton == null) {
        break missingId;
      }

      id = R.id.fragment_vacancies_map_search_address;
      HintedTextView fragmentVacanciesMapSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacanciesMapSearchAddress == null) {
        break missingId;
      }

      id = R.id.fragment_vacancies_map_search_vacancy;
      MapSearchEditText fragmentVacanciesMapSearchVacancy = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacanciesMapSearchVacancy == null) {
        break missingId;
      }

      id = R.id.fragment_vacancies_map_search_vacancy_separator;
      // Found with the plain View type, so this check only tests presence.
      View fragmentVacanciesMapSearchVacancySeparator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacanciesMapSearchVacancySeparator == null) {
        break missingId;
      }

      id = R.id.fragment_vacancies_map_toolbar;
      View fragmentVacanciesMapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacanciesMapToolbar == null) {
        break missingId;
      }
      // Runs before the user-location and map lookups, so any failure in ToolbarBinding.bind
      // surfaces ahead of the checks on those two ids.
      ToolbarBinding binding_fragmentVacanciesMapToolbar = ToolbarBinding.bind(fragmentVacanciesMapToolbar);

      // id is reassigned after the toolbar binding, so a failure below reports these ids, not the
      // toolbar's.
      id = R.id.fragment_vacancies_map_user_geo_button;
      AppCompatImageView fragmentVacanciesMapUserGeoButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacanciesMapUserGeoButton == null) {
        break missingId;
      }

      id = R.id.fragment_vacancies_map_view;
      MapView fragmentVacanciesMapView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacanciesMapView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the top of the layout; another root type throws
      // ClassCastException here.
      return new FragmentVacanciesMapBinding((ConstraintLayout) rootView,
          fragmentVacanciesMapApplyButton, fragmentVacanciesMapCircleOverlay,
          fragmentVacanciesMapFilterButton, fragmentVacanciesMapSearchAddress,
          fragmentVacanciesMapSearchVacancy, fragmentVacanciesMapSearchVacancySeparator,
          binding_fragmentVacanciesMapToolbar, fragmentVacanciesMapUserGeoButton,
          fragmentVacanciesMapView);
    }
    // Reached only via break, so id holds exactly the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
