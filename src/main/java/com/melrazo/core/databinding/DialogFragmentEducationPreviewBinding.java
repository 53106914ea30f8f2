/*
 * Binds the dialog_fragment_education_preview layout to typed, final references: nine
 * StandardFormControl rows, an EducationStatusView and a nested ToolbarBinding, all under a
 * LinearLayoutCompat root. Both inflate overloads end in bind, and callers that already hold an
 * inflated view can call bind directly. bind resolves every required view in a fixed order. It
 * then either returns a fully populated binding or throws, naming the first view it could not
 * find, so no public field is ever null.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.EducationStatusView;
import com.melrazo.core.presentation.view.StandardFormControl;

public final class DialogFragmentEducationPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StandardFormControl itemDiplomaDate;

  @NonNull
  public final StandardFormControl itemDiplomaNum;

  @NonNull
  public final StandardFormControl itemDiplomaSeries;

  @NonNull
  public final StandardFormControl itemEducationLevel;

  @NonNull
  public final StandardFormControl itemGraduateYear;

  @NonNull
  public final StandardFormControl itemInstitute;

  @NonNull
  public final StandardFormControl itemQualification;

  @NonNull
  public final StandardFormControl itemSpecialty;

  @NonNull
  public final StandardFormControl itemacAdemicDegree;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final EducationStatusView viewStatus;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private DialogFragmentEducationPreviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StandardFormControl itemDiplomaDate, @NonNull StandardFormControl itemDiplomaNum,
      @NonNull StandardFormControl itemDiplomaSeries,
      @NonNull StandardFormControl itemEducationLevel,
      @NonNull StandardFormControl itemGraduateYear, @NonNull StandardFormControl itemInstitute,
      @NonNull StandardFormControl itemQualification, @NonNull StandardFormControl itemSpecialty,
      @NonNull StandardFormControl itemacAdemicDegree, @NonNull ToolbarBinding toolbar,
      @NonNull EducationStatusView viewStatus) {
    this.rootView = rootView;
    this.itemDiplomaDate = itemDiplomaDate;
    this.itemDiplomaNum = itemDiplomaNum;
    this.itemDiplomaSeries = itemDiplomaSeries;
    this.itemEducationLevel = itemEducationLevel;
    this.itemGraduateYear = itemGraduateYear;
    this.itemInstitute = itemInstitute;
    this.itemQualification = itemQualification;
    this.itemSpecialty = itemSpecialty;
    this.itemacAdemicDegree = itemacAdemicDegree;
    this.toolbar = toolbar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentEducationPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEducationPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater: with true, LayoutInflater.inflate would return the
    // parent rather than the inflated root, and bind would search the wrong view. The parent is
    // still used to build the root's layout params. Attaching by hand afterwards keeps root
    // pointing at the layout itself, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_education_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEducationPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup stores its id before searching, and any null result breaks out of this labelled
    // block to the throw, skipping the constructor. The first missing view in this order is the
    // one reported. For example, if itemDiplomaNum is absent, the later rows are never searched
    // and the message names itemDiplomaNum.
    missingId: {
      id = R.id.itemDiplomaDate;
      StandardFormControl itemDiplomaDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDiplomaDate == null) {
        break missingId;
      }

      id = R.id.itemDiplomaNum;
      StandardFormControl itemDiplomaNum = ViewBindings.findChildViewById(rootView, id);
      if (itemDiplomaNum == null) {
        break missingId;
      }

      id = R.id.itemDiplomaSeries;
      StandardFormControl itemDiplomaSeries = ViewBindings.findChildViewById(rootView, id);
      if (itemDiplomaSeries == null) {
        break missingId;
      }

      id = R.id.itemEducationLevel;
      StandardFormControl itemEducationLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemEducationLevel == null) {
        break missingId;
      }

      id = R.id.itemGraduateYear;
      StandardFormControl itemGraduateYear = ViewBindings.findChildViewById(rootView, id);
      if (itemGraduateYear == null) {
        break missingId;
      }

      id = R.id.itemInstitute;
      StandardFormControl itemInstitute = ViewBindings.findChildViewById(rootView, id);
      if (itemInstitute == null) {
        break missingId;
      }

      id = R.id.itemQualification;
      StandardFormControl itemQualification = ViewBindings.findChildViewById(rootView, id);
      if (itemQualification == null) {
        break missingId;
      }

      id = R.id.itemSpecialty;
      StandardFormControl itemSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (itemSpecialty == null) {
        break missingId;
      }

      id = R.id.itemacAdemicDegree;
      StandardFormControl itemacAdemicDegree = ViewBindings.findChildViewById(rootView, id);
      if (itemacAdemicDegree == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.viewStatus;
      EducationStatusView viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type fails here
      // with a ClassCastException.
      return new DialogFragmentEducationPreviewBinding((LinearLayoutCompat) rootView,
          itemDiplomaDate, itemDiplomaNum, itemDiplomaSeries, itemEducationLevel, itemGraduateYear,
          itemInstitute, itemQualification, itemSpecialty, itemacAdemicDegree, binding_toolbar,
          viewStatus);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName turns it into a
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
