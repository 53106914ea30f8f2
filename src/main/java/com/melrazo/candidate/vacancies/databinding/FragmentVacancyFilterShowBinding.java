/*
 * Wraps the inflated fragment_vacancy_filter_show layout so callers reach its heading text and its
 * two StandardFormControl fields through final fields instead of repeated lookups. Both inflate
 * overloads build the view tree without attaching it, optionally add it to the parent, and then
 * hand the root to bind. bind resolves every child once and stops with an exception at the first
 * one it cannot find. The binding keeps only references into that tree and holds no other state.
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

import com.melrazo.candidate.vacancies.R;
import com.melrazo.core.presentation.view.StandardFormControl;

public final class FragmentVacancyFilterShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView fragmentVacancyFilterSettingsShow;

  @NonNull
  public final StandardFormControl fragmentVacancyFilterSettingsShowPeriod;

  @NonNull
  public final StandardFormControl fragmentVacancyFilterSettingsSorting;

  private FragmentVacancyFilterShowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView fragmentVacancyFilterSettingsShow,
      @NonNull StandardFormControl fragmentVacancyFilterSettingsShowPeriod,
      @NonNull StandardFormControl fragmentVacancyFilterSettingsSorting) {
    this.rootView = rootView;
    this.fragmentVacancyFilterSettingsShow = fragmentVacancyFilterSettingsShow;
    this.fragmentVacancyFilterSettingsShowPeriod = fragmentVacancyFilterSettingsShowPeriod;
    this.fragmentVacancyFilterSettingsSorting = fragmentVacancyFilterSettingsSorting;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same view that was passed to bind, already cast to LinearLayoutCompat, so it is
    // the layout's own root and never a parent it was added to.
    return rootView;
  }

  @NonNull
  public static FragmentVacancyFilterShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the root is inflated without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyFilterShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent instead of the layout root, and bind needs the root itself to cast and search.
    View root = inflater.inflate(R.layout.fragment_vacancy_filter_show, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyFilterShowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so on a break id still names the failed view. For
    // example, if only the sorting control is absent, the first two lookups succeed, id is left as
    // fragment_vacancy_filter_settings_sorting, and that name ends up in the message.
    missingId: {
      id = R.id.fragment_vacancy_filter_settings_show;
      TextView fragmentVacancyFilterSettingsShow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterSettingsShow == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_filter_settings_show_period;
      StandardFormControl fragmentVacancyFilterSettingsShowPeriod = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterSettingsShowPeriod == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_filter_settings_sorting;
      StandardFormControl fragmentVacancyFilterSettingsSorting = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterSettingsSorting == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentVacancyFilterShowBinding((LinearLayoutCompat) rootView,
          fragmentVacancyFilterSettingsShow, fragmentVacancyFilterSettingsShowPeriod,
          fragmentVacancyFilterSettingsSorting);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
