/*
 * Binds the certificates part of the filter, a title and one switch under a LinearLayoutCompat
 * root. inflate builds R.layout.fragment_candidates_filter_certificates_merge and calls bind,
 * which throws if either view is absent. As a result, a returned binding always has both fields
 * set.
 */
package com.melrazo.employer.candidates.databinding;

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
import com.melrazo.employer.candidates.R;

public final class FragmentCandidatesFilterCertificatesMergeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView fragmentFilterCertificatesTitle;

  @NonNull
  public final SwitchMaterial fragmentFilterQualificationAssessmentSwitch;

  /**
   * Only bind calls this, once both views have been found.
   */
  private FragmentCandidatesFilterCertificatesMergeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView fragmentFilterCertificatesTitle,
      @NonNull SwitchMaterial fragmentFilterQualificationAssessmentSwitch) {
    this.rootView = rootView;
    this.fragmentFilterCertificatesTitle = fragmentFilterCertificatesTitle;
    this.fragmentFilterQualificationAssessmentSwitch = fragmentFilterQualificationAssessmentSwitch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidatesFilterCertificatesMergeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params; it is attached to only when attachToParent is true, and
   * must then be non-null.
   */
  @NonNull
  public static FragmentCandidatesFilterCertificatesMergeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_candidates_filter_certificates_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidatesFilterCertificatesMergeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The title is checked first, so if both views are missing the error names the title, and the
    // switch lookup never runs.
    missingId: {
      id = R.id.fragment_filter_certificates_title;
      TextView fragmentFilterCertificatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterCertificatesTitle == null) {
        break missingId;
      }

      id = R.id.fragment_filter_qualification_assessment_switch;
      SwitchMaterial fragmentFilterQualificationAssessmentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterQualificationAssessmentSwitch == null) {
        break missingId;
      }

      // Cast to LinearLayoutCompat; a root of another type throws ClassCastException here.
      return new FragmentCandidatesFilterCertificatesMergeBinding((LinearLayoutCompat) rootView,
          fragmentFilterCertificatesTitle, fragmentFilterQualificationAssessmentSwitch);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
