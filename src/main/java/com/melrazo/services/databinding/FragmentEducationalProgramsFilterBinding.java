/*
 * Binds the educational programs filter: the included toolbar, a scroll view with three spinners,
 * four picker rows and the high-rating check box, the show button and a progress bar, under a
 * ConstraintLayout root. bind fails with the name of the first missing view.
 */
package com.melrazo.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.Spinner;
import com.melrazo.core.presentation.view.SpinnerFormControl;
import com.melrazo.services.R;

public final class FragmentEducationalProgramsFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonShow;

  @NonNull
  public final AppCompatCheckBox checkBoxHighRating;

  /**
   * The four item fields are SpinnerFormControl while the three spinner fields are Spinner;
   * findChildViewById's generic result is cast at assignment, so a view of another type under
   * these ids throws ClassCastException.
   */
  @NonNull
  public final SpinnerFormControl itemCategories;

  @NonNull
  public final SpinnerFormControl itemEducationForms;

  @NonNull
  public final SpinnerFormControl itemEducationLevels;

  @NonNull
  public final SpinnerFormControl itemProfessionalSpheres;

  @NonNull
  public final ProgressBar progress;

  /**
   * scroll is bound even though the filter controls sit inside it; findChildViewById searches all
   * descendants, so that nesting does not hide them from the later lookups.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Spinner spinnerCityRegion;

  @NonNull
  public final Spinner spinnerStateRegion;

  @NonNull
  public final Spinner spinnerUpdated;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentEducationalProgramsFilterBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonShow, @NonNull AppCompatCheckBox checkBoxHighRating, @NonNull SpinnerFormControl itemCategories, @NonNull SpinnerFormControl itemEducationForms, @NonNull SpinnerFormControl itemEducationLevels, @NonNull SpinnerFormControl itemProfessionalSpheres, @NonNull ProgressBar progress, @NonNull NestedScrollView scroll, @NonNull Spinner spinnerCityRegion, @NonNull Spinner spinnerStateRegion, @NonNull Spinner spinnerUpdated, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonShow = buttonShow;
    this.checkBoxHighRating = checkBoxHighRating;
    this.itemCategories = itemCategories;
    this.itemEducationForms = itemEducationForms;
    this.itemEducationLevels = itemEducationLevels;
    this.itemProfessionalSpheres = itemProfessionalSpheres;
    this.progress = progress;
    this.scroll = scroll;
    this.spinnerCityRegion = spinnerCityRegion;
    this.spinnerStateRegion = spinnerStateRegion;
    this.spinnerUpdated = spinnerUpdated;
    this.toolbar = toolbar;
  }

  /**
   * Returns the ConstraintLayout passed to bind, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationalProgramsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationalProgramsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns root rather than parent; the add happens here
    // instead, and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_educational_programs_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twelve children alphabetically by id name, from buttonShow to toolbar, and
   * returns only when every one is present.
   */
  @NonNull
  public static FragmentEducationalProgramsFilterBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks to the shared throw with id left at that lookup: if buttonShow
    // through scroll are found but spinnerCityRegion is not, the message names spinnerCityRegion
    // and the later spinners and toolbar are never searched.
    missingId: {
      id = R.id.buttonShow;
      MaterialButton buttonShow = ViewBindings.findChildViewById(rootView, id);
      if (buttonShow == null) {
        break missingId;
      }

      id = R.id.checkBoxHighRating;
      AppCompatCheckBox checkBoxHighRating = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxHighRating == null) {
        break missingId;
      }

      id = R.id.itemCategories;
      SpinnerFormControl itemCategories = ViewBindings.findChildViewById(rootView, id);
      if (itemCategories == null) {
        break missingId;
      }

      id = R.id.itemEducationForms;
      SpinnerFormControl itemEducationForms = ViewBindings.findChildViewById(rootView, id);
      if (itemEducationForms == null) {
        break missingId;
      }

      id = R.id.itemEducationLevels;
      SpinnerFormControl itemEducationLevels = ViewBindings.findChildViewById(rootView, id);
      if (itemEducationLevels == null) {
        break missingId;
      }

      id = R.id.itemProfessionalSpheres;
      SpinnerFormControl itemProfessionalSpheres = ViewBindings.findChildViewById(rootView, id);
      if (itemProfessionalSpheres == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spinnerCityRegion;
      Spinner spinnerCityRegion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCityRegion == null) {
        break missingId;
      }

      id = R.id.spinnerStateRegion;
      Spinner spinnerStateRegion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStateRegion == null) {
        break missingId;
      }

      id = R.id.spinnerUpdated;
      Spinner spinnerUpdated = ViewBindings.findChildViewById(rootView, id);
      if (spinnerUpdated == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after all eleven plain views are found; the included toolbar is stored as its
      // own binding.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Arguments follow the constructor's parameter order; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentEducationalProgramsFilterBinding((ConstraintLayout) rootView, buttonShow, checkBoxHighRating, itemCategories, itemEducationForms, itemEducationLevels, itemProfessionalSpheres, progress, scroll, spinnerCityRegion, spinnerStateRegion, spinnerUpdated, binding_toolbar);
    }
    // getResourceName turns the failing id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
