/*
 * Binds the salary filter layout, a LinearLayoutCompat root holding two TextView views, a
 * SwitchMaterial and an IndicatorSeekBar from an external widget library. inflate produces the
 * view tree and hands it to bind, which finds the four children in a fixed order. bind builds the
 * binding only when all four exist; otherwise it throws with the name of the first missing id.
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
import com.warkiz.widget.IndicatorSeekBar;

public final class FragmentVacancyFilterSalaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView fragmentVacancyFilterSalary;

  @NonNull
  public final IndicatorSeekBar fragmentVacancyFilterSalarySeekBar;

  @NonNull
  public final SwitchMaterial fragmentVacancyFilterSalarySwitch;

  @NonNull
  public final TextView fragmentVacancyFilterSalaryValue;

  private FragmentVacancyFilterSalaryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView fragmentVacancyFilterSalary,
      @NonNull IndicatorSeekBar fragmentVacancyFilterSalarySeekBar,
      @NonNull SwitchMaterial fragmentVacancyFilterSalarySwitch,
      @NonNull TextView fragmentVacancyFilterSalaryValue) {
    this.rootView = rootView;
    this.fragmentVacancyFilterSalary = fragmentVacancyFilterSalary;
    this.fragmentVacancyFilterSalarySeekBar = fragmentVacancyFilterSalarySeekBar;
    this.fragmentVacancyFilterSalarySwitch = fragmentVacancyFilterSalarySwitch;
    this.fragmentVacancyFilterSalaryValue = fragmentVacancyFilterSalaryValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyFilterSalaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are ignored and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyFilterSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vacancy_filter_salary, parent, false);
    // Attaching by hand after an unattached inflate keeps root as the layout root for bind;
    // attachToParent true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyFilterSalaryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_vacancy_filter_salary;
      TextView fragmentVacancyFilterSalary = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterSalary == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_filter_salary_seek_bar;
      // The seek bar field is typed as IndicatorSeekBar, so the view at this id must be that class
      // or a subclass, or the assignment throws ClassCastException.
      IndicatorSeekBar fragmentVacancyFilterSalarySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterSalarySeekBar == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_filter_salary_switch;
      SwitchMaterial fragmentVacancyFilterSalarySwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterSalarySwitch == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_filter_salary_value;
      // With two TextView lookups, a swapped id would not be caught by type; only the id decides
      // which text view lands in which field.
      TextView fragmentVacancyFilterSalaryValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterSalaryValue == null) {
        break missingId;
      }

      // Argument order matters here: fragmentVacancyFilterSalary and
      // fragmentVacancyFilterSalaryValue share a type, so swapping them still compiles.
      return new FragmentVacancyFilterSalaryBinding((LinearLayoutCompat) rootView,
          fragmentVacancyFilterSalary, fragmentVacancyFilterSalarySeekBar,
          fragmentVacancyFilterSalarySwitch, fragmentVacancyFilterSalaryValue);
    }
    // Example: if only the value text view is missing, the first three checks pass, id ends as
    // R.id.fragment_vacancy_filter_salary_value, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
