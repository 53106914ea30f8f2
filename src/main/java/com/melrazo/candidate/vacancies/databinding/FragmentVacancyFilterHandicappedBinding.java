/*
 * Wraps the handicapped filter layout, exposing its LinearLayoutCompat root, two SwitchMaterial
 * views and one TextView as final fields. Callers either inflate, which creates the view tree and
 * passes it to bind, or call bind on a tree they already have. bind resolves each id in turn and
 * stops at the first one that is absent, so a returned binding always has all three views.
 */
package com.melrazo.candidate.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.candidate.vacancies.R;

public final class FragmentVacancyFilterHandicappedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchMaterial fragmentVacancyFilterDisabilityQuota;

  @NonNull
  public final TextView fragmentVacancyFilterDisabledPeople;

  @NonNull
  public final SwitchMaterial fragmentVacancyFilterDisabledPeopleSwitch;

  private FragmentVacancyFilterHandicappedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchMaterial fragmentVacancyFilterDisabilityQuota,
      @NonNull TextView fragmentVacancyFilterDisabledPeople,
      @NonNull SwitchMaterial fragmentVacancyFilterDisabledPeopleSwitch) {
    this.rootView = rootView;
    this.fragmentVacancyFilterDisabilityQuota = fragmentVacancyFilterDisabilityQuota;
    this.fragmentVacancyFilterDisabledPeople = fragmentVacancyFilterDisabledPeople;
    this.fragmentVacancyFilterDisabledPeopleSwitch = fragmentVacancyFilterDisabledPeopleSwitch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyFilterHandicappedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not turned into layout params, and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyFilterHandicappedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's root view, not the parent, so bind
    // below searches the right tree.
    View root = inflater.inflate(R.layout.fragment_vacancy_filter_handicapped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyFilterHandicappedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_vacancy_filter_disability_quota;
      // findChildViewById searches the root's descendants; an id found on a view of the wrong type
      // fails with ClassCastException at this assignment.
      SwitchMaterial fragmentVacancyFilterDisabilityQuota = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterDisabilityQuota == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_filter_disabled_people;
      TextView fragmentVacancyFilterDisabledPeople = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterDisabledPeople == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_filter_disabled_people_switch;
      SwitchMaterial fragmentVacancyFilterDisabledPeopleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterDisabledPeopleSwitch == null) {
        break missingId;
      }

      // The two switches share a type, so only the constructor's argument order keeps each field
      // on its own view.
      return new FragmentVacancyFilterHandicappedBinding((LinearLayoutCompat) rootView,
          fragmentVacancyFilterDisabilityQuota, fragmentVacancyFilterDisabledPeople,
          fragmentVacancyFilterDisabledPeopleSwitch);
    }
    // If both the quota switch and the text view are absent, only the quota switch's id is
    // reported, because the first failed check ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
