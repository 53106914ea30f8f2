/*
 * Holds typed references to the views of a single education entry in a resume: an institute form
 * row, level, qualification and speciality labels with hint labels, and a diploma status view.
 * Both inflate overloads inflate the layout detached and hand the root to bind, which may also be
 * used on a view inflated by other code. bind resolves each child by id in a fixed order and
 * builds the instance only when all seven are present. Otherwise it throws, so callers never see a
 * partly filled binding.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.EducationStatusView;
import com.melrazo.core.presentation.view.StandardFormControl;

/**
 * All fields are final and non-null once bind returns. The root is private and is exposed only
 * through getRoot.
 */
public final class ItemResumeEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StandardFormControl itemInstitute;

  @NonNull
  public final AppCompatTextView labelLevel;

  @NonNull
  public final AppCompatTextView labelQualification;

  @NonNull
  public final AppCompatTextView labelQualificationHint;

  @NonNull
  public final AppCompatTextView labelSpeciality;

  @NonNull
  public final AppCompatTextView labelSpecialityHint;

  @NonNull
  public final EducationStatusView viewDiplomaInspection;

  /**
   * Only bind calls this, after checking every argument for null, so the constructor just assigns
   * the fields.
   */
  private ItemResumeEducationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StandardFormControl itemInstitute, @NonNull AppCompatTextView labelLevel,
      @NonNull AppCompatTextView labelQualification,
      @NonNull AppCompatTextView labelQualificationHint, @NonNull AppCompatTextView labelSpeciality,
      @NonNull AppCompatTextView labelSpecialityHint,
      @NonNull EducationStatusView viewDiplomaInspection) {
    this.rootView = rootView;
    this.itemInstitute = itemInstitute;
    this.labelLevel = labelLevel;
    this.labelQualification = labelQualification;
    this.labelQualificationHint = labelQualificationHint;
    this.labelSpeciality = labelSpeciality;
    this.labelSpecialityHint = labelSpecialityHint;
    this.viewDiplomaInspection = viewDiplomaInspection;
  }

  /**
   * Returns the same root view that bind received, typed as LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false. The returned root has no layout params from a
   * container.
   */
  @NonNull
  public static ItemResumeEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate never attaches here, so the parent only guides layout params. A true attachToParent
   * with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ItemResumeEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resume_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeEducationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each break leaves id set to the view that was not found. The statements after the block are
    // reached only on that path.
    missingId: {
      id = R.id.itemInstitute;
      // findChildViewById looks only among rootView's descendants. Because the checks run in this
      // order, a missing institute row is reported before any missing label.
      StandardFormControl itemInstitute = ViewBindings.findChildViewById(rootView, id);
      if (itemInstitute == null) {
        break missingId;
      }

      id = R.id.labelLevel;
      AppCompatTextView labelLevel = ViewBindings.findChildViewById(rootView, id);
      if (labelLevel == null) {
        break missingId;
      }

      id = R.id.labelQualification;
      AppCompatTextView labelQualification = ViewBindings.findChildViewById(rootView, id);
      if (labelQualification == null) {
        break missingId;
      }

      id = R.id.labelQualificationHint;
      AppCompatTextView labelQualificationHint = ViewBindings.findChildViewById(rootView, id);
      if (labelQualificationHint == null) {
        break missingId;
      }

      id = R.id.labelSpeciality;
      AppCompatTextView labelSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (labelSpeciality == null) {
        break missingId;
      }

      id = R.id.labelSpecialityHint;
      AppCompatTextView labelSpecialityHint = ViewBindings.findChildViewById(rootView, id);
      if (labelSpecialityHint == null) {
        break missingId;
      }

      id = R.id.viewDiplomaInspection;
      EducationStatusView viewDiplomaInspection = ViewBindings.findChildViewById(rootView, id);
      if (viewDiplomaInspection == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat. A different root type throws
      // ClassCastException even when every child was found.
      return new ItemResumeEducationBinding((LinearLayoutCompat) rootView, itemInstitute, labelLevel,
          labelQualification, labelQualificationHint, labelSpeciality, labelSpecialityHint,
          viewDiplomaInspection);
    }
    // Example: with the first three views found and labelQualificationHint absent, id is
    // R.id.labelQualificationHint. The message becomes the fixed prefix followed by a name of the
    // form package:id/labelQualificationHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
