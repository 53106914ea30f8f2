/*
 * Gives typed access to a filter layout whose LinearLayoutCompat root holds a SwitchMaterial, a
 * TextView and a StandardFormControl. Both inflate overloads end in bind, which is the only path
 * that builds an instance. bind looks the three children up by id in a fixed order. It either
 * returns a binding with every field set or throws, naming the first id it could not find. The
 * object only holds view references and keeps no other state.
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
import com.melrazo.core.presentation.view.StandardFormControl;

public final class FragmentVacancyFilterAdditionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchMaterial fragmentVacancyFilterAccommodationSwitch;

  @NonNull
  public final TextView fragmentVacancyFilterAdditional;

  @NonNull
  public final StandardFormControl fragmentVacancyFilterDisadvantagedGroups;

  private FragmentVacancyFilterAdditionalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchMaterial fragmentVacancyFilterAccommodationSwitch,
      @NonNull TextView fragmentVacancyFilterAdditional,
      @NonNull StandardFormControl fragmentVacancyFilterDisadvantagedGroups) {
    this.rootView = rootView;
    this.fragmentVacancyFilterAccommodationSwitch = fragmentVacancyFilterAccommodationSwitch;
    this.fragmentVacancyFilterAdditional = fragmentVacancyFilterAdditional;
    this.fragmentVacancyFilterDisadvantagedGroups = fragmentVacancyFilterDisadvantagedGroups;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyFilterAdditionalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyFilterAdditionalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even with a parent: the parent only supplies layout params
    // for the root. Attaching by hand below keeps root pointing at the layout's own root, which
    // bind needs, instead of at the parent.
    View root = inflater.inflate(R.layout.fragment_vacancy_filter_additional, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyFilterAdditionalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_vacancy_filter_accommodation_switch;
      // The generic lookup is cast at this assignment, so a view with this id but of another type
      // throws ClassCastException instead of breaking out.
      SwitchMaterial fragmentVacancyFilterAccommodationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterAccommodationSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_filter_additional;
      TextView fragmentVacancyFilterAdditional = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterAdditional == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_filter_disadvantaged_groups;
      StandardFormControl fragmentVacancyFilterDisadvantagedGroups = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterDisadvantagedGroups == null) {
        break missingId;
      }

      return new FragmentVacancyFilterAdditionalBinding((LinearLayoutCompat) rootView,
          fragmentVacancyFilterAccommodationSwitch, fragmentVacancyFilterAdditional,
          fragmentVacancyFilterDisadvantagedGroups);
    }
    // Example: the switch is found but the text view is not, so id still holds
    // R.id.fragment_vacancy_filter_additional and that id's resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
