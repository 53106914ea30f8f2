/*
 * Binds the item_resume_education_info layout, holding its LinearLayoutCompat root, two
 * AppCompatTextViews and an EducationStatusView. Callers inflate through one of the inflate
 * overloads or hand an existing view to bind. Either way, bind must find all three children before
 * the private constructor runs, so no field is ever null.
 */
package com.melrazo.candidate.cvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.cvs.R;
import com.melrazo.core.presentation.view.EducationStatusView;

public final class ItemResumeEducationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelQualification;

  @NonNull
  public final AppCompatTextView labelSpeciality;

  @NonNull
  public final EducationStatusView viewStatus;

  private ItemResumeEducationInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelQualification, @NonNull AppCompatTextView labelSpeciality,
      @NonNull EducationStatusView viewStatus) {
    this.rootView = rootView;
    this.labelQualification = labelQualification;
    this.labelSpeciality = labelSpeciality;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeEducationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeEducationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as this layout's root even when
    // parent is set. The parent supplies layout params only, and addView below attaches the root
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_resume_education_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeEducationInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run labelQualification, labelSpeciality, viewStatus. The first one not found breaks
    // out with id left on its value; for example, if only viewStatus is absent, the two labels are
    // found, the third check breaks, and the message names viewStatus.
    missingId: {
      id = R.id.labelQualification;
      AppCompatTextView labelQualification = ViewBindings.findChildViewById(rootView, id);
      if (labelQualification == null) {
        break missingId;
      }

      id = R.id.labelSpeciality;
      AppCompatTextView labelSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (labelSpeciality == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      EducationStatusView viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast requires the root view passed in to be a LinearLayoutCompat, otherwise
      // ClassCastException is thrown instead of a binding.
      return new ItemResumeEducationInfoBinding((LinearLayoutCompat) rootView, labelQualification,
          labelSpeciality, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
