/*
 * Binds the additional-education list item layout to typed references for its header, controls,
 * labels and inner container. inflate builds the view tree and hands it to bind, which finds each
 * child by ID and passes them to the private constructor. If any child is missing, no binding is
 * created and the exception names the first absent view.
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

import com.melrazo.candidate.profile.R;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.SpinnerFormControl;

public final class ItemProfileAdditionalEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SpinnerFormControl itemCompletedEducationProgram;

  @NonNull
  public final AppCompatTextView labelAddPlaceOfStudy;

  @NonNull
  public final AppCompatTextView labelUploadResume;

  /**
   * A LinearLayoutCompat found by ID below the root. It is a different view from rootView, which
   * is the one getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat layoutContainer;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemProfileAdditionalEducationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SpinnerFormControl itemCompletedEducationProgram,
      @NonNull AppCompatTextView labelAddPlaceOfStudy, @NonNull AppCompatTextView labelUploadResume,
      @NonNull LinearLayoutCompat layoutContainer, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.itemCompletedEducationProgram = itemCompletedEducationProgram;
    this.labelAddPlaceOfStudy = labelAddPlaceOfStudy;
    this.labelUploadResume = labelUploadResume;
    this.layoutContainer = layoutContainer;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileAdditionalEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, so the returned view is the item's own root. When
   * attachToParent is true that root is then added to parent, which must be non-null in that case.
   */
  @NonNull
  public static ItemProfileAdditionalEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_additional_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is looked up in turn, and the method returns a binding only if all five views are
   * found; otherwise it throws, naming the first missing ID.
   */
  @NonNull
  public static ItemProfileAdditionalEducationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id still holding the
    // ID that was not found.
    missingId: {
      id = R.id.itemCompletedEducationProgram;
      SpinnerFormControl itemCompletedEducationProgram = ViewBindings.findChildViewById(rootView, id);
      if (itemCompletedEducationProgram == null) {
        break missingId;
      }

      id = R.id.labelAddPlaceOfStudy;
      AppCompatTextView labelAddPlaceOfStudy = ViewBindings.findChildViewById(rootView, id);
      if (labelAddPlaceOfStudy == null) {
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

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat and throws ClassCastException
      // for any other root view.
      return new ItemProfileAdditionalEducationBinding((LinearLayoutCompat) rootView,
          itemCompletedEducationProgram, labelAddPlaceOfStudy, labelUploadResume, layoutContainer,
          viewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
