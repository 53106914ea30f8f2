/*
 * Wraps the item_profile_work_experience layout: a LinearLayoutCompat root holding four text
 * labels, a container, a SwitchMaterial and a FormHeaderView. Either inflate overload builds the
 * tree and hands it to bind, which must find all seven children before the private constructor
 * runs, so the public final fields are never null and never reassigned. A missing child ends the
 * binding with an exception naming that child.
 */
package com.melrazo.candidate.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.candidate.profile.R;
import com.melrazo.core.presentation.view.FormHeaderView;

public final class ItemProfileWorkExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelAddPlaceOfWork;

  @NonNull
  public final AppCompatTextView labelInfo;

  @NonNull
  public final AppCompatTextView labelTotalLengthOfService;

  @NonNull
  public final AppCompatTextView labelUploadResume;

  @NonNull
  public final LinearLayoutCompat layoutContainer;

  /**
   * Declared as SwitchMaterial, so the view with this id must be that type or a subclass, or the
   * typed lookup result fails its cast in bind.
   */
  @NonNull
  public final SwitchMaterial switchHasExperience;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemProfileWorkExperienceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelAddPlaceOfWork, @NonNull AppCompatTextView labelInfo,
      @NonNull AppCompatTextView labelTotalLengthOfService,
      @NonNull AppCompatTextView labelUploadResume, @NonNull LinearLayoutCompat layoutContainer,
      @NonNull SwitchMaterial switchHasExperience, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.labelAddPlaceOfWork = labelAddPlaceOfWork;
    this.labelInfo = labelInfo;
    this.labelTotalLengthOfService = labelTotalLengthOfService;
    this.labelUploadResume = labelUploadResume;
    this.layoutContainer = layoutContainer;
    this.switchHasExperience = switchHasExperience;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is inflated against parent only
    // for layout params and added by addView below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_work_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileWorkExperienceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves this labelled block with id set to the view that was not found. The seven
    // lookups run in field order, so if labelUploadResume is absent, layoutContainer,
    // switchHasExperience and viewHeader are not searched and the error names labelUploadResume.
    missingId: {
      id = R.id.labelAddPlaceOfWork;
      AppCompatTextView labelAddPlaceOfWork = ViewBindings.findChildViewById(rootView, id);
      if (labelAddPlaceOfWork == null) {
        break missingId;
      }

      id = R.id.labelInfo;
      AppCompatTextView labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      id = R.id.labelTotalLengthOfService;
      AppCompatTextView labelTotalLengthOfService = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalLengthOfService == null) {
        break missingId;
      }

      id = R.id.labelUploadResume;
      AppCompatTextView labelUploadResume = ViewBindings.findChildViewById(rootView, id);
      if (labelUploadResume == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      LinearLayoutCompat layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.switchHasExperience;
      SwitchMaterial switchHasExperience = ViewBindings.findChildViewById(rootView, id);
      if (switchHasExperience == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast fails with
      // ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemProfileWorkExperienceBinding((LinearLayoutCompat) rootView,
          labelAddPlaceOfWork, labelInfo, labelTotalLengthOfService, labelUploadResume,
          layoutContainer, switchHasExperience, viewHeader);
    }
    // Converts the last assigned id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
