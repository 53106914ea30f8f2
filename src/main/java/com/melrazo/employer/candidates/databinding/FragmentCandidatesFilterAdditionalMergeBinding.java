/*
 * Binds the views of the additional-options filter layout: a title, three switches and a
 * StandardFormControl. inflate builds R.layout.fragment_candidates_filter_additional_merge without
 * attaching it, adds it to the parent only on request, and hands the root to bind. bind checks the
 * five views in declaration order and stops at the first one missing. Callers therefore either get
 * a binding with every field set or an exception naming the absent view.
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
import com.melrazo.core.presentation.view.StandardFormControl;
import com.melrazo.employer.candidates.R;

public final class FragmentCandidatesFilterAdditionalMergeBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayoutCompat, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView fragmentFilterAdditionallyTitle;

  @NonNull
  public final SwitchMaterial fragmentFilterMedicalBookSwitch;

  @NonNull
  public final SwitchMaterial fragmentFilterPhotoSwitch;

  @NonNull
  public final SwitchMaterial fragmentFilterRecommendationsSwitch;

  /**
   * The generic lookup result is typed to StandardFormControl at the assignment in bind, so a view
   * with this id of another type fails there with ClassCastException.
   */
  @NonNull
  public final StandardFormControl fragmentFilterSocialVulnerableGroups;

  /**
   * Reached only from bind, after all five lookups succeed.
   */
  private FragmentCandidatesFilterAdditionalMergeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView fragmentFilterAdditionallyTitle,
      @NonNull SwitchMaterial fragmentFilterMedicalBookSwitch,
      @NonNull SwitchMaterial fragmentFilterPhotoSwitch,
      @NonNull SwitchMaterial fragmentFilterRecommendationsSwitch,
      @NonNull StandardFormControl fragmentFilterSocialVulnerableGroups) {
    this.rootView = rootView;
    this.fragmentFilterAdditionallyTitle = fragmentFilterAdditionallyTitle;
    this.fragmentFilterMedicalBookSwitch = fragmentFilterMedicalBookSwitch;
    this.fragmentFilterPhotoSwitch = fragmentFilterPhotoSwitch;
    this.fragmentFilterRecommendationsSwitch = fragmentFilterRecommendationsSwitch;
    this.fragmentFilterSocialVulnerableGroups = fragmentFilterSocialVulnerableGroups;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching.
   */
  @NonNull
  public static FragmentCandidatesFilterAdditionalMergeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params unless attachToParent is true, in which case it must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static FragmentCandidatesFilterAdditionalMergeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_candidates_filter_additional_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidatesFilterAdditionalMergeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if the title and medical-book switch are found but the photo switch is not, the
    // block is left with id equal to R.id.fragment_filter_photo_switch. The recommendations switch
    // and the form control are then never looked up.
    missingId: {
      id = R.id.fragment_filter_additionally_title;
      TextView fragmentFilterAdditionallyTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterAdditionallyTitle == null) {
        break missingId;
      }

      id = R.id.fragment_filter_medical_book_switch;
      SwitchMaterial fragmentFilterMedicalBookSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterMedicalBookSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_filter_photo_switch;
      SwitchMaterial fragmentFilterPhotoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterPhotoSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_filter_recommendations_switch;
      SwitchMaterial fragmentFilterRecommendationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterRecommendationsSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_filter_social_vulnerable_groups;
      StandardFormControl fragmentFilterSocialVulnerableGroups = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterSocialVulnerableGroups == null) {
        break missingId;
      }

      return new FragmentCandidatesFilterAdditionalMergeBinding((LinearLayoutCompat) rootView,
          fragmentFilterAdditionallyTitle, fragmentFilterMedicalBookSwitch,
          fragmentFilterPhotoSwitch, fragmentFilterRecommendationsSwitch,
          fragmentFilterSocialVulnerableGroups);
    }
    // Converts the failing id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
