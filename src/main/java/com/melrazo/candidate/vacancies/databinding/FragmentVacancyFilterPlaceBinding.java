/*
 * Binds the place filter layout, a LinearLayoutCompat root with a TextView, a StandardFormControl
 * and a SwitchMaterial beneath it. inflate builds the tree and hands it to bind, and bind can also
 * be called alone on an existing tree. Lookups run in the declared order, and the first missing id
 * aborts with an exception that names it. No half-filled binding is ever returned.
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

public final class FragmentVacancyFilterPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView fragmentVacancyFilterLocation;

  @NonNull
  public final StandardFormControl fragmentVacancyFilterRegion;

  @NonNull
  public final SwitchMaterial fragmentVacancyFilterRelocationSwitch;

  private FragmentVacancyFilterPlaceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView fragmentVacancyFilterLocation,
      @NonNull StandardFormControl fragmentVacancyFilterRegion,
      @NonNull SwitchMaterial fragmentVacancyFilterRelocationSwitch) {
    this.rootView = rootView;
    this.fragmentVacancyFilterLocation = fragmentVacancyFilterLocation;
    this.fragmentVacancyFilterRegion = fragmentVacancyFilterRegion;
    this.fragmentVacancyFilterRelocationSwitch = fragmentVacancyFilterRelocationSwitch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyFilterPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyFilterPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vacancy_filter_place, parent, false);
    // Attaching happens after inflation so that bind receives the layout root; with a null parent
    // this branch throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyFilterPlaceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_vacancy_filter_location;
      // Each find is a generic call narrowed by this assignment, so a matching id on a view of
      // another class throws ClassCastException.
      TextView fragmentVacancyFilterLocation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterLocation == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_filter_region;
      StandardFormControl fragmentVacancyFilterRegion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterRegion == null) {
        break missingId;
      }

      id = R.id.fragment_vacancy_filter_relocation_switch;
      SwitchMaterial fragmentVacancyFilterRelocationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVacancyFilterRelocationSwitch == null) {
        break missingId;
      }

      // Reached only after all three finds succeed; a root that is not a LinearLayoutCompat fails
      // this cast with ClassCastException.
      return new FragmentVacancyFilterPlaceBinding((LinearLayoutCompat) rootView,
          fragmentVacancyFilterLocation, fragmentVacancyFilterRegion,
          fragmentVacancyFilterRelocationSwitch);
    }
    // Example: location and region are found but the relocation switch is not, so id is
    // R.id.fragment_vacancy_filter_relocation_switch, and getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
