/*
 * Binds the item_vacancy_visibility layout, whose only required child is a SwitchMaterial, to a
 * typed field. The inflate overloads create the layout and pass its root to bind, which finds the
 * switch by id and wraps it together with the root.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.employer.vacancies.R;

public final class ItemVacancyVisibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchMaterial switchVisibility;

  private ItemVacancyVisibilityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchMaterial switchVisibility) {
    this.rootView = rootView;
    this.switchVisibility = switchVisibility;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout params for the root even though attaching is done
    // separately below. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vacancy_visibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyVisibilityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single required child, any failure here produces an exception naming the
    // switchVisibility resource.
    missingId: {
      id = R.id.switchVisibility;
      SwitchMaterial switchVisibility = ViewBindings.findChildViewById(rootView, id);
      if (switchVisibility == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat; otherwise the cast fails even though the
      // switch was found.
      return new ItemVacancyVisibilityBinding((LinearLayoutCompat) rootView, switchVisibility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
